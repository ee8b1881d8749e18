/*
 * Connects a CrossAdapter row holder to the views of one list item and sends install-button clicks
 * to the holder's onViewClicked. The constructor fills the holder's fields by id and type; unbind
 * clears them and the listener. ButterKnife.bind in the holder constructor creates it.
 */
package com.evsavia.flashlight.cross;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CrossAdapter$CrossHolder_ViewBinding implements Unbinder {
  private CrossAdapter.CrossHolder target;

  private View btnInstallView;

  public CrossAdapter$CrossHolder_ViewBinding(final CrossAdapter.CrossHolder target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'onViewClicked'");
    target.btnInstall = Utils.castView(view, R.id.btn_install, "field 'btnInstall'", TextView.class);
    btnInstallView = view;
    // Debounced, so rapid double taps on the install button give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", RoundedImageView.class);
    target.rcvScreenShot = Utils.findRequiredViewAsType(source, R.id.rcv_screen_shot, "field 'rcvScreenShot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CrossAdapter.CrossHolder target = this.target;
    // unbind may run only once per binding; the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.txtContent = null;
    target.btnInstall = null;
    target.imgIcon = null;
    target.rcvScreenShot = null;

    // Clearing the listener stops the button from holding the holder after unbinding.
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;
  }
}
