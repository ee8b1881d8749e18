/*
 * Copies the builder's id lists and connection listener onto a new IAPEco and clears its
 * consumeIds. It calls init() only after every field is set, then publishes the instance to
 * IAPEco.instance when singleton is true.
 */
package com.iap.builder

import android.content.Context
import com.iap.IAPEco
import com.iap.listener.EcoConnectionListener

class IAPEcoBuilder(val context: Context) {


    var inAppIds: List<String>? = null
    var subsIds: List<String>? = null
    var connectionListener: EcoConnectionListener? = null
    var singleton: Boolean = false
    var connectTimeout: Long = 0

    fun build() {
        val eco = IAPEco(context)
        eco.inAppIds = inAppIds
        eco.subsIds = subsIds
        eco.consumeIds = null
        eco.connectionListener = connectionListener
        // only replaces a timeout the instance already has
        if (eco.connectTimeout != 0L) {
            eco.connectTimeout = connectTimeout
        }
        eco.init()
        if (singleton) {
            IAPEco.instance = eco
        }
    }

}
