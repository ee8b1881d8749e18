/*
 * Holds the feedback screen's views, found by id once when the binding is built. The Impl subclass
 * passes its single root as a one-element array, which the base binding takes as its root and
 * every lookup searches.
 */
package com.evsavia.flashlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.flashlight.R;

import app.flashlight.core.databinding.StaticLayoutBinding;

/**
 * Binding of activity_feed_back.xml: the views the screen reaches through it.
 */
public abstract class ActivityFeedBackBinding extends StaticLayoutBinding {

    public final ConstraintLayout layoutRoot;
    public final ImageView imgBack;
    public final RecyclerView rcvFeedback;
    /**
     * Held as a plain View, so code using the binding gets only View methods on it.
     */
    public final View viewInputFrame;
    public final EditText edtFeedback;
    public final TextView txtSendFeedback;

    protected ActivityFeedBackBinding(Object bindingComponent, View[] roots) {
        // roots[0] is read at once, so an empty array throws ArrayIndexOutOfBoundsException before
        // any lookup.
        super(bindingComponent, roots[0]);
        layoutRoot = find(roots, R.id.layout_root);
        imgBack = find(roots, R.id.img_back);
        rcvFeedback = find(roots, R.id.rcv_feedback);
        viewInputFrame = find(roots, R.id.view_input_frame);
        edtFeedback = find(roots, R.id.edt_feedback);
        txtSendFeedback = find(roots, R.id.txt_send_feedback);
    }
}
