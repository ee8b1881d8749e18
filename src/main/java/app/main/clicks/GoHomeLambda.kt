/*
 * Records the add click, then sends the user to the launcher by starting an ACTION_MAIN intent
 * with the HOME category.
 */
package app.main.clicks

import android.content.Intent
import com.obrinex.flashlight.ui.main.MainActivity

class GoHomeLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.tracking("LanvaTiaScr_Add_Clicked")
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        activity.startActivity(startMain)
    }
}
