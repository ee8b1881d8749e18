/*
 * Runs one of two jobs picked by version. For 0, onLoad must be a QueryInterceptorDatabase and
 * loaded a SupportSQLiteQuery. For any other value, onLoad must be a BiConsumer that receives
 * loaded as a String and key as a ConfigContainer. A wrong type throws ClassCastException.
 */
package app.tasks2

import androidx.room.QueryInterceptorDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.ConfigContainer

class ConsumerRunnable(
    val version: Int,
    val onLoad: Any,
    val loaded: Any,
    val key: Any
) : Runnable {
    override fun run() {
        when (version) {
            0 -> {
                val outer = onLoad as QueryInterceptorDatabase
                val query = loaded as SupportSQLiteQuery
                query.a()
                outer.v.a()
            }
            else -> {
                val cfg = key as ConfigContainer
                (onLoad as BiConsumer<String, ConfigContainer>).accept(loaded as String, cfg)
            }
        }
    }
}
