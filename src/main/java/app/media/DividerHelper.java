/*
 * Thin static wrappers over MediaFormat, PropertyMapper and WindowInsets.Builder, each forwarding
 * to one framework call and returning its result unchanged.
 */
package app.media;

import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class DividerHelper {

  /**
   * An absent key yields 0, so it cannot be told from a stored zero.
   */
  public static int getFormatInteger(MediaFormat mediaFormat, String name) {
    return mediaFormat.getInteger(name, /* defaultValue= */ 0);
  }

  public static int mapDivider(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("divider", attributeId);
  }

  public static WindowInsets.Builder createInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static int mapNavigationIcon(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("navigationIcon", attributeId);
  }

}
