/*
 * Extension functions on IapActivity that run the paywall: they load product prices through
 * BillingHelper, fill the weekly, monthly and lifetime cards, keep track of the selected and
 * already purchased cards, and start the purchase flow. updateUI registers an observer on
 * iapViewModel.iapEvents that reloads iapItems from HawkUtil, stores the product ids, registers
 * them with InAppBilling and calls initBilling. initBilling either queries product details or goes
 * straight to loadDone, which calls updatePrice for each matching item. updatePrice writes the
 * per-card description strings and offer entries. Those are later read by the package*Choose
 * methods and buyProduct together with positionSelect, arrLayoutPurchased and gradientColor.
 */
package com.obrinex.flashlight.ui.iap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.AutoScrollRecyclerView
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.extension.shineAnimationView
import com.obrinex.flashlight.extension.showView
import com.obrinex.flashlight.paywall.DialogSale
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.obrinex.flashlight.ultil.billing.BillingListener
import com.obrinex.flashlight.ultil.billing.InAppBilling
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

/**
 * A new BillingHelper replaces any earlier one on each call. When its listProductDetails is empty,
 * details are queried first. Any other size renders the cards right away, and so does a null list,
 * because null == 0 is false in Kotlin.
 */
fun IapActivity.initBilling() {
    billingHelper = BillingHelper(this)
    if (billingHelper?.listProductDetails?.size == 0) {
        billingHelper?.queryProductDetails()
    } else {
        getProductDetail()
    }
    // Assigning the listener replaces any listener set on this helper before. Each call of
    // initBilling therefore wires a fresh set of callbacks to the new helper.
    billingHelper?.billingListener = object : BillingListener {
        override fun setupBillingDone() {
            // After a detected purchase the screen is already closing through recreateScreenMain,
            // so the cards are not refreshed.
            if (!is_just_bought) {
                getProductDetail()
            }
        }

        override fun onUserCanceled() {
        }

        override fun onPurchaseUpdatedV5(list: List<Purchase>?) {
            list ?: return
            // The first purchase list received becomes the baseline count. For example, a baseline
            // of 1 followed by a list of 2 sets is_just_bought, logs the event and finishes with
            // success. isGetTempValue and countSizeList are shared with the V5Below callback.
            if (!isGetTempValue) {
                countSizeList = list.size
                isGetTempValue = true
            }
            if (countSizeList < list.size) {
                is_just_bought = true
                tracking("Buy_Success_Checked", "Session", "" + HawkUtil.getOpenAppCount())
                recreateScreenMain()
            }
            // Views are only touched while the activity is active and not finishing. The update is
            // run through runOnUiThread because it changes views.
            if (isActive(this@initBilling) && !isFinishing) {
                runOnUiThread {
                    for (i in list.indices) {
                        for (j in iapItems.indices) {
                            // A purchase is matched by its first product id against iapItems. The
                            // index j is the card position, so setBackgroundWhenBought only acts
                            // for 0, 1 and 2.
                            if (iapItems[j].productId == list[i].products[0]) {
                                setBackgroundWhenBought(this@initBilling, j)
                            }
                        }
                    }
                }

            }

        }

        // Same baseline and matching logic as onPurchaseUpdatedV5, but for the SkuDetails
        // callback, where the sku field is compared against each productId.
        override fun onPurchaseUpdatedV5Below(list: List<SkuDetails>?) {
            list ?: return
            if (!isGetTempValue) {
                countSizeList = list.size
                isGetTempValue = true
            }
            if (countSizeList < list.size) {
                is_just_bought = true
                tracking("Buy_Success_Checked", "Session", "" + HawkUtil.getOpenAppCount())
                recreateScreenMain()
            }
            if (isActive(this@initBilling) && !isFinishing) {
                runOnUiThread {
                    for (i in list.indices) {
                        for (j in iapItems.indices) {
                            if (iapItems[j].productId == list[i].sku) {
                                setBackgroundWhenBought(this@initBilling, j)
                            }
                        }
                    }
                }
            }
        }

        // The failure text is sent to tracking. Only when the paywall was opened from the splash
        // screen does the main screen open, after a 2 second delay.
        override fun setupBillingFailed(s: String) {
            tracking(s)
            if (from_screen == Constant.SPLASH_SCREEN) runOnUiThread {
                becauseUserAlreadyPurchased_bug_v5Below()
            }
        }
    }//end listener billing

}

private fun IapActivity.recreateScreenMain() {
    runOnUiThread {
        finishWithSuccess(this, this)
    }
}

/**
 * Shows the success toast, then returns the incoming intent as the result with RECREATE_MAIN_KEY
 * set to true and RESULT_OK before finishing.
 */
private fun finishWithSuccess(context: Context, iap: IapActivity) {
    Toast.makeText(
        context,
        iap.getString(R.string.buy_success),
        Toast.LENGTH_LONG
    ).show()

    val resultIntent = iap.intent
    resultIntent.putExtra(Constant.RECREATE_MAIN_KEY, true)
    iap.setResult(Activity.RESULT_OK, resultIntent)
    iap.finish()
}

private fun IapActivity.becauseUserAlreadyPurchased_bug_v5Below() {
    // Handler() binds to the calling thread's looper. The only caller runs this inside
    // runOnUiThread, so the delayed open runs on the main thread 2000 ms later.
    Handler().postDelayed(
        {
            openMainActivity(this)
        }, 2000
    )
}

/**
 * Starts MainActivity and finishes the paywall without setting a result.
 */
private fun openMainActivity(it: IapActivity) {
    val intent = Intent(it, MainActivity::class.java);
    it.startActivity(intent);
    it.finish()
}

/**
 * The static background image is loaded at once but only made visible after 700 ms. The looping
 * video is played from the raw resource through an android.resource URI.
 */
fun IapActivity.initVideo() {
    val timeoutLoad: Long = 700
    val path = "android.resource://$packageName/${R.raw.paywall}"
    Glide.with(this).load(R.drawable.bg_video_iap).into(mBinding.imgIap)
    Handler().postDelayed({
        showIapImage(this)
    }, timeoutLoad)

    mBinding.videoView.setMediaController(null)
    mBinding.videoView.setVideoURI(Uri.parse(path))
    // On a playback error the video view is hidden, leaving the background image. Returning false
    // means the error is not marked as handled, so VideoView may still report it to the user.
    mBinding.videoView.setOnErrorListener { _, _, _ ->
        mBinding.videoView.visibility = View.GONE
        false
    }
    // Looping is set in the prepared callback because the MediaPlayer is only handed out once the
    // video is prepared.
    mBinding.videoView.setOnPreparedListener { player -> player.loopVideo() }
    mBinding.videoView.start()

}

private fun showIapImage(it: IapActivity) {
    it.mBinding.imgIap.showView()
}

private fun MediaPlayer.loopVideo() {
    this.isLooping = true
}

fun IapActivity.handleClickItem() {
    // The three cards map to positions 0, 1 and 2, which the choose methods store in
    // positionSelect.
    mBinding.pricePaywall.packageWeek.setOnClickListener { onWeeklyClick(it) }
    mBinding.pricePaywall.packageMonth1.setOnClickListener { onMonthlyClick(it) }
    mBinding.pricePaywall.packageLife1.setOnClickListener { onLifetimeClick(it) }
}

fun IapActivity.initSaleIap() {
    dialogSale = DialogSale(this, false)
}

/**
 * The feature list is fixed at three entries. isSale is passed through to FeatureAdapter, and the
 * list scrolls on its own and loops.
 */
fun IapActivity.initRecycleFeature(isSale: Boolean, recyclerView: AutoScrollRecyclerView) {
    val listFeature = java.util.ArrayList<Feature>()
    listFeature.add(Feature(getString(R.string.remove_ads), R.drawable.feature_ads_remove))
    listFeature.add(Feature(getString(R.string.led_text), R.drawable.feature_led_text))
    listFeature.add(Feature(getString(R.string.screen_light), R.drawable.ic_screen_light))

    adapter = FeatureAdapter(this, listFeature, isSale)
    recyclerView.adapter = adapter
    recyclerView.startAutoScroll()
    recyclerView.setLoopEnabled(true)
}

fun IapActivity.getProductDetail() {
    // runOnUiThread lets billing callbacks call this from any thread. When already on the main
    // thread, loadDone runs immediately.
    runOnUiThread {
        loadDone()
    }
}

fun IapActivity.loadDone() {

    // Hides the loading state, shows the buy button with its shine and press-scale animation, and
    // swaps the per-card progress bars for price texts before the prices are filled in.
    checkRecommended()
    mBinding.pricePaywall.layoutLoading.visibility = View.INVISIBLE
    mBinding.pricePaywall.txtDes.visibility = View.VISIBLE

    mBinding.pricePaywall.layoutBuy.visibility = View.VISIBLE
    mBinding.pricePaywall.layoutBuy.shineAnimationView()

    BounceView.addAnimTo(mBinding.pricePaywall.layoutBuy).apply {
        this.scaleForPopOutX = 0.95f
        this.scaleForPopOutY = 0.95f
        this.scaleForPopInX = 0.95f
        this.scaleForPopInY = 0.95f
    }

    mBinding.pricePaywall.progressWeek.visibility = View.GONE
    mBinding.pricePaywall.progressLife.visibility = View.GONE
    mBinding.pricePaywall.progressMonth.visibility = View.GONE
    mBinding.pricePaywall.tvPriceLife1.visibility = View.VISIBLE
    mBinding.pricePaywall.tvPriceWeek.visibility = View.VISIBLE
    mBinding.pricePaywall.tvPriceMonth1.visibility = View.VISIBLE
    // productDetailsList is rebuilt on every call. It follows iapItems order and holds only the
    // items that have loaded details.
    productDetailsList.clear()
    try {
        // The index of the item in iapItems picks the target: 0 is the weekly card, 1 monthly, 2
        // lifetime, and 3 only feeds the sale dialog. For example, with items [w, m, l] and
        // details [l, w], the list becomes [w, l] and the monthly card keeps its earlier text.
        for (j in iapItems.indices) {
            for (details in billingHelper!!.listProductDetails.indices) {
                if (iapItems[j].productId != billingHelper!!.listProductDetails[details].productId)
                    continue
                val details1 = billingHelper!!.listProductDetails[details]
                productDetailsList.add(details1)
                when (j) {
                    0 -> {
                        updatePrice(
                            details1,
                            iapItems[j],
                            mBinding.pricePaywall.tvPriceWeek,
                            mBinding.pricePaywall.tvWeek,
                            j
                        )
                    }
                    1 -> {
                        updatePrice(
                            details1,
                            iapItems[j],
                            mBinding.pricePaywall.tvPriceMonth1,
                            mBinding.pricePaywall.tvMonthly,
                            j
                        )
                    }
                    2 -> {
                        updatePrice(
                            details1,
                            iapItems[j],
                            mBinding.pricePaywall.tvPriceLife1,
                            mBinding.pricePaywall.tvLifeTime,
                            j
                        )
                    }
                    3 -> {
                        // priceAmountMicros is the price times one million, so 4.99 arrives as
                        // 4990000. The sale dialog gets this raw value plus the formatted string.
                        priceSaleLifetime = details1.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                        dialogSale?.let {
                            it.currentPriceValue = priceSaleLifetime
                            it.currentPrice = AppUtils.getFormattedPrice2(details1, "inapp", null)
                        }
                    }
                }
                // Only the first matching details entry is used for each item.
                break
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // The description follows the current selection. Values outside 0 to 2 leave the text
    // unchanged.
    if (this.positionSelect == 0) {
        mBinding.pricePaywall.txtDes.text = desIapOne
    } else if (this.positionSelect == 1) {
        mBinding.pricePaywall.txtDes.text = desIapTwo
    } else if (this.positionSelect == 2) {
        mBinding.pricePaywall.txtDes.text = desIapThree
    }
    // The button colors come from AppUtils.getButtonColor() as a JSON array of color strings, such
    // as two hex values for a two-stop gradient. Color.parseColor throws on any entry it cannot
    // parse.
    if (mBinding.pricePaywall.layoutBuy.background is GradientDrawable) {
        val myGrad = mBinding.pricePaywall.layoutBuy.background as GradientDrawable
        val gson = Gson()
        val myArray =
            gson.fromJson(
                AppUtils.getButtonColor(),
                Array<String>::class.java
            )
                as Array<String>
        val intArray = IntArray(myArray.size)
        for (i in myArray.indices)
            intArray[i] = Color.parseColor(myArray[i])
        myGrad.colors = intArray
        // gradientColor is cached so the choose methods can restore the active button background
        // later.
        gradientColor = myGrad
        mBinding.pricePaywall.layoutBuy.background = gradientColor
    } else {
        val gson = Gson()
        val myArray =
            gson.fromJson(
                AppUtils.getButtonColor(),
                Array<String>::class.java
            )
                as Array<String>
        AppUtils.setGradientBackground(this, mBinding.pricePaywall.layoutBuy, myArray)
        // The cast requires setGradientBackground to leave a GradientDrawable on the button.
        gradientColor = mBinding.pricePaywall.layoutBuy.background as GradientDrawable
    }
}

fun IapActivity.checkRecommended() {
    // The stored value defaults to 1, so the first card's badge shows. Only 1, 2 and 3 are
    // handled, and any other value leaves all three badges as they were.
    when (Hawk.get(Constant.RECOMMENDED_KEY, 1L)) {
        1L -> {
            mBinding.pricePaywall.layoutPopular1.showView()
            mBinding.pricePaywall.layoutPopular2.hideView()
            mBinding.pricePaywall.layoutPopular3.hideView()
        }
        2L -> {
            mBinding.pricePaywall.layoutPopular1.hideView()
            mBinding.pricePaywall.layoutPopular2.showView()
            mBinding.pricePaywall.layoutPopular3.hideView()
        }
        3L -> {
            mBinding.pricePaywall.layoutPopular1.hideView()
            mBinding.pricePaywall.layoutPopular2.hideView()
            mBinding.pricePaywall.layoutPopular3.showView()
        }
    }
}

/**
 * formattedPrice is the base price, with a null offer. _price is the price under the first
 * subscription offer and is empty for in-app items. item.time picks the wording, and position_card
 * picks which description slot receives it.
 */
fun IapActivity.updatePrice(
    productDetails: ProductDetails,
    item: IapItem,
    tvPrice: TextView,
    tvTime: TextView,
    position_card: Int
) {
    Hawk.put("ProductIdYear", item.productId)
    var time = ""
    val _price: String?
    val formattedPrice: String?
    val offerDetail = productDetails.subscriptionOfferDetails

    if (item.typeIap == "sub") {
        formattedPrice = AppUtils.getFormattedPrice2(productDetails, "subs", null)
        val offer_token: String?
        offer_token = offerDetail?.get(0)?.offerToken
        _price =
            AppUtils.getFormattedPrice2(
                productDetails,
                "subs",
                offer_token
            )
        // The first offer's id is stored per card. buyProduct later passes this entry to
        // launchPurchaseFlow, and an empty entry means no offer.
        if (offerDetail?.get(0)?.offerId != null) {
            offersId[position_card] =
                offerDetail?.get(0)?.offerId
        }
    } else {
        formattedPrice = AppUtils.getFormattedPrice2(productDetails, "inapp", null)
        _price = ""
    }
    // price_original is only used by the weekly paid-trial branch when that product has a single
    // pricing phase.
    val price_original = Html.fromHtml(
        this.getString(
            R.string.content_weekly,
            formattedPrice
        )
    ).toString()

    when (item.time) {
        "yearly" -> {
            val list: MutableList<ProductDetails.PricingPhase>? =
                offerDetail?.get(0)?.pricingPhases?.pricingPhaseList
            // More than one pricing phase in the first offer is treated as an introductory offer.
            // The card then shows _price and the description names both prices. The !! throws when
            // there are no subscription offers, and loadDone catches this.
            if (list!!.size > 1) {
                val content = Html.fromHtml(
                    this.getString(
                        R.string.yearly_1st_saleoff,
                        _price,
                        formattedPrice
                    )
                ).toString()

                // Position 0 writes desIapOne and 1 writes desIapTwo. Every other value, including
                // 3, goes to desIapThree.
                when (position_card) {
                    0 -> {
                        this.desIapOne = content
                    }
                    1 -> {
                        this.desIapTwo = content
                    }
                    else -> {
                        this.desIapThree = content
                    }
                }
                time = this.getString(R.string.one_week)
                tvPrice.text = _price
            } else {
                val content = Html.fromHtml(
                    this.getString(
                        R.string.content_yearly,
                        formattedPrice
                    )
                ).toString()

                when (position_card) {
                    0 -> {
                        this.desIapOne = content
                    }
                    1 -> {
                        this.desIapTwo = content
                    }
                    else -> {
                        this.desIapThree = content
                    }
                }
                time = this.getString(R.string.yearly)
                tvPrice.text = formattedPrice
            }

        }
        "monthly" -> {
            val list: MutableList<ProductDetails.PricingPhase>? =
                offerDetail?.get(0)?.pricingPhases?.pricingPhaseList
            // Same phase test as the yearly branch. With two phases, such as an intro phase
            // followed by the regular monthly one, the card shows the offer price.
            if (list!!.size > 1) {
                val content = Html.fromHtml(
                    this.getString(
                        R.string.weekly_1st_month_saleoff,
                        _price,
                        formattedPrice
                    )
                ).toString()

                when (position_card) {
                    0 -> {
                        this.desIapOne = content
                    }
                    1 -> {
                        this.desIapTwo = content
                    }
                    else -> {
                        this.desIapThree = content
                    }
                }
                time = this.getString(R.string.one_week)
                tvPrice.text = _price
            } else {
                val content = Html.fromHtml(
                    this.getString(
                        R.string.content_monthly,
                        formattedPrice
                    )
                ).toString()

                when (position_card) {
                    0 -> {
                        this.desIapOne = content
                    }
                    1 -> {
                        this.desIapTwo = content
                    }
                    else -> {
                        this.desIapThree = content
                    }
                }
                time = this.getString(R.string.monthly)
                tvPrice.text = formattedPrice
            }
        }
        "weekly" -> {
            // One specific product id gets trial wording. With a single pricing phase it falls
            // back to the plain weekly description and the base price.
            if (item.productId == "weekly399_paidtrial") {
                val paidContent = Html.fromHtml(
                    this.getString(
                        R.string.weekly3days_paidtrial,
                        _price, formattedPrice
                    )
                ).toString()
                val list: MutableList<ProductDetails.PricingPhase>? =
                    offerDetail?.get(0)?.pricingPhases?.pricingPhaseList
                if (list!!.size > 1) {
                    when (position_card) {
                        0 -> {
                            this.desIapOne = paidContent
                        }
                        1 -> {
                            this.desIapTwo = paidContent
                        }
                        else -> {
                            this.desIapThree = paidContent
                        }
                    }
                    time = this.getString(R.string.third_day_trial)
                    tvPrice.text = _price
                } else {

                    when (position_card) {
                        0 -> {
                            this.desIapOne = price_original
                        }
                        1 -> {
                            this.desIapTwo = price_original
                        }
                        else -> {
                            this.desIapThree = price_original
                        }
                    }
                    time = this.getString(R.string.weekly)
                    tvPrice.text = formattedPrice
                }
            } else {
                val list: MutableList<ProductDetails.PricingPhase>? =
                    offerDetail?.get(0)?.pricingPhases?.pricingPhaseList
                // Any other weekly subscription follows the same rule: with more than one phase
                // the offer price is shown, otherwise the base price.
                if (list!!.size > 1) {
                    val content = Html.fromHtml(
                        this.getString(
                            R.string.weekly_1st_saleoff,
                            _price,
                            formattedPrice
                        )
                    ).toString()

                    when (position_card) {
                        0 -> {
                            this.desIapOne = content
                        }
                        1 -> {
                            this.desIapTwo = content
                        }
                        else -> {
                            this.desIapThree = content
                        }
                    }
                    time = this.getString(R.string.one_week)
                    tvPrice.text = _price
                } else {
                    val content = Html.fromHtml(
                        this.getString(
                            R.string.content_weekly,
                            formattedPrice
                        )
                    ).toString()

                    when (position_card) {
                        0 -> {

                            this.desIapOne = content
                        }
                        1 -> {

                            this.desIapTwo = content
                        }
                        else -> {

                            this.desIapThree = content
                        }
                    }
                    time = this.getString(R.string.weekly)
                    tvPrice.text = formattedPrice
                }
            }
        }
        "lifetime" -> {
            // Lifetime is an in-app item, so oneTimePurchaseOfferDetails must be present.
            // Otherwise the !! below throws into loadDone's catch.
            Hawk.put("ProductIdLifetime", item.productId)
            val content = Html.fromHtml(
                this.getString(
                    R.string.life_time_purchase,
                    formattedPrice
                )
            ).toString()

            when (position_card) {
                0 -> {

                    this.desIapOne = content
                }
                1 -> {

                    this.desIapTwo = content
                }
                else -> {

                    this.desIapThree = content
                }
            }
            time = this.getString(R.string.lifetime)
            tvPrice.text = formattedPrice
            priceLifetime = productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
            // The sale dialog gets the regular lifetime price as its original price, to go
            // alongside the sale price set in loadDone.
            dialogSale?.let {
                it.originalPriceValue = priceLifetime
                it.originalPrice = AppUtils.getFormattedPrice2(productDetails, "inapp", null)
            }

        }
    }

    // If item.time matches no branch, time stays empty and the period label is cleared.
    tvTime.text = time
}

fun IapActivity.buyProduct() {
    // Subscriptions pass the stored offer entry, or null when it is still the empty string. In-app
    // products never pass an offer.
    if (iapItems[positionSelect].typeIap == "sub") {
        val offersToken: String? =
            if (offersId[positionSelect] != "") offersId[positionSelect]
            else null

        billingHelper!!.launchPurchaseFlow(
            this,
            "subs",
            this.iapItems[positionSelect].productId,
            offersToken
        )
    } else {
        billingHelper!!.launchPurchaseFlow(
            this,
            "inapp",
            this.iapItems[positionSelect].productId,
            null
        )
    }
}

/**
 *enableDisableView():
 * Bật/ tắt các thành phần trong View với 'view' và 'enabled'
 */
fun IapActivity.enableDisableView(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    view.isClickable = false

    // Recurses into every child, so a whole card subtree gets the same enabled state.
    if (view is ViewGroup) {
        for (idx in 0 until view.childCount) {
            enableDisableView(view.getChildAt(idx), enabled)
        }
    }
}

/**
 * tick lifetime
 */
fun IapActivity.packageLifeChoose() {
    // Cards marked 1 in arrLayoutPurchased keep their purchased background. The unselected tick
    // images are reset either way.
    mBinding.pricePaywall.txtDes.text = desIapThree
    this.positionSelect = 2
    if (arrLayoutPurchased[0] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageWeek, mBinding.pricePaywall.imgTickWeek)
    }
    if (arrLayoutPurchased[1] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageMonth1, mBinding.pricePaywall.imgTickMonth)
    }

    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickWeek)
    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickMonth)
    layoutSelect(mBinding.pricePaywall.packageLife1, mBinding.pricePaywall.imgTickLife)
    // The buy button is re-enabled with the cached gradient only if the lifetime card has not been
    // purchased.
    if (arrLayoutPurchased[2] == 0) {
        mBinding.pricePaywall.layoutBuy.background = gradientColor
        mBinding.pricePaywall.layoutBuy.isEnabled = true
    }
}

/**
 * tick monthly
 */
fun IapActivity.packageMonthChoose() {
    // Sets the monthly description and position 1. Unpurchased weekly and lifetime cards are
    // restyled as unselected.
    mBinding.pricePaywall.txtDes.text = desIapTwo
    this.positionSelect = 1
    if (arrLayoutPurchased[0] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageWeek, mBinding.pricePaywall.imgTickWeek)
    }

    if (arrLayoutPurchased[2] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageLife1, mBinding.pricePaywall.imgTickLife)
    }

    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickWeek)

    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickLife)

    layoutSelect(mBinding.pricePaywall.packageMonth1, mBinding.pricePaywall.imgTickMonth)
    if (arrLayoutPurchased[2] == 0) {
        mBinding.pricePaywall.layoutBuy.background = gradientColor
        mBinding.pricePaywall.layoutBuy.isEnabled = true
    }
}

/**
 * tick weekly
 */
fun IapActivity.packageWeekChoose() {
    // Sets the weekly description and position 0. Unpurchased monthly and lifetime cards are
    // restyled as unselected.
    mBinding.pricePaywall.txtDes.text = desIapOne
    this.positionSelect = 0
    if (arrLayoutPurchased[1] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageMonth1, mBinding.pricePaywall.imgTickMonth)
    }
    if (arrLayoutPurchased[2] == 0) {
        layoutNoSelect(mBinding.pricePaywall.packageLife1, mBinding.pricePaywall.imgTickLife)
    }

    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickMonth)

    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(mBinding.pricePaywall.imgTickLife)

    layoutSelect(mBinding.pricePaywall.packageWeek, mBinding.pricePaywall.imgTickWeek)

    if (arrLayoutPurchased[0] == 0) {
        mBinding.pricePaywall.layoutBuy.background = gradientColor
        mBinding.pricePaywall.layoutBuy.isEnabled = true
    }
}

// add mau cho layout select
@SuppressLint
fun IapActivity.layoutSelect(viewBackground: ViewGroup, img: ImageView?) {
    try {
        // A fresh background is loaded and, when it is a GradientDrawable, filled with the stored
        // selected color or the fallback color. A null img throws inside the try, so the error is
        // only logged.
        viewBackground.background = resources.getDrawable(R.drawable.bg_layout_iap_package_select)
        if (viewBackground.background is GradientDrawable) {
            val myGrad = viewBackground.background as GradientDrawable
            myGrad.setColor(Color.parseColor(Hawk.get("TextColorPriceSelected", "#0058A8")))
            viewBackground.background = myGrad
        }
        Glide.with(this).load(R.drawable.ic_radio_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(img!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint
fun IapActivity.layoutNoSelect(viewBackground: ViewGroup, img: ImageView?) {
    // Unlike layoutSelect there is no try block, so a null img or an unparsable stored color
    // throws to the caller.
    viewBackground.background = resources.getDrawable(R.drawable.bg_layout_iap_package)
    if (viewBackground.background is GradientDrawable) {
        val myGrad = viewBackground.background as GradientDrawable
        myGrad.setColor(Color.parseColor(Hawk.get("TextColorPriceNoneSelected", "#272D3E")))
        viewBackground.background = myGrad
    }
    Glide.with(this).load(R.drawable.ic_radio_no_tick).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(img!!)
}

@SuppressLint
fun IapActivity.layoutPurchased(
    viewBackground: ViewGroup,
    tvPurchase: TextView,
    tvName: TextView,
    tvPrice: TextView
) {
    // A purchased card is disabled, its name and price are greyed, and its purchased label is
    // shown. updateUI uses the disabled state to skip the card.
    viewBackground.background = resources.getDrawable(R.drawable.bg_layout_purchased)
    viewBackground.isEnabled = false
    tvName.setTextColor(resources.getColor(R.color.color7E))
    tvPrice.setTextColor(resources.getColor(R.color.color7E))
    tvPurchase.visibility = View.VISIBLE
}


private fun IapActivity.openPageSubcribe() {
    // The subscriptions account page is aimed at the Play Store app when that package has a launch
    // intent. Otherwise any handler of the URL may open it, and with no handler the exception is
    // only logged.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://play.google.com/store/account/subscriptions")
        val pm: PackageManager = this.packageManager
        // GooglePlay App Resolved or not
        if (pm.getLaunchIntentForPackage("com.android.vending") != null) {
            intent.setPackage("com.android.vending")
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}


fun IapActivity.showLayoutSale(){
    dialogSale?.show()
}

fun IapActivity.updateUI() {
    // Enabled cards are reset to weekly selected and the others unselected. Purchased cards are
    // disabled and keep their look.
    if (mBinding.pricePaywall.packageWeek.isEnabled) {
        layoutSelect(mBinding.pricePaywall.packageWeek, mBinding.pricePaywall.imgTickWeek)
    }
    if (mBinding.pricePaywall.packageLife1.isEnabled) {
        layoutNoSelect(mBinding.pricePaywall.packageLife1, mBinding.pricePaywall.imgTickLife)
    }
    if (mBinding.pricePaywall.packageMonth1.isEnabled) {
        layoutNoSelect(mBinding.pricePaywall.packageMonth1, mBinding.pricePaywall.imgTickMonth)
    }
    if (mBinding.pricePaywall.layoutBuy.background is GradientDrawable) {
        val myGrad = mBinding.pricePaywall.layoutBuy.background as GradientDrawable
        val gson = Gson()
        val myArray =
            gson.fromJson(
                AppUtils.getButtonColor(),
                Array<String>::class.java
            )
                as Array<String>
        val intArray = IntArray(myArray.size)
        for (i in myArray.indices)
            intArray[i] = Color.parseColor(myArray[i])
        myGrad.colors = intArray
        mBinding.pricePaywall.layoutBuy.background = myGrad
    } else {
        val gson = Gson()
        val myArray =
            gson.fromJson(
                AppUtils.getButtonColor(),
                Array<String>::class.java
            )
                as Array<String>
        AppUtils.setGradientBackground(this, mBinding.pricePaywall.layoutBuy, myArray)
    }

    // Each iapEvents emission reloads iapItems, records product ids and re-runs initBilling. It
    // then calls updateUI on the main thread.
    iapViewModel.iapEvents.observe(this, Observer {
        this@updateUI.iapItems = HawkUtil.getIapItems()

        // store the product ids of each plan
        try {
            // Product ids are split by type. Subscription ids are also stored per period, and
            // in-app ids per lifetime or lifetime_special. Items of any other type are skipped,
            // and failures are silently dropped.
            val arrSubsId: MutableList<String> = java.util.ArrayList()
            val arrInAppId: MutableList<String> = java.util.ArrayList()
            HawkUtil.getIapItems().forEach {
                if (it.typeIap == "sub") {
                    when (it.time) {
                        "yearly" -> {
                            Hawk.put("ProductIdYear", it.productId)
                        }
                        "monthly" -> {
                            Hawk.put("ProductIdMonth", it.productId)
                        }
                        "weekly" -> {
                            Hawk.put("ProductIdWeek", it.productId)

                        }
                    }
                    arrSubsId.add(it.productId)
                } else if (it.typeIap == "inapp") {

                    if (it.time == "lifetime") {
                        Hawk.put("ProductIdLifetime", it.productId)
                    } else if (it.time == "lifetime_special") {
                        Hawk.put("ProductIdSale", it.productId)
                    }
                    arrInAppId.add(it.productId)
                }
            }
            // InAppBilling receives the in-app list first and the subscription list second.
            InAppBilling.setProductIds(arrInAppId, arrSubsId)
        } catch (e: Exception) {
        }

        initBilling()
        runOnUiThread { updateUI() }
    })
}

fun IapActivity.underlineText() {
    val scriptText = getString(R.string.des_script_paywall, getString(R.string.subcribes))

    // The terms and privacy texts are each made fully clickable with a WordClickableSpan.
    // LinkMovementMethod is needed for the spans to receive taps.
    val strContentTerm = SpannableString(getString(R.string.terms))
    strContentTerm.setSpan(
        WordClickableSpan("https://policy.appvendor.example/terms-conditions/flashlight"),
        0,
        getString(R.string.terms).length,
        0
    )

    val strContentPrivate = SpannableString(getString(R.string.privacy_policies))
    strContentPrivate.setSpan(
        WordClickableSpan("https://policy.appvendor.example/privacy-policy/flashlight"),
        0,
        getString(R.string.privacy_policies).length,
        0
    )
    mBinding.pricePaywall.txtPrivacy.text = strContentPrivate
    mBinding.pricePaywall.txtPrivacy.movementMethod = LinkMovementMethod.getInstance()
    mBinding.pricePaywall.txtTerms.text = strContentTerm
    mBinding.pricePaywall.txtTerms.movementMethod = LinkMovementMethod.getInstance()

    val spannableString = SpannableString(scriptText)
    // The subscribe word is found by indexOf in the formatted script text. If the formatted string
    // did not contain it, startIndex would be -1 and setSpan would throw.
    val startIndex = scriptText.indexOf(getString(R.string.subcribes))
    val endIndex = startIndex + getString(R.string.subcribes).length

    // make the subscription link clickable
    spannableString.setSpan(
        object : ClickableSpan() {
            override fun onClick(view: View) {
                openPageSubcribe()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link keeps the default span styling but uses a grey color instead of the
                // default link color.
                ds.color = resources.getColor(R.color.color_8E8E93)
            }
        },
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    mBinding.pricePaywall.txtScript.text = spannableString
    mBinding.pricePaywall.txtScript.movementMethod = LinkMovementMethod.getInstance()
}

private fun setBackgroundWhenBought(activity: IapActivity, index: Int) {
    // Marks the card as purchased and moves the selection off it. A bought weekly card moves the
    // choice to monthly only when weekly was selected. A bought monthly card always moves it to
    // lifetime, and a bought lifetime card only changes its look.
    when (index) {
        0 -> {
            activity.arrLayoutPurchased[0] = 1
            activity.layoutPurchased(
                activity.mBinding.pricePaywall.packageWeek,
                activity.mBinding.pricePaywall.tvPurchasedWeek,
                activity.mBinding.pricePaywall.tvWeek,
                activity.mBinding.pricePaywall.tvPriceWeek
            )
            if (activity.positionSelect < 1)
                activity.packageMonthChoose()
        }
        1 -> {
            activity.arrLayoutPurchased[1] = 1
            activity.layoutPurchased(
                activity.mBinding.pricePaywall.packageMonth1,
                activity.mBinding.pricePaywall.tvPurchasedMonth,
                activity.mBinding.pricePaywall.tvMonthly,
                activity.mBinding.pricePaywall.tvPriceMonth1
            )
            activity.packageLifeChoose()
        }
        2 -> {
            activity.arrLayoutPurchased[2] = 1
            activity.layoutPurchased(
                activity.mBinding.pricePaywall.packageLife1,
                activity.mBinding.pricePaywall.tvPurchasedLife,
                activity.mBinding.pricePaywall.tvLifeTime,
                activity.mBinding.pricePaywall.tvPriceLife1
            )
        }
    }
}

fun IapActivity.onMonthlyClick(view: View) {
    // Logs a tracking event built from the entry screen and plan name, such as PaywallScr_ plus
    // from_screen plus _Monthly, then selects the card.
    this.tracking("PaywallScr_" + from_screen + "_Monthly")
    packageMonthChoose()
}

fun IapActivity.onWeeklyClick(view: View) {
    this.tracking("PaywallScr_" + from_screen + "_Weekly")
    packageWeekChoose()
}

fun IapActivity.onLifetimeClick(view: View) {
    this.tracking("PaywallScr_" + from_screen + "_Lifetime")
    packageLifeChoose()
}
