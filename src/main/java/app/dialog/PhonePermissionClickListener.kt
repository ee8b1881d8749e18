/*
 * Kind 0 dismisses a DialogPhonePermission and then runs its onDeny callback, behind the button
 * effect. Other kinds act on a LedFullScreenActivity.
 */
package app.dialog

import android.view.View
import com.obrinex.flashlight.extension.clickWithButtonEffect
import com.obrinex.flashlight.flash_alert.dialog.DialogPhonePermission
import com.obrinex.flashlight.ui.calnoria.LedFullScreenActivity
import com.obrinex.flashlight.ui.calnoria.LedFullScreenAnimationListener

class PhonePermissionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // For the activity, the close button becomes visible and, unless animating is true, fades
        // to transparent over 5000 ms with a listener attached.
        when (kind) {
            0 -> (target as DialogPhonePermission).run { view.clickWithButtonEffect {dismiss(); onDeny?.let { it() } } }
            else -> (target as LedFullScreenActivity).run { mBinding.btnClose.visibility = View.VISIBLE; if (!animating) mBinding.btnClose.animate().alpha(0f).setDuration(5000).setListener(LedFullScreenAnimationListener(this)) }
        }
    }
}
