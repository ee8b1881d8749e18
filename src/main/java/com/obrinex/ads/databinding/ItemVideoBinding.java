package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the item_video layout; renaming that layout file changes this class name.
 */
public final class ItemVideoBinding implements ViewBinding {}
