package app.media;

import android.media.MediaParser;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class MediaParserLengthHelper {

  /**
   * Returns -1 when the reader cannot tell the total input length.
   */
  public static long getLength(MediaParser.InputReader inputReader) {
    return inputReader.getLength();
  }
}
