/*
 * Hides the shortcut dialog's video view when its MediaPlayer reports an error.
 */
package app.dialog2

import android.media.MediaPlayer
import android.view.View
import com.obrinex.flashlight.shortcut.AddShortcutDialog

class AddShortcutErrorListener(private val dialog: AddShortcutDialog) :
    MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        dialog.binding.videoView.visibility = View.GONE
        // Returning false leaves the error unhandled, so MediaPlayer then calls its completion
        // listener.
        return false
    }
}
