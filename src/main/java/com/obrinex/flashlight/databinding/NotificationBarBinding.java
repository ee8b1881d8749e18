package com.obrinex.flashlight.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares the notification bar binding type; it has no fields of its own.
 */
public final class NotificationBarBinding implements ViewBinding {}
