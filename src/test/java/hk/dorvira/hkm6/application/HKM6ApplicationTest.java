/*
 * Checks that application creation has already done its startup work by the time a Robolectric
 * test runs, since no step is driven here and every assertion only reads state it left behind. The
 * preferences file "hkm6" must hold seeded defaults, the preferences helper singleton must be
 * bound to this very context, the home sort list must have seven entries, a "default" notification
 * channel must exist, and the shared HTTP client must use a 5000 ms read timeout.
 */
package hk.dorvira.hkm6.application;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.zhy.http.okhttp.OkHttpUtils;

import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application from the manifest sets up preferences, defaults, the channel and the client. */
@RunWith(RobolectricTestRunner.class)
public class HKM6ApplicationTest {

    @Test
    public void onCreateSetsUpTheApp() {
        Context app = ApplicationProvider.getApplicationContext();
        // The application context is the object Robolectric created and started before the test,
        // so its onCreate has already run; the instanceof check shows the manifest's own class was
        // used.
        assertTrue(app instanceof HKM6Application);

        SharedPreferences prefs = app.getSharedPreferences("hkm6", Context.MODE_PRIVATE);
        // assertSame checks identity, so the helper must hold exactly this context, not merely an
        // equal one.
        assertSame(app, SharedPreferencesUtil.getInstance().getContext());
        assertEquals("N", prefs.getString("has_update", null));
        assertTrue(prefs.getBoolean("activity_system_setting_tishizhendong", false));
        assertEquals("13", prefs.getString("activity_system_setting_jiaozhuritishi", null));
        assertEquals(7, HomePageSortUtil.getHomePageSortData_2().size());
        // Only a substring of the stored JSON text is checked, so key order and the other entries
        // may change without failing the test, as long as this key maps to "Y".
        assertTrue(prefs.getString("caipiaotuisongsetting_2", "").contains("\"caipiaosetting_liuhecai\":\"Y\""));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("default"));
        assertEquals(5000, OkHttpUtils.getInstance().getOkHttpClient().readTimeoutMillis());
    }
}
