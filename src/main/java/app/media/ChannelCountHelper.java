package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class ChannelCountHelper {

  /**
   * Returns -1 when the format has no channel count.
   */
  public static int getChannelCount(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
  }

  /**
   * Registers contentInsetLeft as an int inspection property and returns its id.
   */
  public static int mapContentInsetLeft(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("contentInsetLeft", attributeId);
  }
}
