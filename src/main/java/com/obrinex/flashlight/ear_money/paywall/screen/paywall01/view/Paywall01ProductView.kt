/*
 * A card that presents one purchasable plan: a radio icon, a recommended badge, a price and a plan
 * name. The selected and recommended flags start from XML attributes. updateState redraws the card
 * from both flags, and setSelect changes the selection and then redraws. setProduct fills the
 * price and title from a DetailPrice on the main dispatcher and hides the progress spinner.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall01.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ViewPaywall01ProductBinding
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.extension.showView
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Paywall01ProductView: FrameLayout {
    val binding : ViewPaywall01ProductBinding
    var isProductSelected : Boolean = false
    var recommended : Boolean = false

    /**
     * This is the only constructor. When attrs is null, both flags stay false and updateState is
     * not run, so the layout keeps its inflated look.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewPaywall01ProductBinding.inflate(inflater,this, true);
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.Paywall01ProductView)
            isProductSelected = typedArray.getBoolean(R.styleable.Paywall01ProductView_pw01_pd_isSelect, false)
            recommended = typedArray.getBoolean(R.styleable.Paywall01ProductView_pw01_pd_isRecommend, false)
            updateState()
            // The TypedArray is recycled only after both flags are read and applied.
            typedArray.recycle()
        }
    }

    /**
     * A selected card shows the tick icon and clears the background tint, so the drawable's own
     * colors show. Any other card gets the untick icon and a fixed dark tint.
     */
    fun updateState(){
        when{
            isProductSelected->{
                binding.imgSelect.setImageResource(R.drawable.ic_radio_tick)
                binding.layoutProduct.background.setTintList(null)
            }
            else->{
                binding.imgSelect.setImageResource(R.drawable.ic_radio_no_tick)
                binding.layoutProduct.background.setTint(Color.parseColor("#1D253F"))
            }
        }
        // The recommended badge is shown or hidden independently of the selection.
        if(recommended){
            binding.recommend.showView()
        }else{
            binding.recommend.hideView()
        }
    }

    fun setProduct(detailPrice: DetailPrice) {
        // Launching on the main dispatcher lets callers on any thread pass in a price, because
        // every binding change here runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            binding.apply {
                progress.visibility = View.GONE
                // The regular price (currencyCode) is shown by default. A weekly product with a
                // trial shows its paid intro price instead, if it has one.
                tvPrice.text = detailPrice.currencyCode

                // The billing period (title, e.g. "P1W" or "Life-time") picks the plan name,
                // checked in the order W, M, Y, Life-time. Unmatched periods show the loading
                // text; a null one leaves the title empty.
                tvTitle.text = detailPrice.title?.let {
                    // For example, "P1M" has no W but does contain M, so it shows the monthly
                    // text. "P1Y" reaches the yearly branch. "Life-time" has no uppercase W, M or
                    // Y, so it falls through to lifetime.
                    if (it.contains("W")) {
                        if (detailPrice.hasIntroductoryPrice()){
                            // A weekly plan with an introductory price replaces the price with
                            // subscriptionPeriod, or with currencyCode if that is null. Its title
                            // becomes "1 " followed by the week string instead of the weekly
                            // string.
                            tvPrice.text = detailPrice.subscriptionPeriod ?: detailPrice.currencyCode
                            "1 " + context.getString(R.string.week)
                        }else{
                            context.getString(R.string.weekly)
                        }
                    } else if (it.contains("M")) {
                        context.getString(R.string.monthly)
                    } else if (it.contains("Y")) {
                        context.getString(R.string.yearly)
                    } else if (it.contains("Life-time")) {
                        context.getString(R.string.lifetime)
                    } else {
                        context.getString(R.string.loading)
                    }
                }

            }
        }
    }

    /**
     * This is the way to change selection at run time. Setting isProductSelected alone does not
     * redraw the card.
     */
    fun setSelect(value: Boolean){
        isProductSelected = value
        updateState()
    }
}
