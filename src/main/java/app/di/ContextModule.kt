/*
 * Koin module setup that registers the given Application as a single shared instance, with an
 * explicit binding so it also resolves by the Application type.
 */
package app.di

import android.app.Application
import android.content.Context

import org.koin.core.module.Module
import org.koin.dsl.bind

class ContextModule(private val context: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single {
                return@single context
            } bind Application::class
        }
    }
}
