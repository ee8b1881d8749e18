/*
 * Maps layout resource ids and root-view tags to this app's data binding classes.
 * getDataBinder(View) turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/" + name +
 * "_0" string and builds the matching binding; the View[] overload builds only compass_view.
 * getLayoutId and convertBrIdToString work the other way, from tag to layout id and from BR id to
 * variable name, using two nested lookup classes filled in static initializers.
 * collectDependencies lists the base adapters mapper as this mapper's only dependency. A new
 * layout has to be added to the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and
 * InnerLayoutIdLookup together, or one of the lookups misses it.
 */
package com.obrinex.flashlight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.databinding.ActivityAboutEcoBindingImpl;
import com.obrinex.flashlight.databinding.ActivityAdvanceOptionBindingImpl;
import com.obrinex.flashlight.databinding.ActivityDemoCallBindingImpl;
import com.obrinex.flashlight.databinding.ActivityBelriTecBindingImpl;
import com.obrinex.flashlight.databinding.ActivityIapBindingImpl;
import com.obrinex.flashlight.databinding.ActivityLedFullScreenBindingImpl;
import com.obrinex.flashlight.databinding.ActivityCalnoRiaBindingImpl;
import com.obrinex.flashlight.databinding.ActivityMainBindingImpl;
import com.obrinex.flashlight.databinding.ActivityLanvaTiaBindingImpl;
import com.obrinex.flashlight.databinding.ActivityMorseCodeBindingImpl;
import com.obrinex.flashlight.databinding.ActivityOnboardingBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPayWallOnboardingChristmasBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall1BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall2BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall3BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywallChristmas84PercentBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywallNewYearBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywallSplashBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPermissionManagerBindingImpl;
import com.obrinex.flashlight.databinding.ActivityScreenLightBindingImpl;
import com.obrinex.flashlight.databinding.ActivitySelectAppBindingImpl;
import com.obrinex.flashlight.databinding.ActivitySettingBindingImpl;
import com.obrinex.flashlight.databinding.ActivitySplashBindingImpl;
import com.obrinex.flashlight.databinding.ActivityUninstallBindingImpl;
import com.obrinex.flashlight.databinding.DialogAddShortcutBindingImpl;
import com.obrinex.flashlight.databinding.DialogBuyIapSuccessBindingImpl;
import com.obrinex.flashlight.databinding.DialogClaimPaywallChristmasBindingImpl;
import com.obrinex.flashlight.databinding.DialogCongratulationUnlockAlertBindingImpl;
import com.obrinex.flashlight.databinding.DialogIntroduceBrandBindingImpl;
import com.obrinex.flashlight.databinding.DialogNotificationAppPermissionBindingImpl;
import com.obrinex.flashlight.databinding.DialogNotificationPermissionBindingImpl;
import com.obrinex.flashlight.databinding.DialogOpenFlashBindingImpl;
import com.obrinex.flashlight.databinding.DialogPhonePermissionBindingImpl;
import com.obrinex.flashlight.databinding.DialogSaleBindingImpl;
import com.obrinex.flashlight.databinding.DialogShortcutPermissionBindingImpl;
import com.obrinex.flashlight.databinding.DialogUnlockBelriTecFeatureBindingImpl;
import com.obrinex.flashlight.databinding.DialogUnlockCalnoRiaFeatureBindingImpl;
import com.obrinex.flashlight.databinding.FragmentBottomSheetWelcomeBelriTecBindingImpl;
import com.obrinex.flashlight.databinding.ItemFeedBackBindingImpl;
import com.obrinex.flashlight.databinding.ItemImagePaywallBindingImpl;
import com.obrinex.flashlight.databinding.ItemLanvaTiaAdsBindingImpl;
import com.obrinex.flashlight.databinding.ItemLanvaTiaBindingImpl;
import com.obrinex.flashlight.databinding.ItemSelectAppBindingImpl;
import com.obrinex.flashlight.databinding.LayoutOnboarding1BindingImpl;
import com.obrinex.flashlight.databinding.LayoutOnboarding2BindingImpl;
import com.obrinex.flashlight.databinding.LayoutRateReviewBindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall01BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall02BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall03BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall04BindingImpl;
import com.obrinex.flashlight.databinding.ActivityPaywall05BindingImpl;
import com.obrinex.flashlight.databinding.DialogPaywall01BindingImpl;
import com.obrinex.flashlight.databinding.DialogPaywall02BindingImpl;
import com.obrinex.flashlight.databinding.DialogPaywall03BindingImpl;
import com.obrinex.flashlight.databinding.DialogUnlockSmartLightControlBindingImpl;
import com.obrinex.flashlight.databinding.ItemCommentPaywall05BindingImpl;
import com.obrinex.flashlight.databinding.LayoutActivity05BottomSheetBindingImpl;
import com.obrinex.flashlight.databinding.ViewPaywall01ProductBindingImpl;
import com.obrinex.flashlight.databinding.ViewProductPaywall04BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled during class initialization, and there are no instance
 * fields, so every instance of this mapper answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 or less as "not one of these layouts". A constant of 0 would make its
   * layout unreachable in both getDataBinder overloads. Values must also be distinct, because they
   * are switch case labels and a repeated constant label does not compile.
   */
  private static final int LAYOUT_ACTIVITYABOUTECO = 1;

  private static final int LAYOUT_ACTIVITYADVANCEOPTION = 2;

  private static final int LAYOUT_ACTIVITYDEMOCALL = 3;

  /**
   * Its case in getDataBinder builds ActivityBelriTecBindingImpl; the binding class name does not
   * follow the layout name here, so search by this constant or the tag, not by class name.
   */
  private static final int LAYOUT_ACTIVITYFLASHALERT = 4;

  private static final int LAYOUT_ACTIVITYIAP = 5;

  private static final int LAYOUT_ACTIVITYLEDFULLSCREEN = 6;

  /**
   * Pairs with ActivityCalnoRiaBindingImpl in getDataBinder, just as
   * LAYOUT_DIALOGUNLOCKLEDTEXTFEATURE pairs with DialogUnlockCalnoRiaFeatureBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLEDTEXT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  /**
   * Pairs with ActivityLanvaTiaBindingImpl; the two item_more_tools layouts likewise pair with
   * ItemLanvaTiaBindingImpl and ItemLanvaTiaAdsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMORETOOLS = 9;

  private static final int LAYOUT_ACTIVITYMORSECODE = 10;

  private static final int LAYOUT_ACTIVITYONBOARDING = 11;

  /**
   * This layout spells pay_wall with an underscore in both its R name and its tag, unlike the
   * other paywall layouts, and the tag string in its case must keep that spelling.
   */
  private static final int LAYOUT_ACTIVITYPAYWALLONBOARDINGCHRISTMAS = 12;

  /**
   * Numbers 13 to 15 have an underscore before the digit and 47 to 51 (LAYOUT_ACTIVITYPAYWALL01
   * onward) do not; they stand for different layouts, activity_paywall_1 versus
   * activity_paywall_01, and must not be merged.
   */
  private static final int LAYOUT_ACTIVITYPAYWALL_1 = 13;

  private static final int LAYOUT_ACTIVITYPAYWALL_2 = 14;

  private static final int LAYOUT_ACTIVITYPAYWALL_3 = 15;

  /**
   * The R name and tag are activity_paywall_christmas84_percent, with no underscore between
   * christmas and 84; building a tag from the constant's spelling would not match.
   */
  private static final int LAYOUT_ACTIVITYPAYWALLCHRISTMAS84PERCENT = 16;

  private static final int LAYOUT_ACTIVITYPAYWALLNEWYEAR = 17;

  private static final int LAYOUT_ACTIVITYPAYWALLSPLASH = 18;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGER = 19;

  private static final int LAYOUT_ACTIVITYSCREENLIGHT = 20;

  private static final int LAYOUT_ACTIVITYSELECTAPP = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYUNINSTALL = 24;

  private static final int LAYOUT_DIALOGADDSHORTCUT = 25;

  private static final int LAYOUT_DIALOGBUYIAPSUCCESS = 26;

  private static final int LAYOUT_DIALOGCLAIMPAYWALLCHRISTMAS = 27;

  private static final int LAYOUT_DIALOGCONGRATULATIONUNLOCKALERT = 28;

  private static final int LAYOUT_DIALOGINTRODUCEBRAND = 29;

  private static final int LAYOUT_DIALOGNOTIFICATIONAPPPERMISSION = 30;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 31;

  private static final int LAYOUT_DIALOGOPENFLASH = 32;

  private static final int LAYOUT_DIALOGPHONEPERMISSION = 33;

  private static final int LAYOUT_DIALOGSALE = 34;

  private static final int LAYOUT_DIALOGSHORTCUTPERMISSION = 35;

  /**
   * Builds DialogUnlockBelriTecFeatureBindingImpl, and LAYOUT_FRAGMENTBOTTOMSHEETWELCOMEFLASHALERT
   * builds FragmentBottomSheetWelcomeBelriTecBindingImpl; both tags follow the flash_alert layout
   * names, not the class names.
   */
  private static final int LAYOUT_DIALOGUNLOCKFLASHALERTFEATURE = 36;

  private static final int LAYOUT_DIALOGUNLOCKLEDTEXTFEATURE = 37;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETWELCOMEFLASHALERT = 38;

  /**
   * item_feed_back (this one, 39) and activity_feed_back (LAYOUT_ACTIVITYFEEDBACK, 62) are
   * separate layouts with separate cases; both spell feed_back with an underscore.
   */
  private static final int LAYOUT_ITEMFEEDBACK = 39;

  private static final int LAYOUT_ITEMIMAGEPAYWALL = 40;

  private static final int LAYOUT_ITEMMORETOOLS = 41;

  private static final int LAYOUT_ITEMMORETOOLSADS = 42;

  private static final int LAYOUT_ITEMSELECTAPP = 43;

  private static final int LAYOUT_LAYOUTONBOARDING1 = 44;

  private static final int LAYOUT_LAYOUTONBOARDING2 = 45;

  private static final int LAYOUT_LAYOUTRATEREVIEW = 46;

  /**
   * Numbering carries on past 46 in declaration order; the order of cases in getDataBinder's
   * switch does not depend on these values.
   */
  private static final int LAYOUT_ACTIVITYPAYWALL01 = 47;

  private static final int LAYOUT_ACTIVITYPAYWALL02 = 48;

  private static final int LAYOUT_ACTIVITYPAYWALL03 = 49;

  private static final int LAYOUT_ACTIVITYPAYWALL04 = 50;

  private static final int LAYOUT_ACTIVITYPAYWALL05 = 51;

  private static final int LAYOUT_DIALOGPAYWALL01 = 52;

  private static final int LAYOUT_DIALOGPAYWALL02 = 53;

  private static final int LAYOUT_DIALOGPAYWALL03 = 54;

  private static final int LAYOUT_ITEMCOMMENTPAYWALL05 = 55;

  private static final int LAYOUT_LAYOUTACTIVITY05BOTTOMSHEET = 56;

  /**
   * view_paywall01_product puts the number before _product, while view_product_paywall_04 puts it
   * last after an underscore; each tag string must copy its own layout name exactly.
   */
  private static final int LAYOUT_VIEWPAYWALL01PRODUCT = 57;

  private static final int LAYOUT_VIEWPRODUCTPAYWALL04 = 58;

  /**
   * Last of the 59 layouts whose binding classes are imported at the top; the five constants after
   * it lead to classes named in full in getDataBinder.
   */
  private static final int LAYOUT_DIALOGUNLOCKSMARTLIGHTCONTROL = 59;

  // The older version's camera, compass, feedback, gallery and magnifier screens.
  private static final int LAYOUT_ACTIVITYCAMERA = 60;

  private static final int LAYOUT_ACTIVITYCOMPASS = 61;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 62;

  private static final int LAYOUT_ACTIVITYGALLERY = 63;

  /**
   * 64 is the highest constant. A new layout takes an unused number such as 65 and needs a put in
   * the static block below, a case in getDataBinder and an entry in InnerLayoutIdLookup; if the
   * case is left out, getDataBinder falls out of the switch and returns null for that layout.
   */
  private static final int LAYOUT_ACTIVITYMAGNIFIER = 64;

  /**
   * The highest constant equals the number of table entries below; both count 59 layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Keys are layout resource ids from R.layout and values are the local constants above. Each
    // resource id is put once; putting one twice would keep only the later value. The array is
    // created with capacity 59 but receives 64 entries here; SparseIntArray grows as needed, so
    // the capacity is only a starting size.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_eco, LAYOUT_ACTIVITYABOUTECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_option, LAYOUT_ACTIVITYADVANCEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_call, LAYOUT_ACTIVITYDEMOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_alert, LAYOUT_ACTIVITYFLASHALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap, LAYOUT_ACTIVITYIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_led_full_screen, LAYOUT_ACTIVITYLEDFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_led_text, LAYOUT_ACTIVITYLEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_morse_code, LAYOUT_ACTIVITYMORSECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_wall_onboarding_christmas, LAYOUT_ACTIVITYPAYWALLONBOARDINGCHRISTMAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_1, LAYOUT_ACTIVITYPAYWALL_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_2, LAYOUT_ACTIVITYPAYWALL_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_3, LAYOUT_ACTIVITYPAYWALL_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_christmas84_percent, LAYOUT_ACTIVITYPAYWALLCHRISTMAS84PERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_new_year, LAYOUT_ACTIVITYPAYWALLNEWYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_splash, LAYOUT_ACTIVITYPAYWALLSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_manager, LAYOUT_ACTIVITYPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_light, LAYOUT_ACTIVITYSCREENLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_app, LAYOUT_ACTIVITYSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall, LAYOUT_ACTIVITYUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_shortcut, LAYOUT_DIALOGADDSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_iap_success, LAYOUT_DIALOGBUYIAPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_claim_paywall_christmas, LAYOUT_DIALOGCLAIMPAYWALLCHRISTMAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congratulation_unlock_alert, LAYOUT_DIALOGCONGRATULATIONUNLOCKALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_introduce_brand, LAYOUT_DIALOGINTRODUCEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_app_permission, LAYOUT_DIALOGNOTIFICATIONAPPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_flash, LAYOUT_DIALOGOPENFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_permission, LAYOUT_DIALOGPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale, LAYOUT_DIALOGSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shortcut_permission, LAYOUT_DIALOGSHORTCUTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_flash_alert_feature, LAYOUT_DIALOGUNLOCKFLASHALERTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_led_text_feature, LAYOUT_DIALOGUNLOCKLEDTEXTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_welcome_flash_alert, LAYOUT_FRAGMENTBOTTOMSHEETWELCOMEFLASHALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_paywall, LAYOUT_ITEMIMAGEPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_tools, LAYOUT_ITEMMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_tools_ads, LAYOUT_ITEMMORETOOLSADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_app, LAYOUT_ITEMSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_1, LAYOUT_LAYOUTONBOARDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_2, LAYOUT_LAYOUTONBOARDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rate_review, LAYOUT_LAYOUTRATEREVIEW);
    // SparseIntArray keeps its keys sorted whatever order they are put in, so the order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_01, LAYOUT_ACTIVITYPAYWALL01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_02, LAYOUT_ACTIVITYPAYWALL02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_03, LAYOUT_ACTIVITYPAYWALL03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_04, LAYOUT_ACTIVITYPAYWALL04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paywall_05, LAYOUT_ACTIVITYPAYWALL05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paywall_01, LAYOUT_DIALOGPAYWALL01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paywall_02, LAYOUT_DIALOGPAYWALL02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paywall_03, LAYOUT_DIALOGPAYWALL03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_paywall_05, LAYOUT_ITEMCOMMENTPAYWALL05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_05_bottom_sheet, LAYOUT_LAYOUTACTIVITY05BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paywall01_product, LAYOUT_VIEWPAYWALL01PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_paywall_04, LAYOUT_VIEWPRODUCTPAYWALL04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_smart_light_control, LAYOUT_DIALOGUNLOCKSMARTLIGHTCONTROL);
    // The five puts from here map to the cases at the top of the switch, whose binding classes are
    // named by full package path because they are not imported.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    // compass_view gets no entry, so lookups for it return 0 here and only the View[] overload of
    // getDataBinder handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnifier, LAYOUT_ACTIVITYMAGNIFIER);
  }

  /**
   * Builds a new one-element list on each call, holding a newly constructed base adapters mapper;
   * the capacity of 1 matches that single add.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name keeps this library class apart from the enclosing class, which has
    // the same simple name DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes a layout resource id and the inflated root view and returns the matching binding, null
   * for a layout not in INTERNAL_LAYOUT_ID_LOOKUP, or throws when the root tag is missing or
   * wrong. The tag ties the view to one layout: for R.layout.activity_main the local id is 8, the
   * tag must equal "layout/activity_main_0", and an ActivityMainBindingImpl is built from
   * component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout without a put, compass_view
    // included, yields 0 here and goes straight to return null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for a known layout; a null view reaches getTag here and
      // throws NullPointerException.
      final Object tag = view.getTag();
      // An untagged root of a known layout throws instead of returning null, so callers get null
      // only for layouts this table does not hold.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value put in INTERNAL_LAYOUT_ID_LOOKUP has a case below and every case returns or
      // throws, so once a value enters the switch the method does not reach the final return null.
      switch(localizedLayoutId) {
        // The five cases for numbers 60 to 64 come first; case order has no effect, because each
        // label matches exactly one value.
        case  LAYOUT_ACTIVITYCAMERA: {
          // equals is called on the expected string, so a tag that is not a String, or a String
          // for another layout, fails the test and goes to the throw.
          if ("layout/activity_camera_0".equals(tag)) {
            // Constructed by fully qualified name, because this class and the others in these five
            // cases are outside com.obrinex.flashlight.databinding and are not imported.
            return new com.evsavia.flashlight.databinding.ActivityCameraBindingImpl(component, view);
          }
          // Example: passing activity_camera's layout id with a root tagged
          // "layout/activity_main_0" lands here, and the message quotes the received tag, which
          // shows that layout id and view do not belong together.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        // The compass, gallery and magnifier bindings share one package and the camera and
        // feedback bindings another, so renaming or moving either package means changing these
        // cases separately.
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new app.flashlight.core.databinding.ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new com.evsavia.flashlight.databinding.ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new app.flashlight.core.databinding.ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNIFIER: {
          if ("layout/activity_magnifier_0".equals(tag)) {
            return new app.flashlight.core.databinding.ActivityMagnifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifier is invalid. Received: " + tag);
        }
        // From here the cases run in constant order from 1, building the bindings imported at the
        // top of the file.
        case  LAYOUT_ACTIVITYABOUTECO: {
          if ("layout/activity_about_eco_0".equals(tag)) {
            return new ActivityAboutEcoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_eco is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVANCEOPTION: {
          if ("layout/activity_advance_option_0".equals(tag)) {
            return new ActivityAdvanceOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advance_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOCALL: {
          if ("layout/activity_demo_call_0".equals(tag)) {
            return new ActivityDemoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHALERT: {
          if ("layout/activity_flash_alert_0".equals(tag)) {
            return new ActivityBelriTecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flash_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAP: {
          if ("layout/activity_iap_0".equals(tag)) {
            return new ActivityIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEDFULLSCREEN: {
          if ("layout/activity_led_full_screen_0".equals(tag)) {
            return new ActivityLedFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_led_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEDTEXT: {
          if ("layout/activity_led_text_0".equals(tag)) {
            return new ActivityCalnoRiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_led_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORETOOLS: {
          if ("layout/activity_more_tools_0".equals(tag)) {
            return new ActivityLanvaTiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORSECODE: {
          if ("layout/activity_morse_code_0".equals(tag)) {
            return new ActivityMorseCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_morse_code is invalid. Received: " + tag);
        }
        // activity_onboarding has its own binding; layout_onboarding_1 and layout_onboarding_2
        // have separate cases further down, each with its own tag.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLONBOARDINGCHRISTMAS: {
          if ("layout/activity_pay_wall_onboarding_christmas_0".equals(tag)) {
            return new ActivityPayWallOnboardingChristmasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_wall_onboarding_christmas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL_1: {
          if ("layout/activity_paywall_1_0".equals(tag)) {
            return new ActivityPaywall1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL_2: {
          if ("layout/activity_paywall_2_0".equals(tag)) {
            return new ActivityPaywall2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL_3: {
          if ("layout/activity_paywall_3_0".equals(tag)) {
            return new ActivityPaywall3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLCHRISTMAS84PERCENT: {
          if ("layout/activity_paywall_christmas84_percent_0".equals(tag)) {
            return new ActivityPaywallChristmas84PercentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_christmas84_percent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLNEWYEAR: {
          if ("layout/activity_paywall_new_year_0".equals(tag)) {
            return new ActivityPaywallNewYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_new_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALLSPLASH: {
          if ("layout/activity_paywall_splash_0".equals(tag)) {
            return new ActivityPaywallSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGER: {
          if ("layout/activity_permission_manager_0".equals(tag)) {
            return new ActivityPermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENLIGHT: {
          if ("layout/activity_screen_light_0".equals(tag)) {
            return new ActivityScreenLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAPP: {
          if ("layout/activity_select_app_0".equals(tag)) {
            return new ActivitySelectAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // The tag "layout/activity_splash_0" differs from "layout/activity_paywall_splash_0" under
        // LAYOUT_ACTIVITYPAYWALLSPLASH; equals compares whole strings, so neither tag is accepted
        // by the other's case.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNINSTALL: {
          if ("layout/activity_uninstall_0".equals(tag)) {
            return new ActivityUninstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
        }
        // Cases 25 to 37 are the dialog_ layouts; each follows the same steps of tag test,
        // construction, or a throw that names the layout.
        case  LAYOUT_DIALOGADDSHORTCUT: {
          if ("layout/dialog_add_shortcut_0".equals(tag)) {
            return new DialogAddShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYIAPSUCCESS: {
          if ("layout/dialog_buy_iap_success_0".equals(tag)) {
            return new DialogBuyIapSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_iap_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLAIMPAYWALLCHRISTMAS: {
          if ("layout/dialog_claim_paywall_christmas_0".equals(tag)) {
            return new DialogClaimPaywallChristmasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_claim_paywall_christmas is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONGRATULATIONUNLOCKALERT: {
          if ("layout/dialog_congratulation_unlock_alert_0".equals(tag)) {
            return new DialogCongratulationUnlockAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_congratulation_unlock_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTRODUCEBRAND: {
          if ("layout/dialog_introduce_brand_0".equals(tag)) {
            return new DialogIntroduceBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_introduce_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONAPPPERMISSION: {
          if ("layout/dialog_notification_app_permission_0".equals(tag)) {
            return new DialogNotificationAppPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_app_permission is invalid. Received: " + tag);
        }
        // dialog_notification_permission and dialog_notification_app_permission are separate
        // layouts; because equals compares whole strings, neither tag passes the other's case.
        case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
          if ("layout/dialog_notification_permission_0".equals(tag)) {
            return new DialogNotificationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENFLASH: {
          if ("layout/dialog_open_flash_0".equals(tag)) {
            return new DialogOpenFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONEPERMISSION: {
          if ("layout/dialog_phone_permission_0".equals(tag)) {
            return new DialogPhonePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSALE: {
          if ("layout/dialog_sale_0".equals(tag)) {
            return new DialogSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHORTCUTPERMISSION: {
          if ("layout/dialog_shortcut_permission_0".equals(tag)) {
            return new DialogShortcutPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shortcut_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKFLASHALERTFEATURE: {
          if ("layout/dialog_unlock_flash_alert_feature_0".equals(tag)) {
            return new DialogUnlockBelriTecFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_flash_alert_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKLEDTEXTFEATURE: {
          if ("layout/dialog_unlock_led_text_feature_0".equals(tag)) {
            return new DialogUnlockCalnoRiaFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_led_text_feature is invalid. Received: " + tag);
        }
        // The bottom-sheet fragment layout goes through the same single-root path as the activity
        // and dialog layouts, so its root view must carry the tag too.
        case  LAYOUT_FRAGMENTBOTTOMSHEETWELCOMEFLASHALERT: {
          if ("layout/fragment_bottom_sheet_welcome_flash_alert_0".equals(tag)) {
            return new FragmentBottomSheetWelcomeBelriTecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_welcome_flash_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feed_back_0".equals(tag)) {
            return new ItemFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEPAYWALL: {
          if ("layout/item_image_paywall_0".equals(tag)) {
            return new ItemImagePaywallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_paywall is invalid. Received: " + tag);
        }
        // item_more_tools and item_more_tools_ads are separate layouts with separate cases and
        // binding classes; whole-string tag equality keeps the shorter tag from matching the
        // longer one.
        case  LAYOUT_ITEMMORETOOLS: {
          if ("layout/item_more_tools_0".equals(tag)) {
            return new ItemLanvaTiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORETOOLSADS: {
          if ("layout/item_more_tools_ads_0".equals(tag)) {
            return new ItemLanvaTiaAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_tools_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTAPP: {
          if ("layout/item_select_app_0".equals(tag)) {
            return new ItemSelectAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDING1: {
          if ("layout/layout_onboarding_1_0".equals(tag)) {
            return new LayoutOnboarding1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDING2: {
          if ("layout/layout_onboarding_2_0".equals(tag)) {
            return new LayoutOnboarding2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATEREVIEW: {
          if ("layout/layout_rate_review_0".equals(tag)) {
            return new LayoutRateReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rate_review is invalid. Received: " + tag);
        }
        // Cases 47 to 51 build the activity_paywall_01 to activity_paywall_05 bindings; these tags
        // carry a two-digit number before the trailing _0.
        case  LAYOUT_ACTIVITYPAYWALL01: {
          if ("layout/activity_paywall_01_0".equals(tag)) {
            return new ActivityPaywall01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL02: {
          if ("layout/activity_paywall_02_0".equals(tag)) {
            return new ActivityPaywall02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL03: {
          if ("layout/activity_paywall_03_0".equals(tag)) {
            return new ActivityPaywall03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL04: {
          if ("layout/activity_paywall_04_0".equals(tag)) {
            return new ActivityPaywall04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL05: {
          if ("layout/activity_paywall_05_0".equals(tag)) {
            return new ActivityPaywall05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paywall_05 is invalid. Received: " + tag);
        }
        // Cases 52 to 54 are the dialog_paywall_ layouts, whose tags also carry two-digit numbers.
        case  LAYOUT_DIALOGPAYWALL01: {
          if ("layout/dialog_paywall_01_0".equals(tag)) {
            return new DialogPaywall01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paywall_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWALL02: {
          if ("layout/dialog_paywall_02_0".equals(tag)) {
            return new DialogPaywall02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paywall_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWALL03: {
          if ("layout/dialog_paywall_03_0".equals(tag)) {
            return new DialogPaywall03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paywall_03 is invalid. Received: " + tag);
        }
        // item_comment_paywall_05 and layout_activity_05_bottom_sheet are layouts apart from
        // activity_paywall_05, and each has its own tag and case.
        case  LAYOUT_ITEMCOMMENTPAYWALL05: {
          if ("layout/item_comment_paywall_05_0".equals(tag)) {
            return new ItemCommentPaywall05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_paywall_05 is invalid. Received: " + tag);
        }
        // The tag holds "layout" twice: "layout/" from the tag format and "layout_" from the start
        // of the file name.
        case  LAYOUT_LAYOUTACTIVITY05BOTTOMSHEET: {
          if ("layout/layout_activity_05_bottom_sheet_0".equals(tag)) {
            return new LayoutActivity05BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_05_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYWALL01PRODUCT: {
          if ("layout/view_paywall01_product_0".equals(tag)) {
            return new ViewPaywall01ProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_paywall01_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTPAYWALL04: {
          if ("layout/view_product_paywall_04_0".equals(tag)) {
            return new ViewProductPaywall04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_paywall_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSMARTLIGHTCONTROL: {
          if ("layout/dialog_unlock_smart_light_control_0".equals(tag)) {
            return new DialogUnlockSmartLightControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_smart_light_control is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is for a layout id absent from
    // INTERNAL_LAYOUT_ID_LOOKUP such as compass_view; the view is not read on this path.
    return null;
  }

  /**
   * An empty array returns null before any lookup. Only views[0] is examined: for a known layout
   * id its tag must be non-null, or RuntimeException is thrown. Only compass_view (a merge layout)
   * produces a binding through this overload; every other path returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views.length is read first, so a null array throws NullPointerException instead of returning
    // null.
    if(views.length == 0) {
      return null;
    }
    // compass_view is a <merge>, so its views come as an array; it stays out of the table above,
    // whose layouts each have one root.
    if (layoutId == R.layout.compass_view && "layout/compass_view_0".equals(views[0].getTag())) {
      // The binding receives the whole array, since a merge layout's roots are siblings rather
      // than one view. If views[0] carries another tag, control falls through to the table lookup
      // below, which misses for compass_view and returns null without throwing.
      return new app.flashlight.core.databinding.CompassViewBindingImpl(component, views);
    }
    // A table layout arriving as an array gets only the null-tag check; for example activity_main
    // with views[0] correctly tagged still ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout id for a root tag such as "layout/activity_main_0", or 0 for a tag this
   * app's layouts do not carry.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is read; 0 is the same value given for any unknown
    // string.
    if (tag == null) {
      return 0;
    }
    // The lookup needs an exact string: "layout/activity_main_0" gives R.layout.activity_main,
    // while "layout/activity_main" without the suffix gives null and so 0. The map also holds
    // compass_view, so this method knows 65 tags, one more than INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a miss cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverses BR: 0 gives "_all", 1 "item", 2 "model"; any other id, such as 3, gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class: Java runs its static block the first time sKeys is read, so the BR names
   * are built when convertBrIdToString is first called, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three BR constants put below; a new binding variable needs its BR
     * constant added here too, or convertBrIdToString returns null for it.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Keys are BR's int ids and values their names, so this table must change whenever BR gains
      // or renumbers a variable.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId; like InnerBrLookup it is filled on
   * first use, and its keys are the same tag strings getDataBinder tests.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 59 is only a starting size; the block below puts 65 entries and HashMap resizes as
     * it fills.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string getDataBinder
      // compares against the root tag; a key spelled differently here and there would make
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_about_eco_0", R.layout.activity_about_eco);
      sKeys.put("layout/activity_advance_option_0", R.layout.activity_advance_option);
      sKeys.put("layout/activity_demo_call_0", R.layout.activity_demo_call);
      sKeys.put("layout/activity_flash_alert_0", R.layout.activity_flash_alert);
      sKeys.put("layout/activity_iap_0", R.layout.activity_iap);
      sKeys.put("layout/activity_led_full_screen_0", R.layout.activity_led_full_screen);
      sKeys.put("layout/activity_led_text_0", R.layout.activity_led_text);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_tools_0", R.layout.activity_more_tools);
      sKeys.put("layout/activity_morse_code_0", R.layout.activity_morse_code);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_pay_wall_onboarding_christmas_0", R.layout.activity_pay_wall_onboarding_christmas);
      sKeys.put("layout/activity_paywall_1_0", R.layout.activity_paywall_1);
      sKeys.put("layout/activity_paywall_2_0", R.layout.activity_paywall_2);
      sKeys.put("layout/activity_paywall_3_0", R.layout.activity_paywall_3);
      sKeys.put("layout/activity_paywall_christmas84_percent_0", R.layout.activity_paywall_christmas84_percent);
      sKeys.put("layout/activity_paywall_new_year_0", R.layout.activity_paywall_new_year);
      sKeys.put("layout/activity_paywall_splash_0", R.layout.activity_paywall_splash);
      sKeys.put("layout/activity_permission_manager_0", R.layout.activity_permission_manager);
      sKeys.put("layout/activity_screen_light_0", R.layout.activity_screen_light);
      sKeys.put("layout/activity_select_app_0", R.layout.activity_select_app);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_uninstall_0", R.layout.activity_uninstall);
      // Dialog tags start here; like the activity tags they are the full file name after "layout/"
      // with "_0" appended.
      sKeys.put("layout/dialog_add_shortcut_0", R.layout.dialog_add_shortcut);
      sKeys.put("layout/dialog_buy_iap_success_0", R.layout.dialog_buy_iap_success);
      sKeys.put("layout/dialog_claim_paywall_christmas_0", R.layout.dialog_claim_paywall_christmas);
      sKeys.put("layout/dialog_congratulation_unlock_alert_0", R.layout.dialog_congratulation_unlock_alert);
      sKeys.put("layout/dialog_introduce_brand_0", R.layout.dialog_introduce_brand);
      sKeys.put("layout/dialog_notification_app_permission_0", R.layout.dialog_notification_app_permission);
      sKeys.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_open_flash_0", R.layout.dialog_open_flash);
      sKeys.put("layout/dialog_phone_permission_0", R.layout.dialog_phone_permission);
      sKeys.put("layout/dialog_sale_0", R.layout.dialog_sale);
      sKeys.put("layout/dialog_shortcut_permission_0", R.layout.dialog_shortcut_permission);
      sKeys.put("layout/dialog_unlock_flash_alert_feature_0", R.layout.dialog_unlock_flash_alert_feature);
      sKeys.put("layout/dialog_unlock_led_text_feature_0", R.layout.dialog_unlock_led_text_feature);
      // The key follows the flash_alert layout name even though the binding class says BelriTec;
      // getLayoutId works only with tags and never with class names.
      sKeys.put("layout/fragment_bottom_sheet_welcome_flash_alert_0", R.layout.fragment_bottom_sheet_welcome_flash_alert);
      sKeys.put("layout/item_feed_back_0", R.layout.item_feed_back);
      sKeys.put("layout/item_image_paywall_0", R.layout.item_image_paywall);
      sKeys.put("layout/item_more_tools_0", R.layout.item_more_tools);
      sKeys.put("layout/item_more_tools_ads_0", R.layout.item_more_tools_ads);
      sKeys.put("layout/item_select_app_0", R.layout.item_select_app);
      sKeys.put("layout/layout_onboarding_1_0", R.layout.layout_onboarding_1);
      sKeys.put("layout/layout_onboarding_2_0", R.layout.layout_onboarding_2);
      sKeys.put("layout/layout_rate_review_0", R.layout.layout_rate_review);
      // Two-digit paywall tags follow; "layout/activity_paywall_01_0" and
      // "layout/activity_paywall_1_0" above are separate keys for separate layouts.
      sKeys.put("layout/activity_paywall_01_0", R.layout.activity_paywall_01);
      sKeys.put("layout/activity_paywall_02_0", R.layout.activity_paywall_02);
      sKeys.put("layout/activity_paywall_03_0", R.layout.activity_paywall_03);
      sKeys.put("layout/activity_paywall_04_0", R.layout.activity_paywall_04);
      sKeys.put("layout/activity_paywall_05_0", R.layout.activity_paywall_05);
      sKeys.put("layout/dialog_paywall_01_0", R.layout.dialog_paywall_01);
      sKeys.put("layout/dialog_paywall_02_0", R.layout.dialog_paywall_02);
      sKeys.put("layout/dialog_paywall_03_0", R.layout.dialog_paywall_03);
      sKeys.put("layout/item_comment_paywall_05_0", R.layout.item_comment_paywall_05);
      sKeys.put("layout/layout_activity_05_bottom_sheet_0", R.layout.layout_activity_05_bottom_sheet);
      sKeys.put("layout/view_paywall01_product_0", R.layout.view_paywall01_product);
      sKeys.put("layout/view_product_paywall_04_0", R.layout.view_product_paywall_04);
      sKeys.put("layout/dialog_unlock_smart_light_control_0", R.layout.dialog_unlock_smart_light_control);
      // These five tags belong to the layouts whose bindings are in other packages; getLayoutId
      // returns their ids the same way as for the rest.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_magnifier_0", R.layout.activity_magnifier);
      // The only tag here with no entry in INTERNAL_LAYOUT_ID_LOOKUP:
      // getLayoutId("layout/compass_view_0") returns R.layout.compass_view, but only the View[]
      // overload of getDataBinder builds its binding.
      sKeys.put("layout/compass_view_0", R.layout.compass_view);
    }
  }
}
