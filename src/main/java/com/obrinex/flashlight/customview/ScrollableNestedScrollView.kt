/*
 * A NestedScrollView whose touch scrolling can be switched off. With scrollingEnabled false, both
 * touch hooks return false without reaching the superclass, so drags neither scroll it nor are
 * taken from its children. Scrolling from code is not affected.
 */
package com.obrinex.flashlight.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ScrollableNestedScrollView : NestedScrollView {

    var scrollingEnabled: Boolean = true
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return this.scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return this.scrollingEnabled && super.onTouchEvent(ev)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )
}
