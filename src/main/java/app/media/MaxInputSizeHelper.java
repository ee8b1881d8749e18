/*
 * Static wrappers that read the maximum input size, map the logo attribute, and set tappable
 * element insets on a WindowInsets.Builder.
 */
package app.media;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class MaxInputSizeHelper {

  public static int getMaxInputSize(MediaFormat mediaFormat) {
    // Returns -1 when the format has no maximum input size key.
    return mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
  }

  public static int mapLogo(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("logo", attributeId);
  }

  public static void setTappableInsets(WindowInsets.Builder builder, Insets paddingSystemWindowInsets) {
    builder.setTappableElementInsets(paddingSystemWindowInsets);
  }
}
