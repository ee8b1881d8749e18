/*
 * Holds the compass screen's views, each looked up once by id when the binding is built, so the
 * screen reads fields instead of searching the tree. The subclass hands in a single root, and an
 * id missing from the layout throws at construction instead of leaving a null field.
 */
package app.flashlight.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.evsavia.flashlight.bigcompass.CompassView;

import com.obrinex.flashlight.R;

/**
 * Binding of activity_compass.xml: the views the screen reaches through it.
 */
public abstract class ActivityCompassBinding extends StaticLayoutBinding {

    public final FrameLayout adContainer;
    public final CompassView compassView;
    public final ImageView imgBack;
    /**
     * The type is TextView despite the name, so the view with this id must be a TextView or the
     * constructor fails with a ClassCastException.
     */
    public final TextView layoutCamera;
    public final TextView layoutSetting;
    public final TextView sensorWarning;
    public final TextView txtOnOff;

    protected ActivityCompassBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        adContainer = find(roots, R.id.ad_container);
        compassView = find(roots, R.id.compass_view);
        imgBack = find(roots, R.id.img_back);
        layoutCamera = find(roots, R.id.layout_camera);
        layoutSetting = find(roots, R.id.layout_setting);
        sensorWarning = find(roots, R.id.sensor_warning);
        txtOnOff = find(roots, R.id.txt_on_off);
    }
}
