package app.media;

import android.media.MediaParser;

import java.io.IOException;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class MediaParserReadHelper {

  /**
   * Returns the reader's count, at most readLength, or -1 at end of input.
   */
  public static int read(MediaParser.InputReader inputReader, byte[] readBuffer, int offset, int readLength)
      throws IOException {
    return inputReader.read(readBuffer, offset, readLength);
  }
}
