/*
 * Gives the magnifier screen and its listeners one place to reach the camera, the zoom slider, the
 * capture, flash, photo and gallery controls, and the permission layout. Every field is found
 * once, in the constructor, from a single root. The unchecked cast in find means each id must name
 * a view of the field's declared type, or the cast fails while the binding is built.
 */
package app.flashlight.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.otaliastudios.cameraview.CameraView;

import com.obrinex.flashlight.R;

/**
 * Binding of activity_magnifier.xml: the views the screen reaches through it.
 */
public abstract class ActivityMagnifierBinding extends StaticLayoutBinding {

    public final ConstraintLayout rootLayout;
    /**
     * CaptureClickListener, FlashClickListener and ProgressRunnable all drive the camera through
     * this field.
     */
    public final CameraView cameraView;
    public final ImageView settingsButton;
    public final LinearLayout controlsLayout;
    /**
     * ProgressRunnable sets the camera zoom to this slider's progress divided by 100, so progress
     * 50 gives zoom 0.5.
     */
    public final SeekBar zoomSeekBar;
    public final FrameLayout photoButton;
    public final ImageView latestPhotoImage;
    public final View emptyGalleryView;
    public final TextView galleryButton;
    public final View captureButton;
    /**
     * FlashClickListener swaps this icon together with the camera's flash mode, so the two stay in
     * step.
     */
    public final ImageView flashButton;
    public final LinearLayout permissionLayout;
    public final TextView cameraOnlyLayout;
    public final TextView cameraStorageLayout;
    public final TextView permissionText;
    public final TextView grantPermissionButton;

    protected ActivityMagnifierBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        rootLayout = find(roots, R.id.root_layout);
        cameraView = find(roots, R.id.camera_view);
        settingsButton = find(roots, R.id.settings_button);
        controlsLayout = find(roots, R.id.controls_layout);
        zoomSeekBar = find(roots, R.id.zoom_seek_bar);
        photoButton = find(roots, R.id.photo_button);
        latestPhotoImage = find(roots, R.id.latest_photo_image);
        emptyGalleryView = find(roots, R.id.empty_gallery_view);
        galleryButton = find(roots, R.id.gallery_button);
        captureButton = find(roots, R.id.capture_button);
        flashButton = find(roots, R.id.flash_button);
        permissionLayout = find(roots, R.id.permission_layout);
        cameraOnlyLayout = find(roots, R.id.camera_only_layout);
        cameraStorageLayout = find(roots, R.id.camera_storage_layout);
        permissionText = find(roots, R.id.permission_text);
        grantPermissionButton = find(roots, R.id.grant_permission_button);
    }
}
