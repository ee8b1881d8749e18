/*
 * Forwards the int unchanged to the builder's setSpatializationBehavior and adds no checks of its
 * own.
 */
package app.callbacks;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int i) {
        builder.setSpatializationBehavior(i);
    }
}
