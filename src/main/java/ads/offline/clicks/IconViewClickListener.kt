/*
 * Opens the offline ad's tracking link on click, using the context of resourceView, which must be
 * an IconView or the click throws ClassCastException.
 */
package ads.offline.clicks

import android.view.View
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.view.IconView
import com.obrinex.ads.floatad.view.ResourceAdView
import com.obrinex.ads.offline.OfflineAd

class IconViewClickListener(private val resourceView: ResourceAdView, private val offlineAd: OfflineAd): View.OnClickListener {
    override fun onClick(v: View?) {
        (resourceView as IconView).context.openUrl(offlineAd.app.linkTracking)
    }
}
