package app.tasks5;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.obrinex.ads.EcoFullScreenCallback;
import com.obrinex.ads.appopen.EcoAppOpenAd;
import com.obrinex.ads.appopen.EcoAppOpenAdActivity;
import com.obrinex.ads.extensions.ContextExKt;
import com.obrinex.ads.offline.OfflineAd;

/**
 * Kind is supplied by the caller. Values other than 0 and 1 are treated as an ad click.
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
      case 0: {
        DrmSessionEventListener.EventDispatcher eventListener =
                (DrmSessionEventListener.EventDispatcher) target;
        DrmSessionEventListener drmListener = (DrmSessionEventListener) argument;
        drmListener.T(eventListener.a, eventListener.b);
        return;
      }

      case 1: {
        VideoRendererEventListener.EventDispatcher eventListener =
                (VideoRendererEventListener.EventDispatcher) target;
        // The argument must be a VideoSize, or the cast fails when run.
        VideoSize videoSize = (VideoSize) argument;
        eventListener.b.g(videoSize);
        return;
      }

      default: {
        EcoAppOpenAdActivity activity = (EcoAppOpenAdActivity) target;
        OfflineAd ad = (OfflineAd) argument;
        EcoAppOpenAd appOpenAd = activity.appOpenAd;
        // Notification is skipped when either object is null. The link opens regardless.
        if (appOpenAd != null) {
          EcoFullScreenCallback ecoFullScreenCallback = appOpenAd.fullScreenCallback;
          if (ecoFullScreenCallback != null) {
            ecoFullScreenCallback.onAdClicked();
          }
        }
        // This requires ad.app to be non-null.
        ContextExKt.openLink(activity, ad.app.getLink());
      }
    }
  }
}
