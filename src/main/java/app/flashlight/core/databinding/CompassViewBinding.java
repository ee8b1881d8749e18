/*
 * Unlike the other bindings, this one can be built from several roots, because its layout adds its
 * views straight into a parent. find searches each root in turn and takes the first match. The
 * first root becomes the binding's root and carries the binding tag. Each text label and the rose
 * image is then a plain field, so callers set headings and labels without any lookup.
 */
package app.flashlight.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrinex.flashlight.R;

/**
 * Binding of compass_view.xml: the views the screen reaches through it.
 */
public abstract class CompassViewBinding extends StaticLayoutBinding {

    public final TextView azimuthText;
    public final TextView directionText;
    public final ImageView compassRoseImage;
    public final TextView cardinalNorthText;
    public final TextView cardinalEastText;
    public final TextView cardinalSouthText;
    public final TextView cardinalWestText;
    /**
     * Twelve dial labels spaced 30° apart, from 0 through 330, one field each.
     */
    public final TextView degree0Text;
    public final TextView degree30Text;
    public final TextView degree60Text;
    public final TextView degree90Text;
    public final TextView degree120Text;
    public final TextView degree150Text;
    public final TextView degree180Text;
    public final TextView degree210Text;
    public final TextView degree240Text;
    public final TextView degree270Text;
    public final TextView degree300Text;
    public final TextView degree330Text;

    /**
     * Takes the whole roots array, so a view found only in a later root is still bound.
     */
    protected CompassViewBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        azimuthText = find(roots, R.id.azimuth_text);
        directionText = find(roots, R.id.direction_text);
        compassRoseImage = find(roots, R.id.compass_rose_image);
        // These four field names drop the "direction" part of their ids, which are
        // cardinal_direction_north_text and the like.
        cardinalNorthText = find(roots, R.id.cardinal_direction_north_text);
        cardinalEastText = find(roots, R.id.cardinal_direction_east_text);
        cardinalSouthText = find(roots, R.id.cardinal_direction_south_text);
        cardinalWestText = find(roots, R.id.cardinal_direction_west_text);
        degree0Text = find(roots, R.id.degree_0_text);
        degree30Text = find(roots, R.id.degree_30_text);
        degree60Text = find(roots, R.id.degree_60_text);
        degree90Text = find(roots, R.id.degree_90_text);
        degree120Text = find(roots, R.id.degree_120_text);
        degree150Text = find(roots, R.id.degree_150_text);
        degree180Text = find(roots, R.id.degree_180_text);
        degree210Text = find(roots, R.id.degree_210_text);
        degree240Text = find(roots, R.id.degree_240_text);
        degree270Text = find(roots, R.id.degree_270_text);
        degree300Text = find(roots, R.id.degree_300_text);
        degree330Text = find(roots, R.id.degree_330_text);
    }
}
