package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity_more_app layout; renaming that layout file changes this class name.
 */
public final class ActivityMoreAppBinding implements ViewBinding {}
