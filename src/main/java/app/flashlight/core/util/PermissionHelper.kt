package app.flashlight.core.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime-permission checks of the compass and magnifier screens. */
object PermissionHelper {

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    /** True when every one of the permissions is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True when the system would still show the request for one of the permissions, i.e. it was
     * refused without "don't ask again".
     */
    @JvmStatic
    fun shouldShowRequestRationale(activity: Activity, permissions: Array<out String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
