package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity_open_app_ads layout; renaming that layout file changes this class name.
 */
public final class ActivityOpenAppAdsBinding implements ViewBinding {}
