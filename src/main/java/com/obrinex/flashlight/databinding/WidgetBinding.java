package com.obrinex.flashlight.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares the widget binding type; it has no fields of its own.
 */
public final class WidgetBinding implements ViewBinding {}
