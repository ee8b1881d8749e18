package app.tasks2

import com.google.android.material.motion.MaterialBackOrchestrator

class BackOrchestratorRunnable(
    val orchestrator: MaterialBackOrchestrator,
    val state: Int
) : Runnable {
    override fun run() {
        // Every state other than 0 starts listening for back callbacks with priority overlay.
        when (state) {
            // This branch always fails
            0 -> throw NullPointerException()
            else -> orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
        }
    }
}
