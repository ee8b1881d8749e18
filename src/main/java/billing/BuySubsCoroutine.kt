package billing

import android.app.Activity
import com.iap.IAPEco
import com.iap.listener.EcoBuyListener

/** The subscription query's buy step: same launch as [BuyCoroutine]. */
class BuySubsCoroutine(activity: Activity, eco: IAPEco, buyListener: EcoBuyListener?) :
    BuyCoroutine(activity, eco, buyListener)
