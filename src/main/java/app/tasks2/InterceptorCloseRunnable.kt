/*
 * Each run calls a() on the v field of the given QueryInterceptorDatabase.
 */
package app.tasks2

import androidx.room.QueryInterceptorDatabase

class InterceptorCloseRunnable(
    val outerSelfRef: QueryInterceptorDatabase
) : Runnable {
    override fun run() {
        outerSelfRef.v.a()
    }
}
