package app.flashlight.core.util;

import android.view.ScaleGestureDetector;

import com.obrinex.flashlight.analystic.AnalyticsManager;

import app.flashlight.core.screens.magnifier.ZoomCallback;

/**
 * Pinch zoom of the magnifier on the same 0-100 scale as its slider: spreading two fingers to
 * twice their distance adds 100, pinching to half takes 50 off. A pinch starts from the slider's
 * level, which the screen keeps in both fields.
 */
public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /** The screen's tracker; a pinch logs no event of its own. */
    public final AnalyticsManager tracker;
    public final ZoomCallback callback;
    /** Zoom level while pinching, 0-100. */
    public int zoomProgress = 0;
    /** Level last handed to the callback. */
    public int lastZoomProgress = 0;
    /** Level when the current pinch began. */
    private int startProgress = 0;
    /** Scale of the current pinch against its starting finger distance. */
    private float totalScale = 1f;

    public ZoomGestureListener(AnalyticsManager tracker, ZoomCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        startProgress = zoomProgress;
        totalScale = 1f;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        totalScale *= detector.getScaleFactor();
        int progress = Math.round(startProgress + (totalScale - 1f) * 100f);
        zoomProgress = Math.max(0, Math.min(100, progress));
        if (zoomProgress != lastZoomProgress) {
            lastZoomProgress = zoomProgress;
            callback.onZoom(zoomProgress);
        }
        return true;
    }
}
