package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class WidthHelper {

  /**
   * Returns -1 when the format has no width.
   */
  public static int getWidth(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_WIDTH, -1);
  }

  /**
   * Registers contentInsetStart as an int inspection property and returns its id.
   */
  public static int mapContentInsetStart(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("contentInsetStart", attributeId);
  }
}
