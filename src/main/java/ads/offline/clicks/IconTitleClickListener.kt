/*
 * Opens the offline ad's tracking link, using the icon-title view's context, whenever the view it
 * is set on is clicked.
 */
package ads.offline.clicks

import android.view.View
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.ads.offline.OfflineAd

class IconTitleClickListener(private val iconTitleView: IconTitleView, private val offlineAd: OfflineAd): View.OnClickListener {
    override fun onClick(v: View?) {
        iconTitleView.context.openUrl(offlineAd.app.linkTracking)
    }
}
