package app.tasks5

import android.view.View
import android.view.animation.Animation
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter
import com.intuit.sdp.R

class MultiTaskRunnable(private val t: Any, private val v: Int, private val key: Any): Runnable {
    override fun run() {
        // v selects which task this runnable performs
        when(v){
            0 ->{
                val listener = (t as DefaultDrmSessionManager.c_2)
                val format = key as Format

                listener.run {
                    val manager = `this$0`
                    // Nothing is done when manager.p is 0 or n is set; manager.t must be non-null
                    // past this point.
                    if (manager.p == 0 || n) return
                    val playbackLooper = manager.t!!
                    m = manager.f(playbackLooper, l, format, false)
                    manager.n.add(this)
                }
            }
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
