package app.flashlight.core.screens.magnifier;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;

/**
 * Hands a pinch's zoom level to the slider, whose listener then zooms the camera.
 */
public class ZoomCallback {

    private final MagnifierActivity activity;

    public ZoomCallback(MagnifierActivity activity) {
        this.activity = activity;
    }

    public void onZoom(int progress) {
        activity.binding.zoomSeekBar.setProgress(progress);
    }
}
