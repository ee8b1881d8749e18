/*
 * A text input whose height is measured against the width spec in place of its own, so the width
 * constraint bounds both sides.
 */
package com.evsavia.flashlight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;

public class SquareEditText extends AppCompatEditText {
    public SquareEditText(@NonNull @NotNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // square view: the width spec is used for both dimensions
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // layout_height is ignored; with a wrap_content width the height is capped by the same
        // limit as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareEditText(@NonNull @NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
