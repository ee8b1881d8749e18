package app.media;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class WindowInsetsBoundsHelper {

  /**
   * Argument order matters: lower-bound insets first, upper-bound insets second.
   */
  public static WindowInsetsAnimation.Bounds createBounds(Insets lowerInsets, Insets upperInsets) {
    return new WindowInsetsAnimation.Bounds(lowerInsets, upperInsets);
  }
}
