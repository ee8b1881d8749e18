/*
 * Sends one tracking event, then launches the home screen through a main-action intent with the
 * home category.
 */
package app.lanvatia

import android.content.Intent
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class AddToolAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        act.tracking("LanvaTiaScr_Add_Clicked")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        act.startActivity(intent)
    }
}
