// Plain stand-in for Google Mobile Ads (no served version has the classes the app calls); not a
// rebuild. Every load completes at once (posted to the main thread) with an empty ad. Nothing fails
// here, so no error is ever made.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
