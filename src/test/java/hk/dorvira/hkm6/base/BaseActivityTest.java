/*
 * Drives SystemSettingActivity through its lifecycle to check the banner behaviour it gets from
 * the base screen. The banner is hidden after create and visible once resumed. The helper away()
 * fakes time spent in the background by rewriting the screen's private lastPauseTime field between
 * pause and resume, so no real waiting is needed. An AdListener counts each onAdLoaded in loads,
 * which shows whether coming back started a new load.
 */
package hk.dorvira.hkm6.base;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.SystemSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** Job 66: a screen's banner shows once loaded and loads again after two minutes away. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * An instance field so the anonymous listener below can increment it.
     */
    private int loads;

    /** Pauses the screen, dates the pause back by the given time away, and comes back. */
    private static void away(ActivityController<?> controller, long millis) {
        controller.pause();
        // Written after pause() and before resume(), so resume sees the backdated value. Resume
        // runs a few milliseconds later, so the time it measures is at least millis.
        ReflectionHelpers.setField(controller.get(), "lastPauseTime", System.currentTimeMillis() - millis);
        controller.resume();
        // Runs work posted during resume, including any ad load, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bannerShowsOnceLoadedAndReloadsAfterTwoMinutesAway() {
        ActivityController<SystemSettingActivity> controller = Robolectric.buildActivity(SystemSettingActivity.class).create();
        View banner = controller.get().findViewById(R.id.include_ad);
        assertEquals(View.GONE, banner.getVisibility());
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        ((AdView) controller.get().findViewById(R.id.adView)).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loads++;
            }
        });
        // 119000 ms plus the few milliseconds until resume stays under 120000, so no load may
        // start. A gap of 120000 ms or more must start exactly one.
        away(controller, 119_000);
        assertEquals(0, loads);
        away(controller, 120_000);
        assertEquals(1, loads);
    }
}
