/*
 * Shows a list of promoted apps in a RecyclerView, or a no-internet panel when there is nothing to
 * show. onCreate binds the views, loads the stored list from Hawk and calls login(true). A
 * successful login stores the token under KEY_TOKEN and fetches the list through requestApps and
 * AppsCallback. A rejected or failed login shows the stored list through showApps instead.
 * reportApp sends a report for one app and calls login(false) when the report is rejected.
 */
package com.evsavia.flashlight.activity.cross

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crosspromo.sdk.apps.data.list.CrossApp
import com.crosspromo.sdk.apps.data.report.ReportRequest
import com.crosspromo.sdk.apps.data.report.ReportResponse
import com.crosspromo.sdk.auth.model.LoginRequest
import com.obrinex.flashlight.R
import com.flashlight.app.databinding.ActivityCrossBinding
import com.flashlight.app.module.cross.AppAdapter
import com.flashlight.app.module.cross.AppsCallback
import com.flashlight.app.module.cross.CrossContract
import com.flashlight.app.module.cross.ScrollListener
import com.flashlight.app.module.cross.remote.api.ApiClient
import com.flashlight.app.module.cross.remote.api.AuthInterceptor
import com.flashlight.app.module.cross.remote.api.CrossApi
import com.evsavia.flashlight.activity.BaseActivity
import com.orhanobut.hawk.Hawk
import org.crossapps.auth.api.model.ApiResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The activity is its own click listener and is also set as the adapter's listener in showApps.
 */
@SuppressLint("NonConstantResourceId")
class CrossActivity : BaseActivity(), CrossContract, View.OnClickListener {
    lateinit var binding: ActivityCrossBinding
    lateinit var crossApi: CrossApi
    lateinit var adapter: AppAdapter

    /**
     * Read from Hawk in onCreate before login(true) runs, so showApps can fall back to it when
     * login is rejected or fails.
     */
    lateinit var apps: List<CrossApp>
    @JvmField
    var pageLimit = 3
    /**
     * Sent as the page argument by requestApps; it starts at 1.
     */
    @JvmField
    var pages = 1

    @JvmField
    var shouldLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so themed attributes in the layout resolve against
        // the chosen theme.
        applyTheme(currentTheme())
        // The view is inflated without a parent and is attached only by setContentView below.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_cross, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.app_bar
        val appBar = view.findViewById<RelativeLayout>(R.id.app_bar)
        if (appBar != null) {
            missingId = R.id.btnBack
            val btnBack = view.findViewById<ImageView>(R.id.btnBack)
            if (btnBack != null) {
                missingId = R.id.img_inhouse
                val imgInhouse = view.findViewById<ImageView>(R.id.img_inhouse)
                if (imgInhouse != null) {
                    missingId = R.id.img_logo_eco
                    val imgLogo = view.findViewById<ImageView>(R.id.img_logo_eco)
                    if (imgLogo != null) {
                        missingId = R.id.layout_bottom
                        val layoutBottom = view.findViewById<RelativeLayout>(R.id.layout_bottom)
                        if (layoutBottom != null) {
                            missingId = R.id.layout_no_internet
                            val layoutNoInternet = view.findViewById<LinearLayout>(R.id.layout_no_internet)
                            if (layoutNoInternet != null) {
                                missingId = R.id.rcv_app
                                val rcvApp = view.findViewById<RecyclerView>(R.id.rcv_app)
                                if (rcvApp != null) {
                                    missingId = com.facebook.R.id.title_template
                                    val titleTemplate = view.findViewById<TextView>(com.facebook.R.id.title_template)
                                    if (titleTemplate != null) {
                                        missingId = R.id.txt_develop
                                        val txtDevelop = view.findViewById<TextView>(R.id.txt_develop)
                                        if (txtDevelop != null) {
                                            missingId = R.id.txt_ecomobile
                                            val txtCompany = view.findViewById<TextView>(R.id.txt_ecomobile)
                                            if (txtCompany != null) {
                                                // Assumes the layout's root is a RelativeLayout; any
                                                // other root type throws ClassCastException here.
                                                val root = view as RelativeLayout
                                                binding = ActivityCrossBinding(root, appBar, btnBack, imgInhouse, imgLogo,
                                                        layoutBottom, layoutNoInternet, rcvApp, titleTemplate, txtDevelop, txtCompany)
                                                setContentView(root)
                                                // The default is an empty list, so if nothing is
                                                // stored, a fallback to showApps shows the
                                                // no-internet panel.
                                                apps = Hawk.get("LIST_CROSS", ArrayList())
                                                // login assigns crossApi before it starts the
                                                // request, so reportApp and requestApps can use that
                                                // field afterwards.
                                                login(true)
                                                binding.rcvApp.addOnScrollListener(ScrollListener(this))
                                                binding.btnBack.setOnClickListener(this)
                                                binding.imgInhouse.setOnClickListener(this)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is moved forward before each lookup, so it always names the first null view;
        // for example, a missing rcv_app leaves missingId at R.id.rcv_app.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun login(isInit: Boolean) {
        // ApiClient keeps these objects in static fields, so they are built once and every later
        // login reuses them.
        if (ApiClient.api == null) {
            if (ApiClient.retrofit == null) {
                val client = s.w.b()
                // The same value of 10 with TimeUnit.SECONDS goes through s.i0.c.d for each of the
                // four fields v, u, w_2 and x.
                val longTimeService = 10L
                client.a(AuthInterceptor.interceptor)
                client.v = s.i0.c.d("timeout", longTimeService, TimeUnit.SECONDS)
                client.u = s.i0.c.d("timeout", longTimeService, TimeUnit.SECONDS)
                client.w_2 = s.i0.c.d("timeout", longTimeService, TimeUnit.SECONDS)
                client.x = s.i0.c.d("timeout", longTimeService, TimeUnit.SECONDS)
                client.t = true
                ApiClient.client = s.w(client)

                val gson = k.j.e.l_2()
                gson.k_3 = true
                val json = gson.a()
                val builder = v.y.b()
                builder.a("https://crossapi.example/")
                builder.d.add(v.d0.a.a(json))
                // The non-null assertion depends on ApiClient.client being set a few lines above.
                builder.b = ApiClient.client!!
                ApiClient.retrofit = builder.b()
            }
            ApiClient.api = ApiClient.retrofit!!.b(CrossApi::class.java)
        }
        crossApi = ApiClient.api!!
        // The object passed to C gets the call and the response in b, and a Throwable in a.
        crossApi.login(LoginRequest("cross_app_system@mail.example", "YOUR_PASSWORD")).C(object : v.f<ApiResponse> {
            override fun b(call: v.d<ApiResponse>, response: v.x<ApiResponse>) {
                // HTTP 422: the login is rejected; an initial login shows the stored list instead
                if (response.a.q == 422) {
                    Hawk.put("KEY_TOKEN", "")
                    if (isInit) {
                        showApps(this@CrossActivity, apps)
                    }
                    return
                }
                // Unless the status is 422, the token is stored only if the body is present and
                // reports "success"; any other outcome clears it. On an initial login in that
                // case, neither requestApps nor showApps runs.
                val body = response.b
                if (body != null && body.status() == "success") {
                    Hawk.put("KEY_TOKEN", body.data().token())
                    if (isInit) {
                        // requestApps is always given false here, whatever isInit was.
                        requestApps(this@CrossActivity, crossApi, false)
                    }
                } else {
                    Hawk.put("KEY_TOKEN", "")
                }
            }

            // This runs whatever isInit is, so a failed login(false) after a report also rebuilds
            // the adapter from the stored list.
            override fun a(call: v.d<ApiResponse>, t: Throwable) {
                showApps(this@CrossActivity, apps)
            }
        })
    }

    /**
     * Only btnBack and img_inhouse are registered with this listener in onCreate.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                onBackPressed()
            }
            R.id.img_inhouse -> {
                // Opens the fixed policy page with ACTION_VIEW; the system picks the app that
                // handles it.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://policy.example/inhouse-ads")
                startActivity(i)
            }
        }
    }

    override fun reportApp(app: CrossApp, source: String) {
        // The app's own package name is sent as the reporter of the report.
        val packageName = packageName
        crossApi.report(ReportRequest(packageName, source, "YOUR_APP_ID", app.appId())).C(object : v.f<ReportResponse> {
            override fun b(call: v.d<ReportResponse>, response: v.x<ReportResponse>) {
                // A 422, a null body or a body that is not a success each call login(false), which
                // refreshes KEY_TOKEN without reloading the list.
                if (response.a.q == 422) {
                    login(false)
                    return
                }
                val body = response.b
                if (body != null) {
                    if (!body.isSuccess()) {
                        login(false)
                    }
                } else {
                    login(false)
                }
            }

            // Failures of the report are ignored and do not trigger a new login.
            override fun a(call: v.d<ReportResponse>, t: Throwable) {
            }
        })
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun requestApps(activity: CrossActivity, crossApi: CrossApi, isInit: Boolean) {
            // Page and page size are sent as strings. With pages = 1 the request is for page "1"
            // of size "10", in the default locale's language code.
            crossApi.getApps("YOUR_APP_ID", Locale.getDefault().language, activity.pages.toString(), "10")
                    .C(AppsCallback(activity, isInit))
        }

        @JvmStatic
        fun showApps(activity: CrossActivity, apps: List<CrossApp>) {
            // An empty list hides the RecyclerView and shows the no-internet panel.
            if (apps.isNotEmpty()) {
                activity.binding.rcvApp.visibility = View.VISIBLE
                activity.binding.layoutNoInternet.visibility = View.GONE
                val navigationLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // Each call builds a new adapter and replaces the previous one, and the activity
                // becomes its listener.
                activity.adapter = AppAdapter(activity, apps)
                activity.adapter.listener = activity
                activity.binding.rcvApp.adapter = activity.adapter
                activity.binding.rcvApp.setHasFixedSize(true)
                // setHasFixedSize tells the RecyclerView its size does not change with the
                // adapter's contents, and two item views are kept in the view cache.
                activity.binding.rcvApp.setItemViewCacheSize(2)
                activity.binding.rcvApp.isDrawingCacheEnabled = true
                activity.binding.rcvApp.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                activity.binding.rcvApp.layoutManager = navigationLayoutManager
            } else {
                activity.binding.rcvApp.visibility = View.GONE
                activity.binding.layoutNoInternet.visibility = View.VISIBLE
            }
        }
    }
}
