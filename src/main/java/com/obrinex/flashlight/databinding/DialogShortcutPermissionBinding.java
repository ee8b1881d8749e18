/*
 * Declares typed handles for three views of the R.layout.dialog_shortcut_permission layout, plus
 * an inflate helper built on ViewDataBinding.inflateInternal. This inflate always passes a null
 * parent and false for attaching. The returned root is therefore not attached anywhere and gets no
 * parent layout parameters.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShortcutPermissionBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final TextView content2;

  @NonNull
  public final AppCompatTextView tvAllow;

  @NonNull
  public final TextView tvCancel;

  static {
    ROOT_VIEW_ID = 0;
  }

  public DialogShortcutPermissionBinding(Object _bindingComponent, View _root,
      TextView content2, AppCompatTextView tvAllow, TextView tvCancel) {
    // Passes 0 observed local fields to super. content2, tvAllow and tvCancel are stored as
    // passed.
    super(_bindingComponent, _root, 0);
    this.content2 = content2;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
  }

    @NonNull
    public static DialogShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogShortcutPermissionBinding>inflateInternal(inflater, R.layout.dialog_shortcut_permission, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
