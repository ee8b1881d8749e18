package app.tasks5;

import com.obrinex.ads.EcoFullScreenCallback;
import com.obrinex.ads.appopen.EcoAppOpenAd;
import com.obrinex.ads.appopen.EcoAppOpenAdActivity;
import com.obrinex.ads.extensions.ContextExKt;
import com.obrinex.ads.offline.OfflineAd;

/**
 * Kind is supplied by the caller. Every kind is treated as an ad click: the offline ad of the
 * app-open screen (target the EcoAppOpenAdActivity, argument the OfflineAd). (Kinds 0 and 1, media3
 * DRM and video event dispatches through their private listener fields and obfuscated listener
 * methods, are left out: they cannot compile outside media3 and nothing posts them.)
 */
public final class EventRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object argument;

  public EventRunnable(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      default: {
        EcoAppOpenAdActivity activity = (EcoAppOpenAdActivity) target;
        OfflineAd ad = (OfflineAd) argument;
        EcoAppOpenAd appOpenAd = activity.getAppOpenAd();
        // Notification is skipped when either object is null. The link opens regardless.
        if (appOpenAd != null) {
          EcoFullScreenCallback ecoFullScreenCallback = appOpenAd.getFullScreenCallback();
          if (ecoFullScreenCallback != null) {
            ecoFullScreenCallback.onAdClicked();
          }
        }
        // This requires ad.app to be non-null.
        ContextExKt.openUrl(activity, ad.getApp().getLinkTracking());
      }
    }
  }
}
