/*
 * Hosts the gallery screen and shows ads around it. On creation it sets the layout, loads a banner
 * for unpaid users or hides the banner container, and registers with the application-wide app-open
 * ad manager. It also adds a hidden loading overlay to the root layout. The manager's callbacks
 * lifecycleShowAd, lifecycleStart and lifecycleStop show or hide that overlay and display the ad,
 * and each callback does nothing once the activity is finishing or destroyed. The GalleryFragment
 * is added only on a fresh start, because after recreation the fragment manager restores it.
 */
package com.evsavia.flashlight.activity.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrinex.flashlight.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obrinex.flashlight.FlashLightApplication;
import com.obrinex.flashlight.ultil.HawkUtil;
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager;
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;

import app.flashlight.core.databinding.ActivityGalleryBinding;
import app.flashlight.core.screens.gallery.GalleryAdsListener;
import app.flashlight.core.screens.gallery.fragment.GalleryFragment;

public class GalleyActivity extends AppCompatActivity implements AppOpenManagerObserver {

    public ActivityGalleryBinding binding;

    public BannerAdsUtils bannerAds;


    public View loadingView;
    public AppOpenManager appOpenManager;
    public boolean adsChecked = false;

    public boolean resumed = false;

    @Override
    public void lifecycleShowAd() {
        // The manager belongs to the application and can call back after this activity is
        // finishing or destroyed, so views are not touched then.
        if (!isActivityAlive())
            return;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void lifecycleStart(AppOpenAd ad, AppOpenManager appOpenManager) {
        if (!isActivityAlive())
            return;
        loadingView.setVisibility(View.VISIBLE);
        // The overlay is made visible before the ad is shown so it covers the screen while the ad
        // opens. lifecycleStop hides it again.
        ad.show(this);
    }

    @Override
    public void lifecycleStop() {
        if (!isActivityAlive())
            return;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs on every start as well as in onCreate, so the observer is registered
        // again after the activity returns from the background.
        appOpenManager.registerObserver(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        bannerAds = new BannerAdsUtils(this, "ca-app-pub-0000000000000000/0000000000", null, binding.bannerContainer);
        // The banner loads only for unpaid users. Otherwise its container is hidden
        // so it takes no space.
        if (!HawkUtil.isPaid()) {
            bannerAds.loadAds();
            bannerAds.setAdsListener(new GalleryAdsListener(this));
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
        }
        // The manager is read from the application object, so it is shared by every activity that
        // registers with it.
        appOpenManager = ((FlashLightApplication) getApplication()).appOpenManager;
        appOpenManager.registerObserver(this);

        // The view is inflated with attachToRoot false and then added by hand, which makes it the
        // root layout's last child.
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.rootLayout, false);
        loadingView.setVisibility(View.GONE);
        binding.rootLayout.addView(loadingView);
        // A non-null bundle means the fragment manager restores the existing GalleryFragment, and
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, new GalleryFragment(this), null);
            fragmentTransaction.commit();
        }
    }


    /**
     * Used by each app-open callback as its guard.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }


}
