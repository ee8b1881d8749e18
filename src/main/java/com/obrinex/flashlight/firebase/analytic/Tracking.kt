/*
 * Sends Firebase Analytics events and echoes each event name to the error log under the tag
 * Tracking. An event goes out with no parameters, with string parameters copied from a map, or
 * under one of two names chosen by AppStates.isEnabled().
 */
package com.obrinex.flashlight.firebase.analytic

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.obrinex.flashlight.ultil.AppStates
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Tracking {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    fun logEvent(event: String) {
        Log.e("Tracking", " $event")
        val bundle = bundleOf()
        analytics.logEvent(event, bundle)

    }
    /**
     * When the state is enabled, eventName is sent; otherwise message itself is sent as the event
     * name.
     */
    fun logEventByState(eventName: String, message: String){
        val state = AppStates.isEnabled()
        if (state){
            Log.e("Tracking", " $eventName")
            analytics.logEvent(eventName, bundleOf())
        }else {
            Log.e("Tracking", " $message")
            analytics.logEvent(message, bundleOf())
        }
    }
    fun logEventWithParams(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        Log.e("Tracking", " $eventName $bundle")
        analytics.logEvent(eventName, bundle)
    }
}
