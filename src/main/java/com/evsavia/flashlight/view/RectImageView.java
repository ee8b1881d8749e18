/*
 * An image view whose height is measured against the width spec instead of its own, so with an
 * exact width it lays out square.
 */
package com.evsavia.flashlight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectImageView extends AppCompatImageView {

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // square view: the width spec is used for both dimensions
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // layout_height is ignored, since its spec never reaches the superclass.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
