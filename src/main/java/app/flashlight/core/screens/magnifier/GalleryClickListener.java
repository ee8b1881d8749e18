package app.flashlight.core.screens.magnifier;

import android.content.Intent;
import android.view.View;

import com.evsavia.flashlight.activity.gallery.GalleyActivity;
import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.obrinex.flashlight.ultil.HawkUtil;
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager;

/**
 * Opens the gallery; for unpaid users the first loaded gallery interstitial is shown first, and
 * its listener opens the gallery once the ad is gone.
 */
public class GalleryClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public GalleryClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!HawkUtil.isPaid()) {
            for (InterstitialAdsManager adsManager : activity.galleryInterstitialAds) {
                if (adsManager.isLoaded()) {
                    adsManager.showInterstitial();
                    return;
                }
            }
        }
        openGallery(activity);
    }

    public static void openGallery(MagnifierActivity activity) {
        activity.startActivity(new Intent(activity, GalleyActivity.class));
    }
}
