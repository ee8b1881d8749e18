/*
 * Stateless helpers for the status bar height, billing price text, clickable text spans, margins,
 * a repeating shine animation and gradient backgrounds. Only getButtonColor reads stored data,
 * from Hawk.
 */
package com.obrinex.flashlight.ultil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.WordClickableSpan2
import com.orhanobut.hawk.Hawk

object AppUtils {
    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(activity: Activity): Int {
        var result = 0
        // getIdentifier returns 0 when the dimension does not exist, so the result stays 0 in that
        // case.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = activity.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getFormattedPrice2(productDetails: ProductDetails, productType: String, offerToken: String?): String {
        var priceDetailsAccount = ""
        // For one-time products the price comes from the single one-time offer; the !! throws if
        // the product has none.
        if (productType == BillingClient.ProductType.INAPP) {
            Log.e("TAN", "getFormatPrice: $productDetails##${productDetails.oneTimePurchaseOfferDetails}")
            priceDetailsAccount =
                productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
        } else {
            productDetails.subscriptionOfferDetails?.let {
                for (item in it) {
                    // With a null token, each offer overwrites the last, so the final offer's
                    // first pricing phase wins. For example, offers A then B give B's price.
                    if (offerToken == null) {
                        Log.e("TAN", "getFormatPriceSubs: ${productDetails.productId}##${item.pricingPhases.pricingPhaseList[0].formattedPrice}")

                        priceDetailsAccount = item.pricingPhases.pricingPhaseList[0].formattedPrice
                    }
                    if (offerToken != null) {
                        // With a token, only the offer whose token matches sets the price; if none
                        // matches, the result stays an empty string.
                        if (offerToken == item.offerToken) {
                            priceDetailsAccount = item.pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }
                }
            }
        }
        return priceDetailsAccount
    }

    fun getButtonColor(): String {
        // The default is a JSON array of two hex colour strings, and callers must parse it
        // themselves.
        return Hawk.get("ButtonColor", "[\"#159DFF\", \"#0066FF\"]")
    }

    fun applyClickableSpan(spannable: SpannableString, text: String, word: String, isPolicy: Boolean) {
        // Only the first occurrence of word is marked, and word must occur in text, because a
        // start of -1 makes setSpan throw.
        val startIndex = text.indexOf(word)
        val endIndex = startIndex + word.length
        val clickableSpan = WordClickableSpan2().apply {
            this.privacyPolicy = isPolicy
        }
        spannable.setSpan(clickableSpan, startIndex, endIndex, 0)
    }

    fun setMargins2(view: View, top: Int, right: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            // Left and bottom margins are reset to 0; views whose params are not
            // MarginLayoutParams are left untouched.
            p.setMargins(0, top, right, 0)
            view.requestLayout()
        }
    }

    fun shineAnimationView(layout: RelativeLayout) {
        // Hidden layouts get no animation, but visibility is checked only here and not before each
        // repeat.
        if (layout.visibility != View.VISIBLE) {
            return
        }

        // Clearing first stops a previous run on this layout before the new one starts.
        layout.clearAnimation()

        val animation: Animation =
            AnimationUtils.loadAnimation(layout.context, R.anim.snake_animation)
        layout.startAnimation(animation)
        layout.alpha = 1f

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Delay between shine animations
                layout.postDelayed(
                    {
                        layout.startAnimation(animation)
                    }, 1000
                )
            }
        })
    }


    fun setGradientBackground(context: Context, layout: RelativeLayout, colors: Array<String>) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors.map { Color.parseColor(it) }.toIntArray()
        )

        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = context.resources.getDimension(com.intuit.sdp.R.dimen._20sdp)

        layout.background = gradientDrawable
    }
}
