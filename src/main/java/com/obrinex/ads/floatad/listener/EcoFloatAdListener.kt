/*
 * Open base listener whose click and close callbacks do nothing unless overridden.
 */
package com.obrinex.ads.floatad.listener

import com.obrinex.ads.floatad.model.EcoFloatAd

open class EcoFloatAdListener {
    open fun onAdClicked(ecoFloatAd: EcoFloatAd) = Unit

    open fun onClose() = Unit

    companion object
}
