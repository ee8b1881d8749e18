package app.flashlight.core.screens.magnifier;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;

/**
 * Runs 2 s after a slider move. If the slider has not moved since, its level is the settled one
 * and is applied to the camera once more, so a zoom dropped while the camera was busy with the
 * previous step still lands.
 */
public class ProgressRunnable implements Runnable {

    private final MagnifierActivity activity;
    private final int progress;

    public ProgressRunnable(MagnifierActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (!activity.isActivityAlive() || !activity.binding.cameraView.isOpened()) {
            return;
        }
        if (System.currentTimeMillis() - activity.lastInteractionTime >= 2000) {
            activity.binding.cameraView.setZoom(1f * progress / 100);
        }
    }
}
