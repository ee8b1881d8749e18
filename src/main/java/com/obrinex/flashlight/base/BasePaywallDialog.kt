/*
 * Base class for paywall dialogs that inflates a subclass's data-binding layout and attaches to
 * the shared IAPEco billing instance, building and connecting one with the app's in-app and
 * subscription IDs when none exists yet. Showing the dialog installs a purchase listener on that
 * instance. On a successful purchase the listener rechecks purchase status, writes flags to Hawk,
 * logs an event chosen by the concrete subclass and dismisses the dialog. Subclasses can fetch
 * prices through getDetailPrice, which turns the callback-based price load into a suspending call,
 * and can open links with openUrl.
 */
package com.obrinex.flashlight.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog01.PaywallDialog01
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog02.PaywallDialog02
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.obrinex.flashlight.ultil.AppStates
import com.iap.IAPEco
import com.iap.builder.IAPEcoBuilder
import com.iap.extension.loadPrice
import com.iap.listener.EcoConnectionListener
import com.iap.listener.EcoLoadPriceListener
import com.iap.listener.EcoPurchasesUpdatedListener
import com.iap.model.DetailPrice
import com.iap.model.PurchaseModel
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

abstract class BasePaywallDialog<DB : ViewDataBinding>(context: Context) : Dialog(context) {
    /**
     * Assigned in onCreate from the subclass's layoutId, so reading it before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DB

    lateinit var iapEco: IAPEco
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        setContentView(binding.root)
        try {
            // The !! throws a NullPointerException when no instance exists yet, and the catch
            // below handles that by building one.
            iapEco = IAPEco.instance!!
        } catch (e: Exception) {
            // No billing instance yet: build and connect one
            val builder = IAPEcoBuilder(context)
            builder.inAppIds = IapProductId.lisIdInAppQuery
            builder.subsIds = IapProductId.lisIdSubQuery
            builder.connectionListener = object : EcoConnectionListener {
                override fun onConnectionSuccess() {}
                override fun onConnectionFailed() {
                    AppStates.setBillingState(true)
                    IAPEco.instance!!.checkIsPurchased(BasePaywallDialogSetPurchaseFlag)
                }

                override fun onConnectionClosed() {
                    AppStates.setBillingState(false)
                }
            }
            // Builds a singleton with a 15000 ms connect timeout, and the instance is then read
            // again so that iapEco refers to the result of this build.
            builder.singleton = true
            builder.connectTimeout = 15 * 1000L
            builder.build()
            iapEco = IAPEco.instance!!
        }
    }

    override fun show() {
        // super.show() comes first because on first show it runs onCreate, which assigns iapEco
        // before the listener assignment below reads it.
        super.show()
        // This runs on every show, so the most recently shown paywall's listener replaces any
        // earlier one on the shared instance.
        iapEco.purchasesUpdatedListener = object : EcoPurchasesUpdatedListener {
            override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Purchase state is rechecked instead of trusting the single event, and all
                    // three Hawk flags are written whether or not isSuccess is true.
                    IAPEco.instance!!.checkIsPurchased { isSuccess ->
                        Hawk.put("IS_PURCHASE", isSuccess)
                        Hawk.put("STATE_AUTOMATIC_FLASH", true)
                        Hawk.put("STAY_ON_WHEN_CLOSE", true)
                        if (isSuccess) {
                            // Only PaywallDialog01 and PaywallDialog02 log an event; any other
                            // subclass skips logging but still dismisses.
                            when (this@BasePaywallDialog) {
                                is PaywallDialog01 -> Tracking.logEventWithParams(
                                    "in_app_purchase_dialog_01",
                                    mapOf("iap_plan" to purchaseModel.products.toString())
                                )

                                is PaywallDialog02 -> {
                                    Tracking.logEventWithParams("in_app_purchase_dialog_02",
                                        mapOf("sub_plan" to purchaseModel.products.toString())
                                    )
                                }
                            }
                            dismiss()
                        }
                    }
                }
            }

            override fun onPurchaseError(message: String) {}
            override fun onPurchasesRestored() {}
            override fun onPurchaseCanceled() {}
            override fun onPurchasePending(purchaseModel: PurchaseModel) {}
        }
    }

    /**
     * Returns null when the load fails, when the timeout passes or when any other exception is
     * thrown. For example, with the default of 1000 ms and no callback, withTimeout throws
     * TimeoutCancellationException, which the catch turns into null.
     */
    suspend fun getDetailPrice(
        sku: String,
        timeoutMs: Long = 1000
    ): DetailPrice? = try {
        withTimeout(timeoutMs) {
            suspendCancellableCoroutine { cont: CancellableContinuation<DetailPrice?> ->
                iapEco.loadPrice(sku, object : EcoLoadPriceListener {
                    override fun onPriceLoaded(detailPrice: DetailPrice) {
                        // The isActive check skips resuming a continuation that the timeout has
                        // already cancelled or that was already resumed.
                        if (cont.isActive) cont.resume(detailPrice)
                    }

                    override fun onPriceLoadFailed() {
                        if (cont.isActive) cont.resume(null)
                    }
                })
            }
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Starts an ACTION_VIEW intent for the parsed URI from the dialog's own context.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}
