/*
 * Handles realtime remote-config updates: except for the first update of a first launch, it
 * activates each update and re-reads it into local storage through fetchDataFirebaseRemoteConfig.
 */
package com.obrinex.flashlight.ui.splash

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigUpdateListener(
    private val activity: SplashActivity
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // Only the first update is skipped, because firstRun is cleared here.
        if (activity.openCount <= 1 && activity.firstRun) {
            activity.firstRun = false
            return
        }
        activity.firebaseRemoteConfig.activate().addOnCompleteListener { activity.fetchDataFirebaseRemoteConfig(false) }
    }

    override fun onError(error: FirebaseRemoteConfigException) {

    }
}
