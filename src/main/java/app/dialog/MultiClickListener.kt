/*
 * Click handler on an untyped target that branches on kind. The target must match the type that
 * kind's branch casts to, or a ClassCastException follows.
 */
package app.dialog

import android.view.View
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogOpenBelriTec
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogNotificationPermission
import com.orhanobut.hawk.Hawk
import app.ui.dialog.DialogDismissAction

class MultiClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Stores autoDismiss in Hawk before running onContinue and dismissing, so the choice
            // outlasts the dialog.
            0 -> (target as DialogOpenBelriTec).run { Hawk.put("DONT_ASK_AGAIN_FLASH_ALERT", autoDismiss); onContinue?.let { it() }; dismiss() }
            // Shows an interstitial only when it is allowed and either ad kind has loaded;
            // otherwise it acts as a back press.
            1 -> (target as PaywallChristmas84PercentActivity).run { if (interstitialAdsManager.canShowInterstitial() && (interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded)) interstitialAdsManager.showInterstitial() else onBackPressed() }
            else -> (target as DialogNotificationPermission).run { view.clickWithButtonEffect(DialogDismissAction(this)) }
        }
    }
}
