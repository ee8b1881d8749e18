// Stand-in for the Google Mobile Ads SDK (not served): the activity the SDK shows full-screen ads
// in. The app only tests for it; no ad is ever filled here, so it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
