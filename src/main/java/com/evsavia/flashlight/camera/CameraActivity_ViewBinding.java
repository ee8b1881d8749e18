/*
 * Wires a CameraActivity to its layout. cameraView and imgStart are filled from source, and the
 * img_turn and img_back views both forward clicks, with the clicked view, to the one onViewClicked
 * method. img_back has no field on the activity, only a listener, so afterwards it is reachable
 * only through imgBackView. unbind clears the two fields and removes both listeners.
 */
package com.evsavia.flashlight.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;
import com.otaliastudios.cameraview.CameraView;

import f.b.b_2;
import f.b.c_2;

public class CameraActivity_ViewBinding implements Unbinder {
    public CameraActivity target;

    public View imgStartView;
    public View imgBackView;

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        target.cameraView = c_2.b(source, R.id.camera, "field 'cameraView'", CameraView.class);
        View view;
        view = c_2.a(source, R.id.img_turn, "field 'imgStart' and method 'onViewClicked'");
        // The view obtained for img_turn is both passed to c_2.a with ImageView.class for the
        // typed field and kept for its listener.
        target.imgStart = c_2.a(view, R.id.img_turn, "field 'imgStart'", ImageView.class);
        imgStartView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c_2.a(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A null target throws IllegalStateException before any field or listener is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cameraView = null;
        target.imgStart = null;

        imgStartView.setOnClickListener(null);
        imgStartView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
