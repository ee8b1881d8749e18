/*
 * Fills SplashActivity's splash image, seek bar and loading-layout fields from its view, and
 * unbind clears them again. No listeners are attached, so unbind only nulls fields, and it throws
 * if called a second time.
 */
package com.evsavia.flashlight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;

public class SplashActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivSplash = null;
            target.seekbar = null;
            target.layoutLoading = null;
        }
    }

    public SplashActivity target;

    /**
     * Each lookup throws IllegalStateException if the id is missing or the view is not of the
     * requested class. Binding therefore fails at once on a layout mismatch.
     */
    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;
        target.ivSplash = Utils.findRequiredViewAsType(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
    }
}
