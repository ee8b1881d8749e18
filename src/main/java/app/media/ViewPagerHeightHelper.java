/*
 * Static wrappers that read a height from a MediaFormat, map contentInsetStartWithNavigation, and
 * record styleable attribute data on a ViewPager2 for the view inspector.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Utility class with methods for interacting with Android framework classes.
 */
public final class ViewPagerHeightHelper {

  public static int getHeight(MediaFormat mediaFormat) {
    // Returns -1 when the format carries no height.
    return mediaFormat.getInteger(MediaFormat.KEY_HEIGHT, -1);
  }

  public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapInt("contentInsetStartWithNavigation", attributeId);
  }

  public static void saveAttributeData(ViewPager2 viewPager, Context context, int[] attrs, AttributeSet set, TypedArray array) {
    // Passes 0 for both the default style attribute and the default style resource.
    viewPager.saveAttributeDataForStyleable(context, attrs, set, array, 0, 0);
  }
}
