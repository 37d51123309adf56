// Plain stand-in for Google Mobile Ads (no served version has the classes the app calls); not a
// rebuild. Every load completes at once (posted to the main thread) with an empty ad: a banner load
// succeeds (onAdLoaded, then onAdImpression) and the banner draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) return;
        loading = true;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (destroyed || listener == null) return;
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
