/*
 * Serves as a codec filter, a cue collector and a listener event, all driven by one payload object
 * and an int mode. The filter scores a codec against the payload format. The consumer appends cues
 * to the payload list builder. The event picks its callback by mode. The payload's real type must
 * match the role the instance is used in.
 */
package app.callbacks;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

import java.util.regex.Pattern;

public final class CodecFilter implements ListenerSet.Event, MediaCodecUtil.e_2, Consumer {
    /**
     * Read only by invoke: 1 selects the Player.Listener path and any other value selects the
     * AnalyticsListener path.
     */
    public final int mode;
    public final Object payload;

    public CodecFilter(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final int a(Object obj) {
        Format format = (Format) this.payload;
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a;
        mediaCodecInfo.getClass();
        String str = format.F;
        String str2 = mediaCodecInfo.b_4;
        // A codec passes the name check if its b_4 equals the format's F or the value
        // MediaCodecUtil.b derives from the format; otherwise it scores 0 with no further check.
        if (!str2.equals(str) && !str2.equals(MediaCodecUtil.b(format))) {
            return 0;
        }
        // A codec that passes the name check still scores 0 when c(format, false) is false, and
        // scores 1 otherwise.
        return mediaCodecInfo.c(format, false) ? 1 : 0;
    }

    /**
     * Appends each cue batch to the payload builder in the order the calls arrive.
     */
    @Override
    public final void accept(Object obj) {
        ((ImmutableList.Builder) this.payload).c((CuesWithTiming) obj);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.payload;
        switch (i) {
            case 1:
                androidx.media3.exoplayer.a_2.b_2 inner = (androidx.media3.exoplayer.a_2.b_2) obj2;
                ((Player.Listener) obj).S(inner.this$0.N);
                break;
            // Every mode other than 1, including 0, ends up here and passes the payload as the
            // event time.
            default:
                ((AnalyticsListener) obj).R((AnalyticsListener.EventTime) obj2);
                break;
        }
    }
}
