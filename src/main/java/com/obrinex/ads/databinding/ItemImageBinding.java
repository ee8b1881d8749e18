package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the item_image layout; renaming that layout file changes this class name.
 */
public final class ItemImageBinding implements ViewBinding {}
