/*
 * Unlike the gallery button, this thumbnail never shows the gallery interstitial; both reach the
 * gallery through GalleryClickListener.openGallery.
 */
package app.flashlight.core.screens.magnifier;

import android.view.View;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;

/**
 * The latest-photo thumbnail opens the gallery straight away.
 */
public class PhotoClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public PhotoClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GalleryClickListener.openGallery(activity);
    }
}
