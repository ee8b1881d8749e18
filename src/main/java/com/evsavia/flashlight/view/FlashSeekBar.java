/*
 * Renders a horizontal flash-level selector with nine stops labelled SOS and 1–8, and moves a
 * thumb bitmap along it by touch. onDraw lays out 25 ticks, and on the first draw records the x of
 * every third tick as the nine stops in tickPositions. Touch is ignored until those stops exist:
 * drags move thumbX freely, and lifting snaps it to the nearer stop and passes the resulting
 * position to the listener as a MainActivity. position can be set before the first draw and is
 * applied once the stops are recorded.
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
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import com.tools.collections.lists.ListHelper;
import com.flashlight.widget.Styleables;
import com.flashlight.widget.listener.ThumbUpdateListener;
import com.flashlight.widget.listener.FlashLevelListener;

public class FlashSeekBar extends View {
    public Bitmap trackBitmap;
    public Bitmap levelOffBitmap;
    public Bitmap levelOnBitmap;
    public Paint linePaint;
    public Paint textPaint;
    public Paint thumbPaint;
    public float thumbX = 0.0f;
    public float thumbStrokeWidth = 4f;
    public int screenWidth;
    public int screenHeight;
    public float trackWidth;
    /**
     * Nine labels, one per major tick. Index 0 is drawn in red.
     */
    public String[] labels = new String[]{"SOS", "1", "2", "3", "4", "5", "6", "7", "8"};
    public float labelWidth = 0;
    public float labelTextSize;
    public float padding;
    public List<Float> tickPositions = new ArrayList<>();
    public FlashLevelListener listener;
    public boolean flashOn = false;
    /**
     * Index into labels and tickPositions. Defaults to stop 1.
     */
    public int position = 1;
    public float centerOffset;
    public float labelOffset;
    /**
     * Lets the first draw highlight the stop at position before thumbX has been placed there.
     */
    public boolean firstTickPending = true;

    public FlashSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FlashSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Attributes are required, so the view can only be built from layout XML.
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);

        trackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_line);
        // The track is stretched to the full screen width, not to the view's width.
        trackBitmap = Bitmap.createScaledBitmap(trackBitmap, screenWidth, trackBitmap.getHeight(), false);

        levelOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_level_off);
        levelOffBitmap = Bitmap.createScaledBitmap(levelOffBitmap, levelOffBitmap.getWidth() / 3, levelOffBitmap.getHeight() / 3, false);

        levelOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_level_on);
        levelOnBitmap = Bitmap.createScaledBitmap(levelOnBitmap, levelOnBitmap.getWidth() / 3, levelOnBitmap.getHeight() / 3, false);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This size is temporary and is replaced by labelTextSize before any measuring.
        textPaint.setTextSize(screenHeight / 5);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.FlashSeekBar);
        // Styled attribute index 4 gives the label size and index 2 the horizontal padding, each
        // with a dimension fallback.
        labelTextSize = typedArray.getDimension(4, getResources().getDimension(R.dimen._14ssp));
        padding = typedArray.getDimension(2, getResources().getDimension(R.dimen._5sdp));
        typedArray.recycle();

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.parseColor("#00C2FF"));
        thumbPaint.setStrokeWidth(thumbStrokeWidth);

        // Ticks are spread over the screen width minus padding on both sides.
        trackWidth = screenWidth - 2 * padding;
        thumbX = padding;

        textPaint.setTextSize(labelTextSize);
        // Measured from "SOS", the first label, and used as the width for all label offsets.
        labelWidth = textPaint.measureText(labels[0]);

        // Offset used to line up the thumb bitmap's centre with a stored stop.
        centerOffset = labelWidth / 2f + thumbPaint.getStrokeWidth() / 2f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Overwrites the display height taken in init with the view's measured height.
        screenHeight = getMeasuredHeight();
        float trackTopMargin = getHeight() - trackBitmap.getHeight() - levelOnBitmap.getHeight() / 2f;

        float lineY = 0;
        // The track bitmap is drawn twice: at the top, and near the bottom behind the thumb.
        canvas.drawBitmap(trackBitmap, 0, lineY, null);
        canvas.drawBitmap(trackBitmap, 0, trackTopMargin, null);
        // Every tick and label is shifted left by an eighth of the view height.
        labelOffset = getHeight() / 8f;
        float tickXPosition1, tickXPosition2;
        int labelIndex = 0;
        // 25 ticks, where i = 0, 3, …, 24 gives exactly nine major ticks, one per label.
        for (int i = 0; i < 25; i++) {
            // Example: trackWidth 1000 and i = 3 give 120 + stroke 4 + labelWidth/2 + padding.
            // tickXPosition2 is the same value without the stroke.
            tickXPosition1 = trackWidth / 25f * i + thumbPaint.getStrokeWidth() + labelWidth / 2f + padding;

            tickXPosition2 = trackWidth / 25f * i + labelWidth / 2f + padding;

            if (i % 3 == 0) {
                // Stops are recorded on the first draw only. Once all 9 exist, the thumb jumps to
                // the stop at position, so a position set before the first draw is applied.
                if (tickPositions.size() != 9) {
                    // The stored stop reduces to trackWidth/25·i + padding + stroke/2. For
                    // example, i = 3 with padding 10 gives 120 + 10 + 2 = 132.
                    tickPositions.add(tickXPosition2 - labelWidth / 2f + thumbPaint.getStrokeWidth() / 2f);

                    if (tickPositions.size() == 9) {
                        thumbX = tickPositions.get(position);
                    }
                }

                float tickHeight = getHeight() / 18f;
                if (labelIndex == 0) {
                    textPaint.setColor(Color.parseColor("#FF0000"));
                } else {
                    textPaint.setColor(Color.WHITE);
                }

                if (labels.length != 0) {
                    // Labels sit above the tick midline, at height/2 − height/7.
                    canvas.drawText(labels[labelIndex], tickXPosition1 - labelOffset, getHeight() / 2f - getHeight() / 7f, textPaint);
                }
                // On the first draw, the stop at position is highlighted regardless of thumbX. After that, a
                // major tick is highlighted only when thumbX equals its stored stop exactly, so
                // none is highlighted during a drag.
                if (labelIndex == position && firstTickPending) {
                    firstTickPending = false;
                    thumbPaint.setColor(Color.parseColor("#00C2FF"));
                } else {
                    if (thumbX == tickPositions.get(labelIndex)) {
                        thumbPaint.setColor(Color.parseColor("#00C2FF"));
                    } else {
                        thumbPaint.setColor(Color.WHITE);
                    }
                }

                // Major ticks span height/18 above and below the vertical centre.
                canvas.drawLine(tickXPosition1 - labelOffset, getHeight() / 2f - tickHeight, tickXPosition1 - labelOffset, getHeight() / 2f + tickHeight, thumbPaint);
                labelIndex++;
            } else {
                // Minor ticks are white and extend height/18 downward from the centre.
                float tickHeight2 = getHeight() / 36f;
                thumbPaint.setColor(Color.WHITE);
                canvas.drawLine(tickXPosition1 - labelOffset, getHeight() / 2f, tickXPosition1 - labelOffset, getHeight() / 2f + tickHeight2 * 2, thumbPaint);
            }
        }

        // Horizontal placement of the thumb: thumbX, minus half the bitmap width, plus
        // centerOffset, minus the same labelOffset the ticks use.
        if (!flashOn) {
            canvas.drawBitmap(levelOffBitmap, thumbX - levelOffBitmap.getWidth() / 2f + centerOffset - labelOffset, getHeight() - levelOffBitmap.getHeight() - trackBitmap.getHeight() / 2f, null);
        } else {
            canvas.drawBitmap(levelOnBitmap, thumbX - levelOnBitmap.getWidth() / 2f + centerOffset - labelOffset, getHeight() - levelOnBitmap.getHeight() - trackBitmap.getHeight() / 2f, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Before the first draw records the stops there is nothing to snap to, so the gesture is
        // not consumed.
        if (tickPositions.size() == 0) {
            return false;
        }

        // Masking drops the pointer index, so secondary-pointer actions fall outside these cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveThumb(event, false);
                if (listener != null) {
                    MainActivity activity = (MainActivity) listener;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event, false);
                if (listener != null) {
                    MainActivity activity = (MainActivity) listener;
                }
                break;
            case MotionEvent.ACTION_UP:
                // moveThumb updates position synchronously before the listener is called, even
                // though the thumb is still animating.
                moveThumb(event, true);
                if (listener != null) {
                    ((MainActivity) listener).selectTab(position);
                }
        }
        return true;
    }

    public final void moveThumb(MotionEvent event, boolean isMouseUp) {
        // A touch past the last stop, allowing half the thumb width beyond it, clamps the thumb to
        // the last stop.
        if (event.getX() > (Float) ListHelper.getFromEnd(tickPositions, 1) - centerOffset + levelOnBitmap.getWidth() / 2f) {
            thumbX = (Float) ListHelper.getFromEnd(tickPositions, 1);
            position = 0;
            position = tickPositions.size() - 1;
        } else if (event.getX() < tickPositions.get(0) + levelOnBitmap.getWidth() / 2f - centerOffset) {
            thumbX = tickPositions.get(0);
            position = 0;
        } else {
            // On lift, the snap uses the thumbX left by the last move, not the lift x. A thumbX
            // exactly on a stop matches no interval, so position is left unchanged.
            if (isMouseUp) {
                for (int i = 0; i < tickPositions.size() - 1; i++) {
                    if (thumbX > tickPositions.get(i)) {
                        if (thumbX < tickPositions.get(i + 1)) {
                            ValueAnimator animator;
                            // Example: stops 132 and 252 with thumbX 180. The distance 48 is at
                            // most half of 120, so the thumb snaps to 132.
                            if (thumbX - tickPositions.get(i) <= (tickPositions.get(i + 1) - tickPositions.get(i)) / 2) {
                                animator = ValueAnimator.ofFloat(event.getX(), tickPositions.get(i));
                                position = i;
                            } else {
                                animator = ValueAnimator.ofFloat(event.getX(), tickPositions.get(i + 1));
                                position = i + 1;
                            }

                            // The animation runs from the lift x to the chosen stop over 300 ms,
                            // with updates going to ThumbUpdateListener.
                            animator.addUpdateListener(new ThumbUpdateListener(this));
                            animator.setDuration(300);
                            animator.start();
                            break;
                        }
                    }
                }
            } else {
                // While dragging, the thumb follows the finger, offset by half the thumb width and
                // half the label width.
                float newThumbX = event.getX() - levelOnBitmap.getWidth() / 2f;
                thumbX = newThumbX + labelWidth / 2f;
            }
        }
        invalidate();
    }

    public int getPostionFlash() {
        return position;
    }

    /**
     * Before the first draw only position is stored. onDraw then moves thumbX to that stop once
     * all nine stops exist.
     */
    public void setPostionFlash(int value) {
        position = value;
        if (tickPositions.size() == 0) {
            return;
        }
        thumbX = tickPositions.get(value);
        invalidate();
    }

    /**
     * Switches between the on and off thumb bitmaps on the next draw.
     */
    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
        invalidate();
    }

    public void setListener(FlashLevelListener listener) {
        this.listener = listener;
    }
}
