package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class RotationDegreesHelper {

  /**
   * An absent rotation reads as 0 degrees, meaning unrotated.
   */
  public static int getRotationDegrees(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_ROTATION, /* defaultValue= */ 0);
  }

  /**
   * Registers titleMarginBottom as an int property and returns its id.
   */
  public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("titleMarginBottom", attributeId);
  }
}
