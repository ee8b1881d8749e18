package app.flashlight.core.screens.magnifier;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener;

/**
 * The gallery interstitial of the remote slot it was made for: once it is closed, or cannot show,
 * the gallery opens.
 */
public class GalleryInterstitialListener extends InterstitialAdListener {

    private final MagnifierActivity activity;
    public final RemoteAds slot;

    public GalleryInterstitialListener(MagnifierActivity activity, RemoteAds slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        GalleryClickListener.openGallery(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String errorMessage) {
        GalleryClickListener.openGallery(activity);
    }
}
