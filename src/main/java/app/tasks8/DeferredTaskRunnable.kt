package app.tasks8

import androidx.media3.exoplayer.source.c_2
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.loadIapPrices
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.i_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.Assert
import prefs.StringSetPreference

/**
 * The code picks the action, and the target must match that branch's cast.
 */
class DeferredTaskRunnable(private val target: Any, private val code: Int) : Runnable {
    override fun run() {
        
        when (code) {
            0 -> (target as c_2).Z = true
            1 -> {
                target as MainActivity
                target.loadIapPrices()
            }
            2 -> {
                target as MaterialTimePicker
                val p = target.B
                // Any other type is ignored.
                if (p is i_2) {
                    p.a();
                }
            }
            3 -> {
                target as a_2
                // The state must still be Backoff before it is moved to Initial.
                Assert.b(
                    target.i == Stream.State.Backoff,
                    "State should still be backoff but was %s",
                    target.i
                )
                target.i = Stream.State.Initial;
                target.f();
                Assert.b(target.d(), "Stream should have started");
            }
            else -> {
                target as StringSetPreference
                // Holding the lock keeps items from changing while the set is serialized; commit()
                // writes synchronously, unlike apply().
                synchronized(target.items) {
                    // Every entry is followed by the separator, the last one too
                    target.preferences.edit()
                        .putString(target.key, buildString {
                            // Items a and b with separator "," give "a,b,", and an empty set gives
                            // an empty string.
                            for (s in target.items) {
                                append(s)
                                append(target.separator)
                            }
                        })
                        .commit()
                }
            }
        }
    }
}
