package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class PixelAspectRatioHelper {

  /**
   * An absent ratio reads as 1, square pixels; the key is a custom one.
   */
  public static float getPixelAspectRatio(MediaFormat mediaFormat) {
    return mediaFormat.getFloat("pixel-width-height-ratio-float", /* defaultValue= */ 1f);
  }

  /**
   * Registers iconifiedByDefault as a boolean property.
   */
  public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapBoolean("iconifiedByDefault", attributeId);
  }
}
