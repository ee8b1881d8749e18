package app.flashlight.core.compass

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import com.obrinex.flashlight.R

/** Tells the user the camera permission was refused (the camera button then stays closed). */
class PermissionDeniedRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        Toast.makeText(activity, R.string.camera_permission_denied, Toast.LENGTH_SHORT).show()
    }
}

/** Enables the camera button again once its 1 s tap guard is over. */
class ReenableCameraRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.layout_camera)?.isEnabled = true
    }
}

/** Enables the settings button again once its 1 s tap guard is over. */
class ReenableSettingRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.layout_setting)?.isEnabled = true
    }
}

/** The switch sound played when the torch is asked to turn on. */
class SoundOnRunnable(private val activity: Activity) : Runnable {
    override fun run() = playSwitchSound(activity)
}

/** The switch sound played when a lit torch is turned off. */
class SoundOffAfterToggleRunnable(private val activity: Activity) : Runnable {
    override fun run() = playSwitchSound(activity)
}

/** The switch sound played when a pending turn-on request is withdrawn. */
class SoundOffAfterTurnOffRunnable(private val activity: Activity) : Runnable {
    override fun run() = playSwitchSound(activity)
}

/** Each call makes its own player, released when the sound ends; a failed create plays nothing. */
private fun playSwitchSound(activity: Activity) {
    val player = MediaPlayer.create(activity, R.raw.on) ?: return
    player.setOnCompletionListener(MediaPlayer::release)
    player.start()
}
