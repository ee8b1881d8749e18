/*
 * Function value that stores a purchase result in Hawk under IS_PURCHASE and is passed to
 * checkIsPurchased.
 */
package com.obrinex.flashlight.base

import com.orhanobut.hawk.Hawk

val BasePaywallDialogSetPurchaseFlag = fun(isSuccess: Boolean) {
    Hawk.put("IS_PURCHASE", isSuccess)
}
