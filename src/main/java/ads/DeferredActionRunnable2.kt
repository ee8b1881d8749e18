package ads

import app.callbacks.BackfillIndexesTask
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger

class DeferredActionRunnable2(
    val target: Any,
    val type: Int,
) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> (target as EcoCollapsibleBannerAd.WebAppInterface).context.openUrl(
                "https://policy.adsvendor.example/inhouse-ads"
            )
            1 ->
                (target as EcoInterstitialAdActivity.WebAppInterface).interstitialAd?.infoCallback?.onRemoveAllAdsClicked()
            2 ->
                (target as PaywallNewYearActivity).run {
                    // The dialog is shown only while isActive(this) holds.
                    if (this.isActive(this)) this.dialogBuySuccess.show()
                }
            else -> {
                // This branch reschedules itself with type 3 after each run, so backfill repeats
                // every IndexBackfiller.g until an exception stops the chain.
                val scheduler = target as IndexBackfiller.Scheduler
                val backfiller = scheduler.`this$0`
                // If j throws or returns a non-Int, the next run is never scheduled.
                val written = backfiller.b.j(
                    "Backfill Indexes",
                    BackfillIndexesTask(backfiller)
                ) as Int
                Logger.a("IndexBackfiller", "Documents written: %s", written)

                // Schedule the next backfill run
                scheduler.a.a(
                    AsyncQueue.TimerId.INDEX_BACKFILL, IndexBackfiller.g,
                    DeferredActionRunnable2(scheduler, 3)
                )
            }
        }

    }
}
