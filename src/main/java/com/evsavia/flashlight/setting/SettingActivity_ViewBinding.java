/*
 * Connects SettingActivity's fields to the views found under the source view and attaches click
 * handlers to ten of them, each passing the clicked view to target.onViewClicked. The constructor
 * does all binding and keeps its own reference to each of the ten clickable views. unbind then
 * uses those references to remove the listeners after it has cleared the activity's fields. The
 * constructor must run first, and unbind can succeed only once per instance.
 */
package com.evsavia.flashlight.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;

import f.b.b_2;
import f.b.c_2;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks this binding as already
   * unbound.
   */
  public SettingActivity target;

  /**
   * This field and the nine view fields below it keep the clickable views reachable after unbind
   * has nulled the matching activity fields, so their listeners can still be removed.
   */
  public View viewImgBack;

  public View viewLayoutAutoOn;

  public View viewLayoutCreateShortcut;

  public View viewLayoutStayOn;

  public View viewLayoutSound;

  public View viewLayoutPolicy;

  public View viewLayoutMoreApp;

  public View viewLayoutShare;

  public View viewLayoutFeedback;

  public View viewBannerCross;

  /**
   * A null target throws NullPointerException at the first field assignment, before any listener
   * is attached.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.imgBgSetting = c_2.b(source, R.id.img_bg_setting, "field 'imgBgSetting'", ImageView.class);
    target.layoutHeader = c_2.b(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    // For each clickable view, the untyped View that c_2.a returns is used in three ways: it is
    // passed back to c_2.a with a class to fill the typed field, it is stored in a field of this
    // class, and it receives the listener.
    view = c_2.a(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = c_2.a(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Each anonymous listener captures target, so the views hold a reference to the activity until
    // unbind detaches the listeners.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        // All ten views share one handler, so onViewClicked gets the view itself and has to use it
        // to tell which view was clicked.
        target.onViewClicked(v);
      }
    });
    // Only the enclosing row gets a listener: swAuto is bound without one, while layoutAutoOn
    // below receives a click handler.
    target.swAuto = c_2.b(source, R.id.sw_auto, "field 'swAuto'", SwitchCompat.class);
    view = c_2.a(source, R.id.layout_auto_on, "field 'layoutAutoOn' and method 'onViewClicked'");
    target.layoutAutoOn = c_2.a(view, R.id.layout_auto_on, "field 'layoutAutoOn'", LinearLayout.class);
    viewLayoutAutoOn = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtOnOff = c_2.b(source, R.id.txt_on_off, "field 'txtOnOff'", TextView.class);
    target.swShortcut = c_2.b(source, R.id.sw_shortcut, "field 'swShortcut'", SwitchCompat.class);
    view = c_2.a(source, R.id.layout_create_shortcut, "field 'layoutCreateShortcut' and method 'onViewClicked'");
    target.layoutCreateShortcut = c_2.a(view, R.id.layout_create_shortcut, "field 'layoutCreateShortcut'", LinearLayout.class);
    viewLayoutCreateShortcut = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.swStayOn = c_2.b(source, R.id.sw_stay_on, "field 'swStayOn'", SwitchCompat.class);
    view = c_2.a(source, R.id.layout_stay_on, "field 'layoutStayOn' and method 'onViewClicked'");
    target.layoutStayOn = c_2.a(view, R.id.layout_stay_on, "field 'layoutStayOn'", LinearLayout.class);
    viewLayoutStayOn = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.swSound = c_2.b(source, R.id.sw_sound, "field 'swSound'", SwitchCompat.class);
    view = c_2.a(source, R.id.layout_sound, "field 'layoutSound' and method 'onViewClicked'");
    target.layoutSound = c_2.a(view, R.id.layout_sound, "field 'layoutSound'", LinearLayout.class);
    viewLayoutSound = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // The policy, more-apps, share and feedback rows are bound only as clickable layouts, with no
    // switch or text field paired with them.
    view = c_2.a(source, R.id.layout_policy, "field 'layoutPolicy' and method 'onViewClicked'");
    target.layoutPolicy = c_2.a(view, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    viewLayoutPolicy = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.layout_more_app, "field 'layoutMoreApp' and method 'onViewClicked'");
    target.layoutMoreApp = c_2.a(view, R.id.layout_more_app, "field 'layoutMoreApp'", LinearLayout.class);
    viewLayoutMoreApp = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = c_2.a(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    viewLayoutShare = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = c_2.a(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    viewLayoutFeedback = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.banner_cross, "field 'bannerCross' and method 'onViewClicked'");
    target.bannerCross = c_2.a(view, R.id.banner_cross, "field 'bannerCross'", RelativeLayout.class);
    viewBannerCross = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // These last three views get no listener, so no view field is kept for them, and unbind only
    // nulls their activity fields.
    target.layoutAds = c_2.b(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    target.layoutBelowAds = c_2.b(source, R.id.layout_below_ads, "field 'layoutBelowAds'", RelativeLayout.class);
    target.viewLine = c_2.a(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so the field can be nulled first while the
    // activity's fields are still cleared through the copy.
    SettingActivity target = this.target;
    // A second call finds target already null and throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fields that the constructor filled on the activity.
    target.imgBgSetting = null;
    target.layoutHeader = null;
    target.imgBack = null;
    target.swAuto = null;
    target.layoutAutoOn = null;
    target.txtOnOff = null;
    target.swShortcut = null;
    target.layoutCreateShortcut = null;
    target.swStayOn = null;
    target.layoutStayOn = null;
    target.swSound = null;
    target.layoutSound = null;
    target.layoutPolicy = null;
    target.layoutMoreApp = null;
    target.layoutShare = null;
    target.layoutFeedback = null;
    target.bannerCross = null;
    target.layoutAds = null;
    target.layoutBelowAds = null;
    target.viewLine = null;

    // Removing each listener drops the view's captured reference to the activity, and then the
    // view reference held here is cleared.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutAutoOn.setOnClickListener(null);
    viewLayoutAutoOn = null;
    viewLayoutCreateShortcut.setOnClickListener(null);
    viewLayoutCreateShortcut = null;
    viewLayoutStayOn.setOnClickListener(null);
    viewLayoutStayOn = null;
    viewLayoutSound.setOnClickListener(null);
    viewLayoutSound = null;
    viewLayoutPolicy.setOnClickListener(null);
    viewLayoutPolicy = null;
    viewLayoutMoreApp.setOnClickListener(null);
    viewLayoutMoreApp = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutFeedback.setOnClickListener(null);
    viewLayoutFeedback = null;
    viewBannerCross.setOnClickListener(null);
    viewBannerCross = null;
  }
}
