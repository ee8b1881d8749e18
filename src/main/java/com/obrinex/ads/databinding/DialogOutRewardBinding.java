package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the dialog_out_reward layout; renaming that layout file changes this class name.
 */
public final class DialogOutRewardBinding implements ViewBinding {}
