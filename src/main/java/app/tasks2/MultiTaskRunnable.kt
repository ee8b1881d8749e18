/*
 * Picks a job by taskId and casts task to the type that job needs. For 1, task is invoked as a
 * no-argument function. For 2, the bundles and named_queries tables are created on the
 * SQLiteSchema's database. Any id above 2 handles an AsyncQueue.DelayedTask.
 */
package app.tasks2

import com.google.firebase.firestore.local.SQLiteSchema
import com.google.firebase.firestore.util.AsyncQueue

class MultiTaskRunnable(
    val task: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            // This branch always fails
            0 -> throw NullPointerException()
            1 -> (task as Function0<*>).invoke()
            2 -> {
                val db = (task as SQLiteSchema).a
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            else -> {
                val delayedTask = task as AsyncQueue.DelayedTask
                delayedTask.`this$0`.d()
                // b() and the task's own runnable run only when b is non-null, and b() always runs
                // first.
                if (delayedTask.b != null) {
                    delayedTask.b()
                    delayedTask.a.run()
                }
            }
        }
    }
}
