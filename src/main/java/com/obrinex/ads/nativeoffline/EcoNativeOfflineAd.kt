/*
 * Declares an empty class whose nested Builder only carries a Context.
 */
package com.obrinex.ads.nativeoffline

import android.content.Context

class EcoNativeOfflineAd {

    data class Builder(val context: Context)
}
