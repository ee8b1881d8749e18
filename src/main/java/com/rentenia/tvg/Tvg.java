/*
 * Paints a TextView's text with a two-color linear gradient by installing a shader on the view's
 * own TextPaint.
 */
package com.rentenia.tvg;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

public class Tvg {
    public static void applyGradient(TextView view, int colorStart, int colorEnd) {
        view.setTextColor(colorStart);
        TextPaint textPaint = view.getPaint();

        // The gradient runs from (0,0) to (text width, text size), for example 200 by 40, and
        // CLAMP keeps colorEnd beyond the end point. Width is measured once, so later text changes
        // keep the old span.
        LinearGradient gradient = new LinearGradient(0, 0, textPaint.measureText(view.getText().toString()), view.getTextSize(),
                new int[]{colorStart, colorEnd}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        textPaint.setShader(gradient);
    }
}
