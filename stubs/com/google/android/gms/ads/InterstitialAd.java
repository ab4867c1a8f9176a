/*
 * Stand-in for the Mobile Ads interstitial (an ad service, not served here): a load succeeds at
 * once, and showing only logs that the ad was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String mAdUnitId;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Ignores the request, whereas the SDK sends it and loads the ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        Log.i("InterstitialAd", "shown: " + mAdUnitId);
        mLoaded = false;
    }
}
