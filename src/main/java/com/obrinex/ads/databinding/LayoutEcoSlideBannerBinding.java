package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_eco_slide_banner layout; renaming that layout file changes this class
 * name.
 */
public final class LayoutEcoSlideBannerBinding implements ViewBinding {}
