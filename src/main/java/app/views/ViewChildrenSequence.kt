/*
 * Yields the view itself first, then every descendant if it is a ViewGroup.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

inline fun ViewChildrenSequence(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
