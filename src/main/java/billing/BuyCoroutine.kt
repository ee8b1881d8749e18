package billing

import android.app.Activity
import com.iap.IAPEco
import com.iap.extension.launchBillingFlow
import com.iap.listener.EcoBuyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the details a cache-miss query found and launches the purchase sheet with them on
 * the main thread. A null detail launches nothing.
 */
open class BuyCoroutine(
    val activity: Activity,
    val eco: IAPEco,
    val buyListener: EcoBuyListener?
) : (Any?) -> Unit {
    override fun invoke(detail: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            eco.launchBillingFlow(activity, detail, buyListener, false)
        }
    }
}
