/*
 * Builds the four tool rows and routes their taps: the notification row toggles a stored Hawk flag
 * and its service, the widget row starts the pin flow, the Morse row opens its screen, and the
 * flash-alert row opens a welcome sheet. Every dialog is created once in initView and given action
 * objects that call back into this activity. Both result launchers are registered as field
 * initializers, before the activity starts, as the Activity Result API requires. The activity adds
 * itself to ConfigManager's observers in initData and removes itself in onDestroy.
 */
package com.obrinex.flashlight.ui.lanvatia

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.lanvatia.AddToolAction
import app.lanvatia.AllowNotificationPermissionAction
import app.lanvatia.CancelNotificationPermissionAction
import app.lanvatia.ExitAction
import app.lanvatia.NotificationPermissionResultHandler
import app.lanvatia.PermissionResultHandler
import app.lanvatia.ShortcutPermissionAllowAction
import app.lanvatia.ShortcutPermissionCancelAction
import app.lanvatia.ShowMainScreenAction
import app.lanvatia.StatusCheckAction
import app.lanvatia.WelcomeClosedAction
import app.lanvatia.WelcomeDemoAction
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityLanvaTiaBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.flash_alert.dialog.WelcomeBelriTecBottomSheet
import com.obrinex.flashlight.model.LanvaTiaItem
import com.obrinex.flashlight.model.LanvaTiaType
import com.obrinex.flashlight.shortcut.AddShortcutDialog
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogHomeShortcutPermission
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogNotificationPermission
import com.obrinex.flashlight.ui.morsecode.MorseCodeActivity
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.ConstantAds
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils
import com.obrinex.flashlight.ultil.permission.PermissionUtils
import com.obrinex.pdfreader.model.ConfigManager
import com.obrinex.pdfreader.model.ConfigObserver
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject

/**
 * More tools: the flashlight notification bar, the home-screen widget, Morse code and the
 * flash-alert app. It watches ConfigManager so a widget placed from here marks shortcutAdded.
 */
class LanvaTiaActivity : BaseActivity<ActivityLanvaTiaBinding>(), ConfigObserver {
    /**
     * lateinit, and both listener() and onResume use it, so initView must set it before either
     * runs.
     */
    lateinit var lanvaTiaAdapter: LanvaTiaAdapter
    /**
     * Created once and shown when the notification row is tapped without permission.
     */
    lateinit var dialogPermission: DialogNotificationPermission
    lateinit var dialogHomeShortcutPermission: DialogHomeShortcutPermission
    /**
     * Also read by CheckStatusRunnable, which shows it when the launcher cannot pin widgets.
     */
    lateinit var addShortcutDialog: AddShortcutDialog
    lateinit var welcomeBelriTecBottomSheet: WelcomeBelriTecBottomSheet
    /**
     * Set in initView. CheckStatusRunnable reads it to check pin support and to request the pin.
     */
    lateinit var appWidgetManager: AppWidgetManager
    /**
     * Injected lazily with Koin. CheckStatusRunnable reads this component's enabled state and asks
     * the launcher to pin it.
     */
    val widgetComponentName: ComponentName by inject()

    /**
     * Set when a widget of this app gets placed; the pin request's follow-up reads it to decide
     * whether the launcher blocked the request.
     */
    var shortcutAdded = false
    /**
     * Null for purchased users.
     */
    private var bannerAdsUtils: BannerAdsUtils? = null

    /** Returns from the app-details or notification settings page. */
    val shortcutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this))

    /**
     * Used by requestNotificationPermission from Android 13 on; the result goes to
     * NotificationPermissionResultHandler.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionResultHandler(this))

    override fun getLayoutRes(): Int = R.layout.activity_more_tools

    override fun initView() {
        allow_show_open_ads = true
        tracking("LanvaTiaScr_Show")
        AppUtils.setMargins2(mBinding.appBar, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)
        appWidgetManager = AppWidgetManager.getInstance(this)

        // The list order is the display order. The adapter picks the ads layout for the BELRITEC
        // row by its type, not by its position.
        val items = arrayListOf(
            LanvaTiaItem(
                LanvaTiaType.NOTIFICATION, getString(R.string.notification),
                getString(R.string.flashlight_shortcut_on_notification), R.drawable.ic_notification
            ),
            LanvaTiaItem(
                LanvaTiaType.SHORTCUT, getString(R.string.home_screen_shortcut),
                getString(R.string.flashlight_shortcut_on_homescreen), R.drawable.ic_shortcut
            ),
            LanvaTiaItem(
                LanvaTiaType.MORSE_CODE, getString(R.string.morse_code),
                getString(R.string.morse_code_flash_for_emergency), R.drawable.ic_morsecode
            ),
            LanvaTiaItem(
                LanvaTiaType.BELRITEC, getString(R.string.flash_alert),
                getString(R.string.find_flash_alerts), R.drawable.ic_flash_alert
            )
        )
        lanvaTiaAdapter = LanvaTiaAdapter(this, items)
        mBinding.rcvLanvaTia.layoutManager = LinearLayoutManager(this)
        mBinding.rcvLanvaTia.adapter = lanvaTiaAdapter

        // Each action object receives this activity rather than the dialog, which is why the
        // labelled this is used.
        dialogPermission = DialogNotificationPermission(this).apply {
            onConfirmListener = AllowNotificationPermissionAction(this@LanvaTiaActivity)
            onDismissListener = CancelNotificationPermissionAction(this@LanvaTiaActivity)
        }
        dialogHomeShortcutPermission = DialogHomeShortcutPermission(this).apply {
            onConfirmListener = ShortcutPermissionAllowAction(this@LanvaTiaActivity)
            onDismissListener = ShortcutPermissionCancelAction(this@LanvaTiaActivity)
        }
        // The tutorial for launchers that cannot pin: add goes to the home screen.
        addShortcutDialog = AddShortcutDialog(this).apply {
            onConfirm = AddToolAction(this@LanvaTiaActivity)
            onDismiss = ExitAction(this@LanvaTiaActivity)
        }
        // Shown from the adapter's onToolClick under the tag welcome.
        welcomeBelriTecBottomSheet = WelcomeBelriTecBottomSheet().apply {
            onAccept = ShowMainScreenAction(this@LanvaTiaActivity)
            onDismiss = WelcomeDemoAction(this@LanvaTiaActivity)
            onCancelCallback = WelcomeClosedAction(this@LanvaTiaActivity)
        }

        // Purchased users lose the banner container, and no banner is loaded.
        if (isPurchase()) {
            mBinding.layoutContent.visibility = View.GONE
        } else {
            bannerAdsUtils = BannerAdsUtils(
                this,
                ConstantAds.ID_BANNER_MORE_TOOL,
                ConstantAds.ID_BANNER_MORE_TOOL_CROSS,
                mBinding.layoutContent
            )
            bannerAdsUtils?.loadAds()
        }
    }

    override fun initData() {
        // Paired with the removal in onDestroy. ConfigManager is reached statically, so without
        // that removal the destroyed activity would stay in the list.
        ConfigManager.observers.add(this)
    }

    override fun listener() {
        mBinding.imgBack.setSafeOnClickListener {
            tracking("LanvaTiaScr_Back_Clicked")
            finish()
        }
        mBinding.bannerIap.root.setSafeOnClickListener {
            val intent = Intent(this, IapActivity::class.java)
            intent.putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, "LanvaTia")
            startActivity(intent)
        }
        lanvaTiaAdapter.itemClickListener = { item ->
            when (item.type) {
                LanvaTiaType.NOTIFICATION -> {
                    // If the bar is on, turn it off. If it is off and permission is granted, turn
                    // it on. If it is off without permission, show the dialog and change nothing
                    // yet. For example, a stored true leads to disableNotificationBar, the flag
                    // becomes false, and the redrawn row shows its switch unchecked.
                    if (Hawk.get("IS_ENABLE_NOTIFICATION_BAR", false)) {
                        disableNotificationBar()
                    } else if (PermissionUtils.isNotificationPermissionGranted(this)) {
                        enableNotificationBar()
                    } else {
                        dialogPermission.show()
                    }
                    // indexOf finds the row because each type appears once in the list. The rebind
                    // reads the flag again for the switch.
                    lanvaTiaAdapter.notifyItemChanged(lanvaTiaAdapter.items.indexOf(item))
                }

                LanvaTiaType.SHORTCUT -> StatusCheckAction(this).invoke()

                LanvaTiaType.MORSE_CODE -> startActivity(Intent(this, MorseCodeActivity::class.java))

                // The adapter sends this row's taps through onToolClick, never through
                // itemClickListener, so nothing is done here.
                LanvaTiaType.BELRITEC -> Unit
            }
        }
        // Only the BELRITEC row, bound with the ads layout, calls this.
        lanvaTiaAdapter.onToolClick = {
            welcomeBelriTecBottomSheet.show(supportFragmentManager, "welcome")
        }
    }

    override fun observeViewModel() {
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings pages may have changed the notification row.
        lanvaTiaAdapter.notifyDataSetChanged()
    }

    /**
     * Any config change sets the flag, whatever changed, and nothing here clears it, so it stays
     * true for this instance.
     */
    override fun onConfigChanged() {
        shortcutAdded = true
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the observer list drops this activity as it is torn
        // down.
        ConfigManager.observers.remove(this)
        super.onDestroy()
    }
}
