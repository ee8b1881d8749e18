/*
 * Exposes six views of the Christmas paywall dialog as final typed fields: the header image, buy
 * button, close image, root ConstraintLayout, content text and description text. The subclass
 * fills them through the constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogClaimPaywallChristmasBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout btnBuy;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatImageView headerBackground;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final TextView payWallDescription;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameter order differs from field declaration order, and callers pass by position: the
     * first argument becomes headerBackground and the fourth becomes rootLayout.
     */
    public DialogClaimPaywallChristmasBinding(Object _bindingComponent, View _root
        , AppCompatImageView headerBackground
        , RelativeLayout btnBuy
        , AppCompatImageView closeImage
        , ConstraintLayout rootLayout
        , AppCompatTextView contentText
        , TextView payWallDescription
        ) {
        // Zero observable fields, which matches the subclass's onFieldChange always returning
        // false.
        super(_bindingComponent, _root, 0);
        this.headerBackground = headerBackground;
        this.btnBuy = btnBuy;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.payWallDescription = payWallDescription;
    }
}
