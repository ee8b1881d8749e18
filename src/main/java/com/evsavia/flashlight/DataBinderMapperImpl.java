/*
 * Maps layout resource ids to generated binding objects for the data binding runtime. A static
 * SparseIntArray turns each R.layout id into a dense local key from 1 to 32. b and c look that key
 * up, check the root view's tag against the expected "layout/<name>_0" string, and construct the
 * matching binding with the supplied component. Layout ids missing from the table give null. A
 * known layout whose root view has no tag throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException. a supplies the extra mapper list, which here holds only the data
 * binding library's base adapters mapper.
 */
package com.evsavia.flashlight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

import j.l.d;
import j.l.e;

import java.util.ArrayList;
import java.util.List;

import app.flashlight.main.databinding.ActivityAdvancedOptionsBinding2;
import app.flashlight.main.databinding.ActivityCameraBinding;
import app.flashlight.main.databinding.ActivityCompassBinding2;
import app.flashlight.main.databinding.ActivityFeedBackBinding;
import app.flashlight.main.databinding.ActivityFlashAlertsBinding;
import app.flashlight.main.databinding.ActivityGalleryBinding;
import app.flashlight.main.databinding.ActivityInAppPurchaseBindingImpl;
import app.flashlight.main.databinding.ActivityMagnifierBinding;
import app.flashlight.main.databinding.ActivityScreenLightBinding;
import app.flashlight.main.databinding.ActivitySelectAppBinding;
import app.flashlight.main.databinding.ActivitySettingBinding;
import app.flashlight.main.databinding.ActivitySplashBinding;
import app.flashlight.main.databinding.CompassViewBinding2;
import app.flashlight.main.databinding.DialogAddShortcutBinding;
import app.flashlight.main.databinding.DialogAddWidgetBinding;
import app.flashlight.main.databinding.DialogCrossBinding;
import app.flashlight.main.databinding.DialogDeleteImageBinding;
import app.flashlight.main.databinding.DialogEnjoyBinding;
import app.flashlight.main.databinding.DialogPermissionAlertsBinding;
import app.flashlight.main.databinding.DialogPermissionBinding;
import app.flashlight.main.databinding.DialogPreriumBinding;
import app.flashlight.main.databinding.DialogRateBottomBinding;
import app.flashlight.main.databinding.DialogUnvariableCompassBinding;
import app.flashlight.main.databinding.FragmentGridBinding;
import app.flashlight.main.databinding.FragmentPreviewBinding;
import app.flashlight.main.databinding.ItemFeedbackBinding;
import app.flashlight.main.databinding.ItemScreenShotBinding;
import app.flashlight.main.databinding.ItemSmileBinding;
import app.flashlight.main.databinding.LayoutBottomSheetIntroductionBelriTecBinding;
import app.flashlight.main.databinding.LayoutBottomSheetRateBinding;
import app.flashlight.main.databinding.LayoutDialogLanguageBinding;
import app.flashlight.main.databinding.LayoutItemSelectAppBinding;

/**
 * Extends d and overrides its hooks a, b and c. The only state is the static lookup table, filled
 * once at class load, so instances carry nothing of their own and every instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends d {

  /**
   * The local keys run from 1 to 32 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and b and c treat any value not above 0 as a
   * layout this mapper does not handle. A key of 0 would therefore be unreachable.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDOPTIONS = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCOMPASS = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFLASHALERTS = 5;

  private static final int LAYOUT_ACTIVITYGALLERY = 6;

  private static final int LAYOUT_ACTIVITYINAPPPURCHASE = 7;

  private static final int LAYOUT_ACTIVITYMAGNIFIER = 8;

  private static final int LAYOUT_ACTIVITYSCREENLIGHT = 9;

  private static final int LAYOUT_ACTIVITYSELECTAPP = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  /**
   * The only key that c handles as well as b. Its binding is built from an array of root views
   * rather than a single view.
   */
  private static final int LAYOUT_COMPASSVIEW = 13;

  private static final int LAYOUT_DIALOGADDSHORTCUT = 14;

  private static final int LAYOUT_DIALOGADDWIDGET = 15;

  private static final int LAYOUT_DIALOGCROSS = 16;

  private static final int LAYOUT_DIALOGDELETEIMAGE = 17;

  private static final int LAYOUT_DIALOGENJOY = 18;

  private static final int LAYOUT_DIALOGPERMISSION = 19;

  private static final int LAYOUT_DIALOGPERMISSIONALERTS = 20;

  private static final int LAYOUT_DIALOGPREMIUM = 21;

  private static final int LAYOUT_DIALOGRATEBOTTOM = 22;

  private static final int LAYOUT_DIALOGUNVARIABLECOMPASS = 23;

  private static final int LAYOUT_FRAGMENTGRID = 24;

  private static final int LAYOUT_FRAGMENTPREVIEW = 25;

  private static final int LAYOUT_ITEMFEEDBACK = 26;

  private static final int LAYOUT_ITEMSCREENSHOT = 27;

  private static final int LAYOUT_ITEMSMILE = 28;

  /**
   * This key builds LayoutBottomSheetIntroductionBelriTecBinding. That class name does not follow
   * the layout name, so a search by layout name will not find the binding class.
   */
  private static final int LAYOUT_LAYOUTBOTTOMSHEETINTRODUCTIONFLASHALERT = 29;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETRATE = 30;

  private static final int LAYOUT_LAYOUTDIALOGLANGUAGE = 31;

  private static final int LAYOUT_LAYOUTITEMSELECTAPP = 32;

  /**
   * Given an initial capacity of 32, one slot per local key, so filling it in the static block
   * needs no growth. Both b and c read it, and neither writes to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is loaded, before b or c can read the table. Each R.layout id is
    // put exactly once, so every known id resolves to one local key and no entry overwrites
    // another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_options, LAYOUT_ACTIVITYADVANCEDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_alerts, LAYOUT_ACTIVITYFLASHALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app_purchase, LAYOUT_ACTIVITYINAPPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnifier, LAYOUT_ACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_light, LAYOUT_ACTIVITYSCREENLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_app, LAYOUT_ACTIVITYSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_view, LAYOUT_COMPASSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_shortcut, LAYOUT_DIALOGADDSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cross, LAYOUT_DIALOGCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_image, LAYOUT_DIALOGDELETEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enjoy, LAYOUT_DIALOGENJOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_alerts, LAYOUT_DIALOGPERMISSIONALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prerium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_bottom, LAYOUT_DIALOGRATEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unvariable_compass, LAYOUT_DIALOGUNVARIABLECOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid, LAYOUT_FRAGMENTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_shot, LAYOUT_ITEMSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smile, LAYOUT_ITEMSMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_introduction_flash_alert, LAYOUT_LAYOUTBOTTOMSHEETINTRODUCTIONFLASHALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_rate, LAYOUT_LAYOUTBOTTOMSHEETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_language, LAYOUT_LAYOUTDIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_select_app, LAYOUT_LAYOUTITEMSELECTAPP);
  }
  @Override
  public List<d> a() {
    ArrayList<d> result = new ArrayList<d>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e bindingComponent, View view, int layoutId) {
    // Translating through the table turns scattered resource ids into the compact 1–32 range that
    // the switch cases below use.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag fails here, before the switch, so every
      // case below compares against a non-null value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every key from 1 to 32 has a case. Each case accepts only the "_0" tag of its own layout.
      // Any other tag, including the tag of a different known layout, throws
      // IllegalArgumentException naming the received tag instead of returning null.
      switch(localizedLayoutId) {
        // Binding class names do not always match layout names. This case builds
        // ActivityAdvancedOptionsBinding2, the compass case builds ActivityCompassBinding2, and
        // the in-app purchase case builds ActivityInAppPurchaseBindingImpl.
        case  LAYOUT_ACTIVITYADVANCEDOPTIONS: {
          if ("layout/activity_advanced_options_0".equals(tag)) {
            return new ActivityAdvancedOptionsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advanced_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHALERTS: {
          if ("layout/activity_flash_alerts_0".equals(tag)) {
            return new ActivityFlashAlertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flash_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPPURCHASE: {
          if ("layout/activity_in_app_purchase_0".equals(tag)) {
            return new ActivityInAppPurchaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNIFIER: {
          if ("layout/activity_magnifier_0".equals(tag)) {
            return new ActivityMagnifierBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENLIGHT: {
          if ("layout/activity_screen_light_0".equals(tag)) {
            return new ActivityScreenLightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAPP: {
          if ("layout/activity_select_app_0".equals(tag)) {
            return new ActivitySelectAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The compass view binding's constructor takes a View array, so the single root is wrapped
        // in a one-element array. c covers the multi-root form of the same layout.
        case  LAYOUT_COMPASSVIEW: {
          if ("layout/compass_view_0".equals(tag)) {
            return new CompassViewBinding2(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSHORTCUT: {
          if ("layout/dialog_add_shortcut_0".equals(tag)) {
            return new DialogAddShortcutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDWIDGET: {
          if ("layout/dialog_add_widget_0".equals(tag)) {
            return new DialogAddWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCROSS: {
          if ("layout/dialog_cross_0".equals(tag)) {
            return new DialogCrossBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cross is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEIMAGE: {
          if ("layout/dialog_delete_image_0".equals(tag)) {
            return new DialogDeleteImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENJOY: {
          if ("layout/dialog_enjoy_0".equals(tag)) {
            return new DialogEnjoyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enjoy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONALERTS: {
          if ("layout/dialog_permission_alerts_0".equals(tag)) {
            return new DialogPermissionAlertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_alerts is invalid. Received: " + tag);
        }
        // This key guards the dialog_prerium layout and its tag, and builds DialogPreriumBinding.
        // The tag string must match that layout name exactly.
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_prerium_0".equals(tag)) {
            return new DialogPreriumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prerium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEBOTTOM: {
          if ("layout/dialog_rate_bottom_0".equals(tag)) {
            return new DialogRateBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNVARIABLECOMPASS: {
          if ("layout/dialog_unvariable_compass_0".equals(tag)) {
            return new DialogUnvariableCompassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unvariable_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRID: {
          if ("layout/fragment_grid_0".equals(tag)) {
            return new FragmentGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREENSHOT: {
          if ("layout/item_screen_shot_0".equals(tag)) {
            return new ItemScreenShotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_shot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMILE: {
          if ("layout/item_smile_0".equals(tag)) {
            return new ItemSmileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETINTRODUCTIONFLASHALERT: {
          if ("layout/layout_bottom_sheet_introduction_flash_alert_0".equals(tag)) {
            return new LayoutBottomSheetIntroductionBelriTecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_introduction_flash_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETRATE: {
          if ("layout/layout_bottom_sheet_rate_0".equals(tag)) {
            return new LayoutBottomSheetRateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLANGUAGE: {
          if ("layout/layout_dialog_language_0".equals(tag)) {
            return new LayoutDialogLanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_language is invalid. Received: " + tag);
        }
        // Key 32 is the top of the range. A new layout needs four things: a new constant, an entry
        // in the static block, a case here, and a case in c if it is inflated with several roots.
        case  LAYOUT_LAYOUTITEMSELECTAPP: {
          if ("layout/layout_item_select_app_0".equals(tag)) {
            return new LayoutItemSelectAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_select_app is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table. Every known id either returns a binding
    // or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding c(e bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot index into an empty array or dereference a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The remaining roots are handed unchecked to the binding
      // constructor together with the first.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Same tag rule as in b, but the whole array is passed on instead of a one-element wrap.
        case  LAYOUT_COMPASSVIEW: {
          if ("layout/compass_view_0".equals(tag)) {
            return new CompassViewBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for table layouts other than compass_view. For example, passing several roots
    // for activity_camera returns null here, as long as views[0] has a tag, rather than throwing
    // as b would for a bad tag.
    return null;
  }

}
