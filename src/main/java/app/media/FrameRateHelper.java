/*
 * Static wrappers reading a frame rate from a MediaFormat and mapping baselineAligned as a boolean
 * and contentInsetRight as an int.
 */
package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class FrameRateHelper {

  public static float getFrameRate(MediaFormat mediaFormat) {
    // A missing key returns -1f, so callers can detect absence by checking for a negative value.
    return mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, /* defaultValue= */ -1f);
  }

  public static int mapBaselineAligned(PropertyMapper propertyMapper) {
    return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
  }

  public static int mapContentInsetRight(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("contentInsetRight", attributeId);
  }
}
