/*
 * When called, produces a lookup message with the class's full name and qualifier for the
 * scope-source step.
 */
package koin.scope

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

internal class LookupScopeSourceLog(private val clazz: KClass<*>,
                                 private  val qualifier: Qualifier)
    : () -> Any {
    override fun invoke(): Any = "- lookup? t:'${clazz.getFullName()}' - q:'$qualifier' look at scope source"
}
