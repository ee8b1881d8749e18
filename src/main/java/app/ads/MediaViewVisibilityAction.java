/*
 * Callback that, given a Boolean, starts an ad's media view only when the video allows autoplay:
 * it hides the view's image and tells its player to play when ready. The Boolean's value does not
 * change what happens.
 */
package app.ads;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;

import com.obrinex.ads.extensions.ViewExKt;
import com.obrinex.ads.model.response.AppVideo;
import com.obrinex.ads.nativead.view.EcoMediaView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaViewVisibilityAction implements Function1 {
    public final AppVideo video;
    public final EcoMediaView mediaView;

    public MediaViewVisibilityAction(AppVideo video, EcoMediaView mediaView) {
        this.video = video;
        this.mediaView = mediaView;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (this.video.getAutoPlay()) {
            EcoMediaView view = this.mediaView;
            AppCompatImageView imageView = view.getImageView();
            // A null image view or player is skipped, so either step can run without the other.
            if (imageView != null) {
                ViewExKt.hide(imageView);
            }

            ExoPlayer player = view.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }

        return Unit.INSTANCE;
    }
}
