/*
 * Maps a view to an iterator over its direct children, or null for non-group views.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewChildrenIterator : Function1<View, Iterator<View>?> {
    override fun invoke(view: View): Iterator<View>? = (view as? ViewGroup)?.children?.iterator()
}
