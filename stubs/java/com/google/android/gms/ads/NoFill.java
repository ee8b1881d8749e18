// Part of the Google Mobile Ads stand-in (the SDK is not served): no ad network answers here, so
// every full-screen ad load ends, on the main thread as in the SDK, in a failed load (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static void report(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<?> callback) {
        if (context == null || adUnitId == null || adRequest == null || callback == null) {
            throw new IllegalArgumentException("Context, ad unit id, request and callback must not be null.");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdRequest.noFill()));
    }
}
