package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_banner_ads layout; renaming that layout file changes this class name.
 */
public final class LayoutBannerAdsBinding implements ViewBinding {}
