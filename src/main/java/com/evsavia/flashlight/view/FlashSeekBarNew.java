/*
 * Draws a horizontal six-stop selector: a track bitmap, six labels over tick lines, and a
 * draggable thumb. onSizeChanged sets leftMargin and trackRect, which onDraw reads, and the first
 * onDraw fills tickPositions and parks the thumb on stop 1. Touches go through moveThumb, which
 * clamps to the end stops, follows the finger while dragging and on release animates to the
 * nearest stop. After a release the listener's selectTab gets the chosen index.
 */
package com.evsavia.flashlight.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.flash.core.ui.ActivityCrossBinding;

public class FlashSeekBarNew extends View {

    public float textSize;
    public float thumbX   = 0;
    public float lineWidth = 4;
    /**
     * Read from attribute index 2; the thumb sits here only until the first draw moves it to stop
     * 1.
     */
    public float initialThumbX;
    public Bitmap    thumbBitmap;
    public Paint     linePaint;
    public Bitmap    sliderBitmap;
    public Paint strokePaint;
    public Rect      trackRect;
    public float     leftMargin;
    public int       screenWidth;
    /**
     * Six entries, matching the hard-coded count of 6 and the five gaps used in onDraw; entry 0 is
     * drawn in red.
     */
    public String[]  labels      = new String[]{"SOS", "1", "2", "3", "4", "5"};
    public float     labelWidth  = 0;
    public Paint     textPaint;
    /**
     * Absolute x of each stop in view pixels; while it is empty, touches are refused and
     * setPostionFlash only stores the index.
     */
    public List<Float> tickPositions = new ArrayList<>();
    /**
     * Selected stop index, 0 to 5; starts at 1 to match where the first draw puts the thumb.
     */
    public    int            position      = 1;
    public ActivityCrossBinding listener;

    public FlashSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public FlashSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs == null) throw new IllegalArgumentException("Attributes should be provided to this view,");

        screenWidth = getResources().getDisplayMetrics().widthPixels;


        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2); // đặt độ dày cho đường viền
        strokePaint.setStyle(Paint.Style.STROKE);
        // slider

        sliderBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.slider);
        // Width becomes the screen width and height is divided by 4.5, e.g. a 90 px tall image
        // becomes 20 px; onSizeChanged uses this height for the track rectangle.
        sliderBitmap = Bitmap.createScaledBitmap(sliderBitmap, screenWidth, (int) (sliderBitmap.getHeight() / 4.5f), false);
        // thumb button
        thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.button_drag);
        // Both sides are quartered, e.g. 200 x 160 becomes 50 x 40.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, (int) (thumbBitmap.getWidth() / 4), (int) (thumbBitmap.getHeight() / 4), false);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlashSeekBar);
        // Styled values are read by raw index, 4 for text size and 2 for the initial thumb x,
        // falling back to the dimension resources when absent.
        textSize = a.getDimension(4, getResources().getDimension(R.dimen._12sdp));
        initialThumbX = a.getDimension(2, getResources().getDimension(R.dimen._5sdp));
        a.recycle();



        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#00C2FF"));
        linePaint.setStrokeWidth(lineWidth);
        thumbX = initialThumbX;
        textPaint.setTextSize(textSize);
        labelWidth = textPaint.measureText(labels[0]);
        lineWidth = linePaint.getStrokeWidth(); // for line


    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    public int getPostionFlash() {
        return position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int heightLayout = this.getMeasuredHeight();
        canvas.drawBitmap(sliderBitmap, null, trackRect, null);

        int pos = 0;

        for (int i = 0; i < labels.length; i++) {
            // Stops are spaced (width - 10) / 5 apart, e.g. a 510 px track gives 100 px, and stop
            // 0 is placed at 10 rather than 0, all offset by leftMargin.
            final float x = ((trackRect.width() - 10) / 5.0f) * i;
            float actualX = x;
            if (i == 0) {
                actualX = 10f;
            }
            // tick positions are collected once, on the first draw
            if (tickPositions.size() < 6) {
                tickPositions.add(actualX + leftMargin);
                if (tickPositions.size() == 6) {
                    // Once all six stops are known the thumb jumps to stop 1, replacing
                    // initialThumbX.
                    thumbX = tickPositions.get(1);
                }
            }

            if (pos == 0) {
                textPaint.setColor(Color.parseColor("#FF0000"));
            } else {
                textPaint.setColor(Color.WHITE);
            }

            if (labels.length != 0) {
                // Labels sit above the middle by a seventh of the height, e.g. h = 140 puts the
                // baseline at 70 - 20 = 50.
                canvas.drawText(labels[pos], leftMargin + actualX, getHeight() / 2.0f - getHeight() / 7f, textPaint);
            }

            linePaint.setColor(Color.parseColor("#434343"));
            canvas.drawLine(leftMargin + actualX, getHeight() / 2.0f, leftMargin + actualX, (float) (getHeight() * 0.6), linePaint);
            pos++;
        }

        float thumbY = trackRect.top + sliderBitmap.getHeight() / 2 - thumbBitmap.getHeight() / 2.0f;
        canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth() / 2.0f, thumbY, null);

        super.onDraw(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        leftMargin = h / 3.8f;
        // The track starts at 65% of the height and is as tall as the scaled slider bitmap, e.g. w
        // = 1080, h = 190 gives left 50, top 123, right 1030.
        trackRect = new Rect((int) leftMargin, (int) (h * 0.65f), (int) (w - leftMargin), (int) (h * 0.65f) + sliderBitmap.getHeight());
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Before the first draw there are no stops, so the gesture is declined.
        if (tickPositions.size() == 0) {
            return false;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                moveThumb(event, false);
                break;

            case MotionEvent.ACTION_UP: {
                moveThumb(event, true);
                if (listener != null) {
                    int pos = position;
                    ((MainActivity) listener).selectTab(pos);
                }
                break;
            }

            case MotionEvent.ACTION_DOWN:
                moveThumb(event, false);
                break;
        }
        return true;
    }

    public void setListener(ActivityCrossBinding listener) {
        this.listener = listener;
    }

    public void setPostionFlash(int value) {
        this.position = value;
        if (tickPositions.size() == 0) return;
        // Once the stops exist, value must lie in 0 to 5 or the list lookup throws.
        this.thumbX = tickPositions.get(value);
        invalidate();

    }

    public final void moveThumb(MotionEvent event, boolean isRelease) {
        // Within half a thumb width of the last stop, or past it, the thumb snaps there and
        // selects stop 5.
        if (event.getX() > tickPositions.get(tickPositions.size() - 1) - thumbBitmap.getWidth() / 2.0f) {
            thumbX = tickPositions.get(tickPositions.size() - 1);
            position = tickPositions.size() - 1;
        } else if (event.getX() < tickPositions.get(0) + thumbBitmap.getWidth() / 2.0f) {
            thumbX = tickPositions.get(0);
            position = 0;
        } else {
            if (isRelease) {
                // snap to the nearest tick when released
                ValueAnimator valueAnimator;
                for (int i = 0; i < tickPositions.size() - 1; i++) {
                    // The stop pair is found from thumbX, the last dragged position, not the
                    // release x; if thumbX lies exactly on a stop no pair matches and position
                    // stays as it was.
                    if (thumbX > tickPositions.get(i) && thumbX < tickPositions.get(i + 1)) {
                        // Ties go to the lower stop, e.g. stops 110 and 210 with thumbX 160 give
                        // 50 <= 50, so stop 110; thumbX 170 picks 210.
                        if (thumbX - tickPositions.get(i) <= (tickPositions.get(i + 1) - tickPositions.get(i)) / 2) {
                            valueAnimator = ValueAnimator.ofFloat(event.getX(), tickPositions.get(i));
                            position = i;
                        } else {
                            valueAnimator = ValueAnimator.ofFloat(event.getX(), tickPositions.get(i + 1));
                            position = i + 1;
                        }
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                thumbX = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                                invalidate();
                            }
                        });
                        valueAnimator.setDuration(500).start();
                        break;
                    }
                }
            } else {
                float c_x = event.getX() - thumbBitmap.getWidth() / 2.0f;
                // While dragging, the thumb trails the finger, e.g. thumb width 50, labelWidth 40
                // and x 300 give 300 - 25 + 20 = 295.
                thumbX = c_x + labelWidth / 2f;
            }

        }
        invalidate();
    }


}
