package com.obrinex.ads.nativead

/**
 * Declared open with no members, like EcoNativeOfflineListener: subclasses supply their own
 * callbacks.
 */
open class EcoNativeAdListener
