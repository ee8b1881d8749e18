/*
 * Reports an "adId is empty" error through the given ads object.
 */
package app.ads.coroutines

import com.obrinex.ads.listapplite.EcoListNorreTixAds

suspend inline fun EmptyAdIdLoader(ads: EcoListNorreTixAds)
= ads.notifyError("adId is empty")
