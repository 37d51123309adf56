/*
 * Checks the Discussion entry point and the forum boards against the installed app and its forum
 * backend. The first test taps the button, confirms the dialog and reads the view intent
 * Robolectric recorded instead of launching. The second signs a user in, creates a topic through
 * the forum helper and opens MainActivity's tab 3. It waits for the board pager and then for the
 * topic's title on page 1. A tap on the topic must open TopicDetailActivity with its id. The
 * floating button must open the editor for the current region while signed in, and the login
 * screen once user_id is "0".
 */
package hk.dorvira.hkm6.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.LoginMainActivity;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.activity.TopicDetailActivity;
import hk.dorvira.hkm6.activity.TopicEditOrChangeMoveImageActivityActivity;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discussion button (job 44), and the forum's boards (job 45) hosted on MainActivity's tab 3
 * as MainActivity hosts them (nothing in the app selects that tab: the button opens the forum app).
 */
public class DiscussionFragmentTest extends InstalledAppTestBase {

    @Test
    public void discussionButtonOffersTheForumAppsMarketPage() {
        MainActivity main = (MainActivity) AppDriver.launch();
        main.findViewById(R.id.DiscussionButtonLy).performClick();
        // Only confirming the dialog starts the market activity, so the intent is read after this
        // click.
        AppDriver.click(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after it.
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=hk.dorvira.forum"), market.getData());
    }

    @Test
    public void boardsListTheirTopicsAndOpenOne() throws Exception {
        String user = signIn("boards@example.com", "版主");
        // The topic is created in region 'gd', the region page 1 shows, as the editor's "type"
        // extra later confirms. The reply's topic_id is kept to check the detail intent.
        String topic = forum("{action:'topic_new',user_id:'" + user + "',password:'secret9',region:'gd',title:'粵港話題',content:'內容'}")
                .get("topic_id").getAsString();
        MainActivity main = (MainActivity) AppDriver.launch();
        main.selectTab(3);
        // The pager exists only once the tab's fragment has inflated its view, so the test waits
        // for it before reading it.
        waitFor(() -> main.findViewById(R.id.view_page) != null);
        ViewPager pager = main.findViewById(R.id.view_page);
        assertEquals(7, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitFor(() -> AppDriver.visibleText(pager).contains("粵港話題"));

        // instantiateItem is called here only to reach the fragment already shown at page 1, so
        // its list is the one on screen.
        RecyclerView list = ((LazyTopicListFragment) pager.getAdapter().instantiateItem(pager, 1)).topicList.getRecyclerView();
        // Row 0 must be the topic just created, as the topid check below proves.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(topic, detail.getStringExtra("topid"));

        main.findViewById(R.id.fab).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicEditOrChangeMoveImageActivityActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("gd", editor.getStringExtra("type"));
        // A user_id of "0" is the signed-out state, so the same button must now send the user to
        // login instead of the editor.
        SharedPreferencesUtil.getInstance().putString("user_id", "0");
        main.findViewById(R.id.fab).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
