package app.flashlight.core.screens.magnifier;

import android.view.View;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;

/**
 * Takes a picture when the camera is open and not already taking one; CameraListener saves it.
 */
public class CaptureClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public CaptureClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.binding.cameraView.isOpened() && !activity.binding.cameraView.isTakingPicture()) {
            activity.binding.cameraView.takePicture();
        }
    }
}
