/*
 * Tests that the Tools tab of region 1 opens the draw calendar and the daily paper page. The setup
 * saves region "1", starts the main screen and switches to the Tools tab. Each test then uses the
 * tap helper to click a tool and capture the activity it starts. Where a test goes further, it
 * builds that activity from the captured intent and checks what it shows. The calendar test checks
 * that this month's view agrees with the saved draw fixture.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.DrawCalendarActivity;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.activity.RecentlyLotteryRecordYueGangActivity;
import hk.dorvira.hkm6.activity.ShowWebSiteActivity;
import hk.dorvira.hkm6.adapter.PassThroughTabAdapter;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 and 16: the Tools tab of region 1 opens the draw calendar and the daily paper. */
public class YueGangUtilFragmentTest extends InstalledAppTestBase {

    /**
     * Main screen already on the Tools tab, rebuilt before each test so no state carries over
     * between tests.
     */
    private MainActivity main;

    @Before
    public void openToolsTab() {
        // The region must be saved before the activity is built, since only then does MainActivity
        // read it.
        SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.UtilButtonLy).performClick();
        // Runs queued main-thread work so the tab switch and fragment transaction finish before a
        // test clicks any view.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Empties the queue of started activities first, so the intent returned belongs to this click
     * only and not to an earlier one.
     */
    private Intent tap(int id) {
        ShadowActivity shadow = shadowOf(main);
        while (shadow.getNextStartedActivity() != null) ;
        main.findViewById(id).performClick();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void drawCalendarShowsThisMonthsMarkSixDraws() throws Exception {
        // The recent-results button must open the region's record screen; this also checks that
        // tap drains the queue correctly between two clicks.
        assertEquals(RecentlyLotteryRecordYueGangActivity.class.getName(), tap(R.id.zuijinkaicai).getComponent().getClassName());
        Intent intent = tap(R.id.jiaozhuriqi_ly);
        assertEquals(DrawCalendarActivity.class.getName(), intent.getComponent().getClassName());

        // The calendar is built from the captured intent, so it receives the same extras the click
        // supplied.
        DrawCalendarActivity calendar = Robolectric.buildActivity(DrawCalendarActivity.class, intent).setup().visible().get();
        ViewPager months = calendar.findViewById(R.id.viewPager);
        // The pager's adapter is set after loading finishes, so the test waits for it instead of
        // reading the pages at once.
        waitFor(() -> months.getAdapter() != null);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and the month is not zero-padded; in March
        // the title reads "<year>年3月".
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", ((TextView) calendar.findViewById(R.id.month_title)).getText().toString());

        // each Mark Six draw of this month shows its number on its day
        RecyclerView days = ((Fragment) ((PassThroughTabAdapter) months.getAdapter()).getItem(months.getCurrentItem())).getView().findViewById(R.id.recyclerViewResults);
        // A RecyclerView that is not measured and laid out has no children, so this fixed 700 by
        // 4000 pass is what makes getChildCount count the month's cells.
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 700, 4000);
        List<String> shown = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            CharSequence kei = ((TextView) days.getChildAt(i).findViewById(R.id.drawnumber)).getText();
            // Only cells with a drawn number are kept, each as "<drawdate text> <drawnumber
            // text>".
            if (kei.length() > 0) shown.add(((TextView) days.getChildAt(i).findViewById(R.id.drawdate)).getText() + " " + kei);
        }
        // The saved fixture holds the Mark Six draws the calendar is expected to match.
        JSONArray fixture = new JSONObject(SharedPreferencesUtil.getInstance().getString("lhc_fixture", "{}")).getJSONArray("lhc_fixture");
        // Builds the "/MM/yyyy" tail of draw_date for the current month, zero-padding the month,
        // e.g. "/03/<year>".
        String month = String.format("/%02d/%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        for (int i = 0; i < fixture.length(); i++) {
            String date = fixture.getJSONObject(i).getString("draw_date"), kei = fixture.getJSONObject(i).getString("draw_kei");
            // The day comes from the first two characters of the date with its leading zero
            // dropped, and the kei from the text after '/'. A date starting "07" with kei "26/021"
            // gives "7 021期".
            if (date.endsWith(month)) expected.add(Integer.parseInt(date.substring(0, 2)) + " " + kei.substring(kei.indexOf('/') + 1) + "期");
        }
        // Stops the test from passing when neither list has any entry because the fixture has no
        // draws this month.
        assertTrue(expected.size() > 0);
        assertEquals(expected, shown);
    }

    @Test
    public void dailyPaperOpensTheNewspaperPage() {
        Intent intent = tap(R.id.ribao);
        assertEquals(ShowWebSiteActivity.class.getName(), intent.getComponent().getClassName());
        // The page address is built from the forum_domain setting in the saved snapshot.
        String url = "http://" + snapshot().setting.get("forum_domain") + "/hkm6/newspaper.html";
        assertEquals(url, intent.getStringExtra("url"));
        ShowWebSiteActivity page = Robolectric.buildActivity(ShowWebSiteActivity.class, intent).setup().get();
        // The web view must actually load the address passed in the intent, not just receive it.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
