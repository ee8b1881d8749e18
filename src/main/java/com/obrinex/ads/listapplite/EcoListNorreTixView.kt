/*
 * Shows loaded apps in a horizontal RecyclerView built in onFinishInflate, with an info badge at
 * the top-start corner that opens an info dialog when tapped. Item layout, item height and side
 * padding come from XML attributes; without an item layout there is no adapter and the list stays
 * empty. setListNorreTixAd marks the ad id's state false and fills the adapter.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.listapplite.adapter.ListNorreTixAdapter
import com.obrinex.ads.model.ListNorreTixAd

class EcoListNorreTixView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private val itemHeight: Float
    private val horizontalPadding: Float
    /**
     * Null when itemLayout is missing, so every adapter use below is skipped.
     */
    private val adapter: ListNorreTixAdapter?
    private val dialogInfoAds by lazy { DialogInfoAds(context) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EcoListNorreTixView)
        val layout = a.getResourceId(R.styleable.EcoListNorreTixView_itemLayout, NO_VALUE)
        itemHeight = a.getDimension(R.styleable.EcoListNorreTixView_itemHeight, 0f)
        horizontalPadding = a.getDimension(R.styleable.EcoListNorreTixView_listHorizontalPadding, 0f)
        // An unset itemLayout yields NO_VALUE, which builds no adapter.
        adapter = if (layout > NO_VALUE) {
            ListNorreTixAdapter(layout)
        } else {
            null
        }
        // Recycled only after every attribute has been read out.
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val list = RecyclerView(context)
        list.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        list.id = R.id.rvApp
        // With clipToPadding off, items scroll through the side padding instead of being cut at
        // it.
        list.setPadding(horizontalPadding.toInt(), 0, horizontalPadding.toInt(), 0)
        list.clipToPadding = false
        this.recyclerView = list
        addView(list)

        // Inflated without attaching, so its layout params can be replaced before addView.
        val info = LayoutInflater.from(context).inflate(R.layout.layout_list_app_lite, this, false)
        info.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        addView(info)
        info.setOnClickListener {
            dialogInfoAds.show()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to itemHeight plus dpToPx(30f) whatever the parent asks: an itemHeight
        // of 100 and a conversion of 60 give exactly 160, while the width spec passes through.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(itemHeight.toInt() + context.dpToPx(30f), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Reading or setting this creates the lazy dialog.
     */
    var infoAdsCallback: EcoInfoAdsCallback?
        get() = dialogInfoAds.infoAdsCallback
        set(ecoInfoAdsCallback) {
            dialogInfoAds.infoAdsCallback = ecoInfoAdsCallback
        }

    fun setListNorreTixAd(listNorreTixAd: ListNorreTixAd) {
        EcoAds.saveAdState(listNorreTixAd.adId, false)
        adapter?.listener = listNorreTixAd.listener
        // Posting defers the attach to a later UI pass, so a call before onFinishInflate still
        // finds the RecyclerView. The loaded apps go into the adapter's list first.
        post {
            // Clearing first replaces rather than appends, so repeated calls show only the latest
            // list.
            adapter?.appLites?.clear()
            adapter?.appLites?.addAll(listNorreTixAd.apps)
            recyclerView?.adapter = adapter
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
