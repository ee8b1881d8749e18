/*
 * A single Lottie JsonReader option table whose names match by position, from "nm" at 0 to "d" at
 * 4.
 */
package garrirel;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeOptionKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
