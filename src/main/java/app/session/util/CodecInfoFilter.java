/*
 * Scores media codecs for MediaCodecUtil by name, supplies Firebase sessions components through
 * FirebaseSessionsRegistrar.a, and builds strings from text and two numbers. The analytics
 * iteration callback takes an event and its flags but acts on neither.
 */
package app.session.util;

import a8.l_2;

import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.regex.Pattern;

public final class CodecInfoFilter implements ComponentFactory, MediaCodecUtil.e_2, Bundleable.Creator, ListenerSet.IterationFinishedEvent {
    /**
     * The parts are joined without separators, so ("v", 1, ".", 2, "") gives "v1.2". The builder
     * is returned so callers can keep appending.
     */
    public static StringBuilder buildKey(String start, int first, String middle, int second, String end) {
        StringBuilder stringBuilder = new StringBuilder(start);
        stringBuilder.append(first);
        stringBuilder.append(middle);
        stringBuilder.append(second);
        stringBuilder.append(end);
        return stringBuilder;
    }

    @Override
    public int a(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a;
        String str = mediaCodecInfo.a;
        if (str.startsWith("OMX.google")) {
            return 1;
        }
        if (str.startsWith("c2.android")) {
            return 1;
        }
        return (Util.a_4 >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public void b(Object event, FlagSet flags) {
        AnalyticsListener listener = (AnalyticsListener) event;
    }

    @Override
    public Object c(l_2 container) {
        return FirebaseSessionsRegistrar.a(container);
    }
}
