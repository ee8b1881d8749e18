/*
 * Static wrappers around MediaParser that query the SDK extension version for the Android R level,
 * cast an untyped reader to MediaParser.InputReader, and advance a parser with an adapter.
 */
package app.media;

import android.media.MediaParser;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.media3.exoplayer.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class MediaParserExtensionHelper {

  public static int getExtensionVersion() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
  }

  public static MediaParser.InputReader castInputReader(Object inputReader) {
    // A non-InputReader argument throws ClassCastException here, while null passes through.
    return (MediaParser.InputReader) inputReader;
  }

  /**
   * @see MediaParser#advance(MediaParser.SeekableInputReader)
   */
  public static void advance(MediaParser parser, InputReaderAdapterV30 inputReaderAdapter)
      throws IOException {
    parser.advance(inputReaderAdapter);
  }
}
