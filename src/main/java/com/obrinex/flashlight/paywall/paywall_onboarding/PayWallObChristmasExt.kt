/*
 * Extension functions that stage the Christmas onboarding paywall in two steps. setupPaywallScreen
 * logs a show event and slides the claim dialog up from the bottom. It loads the dialog's header
 * image and fills its legal text with links. It hides the product list and close button.
 * showProductLayout later slides that dialog away and reveals those two views. setDescriptionText
 * builds the same linked text for either the dialog or the main description, and openMainActivity
 * leaves the paywall for the main screen.
 */
package com.obrinex.flashlight.paywall.paywall_onboarding

import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.extension.shineAnimationView
import com.obrinex.flashlight.extension.showView
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.AppUtils

fun PayWallOnboardingChristmasActivity.showProductLayout() {
    val dialogRoot = mBinding.dialogClaim.root
    val transition = Slide(Gravity.BOTTOM).apply {
        duration = 500
        addTarget(dialogRoot)
    }
    // The transition must begin before the visibility change so it captures both states and
    // animates the dialog out toward the bottom.
    TransitionManager.beginDelayedTransition(mBinding.rootLayout, transition)
    dialogRoot.visibility = View.GONE
    mBinding.layoutProduct.showView()
    mBinding.imgClose.showView()
}

fun PayWallOnboardingChristmasActivity.openMainActivity() {
    val intent = Intent(this, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    startActivity(intent)
    finish()
}

fun PayWallOnboardingChristmasActivity.setDescriptionText(isOOBDialogFreeTrial: Boolean) {
    val termOfUse = getString(R.string.privacy_policy)
    val privacyPolicy = getString(R.string.terms)
    val contentText = getString(R.string.description_iap, privacyPolicy, termOfUse)

    val spannableString = SpannableString(contentText)

    AppUtils.applyClickableSpan(spannableString, contentText, termOfUse, true)
    AppUtils.applyClickableSpan(spannableString, contentText, privacyPolicy, false)

    if (isOOBDialogFreeTrial) {
        mBinding.dialogClaim.payWallDescription.text = spannableString
        // LinkMovementMethod is what lets the clickable spans in the text receive taps.
        mBinding.dialogClaim.payWallDescription.movementMethod = LinkMovementMethod.getInstance()
    } else {
        mBinding.txtDesPayWall.text = spannableString
        mBinding.txtDesPayWall.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun PayWallOnboardingChristmasActivity.setupPaywallScreen() {
    tracking("PaywallScr_Christmas699_Show")
    slideInView(mBinding.dialogClaim.root, 500)
    Glide.with(applicationContext)
        .load(R.drawable.hero_banner_30)
        .into(mBinding.dialogClaim.headerBackground)
    setDescriptionText(true)
    mBinding.dialogClaim.btnBuy.shineAnimationView()
    mBinding.layoutProduct.visibility = View.GONE
    mBinding.imgClose.visibility = View.GONE
}

/**
 * The slide is limited to this one view, and setting VISIBLE after beginDelayedTransition makes it
 * animate in within rootLayout over the given milliseconds.
 */
fun PayWallOnboardingChristmasActivity.slideInView(view: View, duration: Long) {
    val transition = Slide(Gravity.BOTTOM).apply {
        this.duration = duration
        addTarget(view)
    }
    TransitionManager.beginDelayedTransition(mBinding.rootLayout, transition)
    view.visibility = View.VISIBLE
}
