package app.ads.runnables

/**
 * The name ShineAnimationListener posts app.tasks5.MultiTaskRunnable under: its kind 3 (any kind
 * but 1) starts the animation on the view again, so a shine repeats.
 */
typealias AdActionRunnable = app.tasks5.MultiTaskRunnable
