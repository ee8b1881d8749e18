/*
 * Connects CrossActivity's view fields to the views in its layout and routes back-button clicks to
 * its onClick. The constructor finds each view by id, checks its type and stores it in the
 * activity; unbind undoes this. ButterKnife.bind builds this object by the activity's class name
 * plus "_ViewBinding".
 */
package com.evsavia.flashlight.cross;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CrossActivity_ViewBinding implements Unbinder {
  private CrossActivity target;

  private View btnBackView;

  public CrossActivity_ViewBinding(final CrossActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw when an id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    btnBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTemplate = Utils.findRequiredViewAsType(source, com.facebook.R.id.title_template, "field 'titleTemplate'", TextView.class);
    target.layoutSponsor = Utils.findRequiredViewAsType(source, R.id.layoutSponsor, "field 'layoutSponsor'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", RelativeLayout.class);
    target.txtDescripstionSponsor = Utils.findRequiredViewAsType(source, R.id.txtSponsor, "field 'txtDescripstionSponsor'", TextView.class);
    target.imgAdchoice = Utils.findRequiredViewAsType(source, R.id.imgAdchoice, "field 'imgAdchoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    CrossActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvApp = null;
    target.btnBack = null;
    target.titleTemplate = null;
    target.layoutSponsor = null;
    target.appBar = null;
    target.txtDescripstionSponsor = null;
    target.imgAdchoice = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
