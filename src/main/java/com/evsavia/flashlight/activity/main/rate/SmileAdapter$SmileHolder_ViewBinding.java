/*
 * Connects a SmileAdapter.SmileHolder to views in its row layout. The constructor fills imgSmile,
 * itemLayout and dotView from source and makes clicks on itemLayout call onItemClicked. unbind
 * later clears those fields and removes that click listener, so the constructor must have run
 * first.
 */
package com.evsavia.flashlight.activity.main.rate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;

import f.b.b_2;
import f.b.c_2;

public class SmileAdapter$SmileHolder_ViewBinding implements Unbinder {
    private SmileAdapter.SmileHolder target;

    public View itemLayoutView;

    @UiThread
    public SmileAdapter$SmileHolder_ViewBinding(final SmileAdapter.SmileHolder target, View source) {
        this.target = target;

        target.imgSmile =  c_2.b(source, R.id.img_smile, "field 'imgSmile'", ImageView.class);
        View view;
        target.itemLayout = view =  c_2.a(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClicked'");
        // Kept so unbind can still reach the clicked view and remove its listener after the
        // holder's itemLayout field has been set to null.
        itemLayoutView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onItemClicked();
            }
        });
        target.dotView =  c_2.a(source, R.id.dot_view, "field 'dotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SmileAdapter.SmileHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before anything else makes a second unbind call fail at the check
        // above.
        this.target = null;

        target.imgSmile = null;
        target.itemLayout = null;
        target.dotView = null;

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
