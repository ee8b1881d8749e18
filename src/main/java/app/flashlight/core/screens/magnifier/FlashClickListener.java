/*
 * Toggles by reading the camera's current flash mode rather than a flag of its own, so the icon
 * follows whatever mode the camera actually holds.
 */
package app.flashlight.core.screens.magnifier;

import android.view.View;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.obrinex.flashlight.R;
import com.otaliastudios.cameraview.controls.Flash;

/**
 * Lights or darkens the subject: switches the camera's flash between torch and off, and its icon
 * with it.
 */
public class FlashClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public FlashClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than TORCH turns the torch on.
        if (activity.binding.cameraView.getFlash() == Flash.TORCH) {
            activity.binding.cameraView.setFlash(Flash.OFF);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_off);
        } else {
            activity.binding.cameraView.setFlash(Flash.TORCH);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_on);
        }
    }
}
