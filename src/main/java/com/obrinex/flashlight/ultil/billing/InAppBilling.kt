package com.obrinex.flashlight.ultil.billing

import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk

/**
 * The product ids billing queries, kept under the Hawk keys that HawkUtil.getInAppProductIds and
 * HawkUtil.getSubProductIds read.
 */
object InAppBilling {

    /** Replaces the stored in-app and subscription ids. */
    @JvmStatic
    fun setProductIds(inAppIds: List<String>, subsIds: List<String>) {
        Hawk.put("LIST_PRODUCT_IN_APP", ArrayList(inAppIds))
        Hawk.put("LIST_PRODUCT_SUB", ArrayList(subsIds))
    }

    /** Adds to the ids billing already queries the ones it does not hold yet. */
    @JvmStatic
    fun updateProductIds(inAppIds: List<String>, subsIds: List<String>) {
        Hawk.put("LIST_PRODUCT_IN_APP", merge(HawkUtil.getInAppProductIds(), inAppIds))
        Hawk.put("LIST_PRODUCT_SUB", merge(HawkUtil.getSubProductIds(), subsIds))
    }

    private fun merge(stored: List<*>, ids: List<String>): ArrayList<String> {
        val merged = ArrayList<String>()
        stored.forEach { merged.add(it.toString()) }
        ids.forEach { if (!merged.contains(it)) merged.add(it) }
        return merged
    }
}
