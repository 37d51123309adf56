// Plain stand-in for Google Mobile Ads (no served version has the classes the app calls); not a
// rebuild. Every load completes at once (posted to the main thread) with an empty ad: this native
// ad has empty texts and no images.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getAdvertiser() {
        return "";
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
