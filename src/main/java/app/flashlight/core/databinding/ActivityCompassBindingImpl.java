package app.flashlight.core.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for activity_compass.xml, from its root.
 */
public class ActivityCompassBindingImpl extends ActivityCompassBinding {

    public ActivityCompassBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, new View[]{root});
    }
}
