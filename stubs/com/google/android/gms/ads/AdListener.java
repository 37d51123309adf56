// Plain stand-in for Google Mobile Ads (no served version has the classes the app calls); not a
// rebuild. Every load completes at once (posted to the main thread) with an empty ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
