/*
 * Gathers four unrelated callbacks in one class: a component factory, a window-insets listener, a
 * library version extractor and a JSON object parser. Each override passes its work to a single
 * call and keeps no state between calls.
 */
package app.component

import android.content.Context
import android.util.JsonReader
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.internal.ads.zzea
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.LibraryVersionComponent

import java.io.IOException

class AppComponentAdapter : ComponentFactory<Any>, OnApplyWindowInsetsListener,
    LibraryVersionComponent.VersionExtractor<Context>,
    CrashlyticsReportJsonTransform.ObjectParser<Any?> {
    companion object {
        @JvmStatic
        fun logFormatted(tag: String, message: String, level: String) {
            // The tag is appended after the message, not placed before it.
            zzea.zzf(level, message + tag)
        }
    }

    override fun extract(context: Context): String {
        // Yields an empty string when applicationInfo is null.
        return context.applicationInfo?.minSdkVersion?.toString().orEmpty()
    }

    override fun create(container: ComponentContainer): Any {
        return ExecutorsRegistrar.b.get()
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        return CrashlyticsReportJsonTransform.e(reader)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(insets.getInsets(WindowInsetsCompat.Type.systemBars())) {
            // Pads the view by the system bar insets so its content is not drawn under them.
            view.setPadding(left, top, right, bottom)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
