/*
 * Shows a full-screen, non-cancelable sale offer that displays the caller's current and original
 * prices and derives a discount percentage from them. The caller sets the price fields and the two
 * click callbacks before the first show(), because onCreate reads them only once when it builds
 * the views. The dialog never closes itself: both buttons only invoke the callbacks, so the caller
 * decides what happens next. Each show() call also logs an analytics event.
 */
package com.obrinex.flashlight.paywall

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.rentenia.tvg.Tvg
import com.obrinex.flashlight.R
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.customview.BounceView
import com.obrinex.flashlight.customview.WordClickableSpan
import com.obrinex.flashlight.databinding.DialogSaleBinding
import com.obrinex.flashlight.ui.iap.Feature
import com.obrinex.flashlight.ui.iap.FeatureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DialogSale(context: Context, private val dimBackground: Boolean) : AlertDialog(context),
    KoinComponent {
    /**
     * Both callbacks may be null, in which case the button tap does nothing; neither one dismisses
     * the dialog.
     */
    var onPurchaseClick: (() -> Unit)? = null
    var onDismissClick: (() -> Unit)? = null
    /**
     * The float values are used only to compute the discount, and the string fields are shown as
     * given; a value of 0 in either float skips the discount views.
     */
    var currentPriceValue = 0f
    var originalPriceValue = 0f
    var currentPrice: String? = null
    var originalPrice: String? = null
    /**
     * Overwritten by onCreate with the rounded whole-number percentage (without the "%" sign) when
     * both price values are non-zero.
     */
    var discountPercent: String? = null
    val analyticsManager: AnalyticsManager by inject()

    /**
     * Assigned only inside the coroutine started by onCreate, so reading it before that body has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view setup below runs inside this coroutine on the main dispatcher rather than
        // directly in onCreate.
        CoroutineScope(Dispatchers.Main).launch {
            setCancelable(false)
            binding =
                DialogSaleBinding.inflate(LayoutInflater.from(context), null, false)
            // A transparent background, a match-parent size and the layout-no-limits and
            // fullscreen flags let the content draw edge to edge, behind the status bar.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(0))
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                this.attributes = this.attributes.apply {
                    this.flags = this.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                }
            }
            setContentView(binding.root)
            // When dimBackground is false, the root keeps its layout background over the
            // transparent window.
            if (dimBackground) {
                binding.rootLayout.setBackgroundColor(Color.parseColor("#000000"))
            }
            binding.txtGetDiscount.setOnClickListener {
                onPurchaseClick?.invoke()
            }
            binding.imgClose.setOnClickListener {
                onDismissClick?.invoke()
            }
            Glide.with(context).load(R.drawable.ic_bg_sale)
                .placeholder(R.drawable.ic_bg_sale)
                .into(binding.imgBgDialog)
            Glide.with(context.applicationContext).load(R.drawable.ic_bg_top_sale).into(binding.imgBgLayerTop)
            Glide.with(context.applicationContext).load(R.drawable.ic_tie).into(binding.imgTop)
            // The two colors become the start and end of a gradient applied to the percentage
            // text.
            val startColor = context.resources.getColor(R.color.color_FFB35A)
            val endColor = context.resources.getColor(R.color.color_FF6B00)
            Tvg.applyGradient(binding.txtPercent, startColor, endColor)
            // Both features come from string and drawable resources, and the list is set to
            // auto-scroll and loop.
            binding.rcvFeature.apply {
                adapter = FeatureAdapter(context, ArrayList<Feature>().apply {
                    this.add(Feature(context.getString(R.string.remove_ads), R.drawable.feature_ads_remove))
                    this.add(Feature(context.getString(R.string.led_text), R.drawable.feature_led_text))
                }, true)
                startAutoScroll()
                setLoopEnabled(true)
            }
            Glide.with(context.applicationContext).load(R.drawable.ic_confetti).into(binding.imgBgTop)
            val pulsingEffect = BounceView.attach(binding.txtGetDiscount)
            pulsingEffect.pressedScaleX = 0.95f
            pulsingEffect.pressedScaleY = 0.95f
            pulsingEffect.releasedScaleX = 0.95f
            pulsingEffect.releasedScaleY = 0.95f
            // Adds the strike-through flag to the existing paint flags, so the original price
            // shows as crossed out.
            binding.txtPriceOrigin.paintFlags = binding.txtPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val termsString = context.getString(R.string.terms)
            val termsSpannableString = SpannableString(termsString)
            val termsClickableSpan = WordClickableSpan("https://policy.example/terms-conditions/flashlight")
            // The span covers the whole string, from 0 to its length, so the entire terms text is
            // tappable.
            termsSpannableString.setSpan(termsClickableSpan, 0, context.getString(R.string.terms).length, 0)

            val policyString = context.getString(R.string.privacy_policies)
            val policySpannableString = SpannableString(policyString)
            val policyClickableSpan =
                WordClickableSpan("https://policy.example/privacy-policy/flashlight")
            policySpannableString.setSpan(
                policyClickableSpan, 0,
                context.getString(R.string.privacy_policies).length, 0
            )

            binding.txtTerms.text = termsSpannableString
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
            binding.txtPolicy.text = policySpannableString
            binding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()
            binding.txtPriceSale.text = currentPrice
            // The zero checks prevent division by zero. For example, 4.99 against 9.99 gives 1 −
            // 0.4995 = 0.5005, times 100 is 50.05, which rounds to "50", so the views show "50%".
            if (currentPriceValue != 0f && originalPriceValue != 0f) {
                discountPercent = Math.round((1 - currentPriceValue / originalPriceValue) * 100.0).toString()
                binding.txtPercent.text = discountPercent + "%"
                binding.txtSave.visibility = View.VISIBLE
                binding.txtSave.text = context.getString(R.string.save, (discountPercent + "%"))
            }
            binding.txtPriceOrigin.text = originalPrice
            if (currentPriceValue != 0f && originalPriceValue != 0f) {
                discountPercent = Math.round((1 - currentPriceValue / originalPriceValue) * 100.0).toString()
                binding.txtPercent.text = discountPercent + "%"
                binding.txtSave.visibility = View.VISIBLE
                binding.txtSave.text = context.getString(R.string.save, (discountPercent + "%"))
            }
        }
    }

    override fun show() {
        super.show()
        // The event is logged on every show() call, not only the first.
        analyticsManager.logEvent("SpecialScr_Show")
    }
}
