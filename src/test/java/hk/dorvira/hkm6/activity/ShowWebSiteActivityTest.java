/*
 * Drives the two in-app web screens through Robolectric and observes them through the WebView's
 * shadow, so no real page is fetched. ShowWebSiteActivity is checked for how it reads its extras
 * into the loaded URL, title, back label and banner, and for its back button.
 * ShowWebSiteRefreshAndGoBackActivity reads differently spelled keys ("Url", "Activity_Title"). It
 * is then walked through Back across history, pull to refresh, and recovery after a load error.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import hk.dorvira.hkm6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 69: the two in-app web pages and the extras their callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebSiteActivityTest {

    /**
     * A loopback URL. The shadow WebView only records what it was asked to load, so nothing has to
     * serve it.
     */
    private static final String PAGE = "http://127.0.0.1:18080/hkm6/newspaper.html";
    /**
     * A second history entry stands for the page a link led to. It must differ from PAGE so the
     * reload and retry checks can tell which URL was loaded.
     */
    private static final String NEXT = "http://127.0.0.1:18080/help/classroom_hk.html";
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Reads a TextView's text by id. The cast fails if the id names any other kind of view.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void webPageShowsTheUrlWithItsTitleBackLabelAndBannerWhenAsked() {
        Intent intent = new Intent(context, ShowWebSiteActivity.class).putExtra("url", PAGE)
                .putExtra("Title", "日報").putExtra("goback", "返回");
        // setup() runs create, start and resume, so the URL has already been handed to the WebView
        // when get() returns.
        ShowWebSiteActivity plain = Robolectric.buildActivity(ShowWebSiteActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf((WebView) plain.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("日報", text(plain, R.id.main_activity_title_tv));
        assertEquals("返回", text(plain, R.id.goback_bt_tv));
        // Without an "adView" extra the banner stays GONE.
        assertEquals(View.GONE, plain.findViewById(R.id.adView).getVisibility());

        // The same intent gains adView="Y", the only value this test shows turning the banner on.
        ShowWebSiteActivity withAd = Robolectric.buildActivity(ShowWebSiteActivity.class, intent.putExtra("adView", "Y")).setup().get();
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.adView).getVisibility());
        // Tapping the back row finishes the activity.
        withAd.findViewById(R.id.goback_bt_ry).performClick();
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void refreshingPageGoesBackThroughItsHistoryReloadsAndRetriesAfterAnError() {
        // These keys differ in name and case from the plain page's "url" and "Title".
        Intent intent = new Intent(context, ShowWebSiteRefreshAndGoBackActivity.class).putExtra("Url", PAGE)
                .putExtra("Activity_Title", "日報").putExtra("goback", "返回").putExtra("adView", "Y");
        ShowWebSiteRefreshAndGoBackActivity page = Robolectric.buildActivity(ShowWebSiteRefreshAndGoBackActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertEquals("日報", text(page, R.id.main_activity_title_tv));
        assertEquals("返回", text(page, R.id.goback_bt_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.adView).getVisibility());

        // a link followed in the page: Back returns to the first page and keeps the screen
        shadow.pushEntryToHistory(PAGE);
        // Two history entries give the shadow WebView a page to go back to.
        shadow.pushEntryToHistory(NEXT);
        // onKeyDown returns true, so the Back key was consumed by the web history and did not
        // close the screen.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Exactly one goBack call is made per Back press.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());

        // pull to refresh loads the page now shown
        shadow.pushEntryToHistory(NEXT);
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeFresh);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and fired directly instead of simulating a drag.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The refresh reloads the current history entry (NEXT), not the URL from the intent.
        assertEquals(NEXT, shadow.getLastLoadedUrl());

        // a failed load shows the error view; a tap on it tries again
        shadow.getWebViewClient().onReceivedError(web, -2, "offline", NEXT);
        View error = page.findViewById(R.id.viewErrorLy);
        // The error view becomes visible once the client reports the failure.
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // The tap hides the error view again and loads NEXT, the URL that failed.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(NEXT, shadow.getLastLoadedUrl());
    }
}
