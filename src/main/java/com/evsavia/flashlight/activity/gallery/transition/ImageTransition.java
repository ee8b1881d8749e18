/*
 * Defines a transition set that animates bounds, view transform and image matrix changes in
 * parallel over 300 ms.
 */
package com.evsavia.flashlight.activity.gallery.transition;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.AttributeSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ImageTransition extends TransitionSet {

    public ImageTransition() {
        super();
        this.configure();
    }

    public ImageTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.configure();
    }

    /**
     * Both constructors call this, so instances built in code and instances inflated from XML get
     * the same three transitions, duration and ordering.
     */
    public final void configure() {
        setOrdering(ORDERING_TOGETHER);
        setDuration(300L);
        addTransition(new ChangeBounds()).
                addTransition(new ChangeTransform()).
                addTransition(new ChangeImageTransform());
    }

}
