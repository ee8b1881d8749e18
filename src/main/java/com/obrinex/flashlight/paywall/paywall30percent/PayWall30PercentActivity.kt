/*
 * Shows a discounted subscription paywall whose price line sets the offered price in large, bold
 * yellow text beside the struck-through original price. initData prepares an interstitial ad and
 * attaches the listener from listenerInterAds, which finishes the activity once the ad closes or
 * fails to show. The ad is loaded only for users without a purchase who arrive from the splash
 * screen or with the IS_TURN_OFF_LIGHT extra. initView fills the header, the linked terms and
 * policy text, and the success dialog. onProductDetailsLoaded receives the offered and the
 * original product details, records lastProductId and builds the price line.
 */
package com.obrinex.flashlight.paywall.paywall30percent

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.DialogClaimPaywallChristmasBinding
import com.obrinex.flashlight.extension.shineAnimationView
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.paywall.dialog.DialogBuySuccess
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import app.dispatch2.DispatchRunnable
import app.dispatch2.PayWallBuyListener
import app.ads3.SwitchedClickListener

class PayWall30PercentActivity : BasePaywallActivity<DialogClaimPaywallChristmasBinding>(),
    View.OnClickListener {
    /**
     * Becomes true only at the end of onProductDetailsLoaded, after the price line has been shown;
     * it is never reset.
     */
    var priceLoaded = false
    lateinit var buySuccessDialog: DialogBuySuccess
    lateinit var interstitialAdsManager: InterstitialAdsManager

    companion object {}

    override fun getLayoutRes(): Int {
        return R.layout.dialog_claim_paywall_christmas
    }

    override fun initData() {
        interstitialAdsManager = InterstitialAdsManager(
            this, "ca-app-pub-0000000000000000/0000000000", "69"
        )
        interstitialAdsManager.setListener(
            listenerInterAds()
        )
        // Users who have already purchased never load the ad, so closing this screen for them does
        // not go through the interstitial listener.
        if (!isPurchase()) {
            if (sourceName == Constant.SPLASH_SCREEN || intent.getBooleanExtra(
                    "IS_TURN_OFF_LIGHT", false
                )
            ) {
                interstitialAdsManager.loadAds()
            }
        }
    }

    override fun initView() {
        tracking("PaywallScr_Christmas699_Show")

        Glide.with(applicationContext)
            .load(R.drawable.hero_banner_30)
            .into(mBinding.headerBackground)
        val termsText = getString(R.string.terms)
        val policyText = getString(R.string.privacy_policy)
        // The terms and policy words are placed into description_iap first, so that
        // applyClickableSpan can find each one inside fullText and make it clickable.
        val fullText = getString(R.string.description_iap, termsText, policyText)

        val spannable = SpannableString(fullText)

        AppUtils.applyClickableSpan(
            spannable, fullText, policyText, true
        )
        AppUtils.applyClickableSpan(
            spannable, fullText, termsText, false
        )
        mBinding.payWallDescription.setText(spannable)
        mBinding.payWallDescription.setMovementMethod(LinkMovementMethod.getInstance())
        mBinding.btnBuy.shineAnimationView()
        buySuccessDialog = DialogBuySuccess(this)
        // Confirming the success dialog returns RESULT_OK to the calling screen before the
        // activity closes.
        buySuccessDialog.listener = object : DialogBuySuccess.Listener {
            override fun onConfirm() {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun listener() {
        mBinding.closeImage.setOnClickListener(
            SwitchedClickListener(this, 1)
        )

        mBinding.btnBuy.setOnClickListener(
            PayWallBuyListener(this)
        )
    }

    override fun observeViewModel() {}

    override fun onClick(view: View?) {}
    override fun onBackPressed() {
        tracking("PaywallScr_Christmas_Back")
        super.onBackPressed()
    }

    override fun onPurchaseSuccess() {
        // runOnUiThread runs the task at once when already on the main thread, and otherwise
        // queues it; the tracking event is logged right after it is run or queued.
        runOnUiThread(DispatchRunnable(this, 0))
        tracking("in_app_purchase_christmas699")
    }

    override fun onProductDetailsLoaded(
        productDetails: ProductDetails,
        productDetailsOrigin: ProductDetails
    ) {
        Log.e("KAI", "updatePrice:productDetails " + productDetails.productId)
        Log.e("KAI", "updatePrice:productDetailsOrigin " + productDetailsOrigin.productId)
        lastProductId = productDetails.productId
        Log.e("KAI", "updatePrice: $lastProductId")
        var startIndex = 0
        var endIndex = 0

        // Both prices are formatted by the same subscription formatter, so their strings can be
        // found again inside the formatted only_per_s text.
        val price = AppUtils.getFormattedPrice2(productDetails, "subs", null)
        val oldPrice = AppUtils.getFormattedPrice2(productDetailsOrigin, "subs", null)

        val contentText = getString(R.string.only_per_s, price, oldPrice)
        val spannable = SpannableString(contentText)

        // indexOf returns the first match, so both price strings must occur in contentText; if the
        // two prices have the same text, both lookups return the same start.
        startIndex = contentText.indexOf(price, 0, false)
        endIndex = startIndex + price.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE585")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The size is given in pixels, read from the _18sdp dimension of the sdp library.
        spannable.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._18sdp)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Strike through the old price together with the following period word
        startIndex = contentText.indexOf(oldPrice, 0, false)
        endIndex = startIndex + oldPrice.length
        // For example, if oldPrice is "$9.99" at index 20 and the year string is "year", endIndex
        // is 25 and end2Index is 25 + 4 + 1 = 30, which covers the price, one separator character
        // and the word.
        val end2Index = (endIndex + getString(R.string.year).length) + 1
        spannable.setSpan(StrikethroughSpan(), startIndex, end2Index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.contentText.setText(spannable)
        priceLoaded = true
    }
}
