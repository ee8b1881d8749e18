package app.tasks

import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity

/**
 * Runs one of several actions on the target, chosen by kind: 1 the app-open ad page's "remove ads"
 * (target its EcoAppOpenAdActivity.WebAppInterface), 2 a float-ad view's completion callback, 3 the
 * 84 % holiday paywall's success dialog; other kinds do nothing. (Kind 0, a profile write through
 * obfuscated ProfileInstaller members and a profile.ProfileInstallerCallback that no file holds,
 * kind 4, an obfuscated Material text-field step, and the default branch, Firestore's SQLiteSchema
 * step that creates the index tables, are left out: none compiles here and nothing posts them.)
 */
class RunnableDispatcher(
  private val target: Any,
  private val kind: Int
) : Runnable {
  override fun run() {
    // Each kind expects its own target type. A mismatched target throws ClassCastException at the
    // cast.
    when (kind) {
      1 -> {
        val res: EcoAppOpenAdActivity.WebAppInterface = target as EcoAppOpenAdActivity.WebAppInterface
        val appOpenAd: EcoAppOpenAd? = res.appOpenAd
        // Nothing happens when no app-open ad is attached or it has no info callback.
        if (appOpenAd != null) {
          appOpenAd.infoAdsCallback?.onRemoveAllAdsClicked()
        }
        return
      }
      2 -> {
        val makeDefault: Function0<Any?> = target as Function0<Any?>
        val call: Any? = IconTitleView.DEFAULT_VALUE
        makeDefault()
      }
      3 -> run {
        val result: PaywallChristmas84PercentActivity = target as PaywallChristmas84PercentActivity
        val mode: Int = PaywallChristmas84PercentActivity.DEFAULT_MODE

        // The success dialog is shown only when isActive reports true for this same activity.
        if (result.isActive(result)) {
          result.buySuccessDialog.show()
        }
      }
    }
  }

}
