/*
 * Bridges several callback interfaces through one object that holds an untyped delegate; each
 * method casts that delegate to the type it needs and forwards to it, so a delegate of the wrong
 * type fails with ClassCastException only when that method is called. The insets method re-pads
 * the search view's bar field, the deferred handler subscribes a Crashlytics listener once a
 * remote-config provider arrives, and the success listener passes a task's result straight to a
 * one-argument function.
 */
package app.callbacks

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop

class ForwardingCallbacks(private val delegate: Any?) : ListenerSet.Event<Any?>, OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, ViewUtils.OnApplyWindowInsetsListener, Deferred.DeferredHandler<Any?> {
    override fun a(v: View, insets: WindowInsetsCompat, initialPadding: ViewUtils.RelativePadding): WindowInsetsCompat? {
        val searchBar = (delegate as SearchView).z
        val rtl = ViewUtils.f(searchBar)
        // When ViewUtils.f returns true the stored a and c values swap sides, so the start value
        // lands on the right; the inset values are added only horizontally, while top and bottom
        // keep b and d as they were.
        val paddingStart = if (rtl) initialPadding.c else initialPadding.a
        val paddingEnd = if (rtl) initialPadding.a else initialPadding.c
        searchBar.setPadding(
            insets.c() + paddingStart,
            initialPadding.b,
            insets.d() + paddingEnd,
            initialPadding.d
        )
        return insets
    }

    override fun b(provider: Provider<Any?>) {
        val callback = delegate as CrashlyticsRemoteConfigListener
        (provider.get() as FirebaseRemoteConfigInterop).a(callback)
        Logger.b.b("Registering RemoteConfig Rollouts subscriber", null)
    }

    override fun c(): Any? {
        val store = delegate as EventStore
        return store.b()
    }

    override fun invoke(p1: Any?) {
        val listener = delegate as SimpleBasePlayer.State
        val handler = p1 as Player.Listener
        handler.i(null)
    }

    override fun onSuccess(result: Any?) {
        // The cast is unchecked, so a function expecting a narrower type fails inside invoke
        // rather than here.
        val listener = delegate as Function1<Any?, *>
        listener.invoke(result)
    }
}
