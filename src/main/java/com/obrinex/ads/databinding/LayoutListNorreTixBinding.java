package com.obrinex.ads.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout_list_app_lite layout; renaming that layout file changes this class name.
 */
public final class LayoutListNorreTixBinding implements ViewBinding {}
