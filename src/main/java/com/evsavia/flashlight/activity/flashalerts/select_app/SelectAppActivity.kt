/*
 * Shows a list of apps from SelectAppViewModel and lets the user mark or unmark each one, saving
 * the picks as a "--"-separated package list under the Hawk key "SAVE_LIST_APP". A search mode
 * swaps the title for an edit field and narrows the list to names starting with the typed text.
 * The activity also registers with the application's AppOpenManager, which calls the lifecycle
 * callbacks below to show or hide a loading overlay around an app-open ad.
 */
package com.evsavia.flashlight.activity.flashalerts.select_app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer

import com.obrinex.flashlight.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evsavia.flashlight.FlashlightApplication
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver
import com.orhanobut.hawk.Hawk

import j.l.h

import common.tracking.sdk.analytics.AnalyticsEvent
import common.tracking.sdk.analytics.AnalyticsTracker
import common.flashlight.app.ui.screen.base.BaseActivity
import common.flashlight.app.ui.screen.base.util.setClickListener
import common.flashlight.app.ui.screen.selectapp.SelectAppViewModel
import common.flashlight.app.ui.screen.selectapp.adapter.AppListAdapter
import common.flashlight.app.ui.screen.selectapp.model.AppInfo
import common.flashlight.app.databinding.SelectAppBinding
import common.flashlight.app.prefs.AdsPrefs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAppActivity : BaseActivity<SelectAppBinding>(),
    AppOpenManagerObserver {
    private val viewModel: SelectAppViewModel by viewModel()
    private val appAdapter: AppListAdapter = AppListAdapter()
    private var appOpenManager: AppOpenManager? = null
    private val analytics: AnalyticsTracker by inject()
    private var loadingView: View? = null

    override fun loadApps() {
        viewModel.loadApps(baseContext)
    }

    override fun setupViews() {
        analytics.log(AnalyticsEvent("AlertScr_SelectApp_Show", Bundle()))
        appOpenManager = (application as FlashlightApplication).appOpenManager
        appOpenManager?.registerObserver(this@SelectAppActivity)

        // The overlay is inflated without attaching and then added by hand, kept GONE until an ad
        // callback shows it.
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, mBinding.mFrameAds, false)
        loadingView?.visibility = View.GONE
        mBinding.mFrameAds.addView(loadingView)

        appAdapter.setOnConstraintListener {
            // A null search-mode value fails this check, so it logs the search-choose event.
            if (viewModel.isSearchAppMode.value == false) {
                analytics.log(AnalyticsEvent("AlertScr_SelectApp_Clicked", Bundle()))
            }else {
                analytics.log(AnalyticsEvent("AlertScr_SearchApp_Choose_Clicked", Bundle()))
            }
            toggleAppSelection(it)
        }
        appAdapter.setOnImageListener { toggleAppSelection(it) }
        mBinding.mRvAppList.adapter = appAdapter
        mBinding.model = viewModel
    }

    override fun setupBackButton() {
        (mBinding.imgBack as View).setClickListener {
            // Calling super here skips this class's onBackPressed, so the back arrow closes the
            // screen even while searching.
            super.onBackPressed()
        }
    }

    override fun observeViewModel() {
        viewModel.appList.observe(this, Observer {
            if (it != null) {
                // A null list is ignored, so the previous contents stay on screen.
                appAdapter.mList = it
                appAdapter.notifyDataSetChanged()
            }
        })

        viewModel.isSearchAppMode.observe(this, Observer {
            mBinding.tvAppName.visibility = if (!it) View.VISIBLE else View.GONE
            mBinding.edtAppName.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                mBinding.edtAppName.requestFocus()
                mBinding.mIvSearchStartStopFlag.setImageResource(R.drawable.ic_close_white)

                analytics.log(AnalyticsEvent("AlertScr_SelectApp_Search_Clicked", Bundle()))
                // search app
                analytics.log(AnalyticsEvent("AlertScr_SearchApp_Show", Bundle()))
                // show keyboard
                if (window != null) {
                    val imm : InputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            } else {
                mBinding.mIvSearchStartStopFlag.setImageResource(R.drawable.ic_search)

                analytics.log(AnalyticsEvent("AlertScr_SearchApp_Cancel_Clicked", Bundle()))
                // hide keyboard
                if (window != null) {
                    val imm : InputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }

            }
        })

        viewModel.nameSearchApp.a(object : h.a(){
            override fun c(sender: h?, propertyId: Int) {
                // show only the apps whose name starts with the search text
                val model = viewModel
                // ignoreCase is true, so typing "ma" keeps "Maps" and "maps"; if allApps has no
                // value, the filter yields null.
                model.appList.i(model.allApps.value?.filter {
                    it.appName.startsWith(model.nameSearchApp.p.toString(), true)
                }?.toList())
            }

        })
    }

    /**
     * The app's own state is flipped first, then its package is removed from or appended to the
     * saved buffer, so the stored list mirrors what the user sees.
     */
    private fun toggleAppSelection(app: AppInfo) {
        app.toggle()
        val savedApps = AdsPrefs.getSavedApps()
        // Prefixing "--" lets the first entry match like the others. Example: saved "a.b--c.d--",
        // package "c.d": "--a.b--c.d--".indexOf("--c.d--") is 5. The leading "--" shifts the text
        // by 2, but the match starts 2 earlier, so 5 is where "c.d" starts in the buffer.
        val startIndex = "--$savedApps".indexOf("--${app.packageName}--")
        if (startIndex >= 0) {
            // The end index covers the name plus its trailing "--", e.g. 5 + 3 + 2 = 10, which
            // removes "c.d--".
            val endIndex =
                startIndex + app.packageName.length + 2
            savedApps.delete(startIndex, endIndex)
        } else {
            savedApps.append(app.packageName + "--")
        }
        Hawk.put("SAVE_LIST_APP", savedApps)
    }

    override fun lifecycleShowAd() {
        if (this.isActivityVisible()) {
            // loadingView is only set in setupViews, so these callbacks throw if they arrive
            // before it runs.
            loadingView!!.visibility = View.VISIBLE
        }
    }

    override fun lifecycleStart(appOpenAd: AppOpenAd?, appOpenManager: AppOpenManager?) {
        if (this.isActivityVisible()) {
            loadingView!!.visibility = View.VISIBLE
            // A null ad throws here. The overlay is shown before the ad so it covers the screen
            // while the ad opens.
            appOpenAd!!.show(this)
        }
    }

    override fun lifecycleStop() {
        if (this.isActivityVisible()) {
            loadingView!!.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // In search mode, back leaves search and clears the text instead of closing the activity.
        if (viewModel.isSearchAppMode.value == true) {
            analytics.log(AnalyticsEvent("AlertScr_SearchApp_Back_Clicked", Bundle()))
            viewModel.isSearchAppMode.i(false)
            viewModel.nameSearchApp.e("")
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // The keyboard is hidden before pausing so it does not stay up over the next screen.
        if (window != null) {
            val imm : InputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // This relies on setupViews having already assigned appOpenManager, otherwise it throws.
        appOpenManager!!.registerObserver(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_app
    }

}
