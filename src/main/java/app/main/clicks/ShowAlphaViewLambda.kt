/*
 * Hides the viewAlpha2 view in the main activity's binding when invoked; it makes nothing visible.
 */
package app.main.clicks

import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.ui.main.MainActivity

class ShowAlphaViewLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.viewAlpha2.hideView()
    }
}
