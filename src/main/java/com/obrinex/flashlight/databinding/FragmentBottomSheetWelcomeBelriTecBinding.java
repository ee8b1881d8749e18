/*
 * Exposes a LinearLayout and a TextView of a bottom sheet layout as non-null fields set in the
 * constructor, with 0 observed fields passed to ViewDataBinding.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomSheetWelcomeBelriTecBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final LinearLayout downloadNowLayout;

  @NonNull
  public final TextView tvTryDemo;

  static {
    ROOT_VIEW_ID = 0;
  }

  /**
   * In the subclass's table, the id behind downloadNowLayout is tv_download_now.
   */
  public FragmentBottomSheetWelcomeBelriTecBinding(Object _bindingComponent, View _root,
      LinearLayout downloadNowLayout, TextView tvTryDemo) {
    super(_bindingComponent, _root, 0);
    this.downloadNowLayout = downloadNowLayout;
    this.tvTryDemo = tvTryDemo;
  }
}
