/*
 * Reads one thread of a Crashlytics report from JSON into a builder, supplies a Firebase sessions
 * component, and maps sync-state numbers to names. The parser takes the thread's fields in any
 * order and skips unknown ones. The thread is built only after endObject.
 */
package app.session.util;

import a8.l_2;

import android.util.JsonReader;

import androidx.media3.common.Bundleable;

import app.encoding.ReportEncoder;
import app.report.json.FrameJsonParser;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.model.q;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.List;

public final class ThreadJsonParser implements ComponentFactory, Bundleable.Creator, CrashlyticsReportJsonTransform.a_2 {
    @Override
    public Object c(l_2 container) {
        return FirebaseSessionsRegistrar.b(container);
    }

    @Override
    public Object d(JsonReader parser) throws IOException {
        ReportEncoder encoder = CrashlyticsReportJsonTransform.a;
        q.a_2 builder = new q.a_2();
        parser.beginObject();
        while (parser.hasNext()) {
            String name = parser.nextName();
            // Throws on a null name before the switch compares it.
            name.getClass();
            switch (name) {
                case "importance":
                    int importance = parser.nextInt();
                    builder.b = importance;
                    // Bit 0 of d marks importance as set. The OR keeps any other bits as they are.
                    builder.d |= (byte) 1;
                    break;
                case "frames":
                    // Each frame is read with FrameJsonParser, and a null list is rejected so the
                    // builder never holds one.
                    List frames = CrashlyticsReportJsonTransform.d(parser, new FrameJsonParser());
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    builder.c = frames;
                    break;
                case "name":
                    String threadName = parser.nextString();
                    if (threadName == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.a = threadName;
                    break;
                default:
                    // skipValue consumes a whole unknown value, nested objects included, so the
                    // next nextName lines up.
                    parser.skipValue();
                    break;
            }
        }
        parser.endObject();
        // Fields absent from the JSON stay at the builder's defaults, and builder.a() decides
        // whether that is accepted.
        return builder.a();
    }

    /**
     * Maps 1, 2 and 3 to their names. Any other value, 0 included, gives the string "null", not a
     * null reference.
     */
    public static String syncStateName(int state) {
        if (state == 1) {
            return "HAS_LOCAL_MUTATIONS";
        }
        if (state == 2) {
            return "HAS_COMMITTED_MUTATIONS";
        }
        return state == 3 ? "SYNCED" : "null";
    }
}
