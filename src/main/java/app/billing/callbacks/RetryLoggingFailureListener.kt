/*
 * Acts as a media3 analytics event that notifies no listener and as a Firestore failure listener
 * that only logs the exception. The two-argument constructor ignores its arguments.
 */
package app.billing.callbacks

import android.util.Log
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.gms.tasks.OnFailureListener

class RetryLoggingFailureListener() : ListenerSet.Event<AnalyticsListener>, OnFailureListener {

    constructor(time: AnalyticsListener.EventTime, exception: Exception) : this()

    override fun invoke(listener: AnalyticsListener) {
        // The listener is not notified for this event.
    }

    override fun onFailure(exception: Exception) {
        Log.e("DEVON", "Lưu thất bại, thử lại...", exception)
    }
}
