package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.DefaultScheduler
import kotlinx.coroutines.scheduling.h

object SchedulerDispatcher : CoroutineDispatcher() {
    /**
     * Both paths submit to the same shared scheduler. They differ only in the last flag, false
     * here and true in y0.
     */
    override fun F(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.w.v.d(block, h, false)
    }

    @InternalCoroutinesApi
    override fun y0(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.w.v.d(block, h, true)
    }
}
