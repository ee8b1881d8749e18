/*
 * Click listener that starts the settings screen from the magnifier screen. The magnifier activity
 * serves as both the context of the explicit intent and the activity that starts it.
 */
package app.flashlight.core.screens.magnifier;

import android.content.Intent;
import android.view.View;

import com.evsavia.flashlight.activity.magnifier.MagnifierActivity;
import com.obrinex.flashlight.ui.setting.SettingActivity;

/**
 * Opens the app's settings screen.
 */
public class SettingsClickListener implements View.OnClickListener {

    private final MagnifierActivity activity;

    public SettingsClickListener(MagnifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
