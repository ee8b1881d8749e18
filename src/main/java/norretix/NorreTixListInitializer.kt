package norretix

import com.obrinex.ads.model.response.NorreTix

/**
 * Builds the list-app-lite adapter's list: empty until EcoListNorreTixView adds the loaded apps.
 */
class NorreTixListInitializer : () -> MutableList<NorreTix> {
    override fun invoke(): MutableList<NorreTix> = mutableListOf()
}
