/*
 * Serves as a completion handler that, for any cause including null, withdraws the block from
 * context.v's pending callbacks so it no longer runs.
 */
package app.coroutines

import kotlinx.coroutines.android.HandlerContext

class RemoveCallbackAction(
  private val context: HandlerContext,
  private val block: Runnable
) : Function1<Throwable?, Unit> {
    public override fun invoke(cause: Throwable?) {
        context.v.removeCallbacks(block)
    }
}
