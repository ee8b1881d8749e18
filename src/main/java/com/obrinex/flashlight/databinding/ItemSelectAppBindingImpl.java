/*
 * Binds one AppItem to a row with a check box, an icon and a title. setItem and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the object's lock, then copies the item's icon, name and selection into the views. A null
 * item empties the row.
 */
package com.obrinex.flashlight.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.obrinex.flashlight.model.AppItem;

public class ItemSelectAppBindingImpl extends ItemSelectAppBinding {
    /**
     * setItem sets bit 1 and invalidateAll sets bit 2. The starting value -1 sets every bit until
     * the first rebind clears it.
     */
    public long dirtyFlags = -1L;

    public ItemSelectAppBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // No id map is passed, so only the four views tagged in the layout are mapped. The private
        // constructor reads slots 0 to 3 as container, icon, check box and title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private ItemSelectAppBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CheckBox) bindings[2], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3]);
        // Clears the tags on the mapped views before the binding registers itself on the root.
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setItem arriving during binding
            // sets a fresh bit and gets its own later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppItem appItem = this.mItem;
        // Bit 1 marks a new item, bit 2 a full invalidation.
        long itemFlags = flags & 3L;
        Drawable icon;
        String name;
        boolean selected;
        // Example: after setItem alone, flags is 1 and itemFlags is 1, so the item's fields are
        // read. With a null item, the defaults below are used instead.
        if (itemFlags != 0L && appItem != null) {
            icon = appItem.getIcon();
            name = appItem.getAppName();
            selected = appItem.getSelect();
        } else {
            icon = null;
            selected = false;
            name = null;
        }
        if (itemFlags != 0L) {
            CompoundButton button = this.checkBox;
            // Skips setChecked when the box already shows the wanted state.
            if (button.isChecked() != selected) {
                button.setChecked(selected);
            }
            this.iconImage.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public final void setItem(@Nullable AppItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        synchronized (this) {}
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.obrinex.flashlight.BR.item == variableId) {
            setItem((AppItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
