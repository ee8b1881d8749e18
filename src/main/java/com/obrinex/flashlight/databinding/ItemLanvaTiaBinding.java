/*
 * Declares the bound views of a list row that shows a LanvaTiaItem, plus the item they display. A
 * subclass implements setItem, and getItem reads the same protected field. The constructor only
 * stores the views it is handed, in a fixed positional order.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.model.LanvaTiaItem;

public abstract class ItemLanvaTiaBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final AppCompatImageView imgAction;
    @NonNull
    public final AppCompatImageView imgBackground;
    @NonNull
    public final AppCompatImageView imgForward;
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final RelativeLayout layoutEnd;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Backing field for getItem. It stays null until a subclass stores an item through setItem.
     */
    @Bindable
    protected LanvaTiaItem mItem;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Position decides each field. The four image views arrive as forward, icon, background and
     * action, and the two text views as title then subtitle. Same-typed neighbours swapped by
     * mistake would still compile.
     */
    public ItemLanvaTiaBinding(Object obj, View view, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView, TextView textView2) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(obj, view, 0);
        this.imgForward = imageView;
        this.imgIcon = imageView2;
        this.imgBackground = imageView3;
        this.imgAction = imageView4;
        this.layoutEnd = relativeLayout;
        this.root = constraintLayout;
        this.switchToggle = switchCompat;
        this.titleText = textView;
        this.subTitleText = textView2;
    }

    public abstract void setItem(@Nullable LanvaTiaItem item);

    @Nullable
    public LanvaTiaItem getItem() {
        return mItem;
    }
}
