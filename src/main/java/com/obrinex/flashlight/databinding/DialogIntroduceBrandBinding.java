/*
 * Declares the brand introduction dialog's three exposed views (close icon, share layout and
 * got-it text) and a static inflate entry point that builds the binding for
 * dialog_introduce_brand.
 */
package com.obrinex.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

@SuppressWarnings("unchecked")
public abstract class DialogIntroduceBrandBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView gotItText;
    public DialogIntroduceBrandBinding(Object _bindingComponent, View _root
        , AppCompatImageView closeIcon
        , LinearLayout shareLayout
        , TextView gotItText
        ) {
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.shareLayout = shareLayout;
        this.gotItText = gotItText;
    }

    public static final int defaultValue = 0;

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is detached and
     * its layout_ parameters are not applied until the caller adds it somewhere. The default
     * DataBindingComponent is used, and the library picks the matching Impl class.
     */
    @NonNull
    public static DialogIntroduceBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogIntroduceBrandBinding>inflateInternal(inflater, R.layout.dialog_introduce_brand, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
