package app.flashlight.core.screens.magnifier;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.obrinex.flashlight.R;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves each picture taken into the magnifier's folder as IMG_yyyyMMdd_HHmmss.jpg, with _1, _2, ...
 * added before .jpg when that name is taken (names that sort in capture order, as
 * refreshLatestPhoto expects), then shows it as the latest photo.
 */
public class CameraListener extends com.otaliastudios.cameraview.CameraListener {

    private final MagnifierActivity activity;

    public CameraListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        File directory = new File(activity.photoDirectory);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Toast.makeText(activity, R.string.cannot_access_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File target = new File(directory, name + ".jpg");
        for (int i = 1; target.exists(); i++) {
            target = new File(directory, name + "_" + i + ".jpg");
        }
        result.toFile(target, file -> {
            if (activity.isActivityAlive()) {
                activity.refreshLatestPhoto();
            }
        });
    }
}
