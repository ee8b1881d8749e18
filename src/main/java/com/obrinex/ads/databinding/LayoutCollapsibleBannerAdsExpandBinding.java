package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_collapsible_banner_ads_expand layout; renaming that layout file changes
 * this class name.
 */
public final class LayoutCollapsibleBannerAdsExpandBinding implements ViewBinding {}
