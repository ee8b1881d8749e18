/*
 * Shows a paywall with a looping intro video, an auto-scrolling feature list and three price rows.
 * `setupContent` starts the video and the list. `onScreenShown` logs a show event, reveals the
 * price block, and loads prices on a background coroutine through `launchIapPlan`, which then
 * selects plan 1 on the main thread. Tapping a row calls `selectPlan`, which stores `selectedPlan`
 * and rewrites the buy and price texts. The buy button maps `selectedPlan` to a product id and
 * calls `purchase`, guarded by `isPurchaseInProgress`.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall01

import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.BasePaywallActivity
import com.obrinex.flashlight.databinding.ActivityPaywall01Binding
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.model.Feature
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.model.FeatureAdapter
import com.obrinex.flashlight.extension.launchAfterDelay
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.firebase.analytic.Tracking
import com.iap.model.DetailPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Paywall01Activity : BasePaywallActivity<ActivityPaywall01Binding>() {
    /**
     * 0 means no row has been chosen yet, and `selectPlan` sets 1 to 3. While it is 0, buy falls
     * back to p02 and the try-limit link falls back to dialog 01.
     */
    var selectedPlan = 0
    /**
     * Prices for rows 1 to 3. Each stays null until `launchIapPlan` assigns it, and `selectPlan`
     * passes the matching one to `updatePriceText`, which shows default text for null.
     */
    var product1Price: DetailPrice? = null
    var product2Price: DetailPrice? = null
    var product3Price: DetailPrice? = null
    /**
     * Set just before `purchase` is called; while it is true, buy taps return at once.
     */
    var isPurchaseInProgress = false

    override fun setupListeners() {
        binding.apply {
            // The close icon goes through the back dispatcher, so it reaches the callback
            // registered below.
            imgClose.setSafeOnClickListener { view ->
                onBackPressedDispatcher.onBackPressed()
            }

            pricePaywall.apply {
                product1.setSafeOnClickListener { view ->
                    selectPlan(1)
                }
                product2.setSafeOnClickListener { view ->
                    selectPlan(2)
                }
                product3.setSafeOnClickListener { view ->
                    selectPlan(3)
                }

                tvBuy.setSafeOnClickListener { view ->
                    if (isPurchaseInProgress) return@setSafeOnClickListener

                    // Row 1 buys p02, row 2 buys p03 and row 3 buys p05. With `selectedPlan` still
                    // 0, or any other value, p02 is bought.
                    val productId = when (selectedPlan) {
                        1 -> IapProductId.p02
                        2 -> IapProductId.p03
                        3 -> IapProductId.p05
                        else -> IapProductId.p02
                    }
                    // Raised before `purchase` so a second tap during the call is ignored by the
                    // check above.
                    isPurchaseInProgress = true
                    purchase(productId)
                }

                txtTerms.setSafeOnClickListener { view ->
                    openTermsOfUse()
                }

                txtPolicy.setSafeOnClickListener { view ->
                    openPrivacyPolicy()
                }

                // The dialog follows the selected row: 1, 2 or 3 opens dialogs 01, 02 or 03, and
                // no selection opens 01.
                tvTryLimit.setSafeOnClickListener { view ->
                    when (selectedPlan) {
                        1 -> showTryLimit01Dialog(this@Paywall01Activity)
                        2 -> showTryLimit02Dialog(this@Paywall01Activity)
                        3 -> showTryLimit03Dialog(this@Paywall01Activity)
                        else -> showTryLimit01Dialog(this@Paywall01Activity)
                    }
                }
            }
            // The callback removes itself before finishing, so it acts only once.
            onBackPressedDispatcher.addCallback {
                remove()
                finish()
            }
        }
    }

    override fun setupContent() {
        // Pushes the close icon down by the status bar height.
        AppUtils.setMargins2(binding.imgClose, AppUtils.getStatusBarHeight(this), 0)

        // Resource URI of the bundled raw video.
        val uri = "android.resource://$packageName/${R.raw.paywall}"
        binding.apply {
            // Background image shown behind the video view.
            Glide.with(this@Paywall01Activity)
                .load(R.drawable.bg_video_iap)
                .into(imgIap)

            // The video view becomes visible 700 ms after setup, although playback starts right
            // away.
            launchAfterDelay(700L) {
                vdoIntroduce.visibility = View.VISIBLE
            }

            vdoIntroduce.setMediaController(null)
            vdoIntroduce.setVideoURI(Uri.parse(uri))
            // On a playback error the video view is hidden. Returning true marks the error as
            // handled, so `VideoView` shows no error dialog of its own.
            vdoIntroduce.setOnErrorListener { _, _, _ ->
                vdoIntroduce.visibility = View.GONE
                true
            }

            // Looping can only be set on the `MediaPlayer` once it is prepared.
            vdoIntroduce.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
            }

            vdoIntroduce.start()

            val features = arrayListOf(
                Feature(getString(R.string.remove_ads), R.drawable.feature_ads_remove),
                Feature(getString(R.string.led_text), R.drawable.feature_led_text),
                Feature(getString(R.string.screen_light), R.drawable.ic_screen_light)
            )
            rvFeature.adapter = FeatureAdapter(this@Paywall01Activity, features)

            // Start auto-scrolling the feature list in forward direction
            rvFeature.apply {
                // Forward direction. `reverseLayout` is set to match whether the manager is linear
                // or staggered, and a null manager is skipped by the safe call.
                isReverse = false
                isAutoRun = true
                val manager = layoutManager
                if (manager is LinearLayoutManager) {
                    manager.reverseLayout = isReverse
                } else {
                    (manager as StaggeredGridLayoutManager?)?.reverseLayout = isReverse
                }
                // Starts the auto-scroll after the direction is set.
                startScroll()
            }
            // Lets the scroll wrap around the three features.
            rvFeature.setLoopEnabled(true)
        }
    }

    override fun getLayoutId() = R.layout.activity_paywall_01

    /**
     * Called when the screen is shown; the price block's timing depends on `getSourceScreen`.
     */
    override fun onScreenShown() {
        Tracking.logEvent("PaywallScr_01_Show")
        // Coming from onboarding, the price block is revealed after 1500
        // ms. From any other source it is shown at once.
        if (getSourceScreen() == "OnboardingActivity") {
            binding.pricePaywall.apply {
                launchAfterDelay(1500L) {
                    layoutAllPrice.visibility = View.VISIBLE
                }
            }
        } else {
            binding.pricePaywall.layoutAllPrice.visibility = View.VISIBLE
        }
        // Prices load on the Default dispatcher; `launchIapPlan` switches to Main itself before
        // touching views.
        CoroutineScope(Dispatchers.Default).launch {
            launchIapPlan()
        }
    }
}
