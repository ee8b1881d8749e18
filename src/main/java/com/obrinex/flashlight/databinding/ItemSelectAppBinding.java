/*
 * Declares the bound views of a selectable app row (check box, icon, container and title) and the
 * AppItem they show. A subclass implements setItem and writes the item into the views.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.model.AppItem;

public abstract class ItemSelectAppBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Null until setItem stores an item.
     */
    @Bindable
    protected AppItem mItem;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored as given. The 0 in the super call declares no observed local fields.
     */
    public ItemSelectAppBinding(Object obj, View view, CheckBox checkBox, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.iconImage = appCompatImageView;
        this.container = relativeLayout;
        this.titleText = textView;
    }

    public abstract void setItem(@Nullable AppItem item);

    @Nullable
    public AppItem getItem() {
        return mItem;
    }
}
