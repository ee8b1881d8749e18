package app.flashlight.core.screens.gallery;

import android.view.View;

import com.evsavia.flashlight.activity.gallery.GalleyActivity;
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsListener;

/**
 * The gallery's banner: when no ad loads, its container is hidden so it takes no space.
 */
public class GalleryAdsListener extends BannerAdsListener {

    private final GalleyActivity activity;

    public GalleryAdsListener(GalleyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(String message) {
        if (activity.isActivityAlive()) {
            activity.binding.bannerContainer.setVisibility(View.GONE);
        }
    }
}
