/*
 * Renders one subscription option card on a paywall and switches it between a selected and an
 * unselected look. The selected and trial flags are first read from XML attributes in init.
 * setSelectedProduct and setHasTrial can change them later and also repaint the texts, the trial
 * badge and the loading spinner. Once price data arrives, bindProduct fills the card: it maps the
 * subscription period to a weekly, monthly or yearly label, hides the spinner, reveals the content
 * and writes texts chosen by which of two ids the product matches.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall04

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ViewProductPaywall04Binding
import com.obrinex.flashlight.ear_money.paywall.IapHelper
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.extension.showView
import com.iap.model.DetailPrice

@SuppressLint("CustomViewStyleable")
class ProductPaywallView04(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToParent true, so its root is added as this FrameLayout's
     * child during construction. Because this property is declared before the init block, binding
     * already exists when init runs.
     */
    private val binding = ViewProductPaywall04Binding.inflate(LayoutInflater.from(context), this, true)

    private val selectedColor: Int = Color.parseColor("#65BEFF")
    private val unselectedColor: Int = Color.parseColor("#FFFFFF")

    /**
     * Holds the last state passed to setSelectedProduct or read from XML.
     */
    private var isSelect: Boolean = false

    private var hasTrial: Boolean = false

    /**
     * Repaints the full card, including text colors and the trial badge colors, which init leaves
     * at their layout values. Call it after construction to make the text colors match the
     * selection.
     */
    fun setSelectedProduct(isSelect: Boolean) {
        this.isSelect = isSelect
        if(isSelect){
            binding.layoutContent.setBackgroundResource(R.drawable.bg_view_product_paywall_04_selected)
            binding.imageSelected.showView()
            binding.tvTime.setTextColor(selectedColor)
            binding.tvPrice.setTextColor(selectedColor)
            binding.tvCancelAnytime.setTextColor(selectedColor)
            binding.cardTrial.setCardBackgroundColor(selectedColor)
            binding.tvTrial.setTextColor(Color.parseColor("#171C2C"))
            binding.prbLoad.indeterminateDrawable.setTint(selectedColor)
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.bg_view_product_paywall_04_unselected)
            binding.imageSelected.hideView()
            binding.tvTime.setTextColor(unselectedColor)
            binding.tvPrice.setTextColor(unselectedColor)
            binding.tvCancelAnytime.setTextColor(unselectedColor)
            binding.cardTrial.setCardBackgroundColor(Color.parseColor("#465ea9"))
            binding.tvTrial.setTextColor(Color.parseColor("#ffffff"))
            binding.prbLoad.indeterminateDrawable.setTint(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Changes only the trial badge's visibility; its text is set separately in bindProduct.
     */
    fun setHasTrial(hasTrial: Boolean) {
        this.hasTrial = hasTrial
        if(hasTrial){
            binding.cardTrial.showView()
        } else {
            binding.cardTrial.hideView()
        }
    }

    init {
        // Attributes are read only when the view is created with an AttributeSet; with null attrs
        // both flags stay false and nothing is repainted here.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.Paywall04ProductView, 0, 0)
            isSelect = typedArray.getBoolean(R.styleable.Paywall04ProductView_pw04_pd_isSelect, false)
            hasTrial = typedArray.getBoolean(R.styleable.Paywall04ProductView_pw04_pd_hasTrial, false)

            // Only the background, the check image and the spinner tint follow the flag here; text
            // colors keep their layout values until setSelectedProduct is called.
            if(isSelect){
                binding.layoutContent.setBackgroundResource(R.drawable.bg_view_product_paywall_04_selected)
                binding.imageSelected.showView()
                binding.prbLoad.indeterminateDrawable.setTint(selectedColor)
            }
            else {
                binding.layoutContent.setBackgroundResource(R.drawable.bg_view_product_paywall_04_unselected)
                binding.imageSelected.hideView()
                binding.prbLoad.indeterminateDrawable.setTint(Color.parseColor("#FFFFFF"))
            }
            if(hasTrial){
                binding.cardTrial.showView()
            } else {
                binding.cardTrial.hideView()
            }

            // Recycled only after both flags are read, since the TypedArray must not be used after
            // recycle.
            typedArray.recycle()
        }
    }

    /**
     * Both ids are compared against product.price. If the product equals neither, the texts stay
     * as they were, but the content is still shown and the spinner hidden.
     */
    fun bindProduct(product: DetailPrice, productId1: String, productId2: String) {
        val trialPeriodDays = IapHelper.getTrialPeriodDays(product)

        val subDuration = IapHelper.getSubscriptionPeriod(context, product)

        // Normalised period name, compared against the localized week/month/year words
        val subDurationTmp = subDuration?.lowercase()?.trim()

        val week = context.getString(R.string.week).lowercase().trim()
        val month = context.getString(R.string.month).lowercase().trim()
        val year = context.getString(R.string.year).lowercase().trim()

        // For example, if the localized week word is "Week" and the period is "week ", both
        // normalise to "week" and the label becomes the weekly string. A null period, or any other
        // value, gives an empty label. If two localized words were equal, the earlier branch would
        // win.
        val subTime = when (subDurationTmp) {
            week -> {
                context.getString(R.string.weekly)
            }
            month -> {
                context.getString(R.string.monthly)
            }
            year -> {
                context.getString(R.string.yearly)
            }
            else -> {
                ""
            }
        }

        binding.content.visibility = View.VISIBLE
        binding.prbLoad.visibility = View.GONE

        when (product.price) {
            productId1 -> {
                binding.tvTime.text = subTime
                binding.tvTrial.text = context.getString(R.string._s_day_free_trial, trialPeriodDays.toString())
                binding.tvPrice.text = product.currencyCode
                // Only this branch hides the per-week card; INVISIBLE keeps its space in the
                // layout.
                binding.cardPricePerWeek.visibility = View.INVISIBLE
            }
            productId2 -> {
                binding.tvTime.text = subTime
                binding.tvPrice.text = product.currencyCode
                binding.tvTrial.text = context.getString(R.string._s_day_free_trial, trialPeriodDays.toString())

                // A null currencyCode is passed as an empty string. The returned amount is
                // prefixed with "~" in the per-week text.
                val amountPricePerWeek = IapHelper.dividePrice(52, product.currencyCode ?: "")

                val pricePerWeek = context.getString(R.string.only_s_week, "~$amountPricePerWeek")
                binding.tvPricePerWeek.text = pricePerWeek
            }
        }
    }

}
