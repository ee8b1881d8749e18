package billing

import com.iap.extension.deliverOneTimePrice
import com.iap.listener.EcoLoadPriceListener

/** Turns the details an in-app query found into a one-time price for [listener]. */
class PriceListenerWrapper(val listener: EcoLoadPriceListener) : (Any?) -> Unit {
    override fun invoke(detail: Any?) {
        detail.deliverOneTimePrice(listener)
    }
}
