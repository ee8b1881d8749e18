package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class CaptionMediaFormatHelper {

  /**
   * Returns -1 when the format has no caption service number.
   */
  public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
  }

  /**
   * Registers collapseIcon as an object property and returns its inspection id.
   */
  public static int mapCollapseIcon(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("collapseIcon", attributeId);
  }
}
