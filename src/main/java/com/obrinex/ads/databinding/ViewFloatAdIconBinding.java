package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the view_float_ad_icon layout; renaming that layout file changes this class name.
 */
public final class ViewFloatAdIconBinding implements ViewBinding {}
