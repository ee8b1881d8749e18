/*
 * Draws a discount badge: a trapezoid image rendered once to a bitmap, tilted 45° around the
 * view's bottom-left corner, with white bold text centred on it. The text comes from the first
 * CrossDiscountView styled attribute and falls back to "-40%". init prepares the paints and the
 * bitmap, and onDraw only transforms the canvas and paints.
 */
package com.evsavia.flashlight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obrinex.flashlight.R;

import com.flashlight.widget.Styleables;

import unnamed.DrawableHelper;

public class CrossDiscountView extends View {
    public Paint textPaint;
    public Paint strokePaint;
    public float textSize;
    public float strokeWidth = 50;
    public Bitmap trapezoidBitmap;
    public String discountText = "-40%";

    public CrossDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CrossDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Index 0 is the badge text attribute. A missing value keeps the default text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.CrossDiscountView);
        if (typedArray.getString(0) != null) {
            discountText = typedArray.getString(0);
        }
        typedArray.recycle();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface boldTypeFace = Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD);
        textPaint.setTypeface(boldTypeFace);
        textSize = getResources().getDimension(R.dimen._14ssp);
        // Set the text size
        textPaint.setTextSize(textSize);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#FF002D"));

        strokePaint.setStrokeWidth(strokeWidth);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_trapeziod);
        // Below Lollipop the drawable is wrapped and mutated before use.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableHelper.wrap(drawable).mutate();
        }

        // Rasterized once at the drawable's intrinsic size, so the badge does not scale with the
        // view's size.
        trapezoidBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(trapezoidBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // k is the view height minus the bitmap width's vertical extent after a 45° tilt. Example:
        // height 100 and width 80 give 80 × 0.7071 ≈ 56.6, so k ≈ 43.4 and the canvas shifts up by
        // that amount before rotating around (0, height).
        double k = (getHeight() - (trapezoidBitmap.getWidth() * Math.sin(Math.toRadians(45))));
        canvas.translate(0, (float) -k);
        canvas.rotate(-45f, 0, getHeight());
        canvas.drawBitmap(trapezoidBitmap, 0, getHeight() - trapezoidBitmap.getHeight(), null);
        float x = (trapezoidBitmap.getWidth() / 2f);
        // descent+ascent is negative, so subtracting half of it moves the baseline down by half
        // the text height. This centres the text on the bitmap's middle row at height −
        // bitmapHeight/2.
        float y = getHeight() - (trapezoidBitmap.getHeight() / 2f + (textPaint.descent() + textPaint.ascent()) / 2f);
        canvas.drawText(discountText, x, y, textPaint);
        super.onDraw(canvas);
    }
}
