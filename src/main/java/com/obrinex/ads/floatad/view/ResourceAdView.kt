/*
 * Hosts a floating ad card inside its parent and lets the user drag it. showAd or showOfflineAd
 * stores the ad state and the position function, applies the colours, wires the close button, and
 * hands rendering to a subclass through the abstract showAd. The callback object makes the view
 * visible and places it by calling positionCalculator. onTouchEvent drags the view only when
 * floatAd.autoLoad is true, keeps it inside the parent, and snaps it to the nearer side edge on
 * release.
 */
package com.obrinex.ads.floatad.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.obrinex.ads.R
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

import kotlin.math.abs
import kotlin.math.min

abstract class ResourceAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Returns the parent's height minus its vertical padding, or 0 when the parent is not a View.
     */
    private val rootHeight: Int
        get() {
            val view = parent as? View
            return view?.let { it.height - it.paddingTop - it.paddingBottom }?: 0
        }

    private val rootWidth: Int
        get() {
            val view = parent as? View
            return view?.let { it.width - it.paddingStart - it.paddingEnd }?: 0
        }

    abstract fun renderResponse(data: FloatAdResponse)
    abstract fun renderOfflineAd(data: OfflineAd)
    var offlineAd: OfflineAd? = null
    var floatAd: EcoFloatAd? = null
    /**
     * Receives view width, view height, parent content width and parent content height, and
     * returns the translation to apply; a null result leaves the position unchanged.
     */
    var positionCalculator: ((Int, Int, Int, Int) -> PointF?)? = null
    var floatAdsResponse: FloatAdResponse? = null

    /**
     * Largest translationX that keeps the view inside the parent; it is negative when the view is
     * wider than the parent.
     */
    private val maxX: Float
        get() {
            return (rootWidth - width).toFloat()
        }

    private val maxY: Float
        get() {
            return (rootHeight - height).toFloat()
        }

    // Variables to keep track of the initial touch position
    private var lastRawX = 0f
    private var lastRawY = 0f

    private val tvAd: TextView by lazy { findViewById<TextView>(R.id.tvAd) }
    private val cvClose: CardView by lazy { findViewById<CardView>(R.id.cvClose) }
    private val ivClose: ImageView by lazy { findViewById<ImageView>(R.id.ivClose) }
    /**
     * Gets every non-null touch event before the autoLoad check, so taps reach GestureListener
     * even when dragging is off.
     */
    private val gestureDetector by lazy { GestureDetector(context, GestureListener(context, this)) }

    val callback: EcoFloatViewCallback by lazy {
        object : EcoFloatViewCallback() {
            override fun onAdShown() {
                // Rendered: the view appears where the position callback puts it.
                visibility = View.VISIBLE
                updatePosition()
            }

            override fun onAdFailed(exception: Exception?) {
                if (floatAd?.listener != null) {
                    exception?.message
                }
            }

            override fun onClose() {
                dismissAction?.invoke()
            }

            override fun updatePosition() {
                // For example, a calculator returning PointF(10f, 20f) sets translationX to 10 and
                // translationY to 20.
                val point = positionCalculator?.invoke(
                    this@ResourceAdView.width,
                    this@ResourceAdView.height,
                    rootWidth, rootHeight
                )
                point?.let {
                    this@ResourceAdView.translationX = it.x
                    this@ResourceAdView.translationY = it.y
                }
            }
        }
    }
    /**
     * Compared against raw pixel deltas: a move of 3 or less is ignored and leaves
     * lastRawX/lastRawY unchanged, so small moves add up until they pass it.
     */
    private val touchSlop = 3

    var dismissAction: (() -> Unit)? = null

    /**
     * Fields are set before the subclass renders because rendering, GestureListener and the
     * callback read floatAd, floatAdsResponse and positionCalculator.
     */
    fun showAd(data: FloatAdResponse, ecoFloatAd: EcoFloatAd, positionCalculator: ((Int, Int, Int, Int) -> PointF?)?) {
        this.floatAdsResponse = data
        this.floatAd = ecoFloatAd
        this.positionCalculator = positionCalculator
        // The close card and callback.onClose both go through dismissAction, so replacing it
        // changes both paths.
        dismissAction = { visibility = View.GONE }
        applyColors(ecoFloatAd)
        cvClose.setOnClickListener { dismissAction?.invoke() }
        showAd(ecoFloatAd) { renderResponse(data) }
    }

    fun showOfflineAd(data: OfflineAd, ecoFloatAd: EcoFloatAd, positionCalculator: ((Int, Int, Int, Int) -> PointF?)?) {
        this.offlineAd = data
        this.floatAd = ecoFloatAd
        this.positionCalculator = positionCalculator
        dismissAction = { visibility = View.GONE }
        applyColors(ecoFloatAd)
        cvClose.setOnClickListener { dismissAction?.invoke() }
        showAd(ecoFloatAd) { renderOfflineAd(data) }
    }

    open fun applyColors(ecoFloatAd: EcoFloatAd) {
        ecoFloatAd.offsetX?.let {
            ivClose.imageTintList = ColorStateList.valueOf(it.toInt())
        }
        ecoFloatAd.offsetY?.let {
            cvClose.setCardBackgroundColor(it.toInt())
        }
        ecoFloatAd.iconWidth?.let {
            tvAd.setTextColor(it.toInt())
        }
        ecoFloatAd.iconHeight?.let {
            tvAd.setBackgroundColor(it.toInt())
        }
    }

    /**
     * Subclasses run action to render the stored ad.
     */
    internal abstract fun showAd(ad: EcoFloatAd, action: () -> Unit)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true

        gestureDetector.onTouchEvent(event)
        // With autoLoad not true, touches are still consumed but the view never moves.
        if (floatAd?.autoLoad != true) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the initial touch position
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Calculate the delta
                val deltaX = event.rawX - lastRawX
                val deltaY = event.rawY - lastRawY

                // Only consider as movement if it exceeds touch slop
                if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                    var newX = translationX + deltaX
                    var newY = translationY + deltaY

                    val minX = 0f
                    val minY = 0f
                    val maxX = maxX
                    val maxY = maxY

                    // coerceAtLeast runs last, so a negative maxX (view wider than parent) clamps
                    // the position to 0.
                    newX = newX.coerceAtMost(maxX).coerceAtLeast(minX)
                    newY = newY.coerceAtMost(maxY).coerceAtLeast(minY)

                    translationX = newX
                    translationY = newY

                    // Update the initial touch position for the next move event
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
            }

            // Example: rootWidth 1000, width 200, translationX 300 give left 300 and right 500, so
            // the view animates to 0. Equal distances snap right, and translationY is left as is.
            MotionEvent.ACTION_UP -> {
                // When the user stops touching the screen, check if it's near the left or right border
                val width = width
                val distanceToLeft = translationX
                val distanceToRight = rootWidth - (translationX + width)

                // Adjust the position to stick to the nearest border
                if (distanceToLeft < distanceToRight) {
                    animate().translationX(0f).setDuration(200).start()
                } else {
                    animate().translationX((rootWidth - width).toFloat()).setDuration(200).start()
                }
            }
        }
        // Returning true for every event keeps this view as the receiver of the rest of the
        // gesture.
        return true
    }

    /**
     * Smaller display dimension in pixels; for example, a 1080 by 2400 display gives 1080.
     */
    val rootSize: Int get() {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        return min(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Every hook has an empty default, so an implementation overrides only the events it needs.
     */
    open class EcoFloatViewCallback {
        open fun onAdShown() {

        }

        open fun onAdFailed(exception: Exception?) {

        }

        open fun onClose() {

        }

        open fun updatePosition() {

        }
    }
}
