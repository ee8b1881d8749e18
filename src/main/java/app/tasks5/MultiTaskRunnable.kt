package app.tasks5

import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter
import com.intuit.sdp.R

/**
 * v picks the task: 1 sets a more-tools row's subtitle width once the row is laid out (t its
 * LanvaTiaAdapter.ViewHolder, key the adapter), any other v starts the Animation key on the View t.
 * (v 0, a DefaultDrmSessionManager step on its package-private session internals, is left out: it
 * cannot compile outside media3 and nothing posts it.)
 */
class MultiTaskRunnable(private val t: Any, private val v: Int, private val key: Any): Runnable {
    override fun run() {
        // v selects which task this runnable performs
        when(v){
            1 ->{
                val holder = (t as RecyclerView.ViewHolder)
                val adapter = key as LanvaTiaAdapter
                val itemBinder = (holder as LanvaTiaAdapter.ViewHolder).binding
                // View left/right are only meaningful after layout. For example, 600 - 200 - 16 px
                // (8sdp) gives a 384 px max width.
                val maxWidthText = itemBinder.layoutEnd.left - itemBinder.imgBackground.right - adapter.context.resources.getDimensionPixelSize(R.dimen._8sdp)
                itemBinder.subTitleText.maxWidth = maxWidthText
            }
            else ->{
                (t as View).startAnimation(key as Animation)
            }
        }
    }
}
