/*
 * Exercises TopicEditOrChangeMoveImageActivityActivity for both new topics and edits, and checks
 * results on the forum through forum() as well as on screen. A new topic is built from the "type"
 * and "activity_title" extras and given a picture through the album result. It is submitted from
 * the toolbar and read back by "post_list", using the topic id the editor passes on to
 * TopicDetailActivity. The edit path starts from a topic's detail screen, checks that the editor
 * opens prefilled, and checks that the detail list shows the change afterwards.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a new topic with a picture, and editing my post (job 48). */
public class TopicEditOrChangeMoveImageActivityActivityTest extends InstalledAppTestBase {

    @Test
    public void newTopicWithAPictureOpensItsPage() throws Exception {
        String me = signIn("poster@example.com", "阿強");
        // "type" 38 ends up as the topic's region, checked below.
        TopicEditOrChangeMoveImageActivityActivity editor = Robolectric.buildActivity(TopicEditOrChangeMoveImageActivityActivity.class,
                new Intent().putExtra("type", "38").putExtra("activity_title", "綜合")).setup().get();
        ((EditText) editor.findViewById(R.id.topic_title)).setText("新話題");
        ((EditText) editor.findViewById(R.id.topic_content)).setText("新內容");
        RecyclerView tiles = editor.findViewById(R.id.recyclerView);
        // Two tiles are shown before any picture is picked; the album result adds the third.
        waitFor(() -> tiles.getChildCount() == 2);
        tiles.getChildAt(1).findViewById(R.id.photoGrid_image).performClick();
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        // Reuses the temp PNG helper from TopicDetailActivityTest.
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(TopicDetailActivityTest.picture()));
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);

        editor.findViewById(R.id.toolbar_right_tv).performClick();
        // The wait polls until the editor finishes; only then is the started activity read.
        waitFor(editor::isFinishing);
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened page's "topid" extra is the new topic's id, used to read it back from the
        // forum.
        JsonObject topic = forum("{action:'post_list',topic_id:'" + opened.getStringExtra("topid") + "'}");
        assertEquals("38", topic.getAsJsonObject("topic").get("region").getAsString());
        JsonObject main = topic.getAsJsonObject("post_main");
        assertEquals("新話題", main.get("title").getAsString());
        assertEquals(me, main.get("user_id").getAsString());
        // pic_url_big holds one entry, the uploaded picture.
        assertEquals(1, main.getAsJsonArray("pic_url_big").size());
    }

    @Test
    public void editMyPostFromItsTopic() throws Exception {
        String me = signIn("editor@example.com", "阿珍");
        String topic = forum("{action:'topic_new',user_id:'" + me + "',password:'secret9',region:'tw',title:'舊標題',content:'舊內容'}")
                .get("topic_id").getAsString();
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("topid", topic)).setup().get();
        RecyclerView posts = TopicDetailActivityTest.list(detail);
        waitFor(() -> posts.getChildCount() > 0);
        // The edit button on the main post row records an intent, and AppDriver.start launches it
        // as a running activity.
        posts.getChildAt(0).findViewById(R.id.xiugai).performClick();
        Activity editor = AppDriver.start(shadowOf(detail).getNextStartedActivity());
        EditText content = editor.findViewById(R.id.topic_content);
        // The editor opens with the post's current content.
        assertEquals("舊內容", content.getText().toString());
        content.setText("新內容");
        editor.findViewById(R.id.toolbar_right_tv).performClick();
        waitFor(editor::isFinishing);
        // posts is the list captured before editing, so the detail screen must update that same
        // list for the new text to show.
        assertTrue(AppDriver.visibleText(posts).contains("新內容"));
    }
}
