/*
 * Adapts several library callbacks (billing query results, dropped-event recording, FLAC
 * time-to-sample conversion, player state delivery and Crashlytics enqueue results) onto whatever
 * object was passed as target. Each method casts target to the single type it needs, so an
 * instance only works for the interface it was built for. The billing path changes shared state on
 * OldVersionBilling (inAppQueryDone, purchases, queryCount) and reaches its final step only once
 * the counter hits 2. The Crashlytics continuation turns the task outcome into a Boolean and
 * deletes the report file after a successful enqueue.
 */
package app.adapters

import android.database.Cursor
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.extractor.FlacStreamMetadata
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.OldVersionBilling
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.orhanobut.hawk.Hawk

/**
 * One callback type implements several library interfaces. kind selects the branch only in apply,
 * while every other method casts target to one fixed type. SQLiteEventStore.Function and
 * BinarySearchSeeker.SeekTimestampConverter are not public, so apply and timeUsToTargetTime are
 * plain members; the Firestore overlay branch is not served.
 */
class CrashReportCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ListenerSet.Event<Any?>, SkuDetailsResponseListener,
    Continuation<Any?, Any?> {
    /**
     * Only a response code of 0 changes anything; any other code leaves target untouched. On
     * success the list must be non-null because of list!!, and the IS_BOUGHT_IN_APP flag reflects
     * this response alone before the list is appended to the shared purchases.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        target as OldVersionBilling
        if (billingResult.responseCode == 0) {
            target.inAppQueryDone = true
            if (list!!.size > 0) {
                Hawk.put("IS_BOUGHT_IN_APP", true)
            } else {
                Hawk.put("IS_BOUGHT_IN_APP", false)
            }
            (target.purchases as ArrayList<Any?>).addAll(list)
            // queryCount only grows, so the equality check below fires once. For example, if
            // purchases holds one item when the count reaches 2, paid is set true and the alert
            // unlock flag is stored. If it is empty, paid is set false.
            target.queryCount++
            if (target.queryCount == 2) {
                if (target.purchases.size > 0) {
                    HawkUtil.setPaid(true)
                    Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
                } else {
                    HawkUtil.setPaid(false)
                }
                target.billingListener?.onPurchaseUpdatedV5Below(target.purchases)
            }
            // setupBillingDone runs on whichever response finds both flags true. This method sets
            // only inAppQueryDone and never sets subsQueryDone.
            if (target.subsQueryDone && target.inAppQueryDone) {
                target.billingListener?.setupBillingDone()
            }
        }
    }

    /**
     * Only kind 3 does work. Each remaining cursor row from its current position is recorded as
     * dropped for MAX_RETRIES_REACHED, with column 0 as the id and column 1 as the string. The
     * cursor is not closed here, and the result is null for every kind.
     */
    fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                target as SQLiteEventStore
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val rowId = cursor.getInt(0)
                    val cursorString = cursor.getString(1)
                    target.recordLogEventDropped(rowId.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursorString)
                }
            }
        }
        return null
    }

    /**
     * Maps a microsecond time to a sample index clamped to [0, totalSamples - 1]. A negative time
     * gives 0, and a time past the end gives the last sample.
     */
    fun timeUsToTargetTime(time: Long): Long {
        target as FlacStreamMetadata
        // Multiplying before dividing keeps precision. For example, sampleRate = 44100 and time = 500000
        // give 22050 before the Util.constrainValue call.
        return Util.constrainValue(time * target.sampleRate / 1000000L, 0L, target.totalSamples - 1L)
    }

    /**
     * ListenerSet calls this once per registered listener, and each receives the same
     * target.state.
     */
    override fun invoke(listener: Any) {
        target as PlaybackSnapshot
        (listener as Player.Listener).onPlaybackStateChanged(target.state)
    }

    /**
     * Returns true whenever the task succeeded, even if the report file could not be deleted,
     * which only logs a warning. A failed task logs its exception and returns false rather than
     * throwing, so the continuation completes normally either way.
     */
    override fun then(task: Task<Any?>): Any? {
        target as SessionReportingCoordinator
        val success: Boolean = if (task.isSuccessful) {
            val finishedSession = task.result as CrashlyticsReportWithSessionId
            Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + finishedSession.sessionId, null)
            val reportFile = finishedSession.reportFile
            if (reportFile.delete()) {
                Logger.getLogger().d("Deleted report file: " + reportFile.path, null)
            } else {
                Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path, null)
            }
            true
        } else {
            Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }
        return success
    }
}
