package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_info_ads_full_screen layout; renaming that layout file changes this class
 * name.
 */
public final class LayoutInfoAdsFullScreenBinding implements ViewBinding {}
