/*
 * Prebuilt Lottie JsonReader option tables that let a reader match field names by index, such as 0
 * for "ty" and 1 for "v".
 */
package garrirel;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonOptionKeys {
    public static final JsonReader.Options effectKeys = JsonReader.Options.of("ef");
    public static final JsonReader.Options typeKeys = JsonReader.Options.of("ty", "v");
}
