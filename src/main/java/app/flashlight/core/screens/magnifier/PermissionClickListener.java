package app.flashlight.core.screens.magnifier;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The "allow" button of the permission layout. While the system may still ask
 * (SHOULD_SHOW_REQUEST, stored at each refusal), the request is made again; after "don't ask
 * again" only the app's settings page can grant it, so that page opens.
 */
public class PermissionClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public PermissionClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Hawk.get("SHOULD_SHOW_REQUEST", true)) {
            ActivityCompat.requestPermissions(activity, activity.requiredPermissions, 1);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
