/*
 * Screen for picking apps from a list and for setting a flash count and a notification switch.
 * initData ties the seek bar and the switch to values stored with Hawk. initView shows a loading
 * layout, loads the installed apps through loadApps and attaches an AppItemAdapter once they
 * arrive. listener wires the back button.
 */
package com.obrinex.flashlight.ui.selectapp

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivitySelectAppBinding
import com.obrinex.flashlight.extension.hideView
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.AppUtils
import com.orhanobut.hawk.Hawk

class SelectAppActivity : BaseActivity<ActivitySelectAppBinding>() {
	var adapter : AppItemAdapter? = null
	companion object {
		const val INITIAL_VALUE = 0
	}

	override fun getLayoutRes(): Int {
		return R.layout.activity_select_app
	}

	override fun observeViewModel() {
	}

	@SuppressLint
	override fun initData() {
		//Text - > display value + tracking

		mBinding.tvTime.text = "${AlertStateHelper.getFlashingTime()} ${getString(R.string.times)}"
		// A stored count of 4 starts the bar at progress 3, and dragging it to 7 stores 8.
		mBinding.skbFlashTime.max = 7
		mBinding.skbFlashTime.progress = AlertStateHelper.getFlashingTime() - 1
		// The listener is attached after the starting progress is set, so that value causes no
		// save.
		mBinding.skbFlashTime.setOnSeekBarChangeListener( object : SeekBar.OnSeekBarChangeListener {
			// setMax t oi 7 tuong trung cho viec numberflashs tu 1 den 8
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				Hawk.put("FLASHING_TIME", progress + 1)
				mBinding.tvTime.text =
					AlertStateHelper.getFlashingTime().toString() + " " + getString(R.string.times)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
				tracking("AlertAppNotiScr_NumberFlash_Clicked")
			}
		})

		// value -> on / off
		mBinding.swNotification.isChecked = Hawk.get("STATE_FLASH_NOTI", false)

		mBinding.swNotification.setOnCheckedChangeListener { _, isChecked ->
			Hawk.put("STATE_FLASH_NOTI", isChecked)
		}
	}

	override fun initView() {
		allow_show_open_ads = true
		// The top offset is 1.2 times the status bar height, truncated, so a 24px bar gives 28.
		AppUtils.setMargins2(mBinding.appBar, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)
		tracking("AlertAppNotiScr_Show")
		// show loading while the installed apps are loaded
		mBinding.layoutLoadding.visibility = View.VISIBLE
		loadApps(
			onAppsLoaded = { apps ->
				adapter = AppItemAdapter().apply {
				// Row taps and checkbox taps do the same work: they log one event and flip the
				// item's selection.
				onAppSelected = { appItem ->
					tracking("AlertAppNotiScr_ChooseApp_Clicked")
					appItem.toggleSelect()
				}
					onAppChosen = { appItem ->
					tracking("AlertAppNotiScr_ChooseApp_Clicked")
					appItem.toggleSelect()
					}
					items = apps.toMutableList()
				}
				mBinding.rcvSelectApp.adapter = adapter
				mBinding.layoutLoadding.visibility = View.GONE
			},
			onError =
			{ exception ->
				mBinding.layoutLoadding.hideView()
			}

		)
	}

	override fun listener() {
		// button back -> back + tracking
		mBinding.imgBack.setSafeOnClickListener {
			tracking("AlertAppNotiScr_Back_Clicked")
			// The flash count and the switch were already written to Hawk as they changed.
			finish()
		}
	}


}
