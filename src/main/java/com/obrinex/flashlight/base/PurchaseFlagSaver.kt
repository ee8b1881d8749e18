/*
 * Persists each purchase result under the Hawk key IS_PURCHASE, overwriting the previous value.
 */
package com.obrinex.flashlight.base

import com.orhanobut.hawk.Hawk

object PurchaseFlagSaver : (Boolean) -> Unit {
    override fun invoke(isPurchased: Boolean) {
        Hawk.put("IS_PURCHASE", isPurchased)
    }
}
