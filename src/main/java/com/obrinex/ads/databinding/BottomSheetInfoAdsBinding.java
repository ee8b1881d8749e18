package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the bottom_sheet_info_ads layout; renaming that layout file changes this class name.
 */
public final class BottomSheetInfoAdsBinding implements ViewBinding {}
