/*
 * Turns an inflated layout into an ActivityMainBinding. mapBindings fills 23 slots, three of them
 * not found by ID and twenty found by ID. The private constructor casts each slot into the
 * superclass's positional parameters. The included banner goes through
 * LayoutBannerIapBinding.bind, and the included bottom sheet goes through bindBottomSheet, which
 * looks up its children one by one and throws if any required one is missing. With no layout
 * variables, the rebind methods only manage a single pending flag under the instance lock.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;
import com.obrinex.flashlight.customview.BatteryView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Read by mapBindings to place each view found by ID into its slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IDs map to slots 3 to 22. Slots 0, 1 and 2 hold the root, the coordinator and the main
        // layout, which are not found by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.banner_iap, 4);
        sViewsWithIds.put(R.id.bg_main, 5);
        sViewsWithIds.put(R.id.bg_below, 6);
        sViewsWithIds.put(R.id.lottie_snow, 7);
        sViewsWithIds.put(R.id.bg_on, 8);
        sViewsWithIds.put(R.id.img_flashlight, 9);
        sViewsWithIds.put(R.id.view_alpha, 10);
        sViewsWithIds.put(R.id.img_switch, 11);
        sViewsWithIds.put(R.id.battery_view, 12);
        sViewsWithIds.put(R.id.txt_percent, 13);
        sViewsWithIds.put(R.id.view_alpha_2, 14);
        sViewsWithIds.put(R.id.img_menu, 15);
        sViewsWithIds.put(R.id.layoutAlphaTooltip, 16);
        // img_paywall lands in slot 17 and is cast to LottieAnimationView for the lottiePaywall
        // field, so that view must be a Lottie view in the layout, or the cast fails.
        sViewsWithIds.put(R.id.img_paywall, 17);
        sViewsWithIds.put(R.id.imgGiftChristmas, 18);
        sViewsWithIds.put(R.id.floatAds, 19);
        sViewsWithIds.put(R.id.layout_ads_fake, 20);
        sViewsWithIds.put(R.id.lottie_tool_tip, 21);
        sViewsWithIds.put(R.id.layout_ads, 22);
    }

    /**
     * A nonzero value means a rebind is pending. The starting -1 is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slots 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the order of ActivityMainBinding's constructor.
        // The two includes are converted to their own binding types, and an absent banner include
        // gives null rather than failing.
        super(bindingComponent, root
            , bindings[4] != null ? LayoutBannerIapBinding.bind((View) bindings[4]) : null
            , (BatteryView) bindings[12]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , bindBottomSheet(bindings[3])
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[19]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[15]
            , (LottieAnimationView) bindings[17]
            , (AppCompatImageView) bindings[11]
            , (RelativeLayout) bindings[2]
            , (View) bindings[20]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[0]
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[21]
            , (TextView) bindings[13]
            , (View) bindings[10]
            , (View) bindings[14]
            , (View) bindings[5]
            , (FrameLayout) bindings[22]
            );
        // Slots 1, 2 and 0 were located through view tags. Clearing the tags removes those markers
        // once the views are stored in fields.
        this.coordinatorLayout.setTag(null);
        this.layoutMain.setTag(null);
        this.layoutRoot.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag so the library can
        // find it from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /** Binds the included bottom sheet, throwing when one of its required child views is missing. */
    @Nullable
    private static LayoutBottomSheetMainBinding bindBottomSheet(@Nullable Object bottomSheet) {
        // A layout without the bottom-sheet include leaves slot 3 null, and the bottomSheet field
        // is then null too.
        if (bottomSheet == null) {
            return null;
        }
        // The include's root view. Its children are searched below, and it also becomes
        // layoutBottomSheet.
        View rootView = (View) bottomSheet;
        // Holds the ID currently being checked, so after a break it names the view that was
        // missing.
        int id;
        // Labelled block: any failed lookup breaks out to the throw below, which skips the later
        // lookups and the return.
        missingId: {
            id = R.id.ic_bright;
            // Looks up the ID under rootView only. If the view found has a different type, the
            // cast throws ClassCastException instead of taking the null path.
            AppCompatImageView icBright = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBright == null) {
                break missingId;
            }
            id = R.id.ic_disco;
            AppCompatImageView icDisco = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icDisco == null) {
                break missingId;
            }
            id = R.id.ic_sos;
            AppCompatImageView icSos = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icSos == null) {
                break missingId;
            }
            id = R.id.imgAdBelriTec;
            AppCompatImageView imgAdBelriTec = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAdBelriTec == null) {
                break missingId;
            }
            id = R.id.imgArrow;
            AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.img_feature_auto;
            AppCompatImageView imgFeatureAuto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFeatureAuto == null) {
                break missingId;
            }
            id = R.id.img_feature_sound;
            AppCompatImageView imgFeatureSound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFeatureSound == null) {
                break missingId;
            }
            id = R.id.img_flash_alert;
            // The view with ID img_flash_alert is held as imgBelriTec and passed in that position.
            AppCompatImageView imgBelriTec = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBelriTec == null) {
                break missingId;
            }
            id = R.id.img_led_text;
            // This view must exist but is not kept, because the constructor call below takes
            // nothing for it. The same check-only pattern recurs for a few later IDs.
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.img_screen_light;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutAutomaticState;
            RelativeLayout layoutAutomaticState = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAutomaticState == null) {
                break missingId;
            }
            // The include root needs no lookup. The cast requires that the included layout's root
            // is a ConstraintLayout.
            ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;
            id = R.id.layoutBright;
            LinearLayout layoutBright = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBright == null) {
                break missingId;
            }
            id = R.id.layoutDisCo;
            LinearLayout layoutDisCo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDisCo == null) {
                break missingId;
            }
            id = R.id.layoutFeature;
            ConstraintLayout layoutFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFeature == null) {
                break missingId;
            }
            id = R.id.layoutBelriTec;
            RelativeLayout layoutBelriTec = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBelriTec == null) {
                break missingId;
            }
            id = R.id.layoutCalnoRia;
            RelativeLayout layoutCalnoRia = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCalnoRia == null) {
                break missingId;
            }
            id = R.id.layoutLottieSeekbar;
            RelativeLayout layoutLottieSeekbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLottieSeekbar == null) {
                break missingId;
            }
            id = R.id.layoutSOS;
            LinearLayout layoutSOS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSOS == null) {
                break missingId;
            }
            id = R.id.layoutScreenLight;
            RelativeLayout layoutScreenLight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenLight == null) {
                break missingId;
            }
            id = R.id.layoutSeekBar;
            LinearLayout layoutSeekBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekBar == null) {
                break missingId;
            }
            id = R.id.layoutSeekBarViewLine;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutSelectFlash;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutSoundState;
            RelativeLayout layoutSoundState = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSoundState == null) {
                break missingId;
            }
            id = R.id.layoutTest2;
            LinearLayout layoutTest2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTest2 == null) {
                break missingId;
            }
            id = R.id.lottie_brightness;
            LottieAnimationView lottieBrightness = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieBrightness == null) {
                break missingId;
            }
            // Scoped to the sheet's subtree, so it returns the sheet's own seekbar view.
            id = R.id.seekbar;
            SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }
            id = R.id.tv_bright;
            TextView tvBright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBright == null) {
                break missingId;
            }
            id = R.id.tv_disco;
            TextView tvDisco = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDisco == null) {
                break missingId;
            }
            id = R.id.tvFeatureBelriTec;
            TextView tvFeatureBelriTec = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureBelriTec == null) {
                break missingId;
            }
            id = R.id.tvFeatureLED;
            TextView tvFeatureLED = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureLED == null) {
                break missingId;
            }
            id = R.id.tvFeatureScreenLight;
            TextView tvFeatureScreenLight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureScreenLight == null) {
                break missingId;
            }
            id = R.id.tv_sos;
            TextView tvSos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSos == null) {
                break missingId;
            }
            id = R.id.txtFeature_auto;
            TextView txtFeatureAuto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFeatureAuto == null) {
                break missingId;
            }
            id = R.id.txtFlashControl;
            // The last check-only lookup. Because checks run in this fixed order, the first
            // missing ID in the sequence is the one the exception names when several views are
            // missing.
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.txtSound;
            TextView txtSound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSound == null) {
                break missingId;
            }
            id = R.id.viewLineSpaceFeature;
            View viewLineSpaceFeature = ViewBindings.findChildViewById(rootView, id);
            if (viewLineSpaceFeature == null) {
                break missingId;
            }
            // Passes 32 views by position: 31 of the 36 lookups plus layoutBottomSheet. The five
            // check-only views are left out.
            return new LayoutBottomSheetMainBinding(icBright, icDisco, icSos, imgAdBelriTec, imgArrow,
                    imgFeatureAuto, imgFeatureSound, imgBelriTec, layoutAutomaticState, layoutBottomSheet,
                    layoutBright, layoutDisCo, layoutFeature, layoutBelriTec, layoutCalnoRia,
                    layoutLottieSeekbar, layoutSOS, layoutScreenLight, layoutSeekBar, layoutSoundState,
                    layoutTest2, lottieBrightness, seekbar, tvBright, tvDisco, tvFeatureBelriTec,
                    tvFeatureLED, tvFeatureScreenLight, tvSos, txtFeatureAuto, txtSound, viewLineSpaceFeature);
        }
        // Reached only through a break, since the end of the block returns. getResourceName gives
        // "package:type/entry", for example "com.obrinex.flashlight:id/ic_bright" when the first check
        // fails.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message names the missing view, and the exception aborts construction of the whole
        // binding, so the layout cannot be bound unless every listed child is present.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With nothing to bind, a rebind pass only resets the flag, after which
                // hasPendingBindings reports false.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Runs once from the constructor and again whenever a full rebind is wanted. It sets the
        // flag first, then schedules the pass through requestRebind.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so returning false means changes never mark the
        // binding dirty.
        return false;
    }
}
