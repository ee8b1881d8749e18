package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_player layout; renaming that layout file changes this class name.
 */
public final class LayoutPlayerBinding implements ViewBinding {}
