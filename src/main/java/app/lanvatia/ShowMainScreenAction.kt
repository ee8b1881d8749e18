package app.lanvatia

import com.obrinex.flashlight.ui.main.openBelriTecApp
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity

class ShowMainScreenAction(private val act: LanvaTiaActivity) : () -> Unit {
    override fun invoke() {
        // The activity is both the receiver and the argument.
        act.openBelriTecApp(act)
    }
}
