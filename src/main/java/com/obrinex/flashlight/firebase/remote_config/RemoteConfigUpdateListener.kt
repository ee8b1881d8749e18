/*
 * Implements the Remote Config update listener with empty callbacks, so config updates and update
 * errors are both received and ignored.
 */
package com.obrinex.flashlight.firebase.remote_config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
