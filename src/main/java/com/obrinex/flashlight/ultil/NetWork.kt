/*
 * Empty class whose companion object allows extensions called as NetWork.something.
 */
package com.obrinex.flashlight.ultil

class NetWork {
    companion object
}
