/*
 * Draws a row of page dots: one faint, shadowed dot per page, plus a white dot on the selected
 * page. onMeasure derives the cell width itemSize, which onDraw then uses to centre every dot, so
 * a measure pass must run before anything is drawn correctly. In animated mode the white dot
 * slides between cells using currentPage plus pageOffset, which the page listener writes directly.
 * Otherwise the dot jumps to currentPosition, set through setCurrentPosition.
 */
package com.obrinex.flashlight.customview.autolooppager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimCirclePagerIndicator extends View implements PagerIndicator {
    public Paint shadowPaint;
    public Paint selectedPaint;
    public int itemSize;
    public int circleDiameter;
    public int strokeWidth;
    //Circle indent
    public final int minGap = 5;
    //Margin
    public int margin = 10;
    public int pageCount = 0;
    public int currentPosition = 0;
    public int currentPage = 0;
    public float pageOffset = 0f;

    public boolean animated = true;

    public AnimCirclePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public AnimCirclePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimCirclePagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initializes the view.
     */
    public final void init(Context context) {

        final float density = context.getResources().getDisplayMetrics().density;

        // Converts 8dp to pixels with rounding; at density 2 this gives (int) 16.5 = 16.
        circleDiameter = (int) (8f * density + 0.5f);

        strokeWidth = 1;

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x55ffffff);

        // Shadow layers on shapes need software drawing, so the view is switched to a software
        // layer below.
        shadowPaint.setShadowLayer(5,0,0, Color.LTGRAY);

        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.WHITE);

        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedPaint);
    }

    /**
     * Draws the indicator.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw unselected circles.
        for (int i = 0; i < pageCount; i++) {
            if (i < 0 || i >= pageCount) {
                continue;
            }
            // The centre x of dot i is (i + 1) * itemSize - itemSize / 2. With itemSize 32 the
            // centres are 16, 48 and 80, and the y centre is half a cell.
            canvas.drawCircle((i + 1) * itemSize - (itemSize / 2), itemSize / 2, circleDiameter / 2,
                    shadowPaint);
        }

        //Draw selected circle.
        if (animated) {
            // An out-of-range page skips only the white dot; the faint dots above are already
            // drawn.
            if (currentPage < 0 || currentPage >= pageCount) {
                return;
            }
            // Adding pageOffset moves the dot partway toward the next cell during a swipe. Page 1
            // at offset 0.5 with itemSize 32 gives 2.5 * 32 - 16 = 64.
            canvas.drawCircle((int) ((currentPage + 1 + pageOffset) * itemSize - (itemSize / 2)), itemSize / 2, circleDiameter / 2,
                    selectedPaint);
        } else {
            canvas.drawCircle((currentPosition + 1) * itemSize - (itemSize / 2), itemSize / 2, circleDiameter / 2,
                    selectedPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // One cell is the diameter plus the stroke, the fixed gap and the margin. With a 16 px dot
        // that is 16 + 1 + 5 + 10 = 32.
        itemSize = circleDiameter + strokeWidth + minGap + margin;
        int width = pageCount * itemSize;
        int height = itemSize;
        // Under AT_MOST the content size is clamped to the given limit, and padding is added only
        // afterwards.
        if (widthMode == MeasureSpec.AT_MOST) {
            if (width > widthSize) {
                width = widthSize;
            }
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            if (height > heightSize) {
                height = heightSize;
            }
        }

        width = width + getPaddingLeft() + getPaddingRight();

        height = height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    /**
     * Margin and diameter changes reach itemSize only on the next measure pass; neither setter
     * requests a layout or a redraw.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setCircleDiameter(int diameter) {
        this.circleDiameter = diameter;
    }

}
