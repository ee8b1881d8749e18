package com.obrinex.flashlight.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declared final, so it cannot be extended.
 */
public final class ActivityPermissionOverBinding implements ViewBinding {
}
