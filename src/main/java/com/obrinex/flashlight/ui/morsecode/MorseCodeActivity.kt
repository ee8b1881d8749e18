/*
 * Lets the user type text, converts it to Morse symbols and flashes it on the camera light,
 * coloring the transmitted part of both the input and the Morse output as playback advances. A
 * transmit tap maps each input character through MorseCodeUtil.morseTable, records which input
 * character owns each Morse symbol, and starts FlashLightUtils.playMorseCode on an IO coroutine.
 * FlashLightUtils reports progress through its getIndex LiveData, and the observer turns each
 * index into colored spans. A second tap, or leaving the screen, stops the light; leaving may
 * first show an interstitial whose listener finishes the activity.
 */
package com.obrinex.flashlight.ui.morsecode

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityMorseCodeBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import org.koin.android.ext.android.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MorseCodeActivity : BaseActivity<ActivityMorseCodeBinding>() {
    /**
     * Lowercased snapshot of the input taken at transmit time.
     */
    private var inputText: String? = null
    /**
     * Toggles the transmit button between starting and stopping playback.
     */
    private var isTransmitting: Boolean = false
    /**
     * One entry per Morse symbol, holding the index of the input character that produced it, so a
     * Morse position can be mapped back to the input.
     */
    private var highlightIndices: ArrayList<Int>? = null
    /**
     * Both spans are created once in initView and reused on each new SpannableString.
     */
    private var whiteSpan: ForegroundColorSpan? = null
    private var blueSpan: ForegroundColorSpan? = null

    /**
     * Assigned in initView; listener and onBackPressed use it and need that assignment done first.
     */
    lateinit var interstitialAdsManager: InterstitialAdsManager

    override fun getLayoutRes(): Int {
        return R.layout.activity_morse_code
    }

    private val flashLightUtilsLazy = inject<FlashLightUtils>()

    override fun initView() {
        allow_show_open_ads = true
        tracking("MorseScr_Show")
        flashLightUtilsLazy.value.initCameraManager()
        whiteSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))
        blueSpan = ForegroundColorSpan(Color.parseColor("#689Bff"))
        // Posted so focus and the keyboard request run after the field is attached and laid out.
        mBinding.edtInput.post {
            mBinding.edtInput.requestFocus()

            // Mở bàn phím khi edittext được focus
            val callingActivity: Activity? = this

            val imm =
                callingActivity!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.edtInput, InputMethodManager.SHOW_IMPLICIT)

        }

        // Pushes the layout below the status bar with extra room, e.g. a 24 px bar gives (24 *
        // 1.2).toInt() = 28.
        AppUtils.setMargins2(
            mBinding.layoutRoot,
            (AppUtils.getStatusBarHeight(this) * 1.2).toInt(),
            0
        )

        interstitialAdsManager =
            InterstitialAdsManager(this,
                "ca-app-pub-0000000000000000/0000000000", "68")
        // Ads are loaded only for users without a purchase.
        if (!isPurchase()){
            interstitialAdsManager.loadAds()
        }
    }


    override fun initData() {

    }

    override fun listener() {
        mBinding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Also runs when the observer or stop branch calls setText, not only on user typing.
            override fun afterTextChanged(s: Editable) {
                tracking("MorseScr_EditText_Clicked")
            }
        })

        mBinding.txtResult.movementMethod = ScrollingMovementMethod()

        mBinding.imgPrimary.setSafeOnClickListener {
            tracking("MorseScr_Back_Clicked")
            onBackPressed()
        }

        mBinding.txtMorseCode.setSafeOnClickListener {
            if (!isTransmitting) {
                tracking("MorseScr_Transmit_Clicked")
                val value = mBinding.edtInput.text.toString().lowercase()
                inputText = value
                // Empty input does nothing and leaves isTransmitting false.
                if (value != "") {
                    val morseCode =
                        inputText!!.toCharArray().joinToString("") {
                            // Characters missing from the table become a single space.
                            MorseCodeUtil.morseTable[it.lowercaseChar()] ?: " "
                        }
                    highlightIndices = arrayListOf()
                    // Uses the same lookup as the line above, so the list length equals
                    // morseCode.length. If 'a' gave two symbols and 'b' four, "ab" yields
                    // [0,0,1,1,1,1], and Morse position 3 maps to input character 1.
                    for (i in inputText!!.indices) {
                        val morseEquivalent = MorseCodeUtil.morseTable[inputText!![i].lowercaseChar()] ?: " "
                        for (j in morseEquivalent.indices) {
                            highlightIndices!!.add(i)
                        }
                    }
                    mBinding.txtResult.text = morseCode
                    mBinding.imgSecondary.visibility = View.VISIBLE
                    mBinding.txtTitle.visibility = View.VISIBLE
                    mBinding.txtResult.visibility = View.VISIBLE
                    val flashLightUtils = flashLightUtilsLazy.value
                    // The job is kept on FlashLightUtils so the stop branch can cancel it.
                    flashLightUtils.morseJob = CoroutineScope(Dispatchers.IO).launch {
                        flashLightUtils.playMorseCode(morseCode, this@MorseCodeActivity)
                    }
                    mBinding.txtMorseCode.text = getString(R.string.stop)
                    // Locks the input so highlightIndices stays aligned with the text being
                    // colored.
                    mBinding.edtInput.isEnabled = false
                    isTransmitting = true
                }
            } else {
                tracking("MorseScr_Stop_Clicked")
                val flashLightUtils = flashLightUtilsLazy.value
                flashLightUtils.morseJob?.cancel()
                // Turns the light off, since cancelling the job can leave it on mid-symbol.
                flashLightUtils.setFlash(this, false)
                val spannableString = SpannableString(mBinding.edtInput.text.toString())
                // Clears the progress coloring by painting the whole input with whiteSpan.
                spannableString.setSpan(whiteSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.edtInput.setText(spannableString)
                // setText moves the cursor, so it is put back at the end.
                mBinding.edtInput.setSelection(spannableString.length)
                mBinding.edtInput.isEnabled = true
                mBinding.imgSecondary.visibility = View.GONE
                mBinding.txtTitle.visibility = View.GONE
                mBinding.txtResult.visibility = View.GONE
                mBinding.txtMorseCode.text = getString(R.string.transmit)
                isTransmitting = false
            }
        }


        val mutableLiveData = flashLightUtilsLazy.value.getIndex
        // it is the position in the Morse string currently being played. The input is colored up
        // to and including the owning character, and the Morse text up to and including position
        // it.
        mutableLiveData.observe(this) {
            val strSpan = highlightIndices
            if (strSpan != null && it != null) {
                // Drops indices beyond the list, such as ones emitted for an earlier, longer
                // message.
                if (it < strSpan.size) {
                    if (strSpan.isNotEmpty()) {
                        val characterIndex = strSpan[it]
                        val spannableString = SpannableString(mBinding.edtInput.text)
                        spannableString.setSpan(blueSpan, 0, characterIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(whiteSpan, characterIndex + 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        mBinding.edtInput.setText(spannableString)
                        mBinding.edtInput.setSelection(spannableString.length)

                        val spannableText = SpannableString(mBinding.txtResult.text)
                        spannableText.setSpan(blueSpan, 0, it + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableText.setSpan(whiteSpan, it + 1, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        mBinding.txtResult.text = spannableText
                    }
                }
            }
        }

        interstitialAdsManager.initDialog(this)
        // Both a dismissed ad and an ad that fails to show close the screen, since onBackPressed
        // skipped the normal back handling when it showed the ad.
        interstitialAdsManager.setListener(object : InterstitialAdListener() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                this@MorseCodeActivity.finish()
            }

            override fun onAdFailedToShowFullScreenContent(message: String?) {
                super.onAdFailedToShowFullScreenContent(message)
                this@MorseCodeActivity.finish()
            }
        })
    }

    override fun observeViewModel() {
    }

    override fun onBackPressed() {
        // Frees the flashlight before leaving, whether or not an ad is shown.
        flashLightUtilsLazy.value.release()
        if ((interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded)
            && interstitialAdsManager.canShowInterstitial()){
            interstitialAdsManager.showInterstitial()
        } else super.onBackPressed()

    }
}
