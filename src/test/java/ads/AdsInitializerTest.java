/*
 * Launches MainActivity against the server and waits for the ad popup. It then checks the
 * picture's size, that Back has no effect, and that a tap closes the popup, opens click_url in a
 * view intent and posts a click report. An interceptor on the shared OkHttp client copies each
 * report's json_form before letting it through. restore puts the client back and stops the drawing
 * push after each test.
 */
package ads;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zhy.http.okhttp.OkHttpUtils;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 68: the house ad pops up after the home refresh; a tap opens its link and reports the click. */
public class AdsInitializerTest extends InstalledAppTestBase {

    /**
     * Captured when the test object is made, before any interceptor is installed, so restore can
     * reinstall the unchanged client.
     */
    private final OkHttpClient online = OkHttpUtils.getInstance().getOkHttpClient();

    @After
    public void restore() {
        OkHttpUtils.initClient(online);
        DrawingPushController.stopAll(context);
    }

    @Test
    public void houseAdPopsUpAndReportsItsClick() throws Exception {
        List<String> reports = new ArrayList<>();
        // Passes every request on unchanged; only requests whose path ends with the click-report
        // path have their json_form values recorded.
        OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/" + context.getString(R.string.url_ads_onclick))) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("json_form")) reports.add(form.value(i));
                }
            }
            return chain.proceed(chain.request());
        }).build());
        SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The popup appears only after a server reply, so the main looper is run until one exists.
        waitFor(() -> shadowOf((Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf((Application) context).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // the server's picture, sized by its ratio (8:6)
        JSONObject ad = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}")).getJSONObject("ads");
        ImageView image = popup.getContentView().findViewById(R.id.ad_content);
        assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        ViewGroup.LayoutParams size = image.getLayoutParams();
        // Height must equal width*6/8 within one pixel of rounding; for example, a 320-pixel width
        // needs a 240-pixel height.
        assertEquals(size.width * 6 / 8, size.height, 1);

        // Back does nothing while the ad shows
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // No toast means the key press had no visible effect while the popup showed.
        assertNull(ShadowToast.getLatestToast());

        image.performClick();
        assertFalse(popup.isShowing());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(ad.getString("click_url"), link.getDataString());
        // The report is sent asynchronously, so its arrival is awaited before the first recorded
        // form is parsed.
        waitFor(() -> !reports.isEmpty());
        JSONObject report = new JSONObject(reports.get(0));
        assertEquals("click", report.getString("action"));
        assertEquals(ad.getString("id"), report.getJSONObject("ads").getString("id"));
    }
}
