/*
 * Static one-call wrappers that read the encoder delay, register two attributes with a
 * PropertyMapper, and set a notification delegate package.
 */
package app.media;

import android.app.NotificationManager;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class EncoderDelayHelper {

  /**
   * Returns 0 when the format has no encoder delay key.
   */
  public static int getEncoderDelay(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
  }

  public static int mapImeOptions(PropertyMapper propertyMapper) {
    // Uses the framework attribute id itself, so callers pass only the mapper.
    return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
  }

  public static int mapTitleMarginStart(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("titleMarginStart", attributeId);
  }

  public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
    notificationManager.setNotificationDelegate("com.google.android.gms");
  }
}
