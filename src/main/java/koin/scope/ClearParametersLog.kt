/*
 * A single shared function that returns a fixed message for clearing the parameter stack.
 */
package koin.scope

internal object ClearParametersLog : () -> String {
    override fun invoke(): String = "| clear parameter stack"
}
