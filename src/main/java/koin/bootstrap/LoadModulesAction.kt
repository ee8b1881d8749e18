/*
 * When invoked, passes the held module list and the application's b to its a's c.
 */
package koin.bootstrap

import org.koin.core.KoinApplication
import org.koin.core.module.Module

internal class LoadModulesAction(
        private val koinApplication: KoinApplication,
        private val modules: List<Module>
) : () -> Unit {
    override fun invoke() {
        koinApplication.a.c(modules, koinApplication.b)
    }
}
