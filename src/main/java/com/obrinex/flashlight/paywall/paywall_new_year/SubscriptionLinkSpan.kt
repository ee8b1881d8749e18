/*
 * Clickable text span that sends the user to the store's subscription-management page with a view
 * intent.
 */
package com.obrinex.flashlight.paywall.paywall_new_year

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class SubscriptionLinkSpan(private val activity: PaywallNewYearActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context: Context = activity
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
                // The intent is pinned to the store app only when that package has a launch
                // intent; otherwise any handler of the link may open it.
                if (context.packageManager.getLaunchIntentForPackage("com.android.vending") != null) {
                    setPackage("com.android.vending")
                }
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
