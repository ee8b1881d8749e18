/*
 * Wraps Bundle.putSize and putSizeF in static methods kept out of line by DoNotInline, so callers
 * can store a Size or SizeF under a key, null included.
 */
package app.compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import kotlin.jvm.JvmStatic

@RequiresApi(21)
object SizeBundleHelper {

    @DoNotInline
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @DoNotInline
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
