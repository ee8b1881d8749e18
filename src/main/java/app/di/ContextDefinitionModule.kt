/*
 * Koin module setup that registers the given Context as a single shared instance.
 */
package app.di

import android.content.Context

import org.koin.core.module.Module

class ContextDefinitionModule(private val context: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single {
                return@single context
            }
        }
    }
}
