/*
 * Lets pinch gestures on the camera preview reach the magnifier's zoom handling.
 */
package app.flashlight.core.screens.magnifier;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;

/**
 * Passes touches on the preview to the screen's pinch detector.
 */
public class CameraTouchListener implements View.OnTouchListener {

    private final MagnifierActivity activity;

    public CameraTouchListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value decides whether the preview treats the touch as consumed.
        return activity.scaleDetector.onTouchEvent(event);
    }
}
