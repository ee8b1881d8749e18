/*
 * Each run calls a() on the query first, then a() on the v field of the QueryInterceptorDatabase.
 */
package app.tasks2

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorRunnable(
    val outerSelfRef: QueryInterceptorDatabase,
    val query: SupportSQLiteQuery,
    val program: QueryInterceptorProgram
) : Runnable {
    override fun run() {
        query.a()
        outerSelfRef.v.a()
    }
}
