/*
 * Ties a saved-state registry's permission to save to the lifecycle, so saving is allowed from
 * start until stop.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class SavedStateObserver(private val registry: SavedStateRegistry) :
        LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.isAllowingSavingState = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.isAllowingSavingState = false
        }
    }
}
