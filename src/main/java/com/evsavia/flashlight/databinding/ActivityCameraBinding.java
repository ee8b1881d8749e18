/*
 * Holds the camera screen's views, looked up by id once in the constructor from the given root
 * views. The first root becomes the base binding's root.
 */
package com.evsavia.flashlight.databinding;

import android.view.View;
import android.widget.ImageView;
import com.otaliastudios.cameraview.CameraView;

import com.obrinex.flashlight.R;

import app.flashlight.core.databinding.StaticLayoutBinding;

/**
 * Binding of activity_camera.xml: the views the screen reaches through it.
 */
public abstract class ActivityCameraBinding extends StaticLayoutBinding {

    public final CameraView cameraView;
    public final ImageView imgBack;
    public final ImageView imgStart;

    protected ActivityCameraBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        // ActivityCameraBindingImpl passes a one-element array, so all three lookups search that
        // single root.
        cameraView = find(roots, R.id.camera_view);
        imgBack = find(roots, R.id.img_back);
        imgStart = find(roots, R.id.img_start);
    }
}
