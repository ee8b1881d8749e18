/*
 * Logs a fixed error-level message under a fixed tag; the argument is ignored.
 */
package app.main.clicks

import android.util.Log

object VersionLogLambda : (Void?) -> Unit {
    override fun invoke(voids: Void?) {
        Log.e("JANE", "VersionCode lưu thành công!")
    }
}
