package app.flashlight.core.screens.magnifier;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener;

/**
 * The back interstitial of the remote slot it was made for: once it is closed, or cannot show,
 * the screen goes back.
 */
public class BackInterstitialListener extends InterstitialAdListener {

    private final MagnifierActivity activity;
    public final RemoteAds slot;

    public BackInterstitialListener(MagnifierActivity activity, RemoteAds slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MagnifierActivity.goBack(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String errorMessage) {
        MagnifierActivity.goBack(activity);
    }
}
