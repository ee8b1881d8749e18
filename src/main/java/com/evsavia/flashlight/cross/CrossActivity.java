/*
 * Shows a list of other apps to promote, fetched from a server and cached on the device. onResume
 * empties the list and starts the request, and the static loadCrossData or chooseCrossData then
 * fills the list, stores it as JSON and hands it to populateList. populateList moves apps that are
 * already installed to the end and builds a new CrossAdapter for the vertical list. A separate
 * two-tap cycle on the ad-choice icon first shows the sponsor text and then opens the sponsor
 * page.
 */
package com.evsavia.flashlight.cross;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.app.flashlight.data.CrossApp;
import com.app.flashlight.data.CrossCallback;
import com.app.flashlight.data.CrossData;
import com.app.flashlight.api.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrinex.flashlight.R;

import d.b.k.g_2;

import java.util.ArrayList;
import java.util.Locale;

public class CrossActivity extends g_2 {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(com.facebook.R.id.title_template)
    TextView titleTemplate;
    @BindView(R.id.rcv_app)
    RecyclerView rcvApp;

    private CrossAdapter adapter;
    private ArrayList<CrossApp> apps;
    @BindView(R.id.layoutSponsor)
    LinearLayout layoutSponsor;
    @BindView(R.id.app_bar)
    RelativeLayout appBar;
    @BindView(R.id.txtSponsor)
    TextView txtDescripstionSponsor;
    @BindView(R.id.imgAdchoice)
    ImageView imgAdchoice;

    /**
     * Page opened by openSponsorLink from either the ad-choice icon or the sponsor text.
     */
    private String sponsorUrl = "https://policy.example/inhouse-ads";
    /**
     * Counts taps on the ad-choice icon since the sponsor text was last hidden; only the values 0
     * and 1 occur, because openSponsorLink resets it.
     */
    private int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross);
        // Binding must run before the listeners below, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        // The first tap only reveals the sponsor text; the next tap opens the link, which resets
        // the count and hides the text again, so the cycle repeats.
        imgAdchoice.setOnClickListener(view -> {

            if(clickCount == 0){
                txtDescripstionSponsor.setVisibility(View.VISIBLE);
                clickCount++;
            } else {
                openSponsorLink();
            }

        });

        txtDescripstionSponsor.setOnClickListener(v -> openSponsorLink());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume starts from an empty list, so the fallback branch of loadCrossData can
        // always add to it.
        apps = new ArrayList<>();

        String packname = getPackageName();
        String langCode = Locale.getDefault().getLanguage();
        // The request carries this app's package name and the device language code, for example
        // "en", and the callback receives this activity.
        RestClient.getInstance().getCrossData(packname, langCode).enqueue(new CrossCallback(this));
    }

    /**
     * Reorders the given list in place and shows it; useTransition is passed to the adapter, where
     * it makes image loads skip cached copies.
     */
    private void populateList(boolean useTransition, ArrayList<CrossApp> apps) {

        ArrayList<CrossApp> appInstals = new ArrayList<>();

        // Example: [A installed, B, C installed] becomes [B] in the loop and then [B, A, C], so
        // installed apps keep their relative order at the end.
        for (int i = 0; i < apps.size(); i++) {
            // move installed apps to the end of the list
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(apps.get(i).packageName);
            if (launchIntent != null) {
                appInstals.add(apps.get(i));
                apps.remove(i);
                // After a removal the next item shifts down into index i, so stepping back keeps
                // that item from being skipped.
                i--;
            }
        }
        if(appInstals.size()>0) {
            apps.addAll(appInstals);
        }

        // A new adapter is built on every call rather than updating the old one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CrossAdapter(this, apps);
        adapter.useTransition = useTransition;
        rcvApp.setAdapter(adapter);
        rcvApp.setHasFixedSize(true);
        rcvApp.setItemViewCacheSize(2);
        rcvApp.setDrawingCacheEnabled(true);
        rcvApp.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rcvApp.setLayoutManager(layoutManager);
    }

    /**
     * Uses fresh server data when it has at least one app; otherwise shows one built-in entry
     * whose icon and screenshots are bundled assets.
     */
    public static void loadCrossData(CrossActivity context, CrossData crossData) {

        if (crossData != null && crossData.apps.size() > 0) {

            // save cross data to SharePreference

            SharedPreferences pref = context.getSharedPreferences(String.format("CrossData"), 0);
            // The activity shares this list with crossData, so the reorder in populateList also
            // changes what is serialised below, and the stored JSON lists installed apps last.
            context.apps = crossData.apps;
            context.populateList(false, context.apps);

            Gson gson = new Gson();
            String crossDataJson = gson.toJson(crossData);
            // Stored under key "CROSS_DATA" in the private preference file "CrossData" (mode 0),
            // which is where chooseCrossData's cached copy is expected to come from.
            pref.edit().putString("CROSS_DATA", crossDataJson).apply();
        } else {
            // Fallback entry, appended to the list that onResume emptied.
            ArrayList<String> screenshots_1 = new ArrayList<>();
            screenshots_1.add("file:///android_asset/ez_scanner/ss1.webp");
            screenshots_1.add("file:///android_asset/ez_scanner/ss2.webp");
            screenshots_1.add("file:///android_asset/ez_scanner/ss3.webp");

            String title_1 = "EzScanner PDF";
            context.apps.add(new CrossApp
                    ("com.obrinex.ezscanner.scannertoscanpdf",
                            "file:///android_asset/ez_scanner/icon.webp",
                            title_1,
                            "Download now Scanner App Free 2020",
                            "https://play.google.com/store/apps/details?id=com.obrinex.ezscanner.scannertoscanpdf",
                            screenshots_1));

            context.populateList(false, context.apps);
        }
    }

    /**
     * Picks between fresh and cached data: the fresh list wins only when it is non-empty and its
     * version code is strictly greater than the cached one, so equal codes keep the cached list.
     * objCrossDataCached is read on every path, so it must not be null.
     */
    public static void chooseCrossData(CrossActivity context, CrossData objCrossData, CrossData objCrossDataCached) {

        if (objCrossData != null && objCrossData.apps.size() > 0) {
            // check version code of new cross data & cached cross data
            if (objCrossData.version.code > objCrossDataCached.version.code) {

                // save cross data to SharePreference

                SharedPreferences pref = context.getSharedPreferences(String.format("CrossData"), 0);
                context.apps = objCrossData.apps;
                // True here makes every icon and screenshot reload instead of coming from the
                // image cache, since the data just changed.
                context.populateList(true, context.apps);

                Gson gson = new Gson();
                String crossDataJson = gson.toJson(objCrossData);
                pref.edit().putString("CROSS_DATA", crossDataJson).apply();
            } else context.populateList(false, context.apps = objCrossDataCached.apps);
        }else context.populateList(false, context.apps = objCrossDataCached.apps);
    }

    @OnClick(R.id.btnBack)
    public void onClick(View view) {
        // Only the back button is bound to this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Opens the sponsor page with a view intent, then hides the sponsor text and resets the tap
     * count so the next icon tap reveals the text first.
     */
    public void openSponsorLink(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(sponsorUrl));
        startActivity(intent);

        clickCount=0;
        txtDescripstionSponsor.setVisibility(View.GONE);

    }


}
