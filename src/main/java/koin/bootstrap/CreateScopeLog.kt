/*
 * Builds a log line with a scope's id and qualifier each time it is called.
 */
package koin.bootstrap

import org.koin.core.qualifier.TypeQualifier

class CreateScopeLog(private val scopeId: String, private val qualifier: TypeQualifier) : () -> Any {
    override fun invoke(): Any = "|- create scope - id:'$scopeId' q:$qualifier"
}
