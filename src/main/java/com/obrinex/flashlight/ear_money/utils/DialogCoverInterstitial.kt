/*
 * A title-less, full-window dialog with a transparent background that shows layout_over_ads_inter;
 * all setup runs in the initializer, so an instance is ready once built.
 */
package com.obrinex.flashlight.ear_money.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.obrinex.flashlight.R

class DialogCoverInterstitial(
    context: Context
) : Dialog(context) {

    init {
        // This must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.layout_over_ads_inter)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(false)
    }
}
