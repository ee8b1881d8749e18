/*
 * Holds a public, initially empty, mutable list of pooling container listeners.
 */
package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener

class PoolingListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
