@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")

package app.scheduler

import kotlinx.coroutines.scheduling.TaskContext

/**
 * taskMode is the mode given at construction, and afterTask() does nothing.
 */
class SchedulerTaskContext(@JvmField val mode: Int) : TaskContext {
    override fun afterTask() {
    }

    override val taskMode: Int get() {
        return mode
    }
}
