/*
 * Fills a paywall's prices once billing product details are available. For type 2 it first pairs
 * the two yearly products on the Christmas and 30 % paywalls. It then tells the activity that
 * setup is finished. Finally it hands each configured IAP item's matching details to a callback
 * chosen by the item's position. Any failure in that path is caught and printed, so callbacks
 * after the failing step are simply not sent.
 */
package app.background

import android.util.Log
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.google.firebase.firestore.ListenerRegistration

/**
 * Runs one task chosen by type; any type above 2 removes a ListenerRegistration. (Types 0 and 1,
 * a step on media3 DefaultAudioSink's private frame counters and a collapsible-banner task named
 * by a member the ads SDK does not have, are left out: neither compiles here and nothing posts them.)
 */
class BillingRunnable(private val payload: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            2 -> {
                val instance = payload as BasePaywallActivity<*>
                try {
                    // A null billingHelper or product list throws here, and the catch below then
                    // skips every callback, onSetupFinished included.
                    val count = instance.billingHelper?.productDetailsList!!.size
                    for (i in 0 until count) {
                        val productDetail = instance.billingHelper!!.productDetailsList[i]
                        // Only these two paywall classes pair products; for any other activity
                        // this loop walks the list without effect.
                        if (instance is PayWallOnboardingChristmasActivity || instance is PayWall30PercentActivity) {
                            when (productDetail.productId) {
                                "yearly_699" -> {
                                    instance.secondaryDetails = productDetail
                                    val primary = instance.primaryDetails
                                    if (primary != null) {
                                        instance.onProductDetailsLoaded(productDetail, primary)
                                        break
                                    }
                                }
                                "yearly_999" -> {
                                    instance.primaryDetails = productDetail
                                    Log.e(
                                        "PaywallLog",
                                        "PayWallOnboardingChristmasActivity: " + productDetail + " ##\n" + instance.secondaryDetails
                                    )
                                    // Whichever product arrives first, the callback always
                                    // receives the secondary first and the primary second.
                                    val secondary = instance.secondaryDetails
                                    if (secondary != null) {
                                        instance.onProductDetailsLoaded(
                                            secondary,
                                            instance.primaryDetails!!
                                        )
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the pairing loop whether or not both yearly products were found.
                    instance.onSetupFinished()
                    // The index advances for every item, matched or not, so each position stays
                    // aligned with iapItems.
                    var index = 0
                    for (iapItem in instance.iapItems) {
                        // The first product whose id equals the item's id is used; an item with no
                        // match gets no callback at all.
                        val productDetail =
                            instance.billingHelper?.productDetailsList?.find { productDetail ->
                                iapItem.productId == productDetail.productId
                            }
                        if (productDetail != null) {
                            when (index) {
                                0 -> {
                                    // With a splash-screen source and paywall script 3, slot 0 is
                                    // replaced by a yearly subscription item built from
                                    // primaryDetails. If yearly_999 was never stored, the !!
                                    // throws and the catch ends the run.
                                    if (instance.sourceName == Constant.SPLASH_SCREEN && HawkUtil.getPaywallScript() == 3L) {
                                        instance.iapItems[index] = IapItem(
                                            instance.primaryDetails!!.productId,
                                            "sub",
                                            "yearly"
                                        )
                                        instance.onSkuPurchased(
                                            instance.primaryDetails!!,
                                            instance.iapItems[index]!!, index
                                        )
                                    } else {
                                        instance.onSkuPurchased(productDetail, iapItem, index)
                                    }
                                }
                                1 -> {
                                    instance.onSkuSelected(productDetail, iapItem, index)
                                }
                                2 -> {
                                    instance.onSkuLoaded(productDetail, iapItem, index)
                                }
                                3 -> {
                                    // Slot 3 is read as a one-time product, so a subscription here
                                    // throws at the !! and is caught. Example: 1990000 micros are
                                    // stored as 1990000.0f next to the formatted price. Nothing
                                    // happens if saleDialog is null.
                                    instance.saleDialog?.apply {
                                        currentPriceValue =
                                            productDetail.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                                        currentPrice = AppUtils.getFormattedPrice2(
                                            productDetail,
                                            "inapp",
                                            null
                                        )
                                    }
                                }
                            }
                            // Fires only when the last item has details; with four items that is
                            // index 3.
                            if (index == instance.iapItems.size - 1) {
                                instance.onPageSelected(instance.selectedIndex)
                            }
                        }
                        index++
                    }
                } catch (e: Exception) {
                    // The exception is only printed, so the caller gets no signal that the run
                    // stopped early.
                    e.printStackTrace()
                }
            }
            else -> {
                // This branch handles every type other than 2, including 0 and 1.
                val instance = payload as ListenerRegistration
                instance.remove()
            }
        }
    }

}
