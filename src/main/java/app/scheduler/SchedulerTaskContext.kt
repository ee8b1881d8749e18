package app.scheduler

import kotlinx.coroutines.scheduling.TaskContext

/**
 * b() returns the mode given at construction, and a() does nothing.
 */
class SchedulerTaskContext(@JvmField val mode: Int) : TaskContext {
    override fun a() {
    }

    override fun b(): Int {
        return mode
    }
}
