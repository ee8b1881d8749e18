/*
 * Base activity that inflates a data-bound layout, wires a Koin scope tied to this activity into
 * the fragment factory, and then runs the subclass hooks once each in a fixed order:
 * observeViewModel, initView, initData and listener. For users who have not paid, it registers
 * with the application's shared app-open ad manager. The manager then calls onStartApp,
 * lifecycleStart and lifecycleStop, which show a full-screen cover dialog and the ad only while
 * this activity is alive. It also handles system bar insets, hiding the navigation bar,
 * double-click throttling and analytics forwarding.
 */
package com.obrinex.flashlight.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentFactory
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.flashlight.FlashLightApplication
import com.obrinex.flashlight.R
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.onboarding.OnboardingActivity
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.getKoin as getComponentKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.androidx.scope.LifecycleScopeDelegate
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.scope.Scope

@Suppress("LeakingThis")
abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity(), AndroidScopeComponent ,
    AppOpenManager.AppOpenManagerObserver
{
    // Full-screen cover shown under an app-open ad. It is built by initDialog through
    // registerAppOpenAds, which onCreate calls only for unpaid users, so for paid users it stays
    // null.
    var dialogOverAds: Dialog? = null
    var appOpenManager: AppOpenManager? = null
    var allow_show_open_ads: Boolean = false
    // Delegated to a LifecycleScopeDelegate built from whichever Koin instance
    // contextAwareActivityScope resolves; onDestroy closes it.
    override val scope: Scope by contextAwareActivityScope()
    // Elapsed-realtime stamp of the last click that isDoubleClick accepted.
    private var lastTimeClicked: Long = 0
    // Assigned in onCreate by setContentView; reading it earlier throws, which is why onDestroy
    // checks isInitialized first.
    lateinit var mBinding: DB

    val analyticsManager: AnalyticsManager by inject()
    // Registered while the activity is constructed, as the Activity Result API requires. Any
    // RESULT_OK from the launched screen recreates this activity, so onCreate runs again and
    // re-reads isPurchase.
    val resultFromIap: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                recreate()
            }
        }

    private fun ComponentActivity.contextAwareActivityScope(): LifecycleScopeDelegate<Activity> =
        try {
            // If resolving Koin throws, this falls back to the library's own getKoin for the
            // component.
            LifecycleScopeDelegate(this@contextAwareActivityScope, getKoin())
        } catch (e: Throwable) {
            LifecycleScopeDelegate(this@contextAwareActivityScope, getComponentKoin())
        }

    // Uses the component's own Koin if there is one, otherwise the global instance, starting Koin
    // with the app's modules only when none is running yet.
    private fun ComponentActivity.getKoin(): Koin {
        return when (this) {
            is KoinComponent -> this.getKoin()
            else -> GlobalContext.getOrNull()
                ?: startKoin {
                    androidContext(this@getKoin.applicationContext)
                    modules(modules)
                }.koin
        }
    }

    private fun initAppOpen() {
        // This cast throws ClassCastException if the running application is not
        // FlashLightApplication.
        val app = application as FlashLightApplication
        appOpenManager = app.appOpenManager
    }

    // Installs a decor-view insets listener that passes the status bar top and navigation bar
    // bottom to function and then returns CONSUMED, so child views receive no insets. With
    // adjustPadding, the root view gets bottom padding equal to the navigation bar inset.
    fun consumeSystemBars(adjustPadding: Boolean = false, function: ((top: Int, bottom: Int) -> Unit)? = null) {
        val decorView = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, windowInsets ->
            val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            if (adjustPadding) {
                if (mBinding.root is ViewGroup) {
                    val root: ViewGroup = mBinding.root as ViewGroup
                    // Skips the work when the current vertical padding already adds up to both
                    // insets, since the listener can fire repeatedly.
                    if (root.paddingBottom + root.paddingTop != bottomInset + topInset) {
                        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val decorPoint = Point()
                        windowManager.defaultDisplay.getRealSize(decorPoint)
                        val otherPoint = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(otherPoint)
                        // Real size differs from usable size only when a navigation bar is shown
                        if (otherPoint.heightPixels + otherPoint.widthPixels != decorPoint.y + decorPoint.x) {
                            // Replaces all four paddings, so left, top and right become 0.
                            root.setPadding(0, 0, 0, bottomInset)
                        }
                    }
                }
            }

            function?.invoke(topInset, bottomInset)
            WindowInsetsCompat.CONSUMED
        }
    }

    fun fullScreen() {
        // Does nothing while the stored gesture-suggestion flag is set, so the navigation bar
        // stays visible.
        if (Hawk.get("Show_suggest_gesture_main", false)) return
        val window = window
        // On API 30 and above the insets controller hides the bar, and a swipe shows it
        // temporarily; older versions use sticky immersive systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

    }

    // Layout passed to DataBindingUtil in onCreate; the abstract hooks below run right after it.
    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun listener()
    abstract fun observeViewModel()

    fun fetchAppOpenAds() {}

    // Reads the stored paid flag on every call, so each check sees the current purchase state.
    fun isPurchase(): Boolean {
        return HawkUtil.isPaid()
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created first because the hooks that follow may use mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        if (scope == null) {
            supportFragmentManager.fragmentFactory = getKoinScope().get<FragmentFactory>()
        } else {
            // Fragments that the fragment manager creates get their dependencies from this
            // activity's Koin scope.
            val scopedFactory = KoinFragmentFactory(scope)
            supportFragmentManager.fragmentFactory = scopedFactory
        }

        // appOpenManager must be set before registerAppOpenAds below registers with it.
        initAppOpen()
        observeViewModel()
        initView()
        initData()
        listener()

        if (!isPurchase()) registerAppOpenAds()

        // These three screens pad for the navigation bar only when the gesture-suggestion flag is
        // set; every other subclass always does.
        if (this is MainActivity || this is BasePaywallActivity || this is OnboardingActivity ) {
            consumeSystemBars(Hawk.get("Show_suggest_gesture_main", false)) { _, _ -> }
        } else {
            consumeSystemBars(true) { _, _ -> }
        }
    }

    override fun onDestroy() {
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }

        // Closes the Koin scope so instances scoped to this activity are released.
        scope.close()
        super.onDestroy()
    }

    fun initDialog(activity: Activity?) {
        // Throws NullPointerException if activity is null. The dialog has no title, ignores back
        // presses and gets a transparent background; -1 is MATCH_PARENT, so it covers the whole
        // window.
        dialogOverAds = Dialog(activity!!, R.style.AppTheme)
        val dialog = dialogOverAds
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        checkNotNull(window)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.layout_over_ads_app_open)
        window.setLayout(-1, -1)
    }

    override fun onStart() {
        // Registers on every start for unpaid users; onStartApp acts only for the activity the
        // manager reports as current.
        if (!isPurchase()) appOpenManager?.registerObserver(this)
        super.onStart()

    }

    fun isDoubleClick(): Boolean {
        // Example: clicks at 1000, 1300, 1450 and 1550 ms. The 1300 and 1450 clicks return true
        // without moving the stamp, and the 1550 click is 550 ms after 1000, so it is accepted.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return true
        lastTimeClicked = SystemClock.elapsedRealtime()
        return false
    }

    override fun onStartApp() {
        if (!isPurchase()) {
            // Only the manager's current activity shows the ad, so other observers of the same
            // manager ignore this callback.
            if (this == appOpenManager?.getCurrentActivity()) {
                appOpenManager?.showAdIfAvailable()
            }
        }
    }

    override fun lifecycleShowAd() {

    }

    override fun lifecycleStart(
        openAd: AppOpenAd?,
        openV2Ad: EcoAppOpenAd?,
        appOpenManager: AppOpenManager
    ) {
        // Shows nothing when the activity is finishing or destroyed, or when the stored ADS_SHOW
        // flag is true. Otherwise the cover goes up first, then a non-null openAd is shown; the
        // other ad type is shown only if it reports isLoaded.
        if (hasActive() && Hawk.get("ADS_SHOW", false).not()) {
            dialogOverAds?.show()

            if (openAd != null) {
                openAd.show(this)
            } else if (openV2Ad != null && openV2Ad.isLoaded) {
                openV2Ad.show2(this)
            }

        }
    }

    override fun lifecycleStop() {
        // Dismisses the cover only while this activity is neither finishing nor destroyed.
        if (isActive(this)) {
            dialogOverAds?.dismiss()
        }
    }


    fun hasActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    // Returns false for null; otherwise returns the activity's own hasActive.
    fun isActive(activity: BaseActivity<*>?): Boolean {
        return activity != null && activity.hasActive()
    }


    // Creates the cover dialog before registering, so that lifecycleStart has a dialog to show.
    fun registerAppOpenAds() {
        initDialog(this)
        appOpenManager?.registerObserver(this)
    }

    fun tracking(key: String) {
        analyticsManager.logEvent(key)
    }

    // Logs the event with a single parameter through the injected AnalyticsManager.
    fun tracking(key: String, keyParam: String, value: String) {
        analyticsManager.logEventWithParam(key,keyParam,value)
    }
}
