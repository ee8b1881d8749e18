/*
 * When called, produces a lookup message with the class's full name and qualifier for searching
 * other scopes.
 */
package koin.scope

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

internal class LookupOtherScopesLog(private val clazz: KClass<*>,
                                 private  val qualifier: Qualifier)
    : () -> Any {
    override fun invoke(): Any = "- lookup? t:'${clazz.getFullName()}' - q:'$qualifier' look in other scopes"
}
