/*
 * Passes earned-reward callbacks to a RewardedAdManager. As a listener set event, it does nothing
 * to the AnalyticsListener beyond requiring it to be non-null.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.obrinex.flashlight.ultil.ads.reward.RewardedAdManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements ListenerSet.Event, OnUserEarnedRewardListener {
    public final Object manager;

    public RewardListener(Object obj, int i) {
        this.manager = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Hands the reward item to the manager exactly as received.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdManager) this.manager).notifyRewardEarned(rewardItem);
    }
}
