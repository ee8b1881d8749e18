/*
 * Holds one shared integer constant, NO_BINDING, whose value is 0.
 */
package com.obrinex.flashlight.ultil

object Binding {

    const val NO_BINDING = 0
}
