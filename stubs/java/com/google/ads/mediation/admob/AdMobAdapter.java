// Stand-in for the Google Mobile Ads SDK (not served): the AdMob network adapter. The app names it
// only as the key of the network extras of a request (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
