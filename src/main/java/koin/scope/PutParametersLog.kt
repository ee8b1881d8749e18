/*
 * Renders a message with the holder's string form, built only when invoked.
 */
package koin.scope

import org.koin.core.parameter.ParametersHolder

internal class PutParametersLog(private val holder: ParametersHolder) : () -> Any {
    override fun invoke(): Any = "| put parameters on stack $holder "
}
