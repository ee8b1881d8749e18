package com.obrinex.flashlight.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods of its own.
 */
public final class LayoutOverAdsAppOpenBinding implements ViewBinding {
}
