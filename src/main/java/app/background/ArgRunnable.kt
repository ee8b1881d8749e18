package app.background

import android.app.job.JobParameters
import androidx.media3.exoplayer.audio.AudioSink
import androidx.room.TransactionExecutor
import com.android.billingclient.api.SkuDetails
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Each branch casts payload and dataSource to its own types; a mismatch throws ClassCastException.
 */
class ArgRunnable(private val payload: Any, private val type: Int, private val dataSource: Any?) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val instance = payload as AudioSink.Listener
                val audioTrackConfig = dataSource as AudioSink.AudioTrackConfig
                instance.b(audioTrackConfig)
            }
            1 -> {
                val r = payload as Runnable
                val queryExecutor = dataSource as TransactionExecutor
                try {
                    r.run()
                } finally {
                    queryExecutor.a()
                }
            }
            2 -> {
                val list = payload as List<SkuDetails>
                val instance = dataSource as BasePaywallActivity
                // Every match calls onStepChanged, so a productId repeated in either list triggers
                // it more than once.
                for (i in 0 until list.size) {
                    for (j in 0 until instance.iapItems.size) {
                        val jsonObject = instance.iapItems[j].productId
                        val productId = list[i].b.optString("productId")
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
