/*
 * Holds a nested Builder and two helpers, a PathListFactory and an OfflineInitializer, each
 * created lazily.
 */
package com.obrinex.ads.nativeoffline

import android.content.Context
import ads.PathListFactory
import initializer.OfflineInitializer

class EcoNativeOffline {
    data class Builder(val context: Context)

    /**
     * Built once on first read, then reused.
     */
    private val nativeFactory: PathListFactory by lazy { PathListFactory() }

    private val offlineInitializer: OfflineInitializer by lazy { OfflineInitializer() }

}
