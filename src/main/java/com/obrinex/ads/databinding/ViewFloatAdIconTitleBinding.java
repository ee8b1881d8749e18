package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the view_float_ad_icon_title layout; renaming that layout file changes this class
 * name.
 */
public final class ViewFloatAdIconTitleBinding implements ViewBinding {}
