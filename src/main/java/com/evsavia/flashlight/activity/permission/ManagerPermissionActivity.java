/*
 * Shows a list of permission rows, each with a status label, and lets the user act on them.
 * `buildPermissionItems` reads the current grant and consent state into `PermissionItem`s for
 * `PermissionAdapter`. `onResume` rebuilds the list so changes made in system settings appear on
 * return. `onCreate` registers the result launchers before the activity starts. A denied storage
 * request is recorded in Hawk. A GDPR row appears only when the consent status equals 3.
 */
package com.evsavia.flashlight.activity.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obrinex.flashlight.R;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.evsavia.flashlight.model.PermissionItem;
import com.orhanobut.hawk.Hawk;

import databinding.ActivityManagerPermissionBinding;

import callbacks.PhonePermissionCallback;
import consent.ConsentHelper;
import utils.PermissionUtils;
import handlers.SettingsClickListener;

import java.util.ArrayList;
import java.util.List;

public class ManagerPermissionActivity extends AppCompatActivity implements PermissionAdapter.Listener {

    public ActivityManagerPermissionBinding binding;
    public PermissionAdapter permissionAdapter;
    public ConsentHelper consentHelper;
    /**
     * Registered during field initialisation, that is during construction, which is allowed before
     * the activity reaches STARTED. The result callback is empty.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

    });
    public ActivityResultLauncher<String> phonePermissionLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<String> storagePermissionLauncher;
    public ActivityResultLauncher<Intent> notificationSettingsLauncher;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manager_permission);
        consentHelper = ConsentHelper.getInstance(getApplicationContext());
        permissionAdapter = new PermissionAdapter(buildPermissionItems());
        permissionAdapter.listener = this;
        binding.rvPermissions.setAdapter(permissionAdapter);
        // Registered in `onCreate`, which is still before the activity is started, as
        // `registerForActivityResult` requires.
        phonePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PhonePermissionCallback(this));
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                });
        storagePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // A denial is stored in Hawk as true, keyed by the storage permission's name.
                    if (!isGranted) {
                        Hawk.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    }
                });
        notificationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                }
        );
        binding.btnOpenSettings.setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds every row on each resume, since grants may have changed in system settings.
        // `notifyDataSetChanged` then rebinds every row.
        permissionAdapter.items = buildPermissionItems();
        permissionAdapter.notifyDataSetChanged();
    }

    public void openAppSettings() {
        // Opens this package's app-details settings page. It is launched through
        // `notificationSettingsLauncher`, whose result callback is empty.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        notificationSettingsLauncher.launch(intent, null);
    }

    /**
     * Rows come in a fixed order: phone, notification access, storage (below API 30 only), posting
     * notifications (API 33 and up), and GDPR. A row reads "go to settings" when access is already
     * held or settings is the route, and "allow" otherwise.
     */
    public List<PermissionItem> buildPermissionItems() {
        List<PermissionItem> items = new ArrayList<>();

        // Phone Permission
        String phoneStatus = PermissionUtils.hasPhonePermission(this) || PermissionUtils.shouldOpenSettings(this, android.Manifest.permission.READ_PHONE_STATE, "PERMISSION_SETTING")
                ? getString(R.string.go_to_settings)
                : getString(R.string.allow);
        items.add(new PermissionItem(R.drawable.ic_phone_permission, getString(R.string.access_phone), phoneStatus));


        //noti
        String notificationStatus = PermissionUtils.hasNotificationAccess(this)
                ? getString(R.string.go_to_settings)
                : getString(R.string.allow);
        items.add(new PermissionItem(R.drawable.ic_notification, getString(R.string.access_notification), notificationStatus));


        // Storage Permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String storageStatus = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || PermissionUtils.shouldOpenSettings(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "PERMISSION_SETTING")
                    ? getString(R.string.go_to_settings)
                    : PermissionUtils.shouldOpenSettings(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "PERMISSION_SETTING")
                    ? getString(R.string.go_to_settings)
                    : getString(R.string.allow);
            items.add(new PermissionItem(R.drawable.ic_folder, getString(R.string.access_storage), storageStatus));
        }

        // Notification Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String notificationStatuss = !NotificationManagerCompat.from(this).areNotificationsEnabled()
                    ? PermissionUtils.shouldOpenSettings(this, android.Manifest.permission.POST_NOTIFICATIONS, "PERMISSION_SETTING")
                    ? getString(R.string.go_to_settings)
                    : getString(R.string.allow)
                    : getString(R.string.go_to_settings);
            items.add(new PermissionItem(R.drawable.ic_sendmail, getString(R.string.send_notification), notificationStatuss));
        }


        // GDPR
        boolean isGdprFeatureAvailable = ((zzl) consentHelper.consentInformation).getConsentStatus() == 3;

        if (isGdprFeatureAvailable) {
            String gdprStatus = getString(R.string.change);

            items.add(new PermissionItem(R.drawable.ic_personaldata, getString(R.string.personalise_ads_using_personal_data), gdprStatus));
        }

        return items;
    }
}
