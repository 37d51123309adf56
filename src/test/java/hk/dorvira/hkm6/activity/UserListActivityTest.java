/*
 * Drives UserListActivity in its search mode and in the follower and following modes the profile
 * screen opens, plus UserTopicListActivity from the same profile. Users, topics and follows are
 * seeded through signIn() and forum(). Every check waits on AppDriver.visibleText(), so only views
 * laid out on screen count. Each screen the profile opens is started by AppDriver.start() from the
 * intent the profile's click recorded.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching users, a user's followers and following (job 51) and a user's topics (job 50), from the profile header. */
public class UserListActivityTest extends InstalledAppTestBase {

    private static RecyclerView list(android.app.Activity screen, int id) {
        // The EasyRecyclerView wrapper holds the RecyclerView whose rows are read.
        return ((EasyRecyclerView) screen.findViewById(id)).getRecyclerView();
    }

    @Test
    public void searchUsersByNicknameAndOpenOne() throws Exception {
        String star = signIn("star@example.com", "星仔");
        signIn("fan@example.com", "路人");
        // The "shousuoyonghu" Type puts the screen into user search.
        UserListActivity screen = Robolectric.buildActivity(UserListActivity.class, new Intent().putExtra("Type", "shousuoyonghu")).setup().get();
        ((SearchView) screen.findViewById(R.id.search_et)).setQuery("星", true);
        RecyclerView users = list(screen, R.id.easyRecyclerView);
        // Submitting "星" should list 星仔 and not 路人, so the search matches on nickname text.
        waitFor(() -> AppDriver.visibleText(users).contains("星仔"));
        assertFalse(AppDriver.visibleText(users).contains("路人"));
        users.getChildAt(0).performClick();
        // Tapping the first row opens a screen with that user's id as "target_user_id".
        assertEquals(star, shadowOf(screen).getNextStartedActivity().getStringExtra("target_user_id"));
    }

    @Test
    public void profileOpensFansFollowingAndTopics() throws Exception {
        String star = signIn("idol@example.com", "偶像");
        forum("{action:'topic_new',user_id:'" + star + "',password:'secret9',region:'pk',title:'偶像的帖',content:'內容'}");
        String fan = signIn("follower@example.com", "粉絲甲");
        // Only fan follows star, so star has one follower and follows nobody.
        forum("{action:'add_follow',user_id:'" + fan + "',password:'secret9',target_user_id:'" + star + "'}");
        PersionInfoStationActivity profile = Robolectric.buildActivity(PersionInfoStationActivity.class,
                new Intent().putExtra("target_user_id", star)).setup().get();
        // Waiting for the name shows the profile has loaded before any counter is tapped.
        waitFor(() -> "偶像".contentEquals(((android.widget.TextView) profile.findViewById(R.id.widget_persion_base_info_view_name_tv)).getText()));

        profile.findViewById(R.id.widget_persion_base_info_view_fensi_ly).performClick();
        UserListActivity fans = (UserListActivity) AppDriver.start(shadowOf(profile).getNextStartedActivity());
        waitFor(() -> AppDriver.visibleText(list(fans, R.id.easyRecyclerView)).contains("粉絲甲"));

        profile.findViewById(R.id.widget_persion_base_info_view_guangzhu_ly).performClick();
        UserListActivity following = (UserListActivity) AppDriver.start(shadowOf(profile).getNextStartedActivity());
        // Star follows nobody, so the list shows its empty text. This reads the EasyRecyclerView
        // itself rather than its inner RecyclerView.
        waitFor(() -> AppDriver.visibleText(following.findViewById(R.id.easyRecyclerView)).contains("暫無資料"));

        profile.findViewById(R.id.widget_persion_base_info_view_tiezi_ly).performClick();
        UserTopicListActivity topics = (UserTopicListActivity) AppDriver.start(shadowOf(profile).getNextStartedActivity());
        waitFor(() -> AppDriver.visibleText(topics.findViewById(R.id.user_topic_list)).contains("偶像的帖"));
        // The title 用戶帖子 is looked for anywhere in the window, toolbar included.
        assertTrue(AppDriver.visibleText(topics.getWindow().getDecorView()).contains("用戶帖子"));
    }
}
