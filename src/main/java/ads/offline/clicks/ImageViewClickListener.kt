/*
 * Opens the offline ad's tracking link on click, using the wrapped ImageView's context rather than
 * the clicked view's.
 */
package ads.offline.clicks

import android.view.View
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.view.ImageView
import com.obrinex.ads.offline.OfflineAd

class ImageViewClickListener(private val imageView: ImageView, private val offlineAd: OfflineAd): View.OnClickListener {
    override fun onClick(v: View?) {
        imageView.context.openUrl(offlineAd.app.linkTracking)
    }
}
