package app.media;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class SampleRateHelper {

  /**
   * Returns -1 when the format has no sample rate.
   */
  public static int getSampleRate(MediaFormat mediaFormat) {
    return mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
  }

  /**
   * Registers titleMarginEnd as an int property and returns its id.
   */
  public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("titleMarginEnd", attributeId);
  }
}
