// Stands in for the unserved library TakePhoto 4.x (com.jph.takephoto); own code written from the
// app's calls: the Activity, or the Fragment, that takes the photo.
package com.jph.takephoto.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class TContextWrap {
    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(null, fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /** Null when an Activity takes the photo. */
    public Fragment getFragment() {
        return fragment;
    }
}
