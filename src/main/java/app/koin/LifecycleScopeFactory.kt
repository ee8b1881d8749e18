/*
 * Creates a Koin scope keyed by the lifecycle owner's scope id and name, with the owner itself
 * passed as the scope's source.
 */
package app.koin

import androidx.lifecycle.LifecycleOwner

import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

class LifecycleScopeFactory(private val lifecycleOwner: LifecycleOwner) : Function1<Koin, Scope> {
    override operator fun invoke(koin: Koin) = koin.createScope(lifecycleOwner.getScopeId(), lifecycleOwner.getScopeName(), lifecycleOwner)
}
