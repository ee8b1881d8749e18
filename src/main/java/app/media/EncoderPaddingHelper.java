/*
 * Static wrappers that read encoder padding, map the maxWidth attribute and clear a notification
 * delegate.
 */
package app.media;

import android.app.NotificationManager;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class EncoderPaddingHelper {

  public static int getEncoderPadding(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
  }

  public static int mapMaxWidth(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
  }

  public static void clearNotificationDelegate(NotificationManager notificationManager) {
    // Passing null removes any delegate set before, such as the package setGmsNotificationDelegate
    // installs.
    notificationManager.setNotificationDelegate(null);
  }
}
