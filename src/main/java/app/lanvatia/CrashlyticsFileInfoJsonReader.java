/*
 * Groups small static string helpers with one-method implementations of several library callback
 * interfaces, so one instance can be passed where any of them is expected. The describers map
 * small integer codes to fixed names. The JSON reader walks one object field by field into a
 * builder and returns what builder.a() yields. No instance state is kept, so calls need no order.
 */
package app.lanvatia;

import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Bundleable;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.components.ComponentProvider;

import java.io.IOException;
import java.util.List;

public final class CrashlyticsFileInfoJsonReader implements ActivityResultCallback, ComponentFactory, Bundleable.Creator, ComponentRegistrarProcessor, CrashlyticsReportJsonTransform.a_2 {
    /**
     * StringBuilder.append(Object) adds the fragment's toString() text, and a null fragment adds
     * the text null.
     */
    public static String appendFragment(String inputString, Fragment stringBuilderIndex, String inputString2) {
        StringBuilder stringBuilderOutputString = new StringBuilder(inputString);
        stringBuilderOutputString.append(stringBuilderIndex);
        stringBuilderOutputString.append(inputString2);
        return stringBuilderOutputString.toString();
    }

    /**
     * Appends to the caller's builder, not a copy, so earlier contents stay in the result: holding
     * "ab" and given "c" and "d" returns "abcd".
     */
    public static String appendBoth(StringBuilder stringBuilderIndex, String stringIndex, String stringIndex2) {
        stringBuilderIndex.append(stringIndex);
        stringBuilderIndex.append(stringIndex2);
        return stringBuilderIndex.toString();
    }

    /**
     * Codes outside 1 to 3, such as 0 or 4, return the string "null", not a null reference.
     */
    public static String describeStep(int stepCount) {
        String stepCountOutputString = "null";
        if (stepCount == 1) {
            stepCountOutputString = "INITIALIZE";
        } else if (stepCount == 2) {
            stepCountOutputString = "SWITCH_TO_SOURCE_SERVICE";
        } else if (stepCount == 3) {
            stepCountOutputString = "DECODE_DATA";
        }
        return stepCountOutputString;
    }

    /**
     * Same pattern for codes 1 to 4; any other code, such as 5, returns "null".
     */
    public static String describeDocumentStatus(int status) {
        String statusOutputString = "null";
        if (status == 1) {
            statusOutputString = "INVALID";
        } else if (status == 2) {
            statusOutputString = "FOUND_DOCUMENT";
        } else if (status == 3) {
            statusOutputString = "NO_DOCUMENT";
        } else if (status == 4) {
            statusOutputString = "UNKNOWN_DOCUMENT";
        }
        return statusOutputString;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Only unboxes the result, so a null or non-Boolean value throws.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Boolean) obj).booleanValue();
    }

    @Override
    public Object c(ComponentProvider container) {
        return FirebaseSessionsRegistrar.c(container);
    }

    // Reads one binary image entry (name, size, uuid, base address) of a crash report.
    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        com.google.firebase.crashlytics.internal.model.n_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.n_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "name":
                    String nameValue = jsonReader.nextString();
                    if (nameValue == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.c = nameValue;
                    break;
                case "size":
                    builder.b = jsonReader.nextLong();
                    // Size and baseAddress each also OR their own bit into e, 2 and 1, so reading
                    // both leaves 3; name and uuid set no bit.
                    builder.e |= 2;
                    break;
                case "uuid":
                    String encodedUuid = jsonReader.nextString();

                    // Malformed Base64 makes decode throw IllegalArgumentException; the decoded
                    // bytes become text using the CrashlyticsReport.a charset.
                    byte[] decodedValue = Base64.decode(encodedUuid, Base64.NO_WRAP);
                    String uuidValue = new String(decodedValue, CrashlyticsReport.a);

                    builder.d = uuidValue;
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    builder.e |= 1;
                    break;
                default:
                    // skipValue consumes nested objects or arrays whole, which keeps the reader on
                    // the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // endObject must run before returning so a caller reading an enclosing structure resumes
        // at the right token.
        return builder.a();
    }

}
