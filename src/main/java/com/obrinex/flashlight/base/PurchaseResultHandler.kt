/*
 * Handles a purchase outcome. It always stores the purchase flag and two feature settings in Hawk.
 * Only for a successful purchase does it log an analytics event chosen by the concrete paywall
 * activity type and then finish that activity. Each event name carries the paywall number, and its
 * parameter holds the purchased products as a string.
 */
package com.obrinex.flashlight.base

import android.app.Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.Paywall01Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall02.Paywall02Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.Paywall03Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.PaywallActivity04
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.iap.model.PurchaseModel
import com.orhanobut.hawk.Hawk

/**
 * Lưu trạng thái mua; khi đã mua thì ghi nhận sự kiện theo màn paywall và đóng màn hình.
 */
class PurchaseResultHandler(
    private val activity: Activity,
    private val purchaseModel: PurchaseModel,
) : (Boolean) -> Unit {

    override fun invoke(isPurchased: Boolean) {
        // All three writes run for both outcomes, so a failed purchase still sets
        // STATE_AUTOMATIC_FLASH and STAY_ON_WHEN_CLOSE to true while storing false for
        // IS_PURCHASE.
        Hawk.put("IS_PURCHASE", isPurchased)
        Hawk.put("STATE_AUTOMATIC_FLASH", true)
        Hawk.put("STAY_ON_WHEN_CLOSE", true)

        if (isPurchased) {
            val products = purchaseModel.products
            // Matches on the runtime class: Paywall01Activity logs under iap_plan and the others
            // under sub_plan. Any other Activity logs nothing but is still finished below.
            when (activity) {
                is Paywall01Activity ->
                    Tracking.logEventWithParams(
                        "in_app_purchase_01",
                        mapOf("iap_plan" to products.toString())
                    )
                is Paywall02Activity ->
                    Tracking.logEventWithParams(
                        "in_app_purchase_02",
                        mapOf("sub_plan" to products.toString())
                    )
                is Paywall03Activity ->
                    Tracking.logEventWithParams(
                        "in_app_purchase_03",
                        mapOf("sub_plan" to products.toString())
                    )
                is PaywallActivity04 ->
                    Tracking.logEventWithParams(
                        "in_app_purchase_04",
                        mapOf("sub_plan" to products.toString())
                    )
                is PaywallActivity05 ->
                    Tracking.logEventWithParams(
                        "in_app_purchase_05",
                        mapOf("sub_plan" to products.toString())
                    )
            }
            // Closes the paywall only after a successful purchase; on false the screen stays open.
            activity.finish()
        }
    }
}
