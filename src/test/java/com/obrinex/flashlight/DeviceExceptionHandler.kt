package com.obrinex.flashlight

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A phone always has a default uncaught-exception handler (it logs and ends the app's process).
 * Without one, Crashlytics' handler ends the whole test JVM when a background thread of the app
 * throws under Robolectric. Surefire installs this listener (pom.xml) before any test runs.
 */
class DeviceExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught in ${thread.name}: $e")
        }
    }
}
