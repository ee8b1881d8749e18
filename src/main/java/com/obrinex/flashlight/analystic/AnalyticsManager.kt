/*
 * Sends named events to Firebase Analytics with either an empty bundle or one string parameter,
 * and writes each event to the error log under the tag TAN.
 */
package com.obrinex.flashlight.analystic

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class AnalyticsManager (context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logEvent(eventName: String) {
        val bundle = Bundle()
        firebaseAnalytics.logEvent(eventName, bundle)
        Log.e("TAN", "logEvent: $eventName")
    }

    fun logEventWithParam(eventName: String, key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        // The logged value is read back from the bundle, so the log shows what was actually put
        // there.
        Log.e("TAN", "logEvent:Bundle $eventName##$key##${bundle.getString(key)}")
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
