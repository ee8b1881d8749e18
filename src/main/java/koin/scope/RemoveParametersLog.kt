/*
 * A shared object that returns the fixed message for removing parameters from the stack.
 */
package koin.scope

internal object RemoveParametersLog : () -> String {
    override fun invoke(): String = "| remove parameters from stack"
}
