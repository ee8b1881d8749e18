/*
 * Locates every view of the settings layout in one pass and exposes eleven of them through the
 * abstract binding's fields. mapBindings fills a 40-slot array guided by sViewsWithIds; the
 * private constructor casts each slot, passes the field views in superclass parameter order, and
 * casts the remaining 28 into locals only to check their types. It then clears the root's binding
 * tag, stores this binding on the root and schedules a rebind that, with no variables, just resets
 * the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.ads.listapplite.EcoListNorreTixView;
import com.obrinex.flashlight.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries cover slots 1 to 39; slot 0, the root RelativeLayout, is not listed and is found
        // by its binding tag.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.txtCustomize, 4);
        sViewsWithIds.put(R.id.layoutAuto, 5);
        sViewsWithIds.put(R.id.imgAuto, 6);
        sViewsWithIds.put(R.id.txtAuto, 7);
        sViewsWithIds.put(R.id.sw_auto, 8);
        sViewsWithIds.put(R.id.layoutFlashWhenClose, 9);
        sViewsWithIds.put(R.id.imgFlash, 10);
        sViewsWithIds.put(R.id.txtFlashAppClose, 11);
        // The flash-when-closed switch at slot 12 is type-checked but gets no field, so other code
        // cannot reach it through this binding.
        sViewsWithIds.put(R.id.sw_Flash, 12);
        sViewsWithIds.put(R.id.layoutSound, 13);
        sViewsWithIds.put(R.id.imgSound, 14);
        sViewsWithIds.put(R.id.txtSound, 15);
        sViewsWithIds.put(R.id.sw_Sound, 16);
        sViewsWithIds.put(R.id.txtSupport, 17);
        // Each row uses consecutive slots for its layout, icon and text, e.g. feedback at 18, 19
        // and 20, and only the layout slot, 18, is passed on as a field.
        sViewsWithIds.put(R.id.layoutFeedBack, 18);
        sViewsWithIds.put(R.id.imgFeedBack, 19);
        sViewsWithIds.put(R.id.txtFeedBack, 20);
        sViewsWithIds.put(R.id.layoutPolicy, 21);
        sViewsWithIds.put(R.id.imgPolicy, 22);
        sViewsWithIds.put(R.id.txtPolicy, 23);
        sViewsWithIds.put(R.id.layoutPermission, 24);
        sViewsWithIds.put(R.id.imgPermission, 25);
        sViewsWithIds.put(R.id.txtPermission, 26);
        sViewsWithIds.put(R.id.layoutInvite, 27);
        sViewsWithIds.put(R.id.imgInvite, 28);
        sViewsWithIds.put(R.id.txtInvite, 29);
        sViewsWithIds.put(R.id.layoutAppLanguage, 30);
        sViewsWithIds.put(R.id.imgLanguage, 31);
        sViewsWithIds.put(R.id.txtLanguage, 32);
        sViewsWithIds.put(R.id.layoutAboutDevelop, 33);
        sViewsWithIds.put(R.id.imgEco, 34);
        sViewsWithIds.put(R.id.txtAboutDeveloper, 35);
        // The more-apps row breaks the pattern: its list view takes slot 37 between the row layout
        // at 36 and its icon and text at 38 and 39.
        sViewsWithIds.put(R.id.layoutMoreApp, 36);
        sViewsWithIds.put(R.id.listNorreTix, 37);
        sViewsWithIds.put(R.id.imgMoreApp, 38);
        sViewsWithIds.put(R.id.txtMoreApp, 39);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one past the highest slot, 39, so indices 0 through 39 are all valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is slot 33, not 3: arguments follow the superclass parameters, so
        // reordering either side swaps views of the same type without any cast failing.
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[21]
            , (EcoListNorreTixView) bindings[37]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[16]
            );
        // Views without a field of their own are still type-checked
        AppCompatImageView imgAuto = (AppCompatImageView) bindings[6];
        AppCompatImageView imgEco = (AppCompatImageView) bindings[34];
        AppCompatImageView imgFeedBack = (AppCompatImageView) bindings[19];
        AppCompatImageView imgFlash = (AppCompatImageView) bindings[10];
        AppCompatImageView imgInvite = (AppCompatImageView) bindings[28];
        AppCompatImageView imgLanguage = (AppCompatImageView) bindings[31];
        AppCompatImageView imgMoreApp = (AppCompatImageView) bindings[38];
        AppCompatImageView imgPermission = (AppCompatImageView) bindings[25];
        AppCompatImageView imgPolicy = (AppCompatImageView) bindings[22];
        AppCompatImageView imgSound = (AppCompatImageView) bindings[14];
        RelativeLayout layoutAppLanguage = (RelativeLayout) bindings[30];
        RelativeLayout layoutAuto = (RelativeLayout) bindings[5];
        RelativeLayout layoutFlashWhenClose = (RelativeLayout) bindings[9];
        RelativeLayout layoutSound = (RelativeLayout) bindings[13];
        SwitchCompat swFlash = (SwitchCompat) bindings[12];
        TextView title = (TextView) bindings[3];
        TextView txtAboutDeveloper = (TextView) bindings[35];
        TextView txtAuto = (TextView) bindings[7];
        TextView txtCustomize = (TextView) bindings[4];
        TextView txtFeedBack = (TextView) bindings[20];
        TextView txtFlashAppClose = (TextView) bindings[11];
        TextView txtInvite = (TextView) bindings[29];
        TextView txtLanguage = (TextView) bindings[32];
        TextView txtMoreApp = (TextView) bindings[39];
        TextView txtPermission = (TextView) bindings[26];
        TextView txtPolicy = (TextView) bindings[23];
        TextView txtSound = (TextView) bindings[15];
        TextView txtSupport = (TextView) bindings[17];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag id so it can be looked up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flag with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writes happen under the lock on this, the same one hasPendingBindings reads
                // under.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is 0, that is, after executeBindings has run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it never asks for a rebind on a field change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
