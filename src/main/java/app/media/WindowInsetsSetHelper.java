package app.media;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class WindowInsetsSetHelper {

  /**
   * typeMask may combine several inset types; all of them receive the same insets.
   */
  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }
}
