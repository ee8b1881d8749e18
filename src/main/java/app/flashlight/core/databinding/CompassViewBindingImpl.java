package app.flashlight.core.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for compass_view.xml, from the views it adds.
 */
public class CompassViewBindingImpl extends CompassViewBinding {

    public CompassViewBindingImpl(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots);
    }
}
