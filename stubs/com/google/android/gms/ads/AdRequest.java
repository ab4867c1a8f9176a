/*
 * Stand-in for the Mobile Ads request (an ad service, not served here); see InterstitialAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
