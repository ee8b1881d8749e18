package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity_interstitial layout; renaming that layout file changes this class name.
 */
public final class ActivityInterstitialBinding implements ViewBinding {}
