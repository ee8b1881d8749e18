package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class BitrateMediaFormatHelper {

  /**
   * Returns -1 when the format carries no bit rate.
   */
  public static int getBitrate(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE, -1);
  }

  /**
   * Registers contentInsetEndWithActions as an int property and returns its id.
   */
  public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("contentInsetEndWithActions", attributeId);
  }
}
