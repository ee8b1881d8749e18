/*
 * Builds a screen that lists the app's permissions and lets the user grant each one. initData puts
 * the rows in a fixed order: phone state only when AlertStateHelper.isBelriTecUnlocked() holds,
 * then the notification listener, then post notifications on Android 13 and later, then ad privacy
 * options when the consent manager requires them. It hands that same list to PermissionAdapter.
 * The adapter's two callbacks route a row by its displayed name to a permission request, a
 * settings screen or the consent form. The result launchers update rows by index, so those indices
 * depend on the row order built here.
 */
package com.obrinex.flashlight.ui.permissionmanager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityPermissionManagerBinding
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.PermissionUtils
import com.obrinex.flashlight.ultil.ads.GoogleMobileAdsConsentManager

class ActivityPermissionManager : BaseActivity<ActivityPermissionManagerBinding>() {

    private lateinit var requestPhonePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var notificationSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var appSettingsLauncher: ActivityResultLauncher<Intent>
    lateinit var adapter: PermissionAdapter
    val phonePermission = Manifest.permission.READ_PHONE_STATE
    /**
     * Shared with the adapter: the result callbacks set isGrantPermission on these objects, then
     * call notifyItemChanged with the same index so the row rebinds.
     */
    var permissions: ArrayList<Permission> = ArrayList()

    private lateinit var consentManager: GoogleMobileAdsConsentManager

    override fun getLayoutRes(): Int {
        return R.layout.activity_permission_manager
    }

    override fun initView() {
        allow_show_open_ads = true
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun observeViewModel() {
    }

    @SuppressLint
    override fun initData() {
        // Offsets the header by the status bar height scaled by 1.2 and truncated, so a 63 px
        // status bar gives 75.
        AppUtils.setMargins2(
            mBinding.header, (AppUtils.getStatusBarHeight(this@ActivityPermissionManager) * 1.2).toInt(), 0
        )
        consentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)

        val listPermissionItem: ArrayList<Permission> = ArrayList()
        // The row counts as granted when either the runtime check or
        // PermissionUtils.isPermissionSettingChanged is true; the log line below prints the two
        // checks separately.
        var isPhoneStateGranted =
            ContextCompat.checkSelfPermission(this, phonePermission) == PackageManager.PERMISSION_GRANTED || PermissionUtils.isPermissionSettingChanged(
                this, phonePermission
            )
        Log.e("ALEX", "getPermissionItem: ${ContextCompat.checkSelfPermission(this, phonePermission) == PackageManager.PERMISSION_GRANTED}##${ PermissionUtils.isPermissionSettingChanged(
            this, phonePermission
        )}")
        // Added first, so when present the phone row is index 0 and every later row shifts down by
        // one.
        if (AlertStateHelper.isBelriTecUnlocked()) listPermissionItem.add(
            Permission(
                isPhoneStateGranted, getString(R.string.access_phone), R.drawable.ic_access_phone, 0
            )
        )
        val isListenerGranted = PermissionUtils.isNotificationListenerEnabled(this@ActivityPermissionManager)

        listPermissionItem.add(
            Permission(
                isListenerGranted, getString(R.string.access_notification), R.drawable.ic_access_noti, Constant.STYLE_ONE
            )
        )
        // Android 13+ runtime POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The row counts as granted if notifications are enabled for the app or the setting
            // check reports a change.
            val granted = NotificationManagerCompat.from(this@ActivityPermissionManager)
                .areNotificationsEnabled() || PermissionUtils.isPermissionSettingChanged(
                this, Manifest.permission.POST_NOTIFICATIONS
            )
            listPermissionItem.add(
                Permission(
                    granted,
                    getString(R.string.send_notification),
                    R.drawable.ic_send_notification,
                    Constant.STYLE_TWO
                )
            )

        }
        // Always built as not granted; the adapter shows a change button for this style
        // regardless.
        if (consentManager.isPrivacyOptionsRequired()) {
            listPermissionItem.add(
                Permission(
                    false,
                    getString(R.string.personalise_ads_using_personal_data),
                    R.drawable.ic_person,
                Constant.STYLE_THREE))
        }
        // Copies the rows into a new list that the adapter then holds, so later edits made through
        // permissions reach it.
        permissions = listPermissionItem.toCollection(ArrayList())
        adapter = PermissionAdapter(this, permissions)
        mBinding.rcvPermission.adapter = adapter

        // The activity result library requires launchers to be registered before the activity
        // reaches STARTED; registering later throws.
        requestPhonePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    if (AlertStateHelper.isBelriTecUnlocked()) {
                        permissions[0].isGrantPermission = true
                        adapter.notifyItemChanged(0)
                    } else {
                        permissions[0].isGrantPermission = true
                        adapter.notifyItemChanged(0)
                    }
                }
            }

        // The listener settings screen returns no grant result, so on return the listener state is
        // read again from the system; the row is index 1 behind the phone row and 0 without it.
        notificationSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (AlertStateHelper.isBelriTecUnlocked()) {
                    permissions[1].isGrantPermission = PermissionUtils.isNotificationListenerEnabled(this@ActivityPermissionManager)
                    adapter.notifyItemChanged(1)
                } else {
                    permissions[0].isGrantPermission = PermissionUtils.isNotificationListenerEnabled(this@ActivityPermissionManager)
                    adapter.notifyItemChanged(0)
                }
            }

        // Opens the app details screen; its result is ignored, so rows keep their current state on
        // return.
        appSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            }
        mBinding.imgBack.setOnClickListener {
            this.finish()
        }

        // Called when a row's switch changes. Rows are matched by their localized name, so each
        // branch must use the same string resource the row was built with.
        adapter.itemClickListener = { item ->
            when (item.name) {
                getString(R.string.access_phone) -> {
                    requestPhonePermissionLauncher.launch(phonePermission)
                }

                getString(R.string.access_notification) -> {
                    notificationSettingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    // Started right after the listener settings screen; PermissionOverActivity
                    // shows its own layout and closes on a tap.
                    startActivity(Intent(this@ActivityPermissionManager, PermissionOverActivity::class.java))
                }
                getString(R.string.send_notification) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val enabled = NotificationManagerCompat.from(this@ActivityPermissionManager)
                            .areNotificationsEnabled()
                        // Only asks when notifications are off; the answer arrives in
                        // postNotificationPermissionLauncher.
                        if (!enabled) {
                            postNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
        }

        // Called from the row's text button, which the adapter shows for granted rows and always
        // for the ads row.
        adapter.gotoSettingsListener = { item ->
            when (item.name) {
                getString(R.string.access_phone), getString(R.string.send_notification) -> {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    appSettingsLauncher.launch(intent)
                }

                getString(R.string.access_notification) -> {
                    notificationSettingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    // The overlay is started here only while the listener is still disabled.
                    if (!PermissionUtils.isNotificationListenerEnabled(this@ActivityPermissionManager)) {
                        startActivity(Intent(this@ActivityPermissionManager, PermissionOverActivity::class.java))
                    }
                }
                getString(R.string.personalise_ads_using_personal_data) -> {
                    // The callback gets a null error on success, so only failures are logged.
                    consentManager.showPrivacyOptionsForm(this@ActivityPermissionManager) { formError ->
                        formError?.let {
                            Log.w("AlexAds", "Form error: ${it.errorCode}-${it.message}")
                        }

                    }
                }
            }
        }

    }

    override fun listener() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * As a property initializer, this registers while the activity is constructed, before
     * onCreate. The send-notification row sits at 2 behind the phone row, at 1 without it.
     */
    private val postNotificationPermissionLauncher=registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val row = if (AlertStateHelper.isBelriTecUnlocked()) 2 else 1
                permissions[row].isGrantPermission = true
                adapter.notifyItemChanged(row)
            }
        }
}
