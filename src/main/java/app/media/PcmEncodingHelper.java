/*
 * Static wrappers that read a PCM encoding from a custom MediaFormat key, map logoDescription,
 * build a fixed performance point and set system window insets.
 */
package app.media;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class PcmEncodingHelper {

  public static int getPcmEncoding(MediaFormat mediaFormat) {
    // The key is not a MediaFormat constant; when absent the result is -1.
    return mediaFormat.getInteger("exo-pcm-encoding", -1);
  }

  public static int mapLogoDescription(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("logoDescription", attributeId);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
    // Always 1280 by 720 at 60 frames per second; no input changes it.
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(
        /* width= */ 1280, /* height= */ 720, /* frameRate= */ 60);
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
    builder.setSystemWindowInsets(systemWindowInsets);
  }
}
