@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.DefaultScheduler
import kotlinx.coroutines.scheduling.BlockingContext

object SchedulerDispatcher : CoroutineDispatcher() {
    /**
     * Both paths submit to the same shared scheduler. They differ only in the last flag, false
     * here and true in dispatchYield.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.dispatchWithContext(block, BlockingContext, false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.dispatchWithContext(block, BlockingContext, true)
    }
}
