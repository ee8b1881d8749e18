/*
 * Defers a scope lookup: invoking it asks the held scope for an instance of clazz, with an
 * optional qualifier and parameters from the provider.
 */
package koin.scope

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ResolveInScopeAction(private val scope: Scope, private val qualifier: Qualifier?, private val clazz: KClass<*>, private val parametersProvider: () -> ParametersHolder) : () -> Any? {
    override fun invoke(): Any? {
        return  scope.get(clazz, qualifier, parametersProvider)
    }
}
