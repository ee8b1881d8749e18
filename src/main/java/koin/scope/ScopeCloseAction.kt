package koin.scope

import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.scope.Scope

internal class ScopeCloseAction(private val scope: Scope) : () -> Unit {
    override fun invoke() {
        // These fields change before the callbacks in g run, so those callbacks see them.
        scope.i_3 = true
        scope.f = null
        val koin = scope.d
        if (koin.c.d(Level.DEBUG)) {
            koin.c.c("closing scope:'${scope.b}'")
        }
        // The list is cleared after the callbacks run, so a second close calls none of them again.
        scope.g.forEach { it.a() }
        scope.g.clear()
        val scopeRegistry = koin.a
        val scopedFactories = scopeRegistry.a.b.b.values.filterIsInstance<ScopedInstanceFactory<*>>().iterator()
        // Each scoped instance factory drops what it holds for this scope before the id is removed.
        while (scopedFactories.hasNext()) {
            scopedFactories.next().drop(scope)
        }
        scopeRegistry.c.remove(scope.b)
    }

}
