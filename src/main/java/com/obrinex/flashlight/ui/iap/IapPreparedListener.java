/*
 * Hands each prepared MediaPlayer to IapExtensionKt.loopVideo as soon as it is ready to play.
 */
package com.obrinex.flashlight.ui.iap;

import android.media.MediaPlayer;

public final class IapPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        IapExtensionKt.loopVideo(mediaPlayer);
    }
}
