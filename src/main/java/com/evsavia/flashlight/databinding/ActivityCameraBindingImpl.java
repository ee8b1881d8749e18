package com.evsavia.flashlight.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for activity_camera.xml, from its root.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    public ActivityCameraBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, new View[]{root});
    }
}
