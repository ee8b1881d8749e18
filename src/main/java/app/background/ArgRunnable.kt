package app.background

import android.app.job.JobParameters
import androidx.media3.exoplayer.audio.AudioSink
import com.android.billingclient.api.SkuDetails
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Each branch casts payload and dataSource to its own types; a mismatch throws ClassCastException.
 * Kind 0 reports a released audio track to media3's AudioSink listener, kind 2 calls the
 * paywall's onStepChanged for each plan whose product is in the SkuDetails list, any type above 2
 * finishes a datatransport job. (Type 1, which runs a task and then schedules the next one of
 * room's TransactionExecutor, is left out: that class is internal to room and nothing posts it.)
 */
class ArgRunnable(private val payload: Any, private val type: Int, private val dataSource: Any?) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val instance = payload as AudioSink.Listener
                val audioTrackConfig = dataSource as AudioSink.AudioTrackConfig
                instance.onAudioTrackReleased(audioTrackConfig)
            }
            2 -> {
                val list = payload as List<SkuDetails>
                val instance = dataSource as BasePaywallActivity<*>
                // Every match calls onStepChanged, so a productId repeated in either list triggers
                // it more than once.
                for (i in 0 until list.size) {
                    for (j in 0 until instance.iapItems.size) {
                        val jsonObject = instance.iapItems[j].productId
                        val productId = list[i].sku
                        if (jsonObject == productId) {
                            BasePaywallActivity.onStepChanged(instance, j)
                        }
                    }
                }
            }
            else -> {
                val instance = payload as JobInfoSchedulerService
                val jobParameters = dataSource as JobParameters
                // false tells JobScheduler the job needs no reschedule.
                instance.jobFinished(jobParameters, false)
            }
        }
    }
}
