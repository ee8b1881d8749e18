/*
 * Keeps the gallery screen's three views, found by id once when the binding is built from its
 * single root.
 */
package app.flashlight.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrinex.flashlight.R;

/**
 * Binding of activity_gallery.xml: the views the screen reaches through it.
 */
public abstract class ActivityGalleryBinding extends StaticLayoutBinding {

    public final LinearLayout rootLayout;
    public final FrameLayout frame;
    /**
     * GalleryAdsListener hides this container when no banner loads.
     */
    public final FrameLayout bannerContainer;

    protected ActivityGalleryBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        rootLayout = find(roots, R.id.root_layout);
        frame = find(roots, R.id.frame);
        bannerContainer = find(roots, R.id.banner_container);
    }
}
