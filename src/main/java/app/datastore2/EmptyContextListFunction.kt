/*
 * Supplies an empty list for any Context, without reading the context.
 */
package app.datastore2

import android.content.Context

object EmptyContextListFunction : Function1<Context, List<Any>> {
    override operator fun invoke(it: Context): List<Any> = emptyList()
}
