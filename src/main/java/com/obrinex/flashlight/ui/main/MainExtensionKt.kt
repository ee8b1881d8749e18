/*
 * Extension functions that drive MainActivity's main screen for the flash mode held in flashMode:
 * 0 bright, 1 SOS, and 2 disco, or a twinkle variant while AppStates.isChristmas is set. They also
 * cover brightness, paywall, review and cross-promotion helpers. A mode switch goes through
 * applyMode. It tints the automatic and sound tiles through updateFeatureColors, restyles the
 * sheet through setModeStyle with its ripple and lottie backgrounds, and ends in setLightImages.
 * toggleFlashlight and turnOffLight choose images and flash output from flashOn, so flashOn must
 * already hold the intended state. Settings are kept in Hawk, and brightness is stored 1-based.
 */
package com.obrinex.flashlight.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.obrinex.flashlight.FlashLightApplication
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityMainBinding
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.flash_alert.dialog.DialogOpenBelriTec
import com.obrinex.flashlight.model.ModeAttributes
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import app.main.clicks.ReviewCompleteListener
import app.main.clicks.StartActivityLambda
import morse.StrobeLauncher

/**
 * Picks image or image2 for the switch (imgSwitch) by turnOn. imgResource, imgOn and imgBgOn are optional, and 0
 * skips that load. imgOn is loaded into imgFlashlight only when on, and imgResource only when off.
 */
fun MainActivity.setLightImages(imgResource: Int = 0, turnOn : Boolean, image: Int, image2: Int, imgOn: Int = 0, imgBgOn : Int = 0){
    val binding = this.mBinding as ActivityMainBinding
    val finalImgResource = if(turnOn){
        image
    }else{
        image2
    }
    Glide.with(this).load(finalImgResource).into(binding.imgSwitch)
    if (turnOn) {
        if(imgOn != 0)
            Glide.with(this).load(imgOn).into(binding.imgFlashlight)

        if(imgBgOn != 0){
            binding.bgOn.visibility = View.VISIBLE
            Glide.with(this).load(imgBgOn).into(binding.bgOn)
        }

        // bgBelow is shown only in SOS and disco modes; bright mode never touches it here.
        if(flashMode == 2 || flashMode == 1){
            binding.bgBelow.visibility = View.VISIBLE
        }

        // The Christmas twinkle shows a still frame in bgOn instead of imgFlashlight. Without
        // imgBgOn, the on image itself is used with GIF animation disabled.
        if(AppStates.isChristmas && flashMode == 2){
            if (imgBgOn == 0) {
                val req = Glide.with(this).load(imgOn)
                req.set(GifOptions.DISABLE_ANIMATION, true).into(binding.bgOn)
            }
            binding.bgOn.visibility = View.VISIBLE
            binding.imgFlashlight.visibility = View.GONE
        }else{
            binding.imgFlashlight.visibility = View.VISIBLE
        }

    } else {
        // Off always hides bgOn, although the Christmas branch below shows it again with a still
        // frame of the off image.
        binding.bgOn.visibility = View.GONE

        if(flashMode == 2 || flashMode == 1){
            binding.bgBelow.visibility = View.GONE
        }

        if(imgResource != 0)
            Glide.with(this).load(imgResource).into(binding.imgFlashlight)

        if(AppStates.isChristmas && flashMode == 2){
            binding.bgOn.visibility = View.VISIBLE
            val req = Glide.with(this).load(imgResource)
            req.set(GifOptions.DISABLE_ANIMATION, true).into(binding.bgOn)
            binding.imgFlashlight.visibility = View.GONE
        }else{
            binding.imgFlashlight.visibility = View.VISIBLE
        }
    }
}

fun MainActivity.setModeStyle(
    headerBg: Drawable,
    bgGradient: Drawable,
    imgBg: Int,
    imgBgOff:Int,
    imgBt: Int,
    imgBtOff: Int
){
    val binding = this.mBinding as ActivityMainBinding

    // Picks the selected tile's ripple drawable name, tile layout, fill colour, icon view,
    // selected icon and label for the current mode. Any value other than 1 or 2 gets the bright
    // tile.
    val (rippleResId, layout, colorFill, icon, iconRes, textView) = when (flashMode) {
        2 -> {
            if(AppStates.isChristmas){
                ModeAttributes(
                    "ripple_feature_christmas",
                    binding.bottomSheet.layoutDisCo,
                    "#1BB989",
                    binding.bottomSheet.imgDisco,
                    R.drawable.ic_cay_thong_on,
                    binding.bottomSheet.tvDisco
                )
            }else{
                ModeAttributes(
                    "ripple_feature_disco",
                    binding.bottomSheet.layoutDisCo,
                    "#ED2FC4",
                    binding.bottomSheet.imgDisco,
                    R.drawable.ic_disco_select,
                    binding.bottomSheet.tvDisco
                )
            }

        }

        1 -> ModeAttributes(
            "ripple_feature_sos",
            binding.bottomSheet.layoutSOS,
            "#E23333",
            binding.bottomSheet.icSos,
            R.drawable.ic_sos_select,
            binding.bottomSheet.tvSos
        )

        else -> ModeAttributes(
            "ripple_feature_flash",
            binding.bottomSheet.layoutBright,
            "#0085FF",
            binding.bottomSheet.icBright,
            R.drawable.ic_bright_select,
            binding.bottomSheet.tvBright
        )

    }
    // Only children that already have a background get the ripple. The drawable is looked up by
    // name at run time; getIdentifier returns 0 for an unknown name, which makes getDrawable
    // throw.
    for (feature in binding.bottomSheet.layoutTest2.children) {
        if (feature.background != null) {
            feature.background = resources.getDrawable(
                resources.getIdentifier(rippleResId, "drawable", packageName)
            )
        }
    }
    val typefaceBold = ResourcesCompat.getFont(this,R.font.roboto_bold)
    val typefaceMedium = ResourcesCompat.getFont(this, R.font.roboto_regular)

    val iconTypes = listOf(
        binding.bottomSheet.icBright,
        binding.bottomSheet.icSos,
        binding.bottomSheet.imgDisco
    )
    val labelTypes = listOf(
        binding.bottomSheet.tvBright,
        binding.bottomSheet.tvSos,
        binding.bottomSheet.tvDisco
    )
    // All three icons and labels are reset to the unselected look first, so the highlight applied
    // below leaves exactly one tile selected.
    iconTypes[0].setImageDrawable(resources.getDrawable(R.drawable.ic_bright))
    iconTypes[1].setImageDrawable(resources.getDrawable(R.drawable.ic_sos))
    if(AppStates.isChristmas){
        iconTypes[2].setImageDrawable(resources.getDrawable(R.drawable.ic_cay_thong_off))
    }else{
        iconTypes[2].setImageDrawable(resources.getDrawable(R.drawable.ic_disco_new))
    }
    labelTypes[0].setTypeface(typefaceMedium)
    labelTypes[1].setTypeface(typefaceMedium)
    labelTypes[2].setTypeface(typefaceMedium)
    layout.background.setColorFilter(Color.parseColor(colorFill), PorterDuff.Mode.SRC_IN)
    icon.setImageDrawable(resources.getDrawable(iconRes))
    textView.setTypeface(typefaceBold)
    binding.bottomSheet.layoutBottomSheet.background = headerBg
    binding.bgMain.background = bgGradient
    // Argument order maps imgBgOff to the off image, imgBt and imgBtOff to the switch, and imgBg
    // to the on image. imgBgOn stays 0, so bgOn is not loaded from here.
    setLightImages(imgBgOff, flashOn, imgBt, imgBtOff, imgBg)
}

/**
 * Sets peekHeight as a fraction of the sheet's current height, so the sheet must already be laid
 * out; for example, 1200 px × 0.48 gives 576. Does nothing while bottomSheetBehavior is null.
 */
fun MainActivity.setBottomSheetHeight(heightRatio: Double) {
    bottomSheetBehavior?.let {
        val headerHeight = mBinding.bottomSheet.layoutBottomSheet.height * heightRatio
        it.peekHeight = headerHeight.roundToInt()
    }
}

/**
 * Replaces the feature row's margins and zeroes the bottom one. setMargins takes left, top, right,
 * bottom, so start is written as the left margin and end as the right one.
 */
fun MainActivity.setFeatureMargins(top: Int, start: Int, end: Int){
    val binding = this.mBinding as ActivityMainBinding
    val layoutFeature = binding.bottomSheet.layoutFeature
    val params = layoutFeature.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(start, top, end, 0)
    // Assigning the params back and requesting a layout makes the new margins take effect.
    layoutFeature.layoutParams = params
    layoutFeature.requestLayout()
}

/**
 * Each mode passes an enabled and a disabled colour for the automatic and sound tiles. Values
 * outside 0 to 2 leave the tiles unchanged.
 */
fun MainActivity.applyModeColors(mode: Int) {
    when (mode) {
        0 -> updateFeatureColors("#626876", "#3B4254")
        1 -> updateFeatureColors("#766662", "#54403B")
        2 -> {
            if(AppStates.isChristmas){
                updateFeatureColors("#528570", "#1D5D42")
            }else{
                updateFeatureColors("#756276", "#533B54")
            }
        }
    }
}

/**
 * Switches the screen to a mode: tile colours first, then sheet style and light images, ripple and
 * lottie backgrounds, and for SOS and disco the below-light image. Values outside 0 to 2 change
 * nothing.
 */
fun MainActivity.applyMode(mode: Int) {
    applyModeColors(mode)
    when (mode) {
        0 -> {
            val binding = this.mBinding as ActivityMainBinding
            // setModeStyle does not hide bgOn while the light is on, so an overlay left over from
            // SOS or disco would stay visible without this.
            binding.bgOn.visibility = View.GONE
            tracking("MainScr_Mode_Bright")
            val headerBg = resources.getDrawable(R.drawable.bg_sheet_mode_flash)
            val bgGradient = resources.getDrawable(R.drawable.bg_flash_gradient)
            setModeStyle(
                headerBg,
                bgGradient,
                R.drawable.ic_flash_light_on,
                R.drawable.ic_flash_light_off,
                R.drawable.ic_switch_flashlight_on,
                R.drawable.ic_switch_flashlight_off
            )
            applyRippleBackground("ripple_feature_flash")
            setLottieBackground("bg_lottie_flash")
        }

            1 -> {
            tracking("MainScr_Mode_SOS")
            val headerBg = resources.getDrawable(R.drawable.bg_sheet_mode_sos)
            val bgGradient = resources.getDrawable(R.drawable.bg_sos_gradient)
            // bg_sos is passed as both the on and the off image, so flashOn changes only the
            // switch image here, plus bgBelow through setBelowBackground.
            setModeStyle(
                headerBg,
                bgGradient,
                R.drawable.bg_sos,
                R.drawable.bg_sos,
                R.drawable.ic_switch_sos_on,
                R.drawable.ic_switch_sos_off
            )
            applyRippleBackground("ripple_feature_sos")
            setLottieBackground("bg_lottie_sos")
            setBelowBackground( R.drawable.bg_below_sos)
        }

    2 -> {
            if(AppStates.isChristmas){
                tracking("MainScr_Mode_Twinkle")
                val headerBg = resources.getDrawable(R.drawable.bg_sheet_mode_christmas)
                val bgGradient = resources.getDrawable(R.drawable.bg_flash_gradient_christmas)
                setModeStyle(
                    headerBg,
                    bgGradient,
                    R.drawable.ic_twinkle,
                    R.drawable.ic_twinkle_off,
                    R.drawable.ic_switch_flash_christmas_on,
                    R.drawable.ic_switch_flash_christmas_off
                )
                setBelowBackground( R.drawable.bg_christmas_flash_on_below)
                applyRippleBackground("ripple_feature_christmas")
                setLottieBackground("bg_lottie_christmas")
            }else{
                tracking("MainScr_Mode_Disco")
                val headerBg = resources.getDrawable(R.drawable.bg_sheet_mode_disco)
                val bgGradient = resources.getDrawable(R.drawable.bg_disco_gradient)
                setModeStyle(
                    headerBg,
                    bgGradient,
                    R.drawable.bg_disco,
                    R.drawable.bg_disco,
                    R.drawable.ic_switch_disco_on,
                    R.drawable.ic_switch_disco_off
                )
                setBelowBackground( R.drawable.bg_below_disco)
                applyRippleBackground("ripple_feature_disco")
                setLottieBackground("bg_lottie_disco")
            }



        }

    }
}

/**
 * Loads the below-light image with full disk caching and shows it only while the light is on,
 * matching what setLightImages does.
 */
fun MainActivity.setBelowBackground(backgroundDrawable: Int){
    val binding = this.mBinding as ActivityMainBinding
    Glide.with(this).load(backgroundDrawable).diskCacheStrategy(
        DiskCacheStrategy.ALL).into(
        binding.bgBelow)

    if(flashOn){
        binding.bgBelow.visibility = View.VISIBLE
    }else{
        binding.bgBelow.visibility = View.GONE
    }
}

/**
 * Puts the ripple drawable on each child of layoutFeature that has a background, except views
 * tagged featureAuto or featureSound, which keep their own. A null tag becomes the string "null",
 * so untagged views are included.
 */
fun MainActivity.applyRippleBackground(backgroundRes: String) {
    val binding = this.mBinding as ActivityMainBinding
    val layoutFeature = binding.bottomSheet.layoutFeature
    for (view in layoutFeature.children) {
        if (view.background != null &&
            (view.tag as Any?).toString() != "featureAuto" &&
            (view.tag as Any?).toString() != "featureSound") {
            view.background = resources.getDrawable(
                resources.getIdentifier(backgroundRes, "drawable", packageName)
            )
        }
    }
}

/**
 * The divider line and the brightness seekbar area both get the same drawable, looked up by name.
 */
fun MainActivity.setLottieBackground(lottieBackground: String) {
    val binding = this.mBinding as ActivityMainBinding
    binding.bottomSheet.viewLineSpaceFeature.background =  resources.getDrawable(
        resources.getIdentifier(lottieBackground, "drawable", packageName))
    binding.bottomSheet.layoutLottieSeekbar.background =  resources.getDrawable(
        resources.getIdentifier(lottieBackground, "drawable", packageName))
}

/**
 * Tints, labels and sets the icon of the automatic-flash and sound tiles from their saved Hawk
 * settings: enabledColor when on, disabledColor when off. The icons skip Glide's disk cache.
 */
fun MainActivity.updateFeatureColors(
    enabledColor: String,
    disabledColor: String) {
    val binding = this.mBinding as ActivityMainBinding
    val bottomSheet = binding.bottomSheet
    if (HawkUtil.isAutomaticFlash()) {
        bottomSheet.layoutAutomaticState.background.setColorFilter(Color.parseColor(enabledColor), PorterDuff.Mode.SRC_IN)
        bottomSheet.txtFeatureAuto.text = getString(R.string.automatic_on)
        Glide.with(this).load(R.drawable.ic_feature_auto_flash_select).diskCacheStrategy(
                DiskCacheStrategy.NONE).into(
                bottomSheet.imgFeatureAuto)
    } else {
        bottomSheet.layoutAutomaticState.background.setColorFilter(Color.parseColor(disabledColor), PorterDuff.Mode.SRC_IN)
        bottomSheet.txtFeatureAuto.text = getString(R.string.automatic_off)
        Glide.with(this).load(R.drawable.ic_feature_auto_flash_no_select).diskCacheStrategy(
                DiskCacheStrategy.NONE).into(
                bottomSheet.imgFeatureAuto)
    }

    if (HawkUtil.isSoundOn()) {
        bottomSheet.layoutSoundState.background.setColorFilter(Color.parseColor(enabledColor), PorterDuff.Mode.SRC_IN)
        bottomSheet.txtSound.text = getString(R.string.sound_on)
        Glide.with(this).load(R.drawable.ic_feature_sound_select).diskCacheStrategy(
                DiskCacheStrategy.NONE).into(
                bottomSheet.imgFeatureSound)
    } else {
        bottomSheet.layoutSoundState.background.setColorFilter(Color.parseColor(disabledColor), PorterDuff.Mode.SRC_IN)
        bottomSheet.txtSound.text = getString(R.string.sound_off)
        Glide.with(this).load(R.drawable.ic_feature_sound_no_select).diskCacheStrategy(
                DiskCacheStrategy.NONE).into(
                bottomSheet.imgFeatureSound)
    }
}

/**
 * Hides the lottie tooltip and the alpha tooltip overlay if they are visible. One event is logged
 * per tooltip actually hidden, so a call logs up to two.
 */
fun MainActivity.hideTooltips() {
    val binding = this.mBinding as ActivityMainBinding
    for (view in listOf(binding.lottieToolTip, binding.layoutAlphaTooltip)) {
        if (view.visibility == View.VISIBLE) {
            view.hideView()
            analyticsManager.logEvent("Controller_Tips_Open")
        }
    }
}

fun MainActivity.setupBrightnessSeekBar() {
    // pendingState becomes the seekbar's top value. It is one less than the device's maximum flash
    // strength, because stored brightness is 1-based and progress is 0-based.
    pendingState = flashLightUtils.getMaxFlashStrength(this) - 1
    var brightness =  HawkUtil.getBrightness()
    Log.e("DevLog", "setValueSeekbarControlLight: $brightness")
    // -1 means no brightness has been saved yet
    if(brightness == -1){
        mBinding.bottomSheet.seekBarLight.progress = pendingState / 2
    }else{
        brightness -= 1
        mBinding.bottomSheet.seekBarLight.progress = brightness
    }
    mBinding.bottomSheet.seekBarLight.max = (pendingState)
    // With a maximum strength of 5, the max is 4. An unsaved brightness starts at 2, a saved 3
    // also becomes 2, and the lottie gets 2 / 4 = 0.5. toggleFlashlight calls this only when the
    // maximum strength exceeds 1, which keeps the divisor above zero.
    mBinding.bottomSheet.lottieBrightness.setProgress(mBinding.bottomSheet.seekBarLight.progress.toFloat() / (pendingState).toFloat())
}

/**
 * Tells local listeners the torch state. The flag is stored under the action's own name, with
 * "Main" as the source screen.
 */
fun MainActivity.sendTorchBroadcast(b: Boolean) {
    val intent = Intent("NOTIFY_TORCH")
    intent.putExtra("NOTIFY_TORCH", b)
    intent.putExtra("ACTION_FROM_SCREEN", "Main")
    localBroadcastManager.sendBroadcast(intent)
}

/**
 * flashOn is cleared before setLightImages so the off images are picked. stopBlinking runs whatever the
 * mode.
 */
fun MainActivity.turnOffLight() {
    flashOn = false
    flashLightUtils.stopBlinking()
    mBinding.viewAlpha.visibility = View.VISIBLE
    when (flashMode) {
        0 -> {
            setLightImages( R.drawable.ic_flash_light_off, flashOn, R.drawable.ic_switch_flashlight_on, R.drawable.ic_switch_flashlight_off,
                    R.drawable.ic_flash_light_on
            )
        }

        1 -> {
            setLightImages( R.drawable.bg_sos, flashOn, R.drawable.ic_switch_sos_on, R.drawable.ic_switch_sos_off)
        }

        2 -> {
            if(AppStates.isChristmas){
                setLightImages( R.drawable.ic_twinkle_off, flashOn, R.drawable.ic_switch_flash_christmas_on, R.drawable.ic_switch_flash_christmas_off)
            }else{
                setLightImages(R.drawable.bg_disco,flashOn, R.drawable.ic_switch_disco_on, R.drawable.ic_switch_disco_off)
            }
        }

    }
}

/**
 * Fills saleDialog's prices from the cached IAP list. The product at index 3 gives the current
 * price and the one at index 2 the original price, each as raw micros and as formatted text. Other
 * indices are matched but not used.
 */
fun MainActivity.loadIapPrices() {
    try {
        iapItems = HawkUtil.getIapItems()
        for (i in iapItems.indices) {
            // The inner loop stops at the first product whose id matches. A null product list or a
            // product without one-time offer details throws; the catch below prints it, and prices
            // already set stay as they were.
            for (productDetails in billingHelper?.productDetailsList!!) {
                if (iapItems[i].productId == productDetails.productId) {
                    if (i == 3) {
                        // priceAmountMicros counts millionths of the currency unit, for example
                        // 1990000 for 1.99.
                        val value = productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                        saleDialog?.apply {
                            this.currentPriceValue = value
                            this.currentPrice = AppUtils.getFormattedPrice2(productDetails, BillingClient.ProductType.INAPP, null)
                        }
                    } else if (i == 2) {
                        val value = productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                        saleDialog?.apply {
                            this.originalPriceValue = value
                            this.originalPrice = AppUtils.getFormattedPrice2(productDetails, BillingClient.ProductType.INAPP, null)
                        }
                    }
                    break
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Applies the current flashOn value to the overlay, the brightness controls, and the current
 * mode's images and flash output. It reads flashOn but never changes it.
 */
fun MainActivity.toggleFlashlight(){
    // When the light is off, the saved brightness is kept in updateCount, and the slider and
    // animation drop to zero.
    if (!flashOn) {
        mBinding.viewAlpha.visibility = View.VISIBLE
        updateCount = HawkUtil.getBrightness()
        mBinding.bottomSheet.lottieBrightness.setProgress(0f)
        mBinding.bottomSheet.seekBarLight.setProgress(0)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            flashLightUtils.getMaxFlashStrength(this) > 1) {
            // SeekBarListener stores progress + 1, so zeroing the slider while off can leave a
            // stored 1. On Android 13+ that value is replaced by the brightness kept in
            // updateCount before the seekbar is rebuilt from it.
            if (HawkUtil.getBrightness() == 1 && updateCount > 0) {
                Hawk.put("BRIGHTNESS",  updateCount)
            }
            setupBrightnessSeekBar()
        }
        mBinding.viewAlpha.visibility = View.GONE
    }

    when (flashMode) {
        0 -> {
            setLightImages(R.drawable.ic_flash_light_off, flashOn, R.drawable.ic_switch_flashlight_on, R.drawable.ic_switch_flashlight_off,
                    R.drawable.ic_flash_light_on
            )
            // Only bright mode drives the torch directly here; SOS and disco work through their
            // blinking loops.
            flashLightUtils.setFlash(this, flashOn)
        }

        2 -> {
            if(AppStates.isChristmas){
                setLightImages(R.drawable.ic_twinkle_off, flashOn, R.drawable.ic_switch_flash_christmas_on, R.drawable.ic_switch_flash_christmas_off, R.drawable.ic_twinkle)
                // If the Christmas music is playing, the tap stops blinking and music whatever
                // flashOn is. Otherwise, an on state starts the music when sound is enabled or
                // restarts the flash pattern when it is not, and an off state stops blinking.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    flashLightUtils.stopBlinking()
                    stopMediaPlayer()
                }else{
                    if(flashOn){
                        if(HawkUtil.isSoundOn()){
                            playRawSound(R.raw.christmas_music)
                        }else{
                            flashLightUtils.stopBlinking()
                            flashLightUtils.startPattern(this)
                        }
                    }else{
                        flashLightUtils.stopBlinking()
                    }
                }
            }else{
                setLightImages(R.drawable.bg_disco,flashOn, R.drawable.ic_switch_disco_on, R.drawable.ic_switch_disco_off, imgBgOn = R.drawable.bg_disco_on)
                val utils = flashLightUtils
                try {
                    // An exception from startBlinking is only printed; the images set above stay
                    // as updated.
                    utils.startBlinking(100L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        1 -> {
            setLightImages(R.drawable.bg_sos, flashOn, R.drawable.ic_switch_sos_on, R.drawable.ic_switch_sos_off,
                    imgBgOn = R.drawable.bg_sos_on
            )
            val utils = flashLightUtils
            try {
                // stepIndex is reset so every start begins at the first step. The toggle follows
                // isBlinking, not flashOn.
                utils.stepIndex = 0
                // Start the SOS loop, or stop it when it is already running
                if (!utils.isBlinking) {
                    utils.isBlinking = true
                    // The loop runs in a new IO scope, and its Job is kept in blinkJob.
                    utils.blinkJob = CoroutineScope(Dispatchers.IO).launch { StrobeLauncher(utils).run() }
                } else {
                    utils.stopBlinking()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}

/**
 * Starts the Play in-app review flow. ReviewCompleteListener receives the request task, the
 * activity and the manager when the request completes.
 */
fun MainActivity.requestInAppReview() {
    val context = applicationContext ?: this
    val manager: ReviewManager = ReviewManagerFactory.create(context)
    val task = manager.requestReviewFlow()
    task.addOnCompleteListener(ReviewCompleteListener(task, this, manager))
}


/**
 * Opens the companion flash-alert app if it is installed and has a launch intent. Unless the user
 * chose not to be asked again, DialogOpenBelriTec is shown first. Otherwise the user is sent to
 * the app's store page.
 */
fun BaseActivity<*>.openBelriTecApp(context: BaseActivity<*>) {
    val packageManager = context.packageManager
    val packageName = "com.obrinex.flashalerts.callflash"

    Log.e("DevLog","openAppIfInstalled: ${AppStates.isCrossBelriTecEnabled}")

    try {
        // getPackageInfo throws NameNotFoundException when the package is absent, and the catch
        // below turns that into the store page.
        packageManager.getPackageInfo(packageName, 0)
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            if(! Hawk.get("DONT_ASK_AGAIN_FLASH_ALERT",false)){
                val dialogOpenBelriTec = DialogOpenBelriTec(context)
                dialogOpenBelriTec.show()
                // The dialog's continue action starts the launch intent; it is attached right
                // after show, before any tap can trigger it.
                dialogOpenBelriTec.onContinue = StartActivityLambda(context,launchIntent)
            }else{
                context.startActivity(launchIntent)
            }
        } else {
            openStorePage()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        openStorePage()
    }
}

/**
 * Opens the companion app's store listing in whatever handles ACTION_VIEW for the link. If no
 * activity can handle it, the exception is only printed.
 */
fun BaseActivity<*>.openStorePage() {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.obrinex.flashalerts.callflash&listing=from.lumitorch")
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Chooses the paywall by season and remote script: Christmas gives 10, script 2 gives 6, script 3
 * gives 9, and anything else gives 3. In openPaywall, 10 opens the Christmas onboarding paywall, 3
 * opens Paywall3Activity, and 6 and 9 fall through to IapActivity. The light is turned off
 * afterwards whether or not a paywall opened.
 */
fun MainActivity.onPremiumClicked() {
    tracking("MainScr_Premium_Clicked")
    openPaywall(i = if(AppStates.isChristmas) 10 else if(HawkUtil.getPaywallScript() == 2L) 6 else if(HawkUtil.getPaywallScript() == 3L) 9 else 3)
    turnOffLight()
}

/**
 * Reports whether the app has been updated since it was first installed; on a fresh install the
 * first-install and last-update times are equal. A failed package lookup gives false.
 */
fun isInstalledFromUpdate(context: Context): Boolean {
    return try {
        val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        context.packageManager.getPackageInfo(context.packageName, 0)
        val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        Log.e("DevLog","isInstallFromUpdate: ${0}")
        firstInstallTime != lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * Starts paywall i unless IS_BOUGHT_IN_APP is set, in which case it returns false; unknown indices
 * open IapActivity. The splash screen starts the paywall directly, while a BaseActivity launches
 * it through resultFromIap so a result comes back. The call returns true even when neither route
 * starts anything.
 */
fun Activity.openPaywall(
    isTurnOffLight: Boolean = false,
    activityFinish: Boolean = false,
    fromScreen : String? = Constant.INAPP_SCREEN,
    i: Int  = 0) : Boolean{
    return if(!Hawk.get("IS_BOUGHT_IN_APP",false)){
        val intent = when (i) {
            1 -> Intent(this, Paywall1Activity::class.java)
            2 -> Intent(this, Paywall2Activity::class.java)
            3 -> Intent(this, Paywall3Activity::class.java)
            4  -> Intent(this, PaywallSplashActivity::class.java)
            10 -> Intent(this, PayWallOnboardingChristmasActivity::class.java)
            11 -> Intent(this, PaywallChristmas84PercentActivity::class.java)
            12 -> Intent(this, PaywallNewYearActivity::class.java)
            13 -> Intent(this, PayWall30PercentActivity::class.java)
            else -> Intent(this, IapActivity::class.java)
        }

        intent.putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY,fromScreen)
        intent.putExtra("SHOW_SPECIAL_DEL",activityFinish)
        intent.putExtra("IS_TURN_OFF_LIGHT",isTurnOffLight)
        intent.putExtra("HAS_OFFER",false)
        if(this is SplashActivity){
            this.startActivity(intent)
        }else{
            (this as? BaseActivity<*>)?.resultFromIap?.launch(intent)
        }
        true
    }else{
        false
    }
}

/**
 * Offers the lifetime sale by itself once splash's billing check found the sale offer
 * (isSaleOfferAvailable), to users who have bought nothing yet.
 */
fun MainActivity.checkShowSaleDialog() {
    // Skips users who purchased by either route, and skips when hasActive() is false.
    if (isPurchase() || Hawk.get("IS_BOUGHT_IN_APP", false) || !hasActive()) return
    // Nothing happens while saleDialog is null or already showing.
    if ((application as FlashLightApplication).isSaleOfferAvailable && saleDialog?.isShowing != true) {
        saleDialog?.show()
    }
}

/**
 * Introduces the companion flash-alert app once, to unpaid users while its cross-promotion
 * (remote_ux_cross_flash_alert) is on. The sheet's buttons are set up in initView.
 */
fun MainActivity.checkShowWelcomeBelriTec() {
    if (isPurchase() || !AppStates.isCrossBelriTecEnabled || !hasActive()) return
    if (Hawk.get("SHOWN_WELCOME_BELRITEC", false)) return
    // The flag is saved before show, so the sheet appears at most once even if showing it fails.
    Hawk.put("SHOWN_WELCOME_BELRITEC", true)
    welcomeBelriTecBottomSheet.show(supportFragmentManager, "welcome")
}
