/*
 * Combines several callback interfaces in one class. Its component factory passes the given
 * container to FirebaseSessionsRegistrar.f, and its companion turns a numeric stage into a name.
 */
package app.lanvatia

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar

class ProgressStageHelper(
    index: Int,
    value: Long,
    eventTime: AnalyticsListener.EventTime
) : ActivityResultCallback<ActivityResult>, ComponentFactory<Any>, ListenerSet.Event<AnalyticsListener> {

    override fun onActivityResult(result: ActivityResult) {}

    override fun create(container: ComponentContainer): Any {
        return FirebaseSessionsRegistrar.f(container)
    }

    override fun invoke(listener: AnalyticsListener) {}

    companion object {
        @JvmStatic
        fun stageName(stage: Int): String {
            // Stages 1 to 6 map in order from INITIALIZE to FINISHED, so 3 gives DATA_CACHE. Any
            // other number, such as 0 or 7, gives the four-letter text "null", so the result is
            // never a Kotlin null.
            return when (stage) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }
    }
}
