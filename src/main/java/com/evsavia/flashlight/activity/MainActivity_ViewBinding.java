/*
 * Connects MainActivity to its inflated layout. The constructor resolves seventeen required views
 * into the activity's fields and attaches a click listener to five views, every one of which
 * routes to the single onViewClicked method. Those five clickable views are also held here, so
 * unbind can detach their listeners and then clear the activity's fields.
 */
package com.evsavia.flashlight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;
import com.facebook.ads.NativeAdLayout;
import com.evsavia.flashlight.view.FlashSeekBar;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * unbind works only once: target is read, then set to null, and a later call finds it null and
     * throws IllegalStateException. The seventeen activity fields are cleared next, then the
     * listeners. Each anonymous listener captures the activity, so detaching them stops the views
     * from keeping it reachable after unbind.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layoutCamera = null;
            target.layoutSetting = null;
            target.layoutMoreApp = null;
            target.imgStart = null;
            target.layoutAds = null;
            target.layoutBelowAds = null;
            target.nativeBannerAd = null;
            target.sbFLash = null;
            target.txtCoordinate = null;
            target.layoutOption = null;
            target.layoutCoordinate = null;
            target.layoutPower = null;
            target.img_compass_rotate = null;
            target.baseCompass = null;
            target.layoutCompass = null;
            target.txtNotVariable = null;
            target.layoutText = null;
            // Only views given a listener in the constructor are held in this class. The
            // display-only views need nothing beyond the nulling above.
            this.layoutCameraView.setOnClickListener(null);
            this.layoutCameraView = null;
            this.layoutSettingView.setOnClickListener(null);
            this.layoutSettingView = null;
            this.layoutMoreAppView.setOnClickListener(null);
            this.layoutMoreAppView = null;
            this.imgStartView.setOnClickListener(null);
            this.imgStartView = null;
            this.layoutPremiumView.setOnClickListener(null);
            this.layoutPremiumView = null;
        }
    }

    /**
     * Null after unbind; used as the already-unbound marker.
     */
    public MainActivity target;
    public View layoutCameraView;

    public View layoutSettingView;

    public View layoutMoreAppView;

    public View imgStartView;

    /**
     * No activity field matches layout_premium; this reference exists only so unbind can remove
     * its listener.
     */
    public View layoutPremiumView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException during construction. view1 is reused for each clickable view, and its
     * value is copied into the matching field before being reassigned.
     */
    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;
        // Clickable views are fetched untyped first, because that same reference is stored for
        // unbind and given the listener, while the cast copy goes to the activity field.
        View view1 = Utils.findRequiredView(view, R.id.layout_camera, "field 'layoutCamera' and method 'onViewClicked'");
        target.layoutCamera = Utils.castView(view1, R.id.layout_camera, "field 'layoutCamera'", LinearLayout.class);
        this.layoutCameraView = view1;
        // The debouncing listener passes one click and then ignores others until its posted
        // re-enable step runs. Repeated taps in quick succession therefore call onViewClicked
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
        target.layoutSetting = Utils.castView(view1, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
        this.layoutSettingView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.layout_more_app, "field 'layoutMoreApp' and method 'onViewClicked'");
        target.layoutMoreApp = Utils.castView(view1, R.id.layout_more_app, "field 'layoutMoreApp'", LinearLayout.class);
        this.layoutMoreAppView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.img_start, "field 'imgStart' and method 'onViewClicked'");
        target.imgStart = Utils.castView(view1, R.id.img_start, "field 'imgStart'", ImageView.class);
        this.imgStartView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These thirteen views are looked up and type-checked but get no listener, so nothing
        // about them is kept here.
        target.layoutAds = Utils.findRequiredViewAsType(view, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
        target.layoutBelowAds = Utils.findRequiredViewAsType(view, R.id.layout_below_ads, "field 'layoutBelowAds'", RelativeLayout.class);
        target.nativeBannerAd = Utils.findRequiredViewAsType(view, R.id.native_banner_ad, "field 'nativeBannerAd'", NativeAdLayout.class);
        target.sbFLash = Utils.findRequiredViewAsType(view, R.id.sb_flash, "field 'sbFLash'", FlashSeekBar.class);
        target.txtCoordinate = Utils.findRequiredViewAsType(view, R.id.txtCoordinate, "field 'txtCoordinate'", TextView.class);
        target.layoutOption = Utils.findRequiredViewAsType(view, R.id.layout_option, "field 'layoutOption'", ConstraintLayout.class);
        target.layoutCoordinate = Utils.findRequiredViewAsType(view, R.id.layoutCoordinate, "field 'layoutCoordinate'", ConstraintLayout.class);
        target.layoutPower = Utils.findRequiredViewAsType(view, R.id.layoutPower, "field 'layoutPower'", ConstraintLayout.class);
        target.img_compass_rotate = Utils.findRequiredViewAsType(view, R.id.img_compass_rotate, "field 'img_compass_rotate'", ImageView.class);
        target.baseCompass = Utils.findRequiredViewAsType(view, R.id.base_compass, "field 'baseCompass'", ImageView.class);
        target.layoutCompass = Utils.findRequiredViewAsType(view, R.id.layout_compass, "field 'layoutCompass'", ConstraintLayout.class);
        target.txtNotVariable = Utils.findRequiredViewAsType(view, R.id.txt_not_variable, "field 'txtNotVariable'", TextView.class);
        target.layoutText = Utils.findRequiredViewAsType(view, R.id.layout_text, "field 'layoutText'", LinearLayout.class);
        // layout_premium is bound only for its click. The description string names just the
        // method, so a lookup failure message names only onViewClicked.
        view1 = Utils.findRequiredView(view, R.id.layout_premium, "method 'onViewClicked'");
        this.layoutPremiumView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
