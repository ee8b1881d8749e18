package app.flashlight.core.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for activity_magnifier.xml, from its root.
 */
public class ActivityMagnifierBindingImpl extends ActivityMagnifierBinding {

    public ActivityMagnifierBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, new View[]{root});
    }
}
