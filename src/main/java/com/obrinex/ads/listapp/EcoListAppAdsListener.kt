package com.obrinex.ads.listapp

/**
 * Declares no callbacks of its own; it is open only so callers can subclass it.
 */
open class EcoListAppAdsListener
