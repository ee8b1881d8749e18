/*
 * Callbacks for the three outcomes of a splash app-open ad: dismissed, shown or failed to show.
 */
package com.evsavia.flashlight.utils.ads;

public interface SplashAppOpenAdsListener {
    void adDismiss();
    void adShow();
    void adFailedToShow();
}
