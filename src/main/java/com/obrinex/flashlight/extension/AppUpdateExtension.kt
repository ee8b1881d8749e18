package com.obrinex.flashlight.extension

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The in-app update manager Main creates when it checks for a flexible update, and the install
 * listener it registers once the update is accepted (unregistered again after the install; Main
 * names it installStateUpdatedListener).
 */
var appUpdateManager: AppUpdateManager? = null
var appUpdateListener: InstallStateUpdatedListener? = null
var installStateUpdatedListener by ::appUpdateListener
