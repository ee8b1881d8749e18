/*
 * Shows the advanced flash-alert options screen: it loads stored values from AdsPrefs into the
 * view model's observable fields, then logs analytics and writes changes back as the user edits
 * them. bindViewModel fills the fields, and observeSettings adds one callback per field. The
 * lifecycle methods respond to the application's AppOpenManager by showing or hiding a loading
 * overlay and displaying the app-open ad. setupLoadingAd has to run before onStart and those
 * callbacks, because they dereference appOpenManager and loadingView with !!.
 */
package com.evsavia.flashlight.activity.flashalerts.advanced_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.obrinex.flashlight.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evsavia.flashlight.FlashlightApplication
import com.evsavia.flashlight.activity.base.BaseActivity
import com.evsavia.flashlight.activity.base.extensions.safeClick
import com.evsavia.flashlight.databinding.ActivityAdvancedOptionsBinding
import com.evsavia.flashlight.utils.ads.AdsPrefs
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver
import com.evsavia.flashlight.utils.analytics.AnalyticsEvent
import com.evsavia.flashlight.utils.analytics.AnalyticsTracker
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdvancedOptionsActivity :
	BaseActivity<ActivityAdvancedOptionsBinding>(), AppOpenManagerObserver {
	private val settingsViewModel: AdvancedOptionsViewModel by viewModel()

	private val analyticsLazy: AnalyticsTracker by inject()

	var appOpenManager: AppOpenManager? = null

	var loadingView: View? = null


	override fun bindViewModel() {
		binding.advancedOptionsVM = settingsViewModel
		// Each field is loaded from AdsPrefs so the switches and battery selector open showing
		// what was saved earlier.
		settingsViewModel.batteryLevel.set(AdsPrefs.getBatteryLevel())
		settingsViewModel.isSilent.set(AdsPrefs.isSilent())
		settingsViewModel.isVibrate.set(AdsPrefs.isVibrate())
		settingsViewModel.isMute.set(AdsPrefs.isMute())
		settingsViewModel.isUseApp.set(AdsPrefs.isUseApp())
	}

    override fun setupLoadingAd() {
		analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Show", Bundle()))
		appOpenManager = (application as FlashlightApplication).appOpenManager
		appOpenManager?.registerObserver(this)

		// The view is inflated with attachToRoot false and then added explicitly. It starts GONE
		// and is only revealed while an app-open ad is loading or showing.
		loadingView =
			LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.adContainer, false)
		loadingView?.visibility = View.GONE
		binding.adContainer.addView(loadingView)
	}

	override fun setupBackButton() {
		binding.imgBack.safeClick { onBackPressed() }
	}

	override fun observeSettings() {
		settingsViewModel.batteryLevel.addOnPropertyChangedCallback(object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				// A null battery level skips both the event and the write. Any other value is
				// stored under the Hawk key "BATTERY_LEVEL".
				settingsViewModel.batteryLevel.get()?.let { currentValue ->
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_BatteryBelow_Change", Bundle()))
					Hawk.put("BATTERY_LEVEL", currentValue)
				}
			}
		})

		settingsViewModel.isSilent.addOnPropertyChangedCallback(object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				// The event name depends on the switch state when the callback runs. For sound, a
				// checked switch logs TurnOff, while the vibrate, mute and use-app callbacks log
				// TurnOn for a checked switch.
				if (binding.switchSound.isChecked) {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Sound_TurnOff", Bundle()))
				} else {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Sound_TurnOn", Bundle()))
				}
				// Each toggle callback passes its option type to the view model's setNewValue,
				// with false as the second argument.
				settingsViewModel.setNewValue(AdvancedOptionType.SOUND, false)
			}
		})

		settingsViewModel.isVibrate.addOnPropertyChangedCallback(object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				if (binding.switchVibrate.isChecked) {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Vibrate_TurnOn", Bundle()))
				} else {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Vibrate_TurnOff", Bundle()))
				}
				settingsViewModel.setNewValue(AdvancedOptionType.VIBRATE, false)
			}
		})

		settingsViewModel.isMute.addOnPropertyChangedCallback(object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				if (binding.switchMuteMic.isChecked) {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Mute_TurnOn", Bundle()))
				} else {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_Mute_TurnOff", Bundle()))
				}
				settingsViewModel.setNewValue(AdvancedOptionType.MUTE, false)
			}

		})

		settingsViewModel.isUseApp.addOnPropertyChangedCallback(object :
			Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				if (binding.switchUseApps.isChecked) {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_WhileUsing_TurnOn", Bundle()))
				} else {
					analyticsLazy.logEvent(AnalyticsEvent("AdvanceScr_WhileUsing_TurnOff", Bundle()))
				}
				// The isUseApp field is tied to the DO_NOT_FLASH option type rather than a type
				// named after the field.
				settingsViewModel.setNewValue(AdvancedOptionType.DO_NOT_FLASH, false)
			}

		})
	}

	override val layoutId: Int get() = R.layout.activity_advanced_options

	override fun lifecycleShowAd() {
		// Each ad callback changes the overlay only when isActive() is true, so a screen that is
		// not active is left unchanged.
		if (isActive()) {
			loadingView!!.visibility = View.VISIBLE
		}
	}

	override fun lifecycleStart(ad: AppOpenAd?, manager: AppOpenManager) {
		if (isActive()) {
			loadingView!!.visibility = View.VISIBLE
			// The ad argument must be non-null here, and it is shown on top of this activity.
			ad!!.show(this)
		}
	}

	override fun lifecycleStop() {
		if (isActive()) {
			loadingView!!.visibility = View.GONE
		}
	}

	override fun onStart() {
		super.onStart()
		// The observer is registered again on every start, not only once in setupLoadingAd, so it
		// is attached each time the user returns to the screen.
		appOpenManager!!.registerObserver(this)
	}

	companion object {
		const val DEFAULT_INDEX = 0

	}
}
