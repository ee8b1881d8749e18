package materialsnackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The action button of a Snackbar (as material's Snackbar.setAction sets it): the listener runs,
 * then the bar closes.
 */
class SnackbarActionListener(
    private val snackbar: Snackbar,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(view)
        snackbar.dismiss()
    }
}
