/*
 * Holds a nullable RenderScript and a nullable shared instance slot.
 */
package com.obrinex.flashlight.customview

import android.renderscript.RenderScript

class BlurKit  {

     var renderScript: RenderScript? = null

    companion object {
        var instance: BlurKit? = null

    }
}
