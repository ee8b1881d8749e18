package app.flashlight.core.databinding;

import android.view.View;

/**
 * What the app's data-binding mapper builds for activity_gallery.xml, from its root.
 */
public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

    public ActivityGalleryBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, new View[]{root});
    }
}
