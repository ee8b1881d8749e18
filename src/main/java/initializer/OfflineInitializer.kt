package initializer

import com.obrinex.ads.offline.EcoOffline

/**
 * Makes the offline-ad loader that the native offline ad uses.
 */
class OfflineInitializer : () -> EcoOffline {
    override fun invoke(): EcoOffline = EcoOffline()
}
