/*
 * Runs TopicDetailActivity against topics seeded through signIn() and forum() from
 * InstalledAppTestBase, opening it by its "topid" extra. Most checks read rows through list() and
 * row(). row() binds a fresh holder for any position, so it also sees rows that are not on screen.
 * AppDriver.visibleText() sees only laid-out views. The tests cover page size and loading more,
 * sort order, holder reuse, paging up, picture and text zoom, the emoji and picture panels with an
 * upload error, reply gating and reporting.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a topic (46), replying (47) and reporting (49) on TopicDetailActivity, opened by its intent. */
public class TopicDetailActivityTest extends InstalledAppTestBase {

    /**
     * The id signIn() returned for the author of the last topic() call; one test reads it to post
     * an extra reply as that user.
     */
    private String poster;

    /** A topic by a new user with the given number of replies; returns its id. */
    private String topic(String email, int replies, String pics) throws Exception {
        poster = signIn(email, "樓主");
        String auth = "user_id:'" + poster + "',password:'secret9'";
        // topic_new answers with the new topic's id under "topic_id".
        String id = forum("{action:'topic_new'," + auth + ",region:'tw',title:'今期心水',content:'主帖內容',pic_list:[" + pics + "]}")
                .get("topic_id").getAsString();
        // Replies are numbered from 1, so reply i has content 回覆i; with 25 replies read newest
        // first, 回覆25 comes first.
        for (int i = 1; i <= replies; i++) {
            forum("{action:'post_new'," + auth + ",topic_id:'" + id + "',content:'回覆" + i + "'}");
        }
        return id;
    }

    private static TopicDetailActivity open(String topicId) throws Exception {
        TopicDetailActivity screen = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topid", topicId).putExtra("activity_title", "台灣")).setup().get();
        // Waits only until the list has an adapter. Tests that need laid-out rows wait again for
        // children.
        waitFor(() -> list(screen).getAdapter() != null);
        return screen;
    }

    static RecyclerView list(TopicDetailActivity screen) {
        // the page's one view: the newest-first list or the floor-order list
        ViewGroup page = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.topicList).getView();
        return ((EasyRecyclerView) page.getChildAt(0)).getRecyclerView();
    }

    /** The texts of the row at this position, bound as the list binds it. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating a holder of the position's view type and binding it repeats what the list does
        // on scroll, without the row having to be on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    private static String texts(View v) {
        // A GONE view and everything under it add nothing; INVISIBLE views still count.
        if (v.getVisibility() == View.GONE) {
            return "";
        }
        // Each TextView adds its text plus a space, and children follow depth first: a row showing
        // "5樓" then "回覆1" gives "5樓 回覆1 ".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void readsNewestFirstPagesOnAndSortsByFloor() throws Exception {
        TopicDetailActivity screen = open(topic("read@example.com", 25, ""));
        RecyclerView list = list(screen);
        // main post, page menu, 20 replies, footer
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains("主帖內容"));
        // Newest first: the first reply row is floor 25.
        assertTrue(row(list, 2).contains("25樓"));
        // Scrolling to the footer loads the next page: 28 = 23 + the 5 remaining replies.
        list.smoothScrollToPosition(22);
        waitFor(() -> list.getAdapter().getItemCount() == 28);
        // Position 26 is the last reply before the footer. The trailing space in "回覆1 " stops 回覆10
        // to 回覆19 from matching.
        assertTrue(row(list, 26).contains("回覆1 "));

        screen.findViewById(R.id.toolbar_right_tv2).performClick();
        // Item 1 of the sort dialog picks floor order.
        AppDriver.dialog().getListView().performItemClick(null, 1, 1);
        // The new order comes with a new RecyclerView, so the wait is for list() to differ from
        // the old one and to have an adapter.
        waitFor(() -> list(screen) != list && list(screen).getAdapter() != null);
        assertTrue(row(list(screen), 2).contains("1樓"));
        // The choice is stored as topicsorttype = false; the default passed here is true.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("topicsorttype", true) == false);
    }

    @Test
    public void aPictureOnlyReplyKeepsNoWordsOfARecycledRow() throws Exception {
        String id = topic("recycled@example.com", 1, "");
        // Empty content with one picture, posted by the topic's author.
        forum("{action:'post_new',user_id:'" + poster + "',password:'secret9',topic_id:'" + id + "',content:'',pic_list:['/img/ad1.png']}");
        RecyclerView list = list(open(id));
        RecyclerView.Adapter adapter = list.getAdapter();
        // main post, the picture-only reply, 回覆1: one row holder bound to 回覆1, then reused
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        assertTrue(texts(holder.itemView).contains("回覆1"));
        // Rebinding the holder to the picture-only reply must clear the words left from 回覆1, so
        // its content view ends up empty rather than stale.
        adapter.bindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.topic_content)).getText().toString());
    }

    @Test
    public void pageUpKeepsTheReplyBeingReadInView() throws Exception {
        TopicDetailActivity screen = open(topic("pageup@example.com", 25, ""));
        // The page is chosen on the controller directly, not through the page menu.
        screen.topicListController.jumpToPage(1);
        RecyclerView list = list(screen);
        // main post, page menu, 回覆5 to 回覆1, footer; 上一頁 puts 回覆25 to 回覆6 above 回覆5
        waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 2);
        // The menu's previous-page button loads the 20 newer replies above them: 28 = 8 + 20.
        list.getChildAt(1).findViewById(R.id.last_page_rv).performClick();
        // visibleText covers only laid-out rows, so finding 回覆5 shows the list kept the reply
        // being read in view instead of jumping to the new top.
        waitFor(() -> list.getAdapter().getItemCount() == 28 && AppDriver.visibleText(list).contains("回覆5\n"));
    }

    @Test
    public void aPostsPictureOpensZoomedAndItsWordsLarge() throws Exception {
        TopicDetailActivity screen = open(topic("pic@example.com", 0, "'/img/ad1.png'"));
        RecyclerView list = list(screen);
        waitFor(() -> list.getChildCount() > 0);
        // Child 0 is the main post row.
        GridView grid = list.getChildAt(0).findViewById(R.id.image_gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // getView builds a fresh cell from the grid's adapter; clicking its image opens the
        // preview dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_iv).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview counter reads "1/1" for the single picture.
        assertTrue(texts(preview.getWindow().getDecorView()).contains("1/1"));
        preview.dismiss();

        View words = list.getChildAt(0).findViewById(R.id.topic_content);
        words.performClick();
        words.performClick();
        // The popup is found through the application shadow, which tracks the latest PopupWindow
        // shown. The check follows two clicks on the content.
        PopupWindow large = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(large.isShowing());
        assertTrue(texts(large.getContentView()).contains("主帖內容"));
    }

    /** A picture file as the album or camera hands it back. */
    static Uri picture() throws Exception {
        // A real 64×48 PNG in a temp file, so code that decodes the picked image gets valid bytes.
        // Uri.fromFile gives a file: URI.
        File file = File.createTempFile("album", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void replyWithAnEmojiAndAPicture() throws Exception {
        TopicDetailActivity screen = open(topic("reply@example.com", 3, ""));
        EditText input = screen.findViewById(R.id.et_userDisscuss);
        input.setText("同意 ");
        // "同意 " is three characters long, so selection 3 puts the cursor after the space, where
        // the emoji code is inserted.
        input.setSelection(3);
        screen.findViewById(R.id.biaoqing).performClick();
        waitFor(() -> screen.findViewById(R.id.recyclerView_face) != null);
        RecyclerView faces = screen.findViewById(R.id.recyclerView_face);
        waitFor(() -> faces.getChildCount() > 0);
        faces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.face_iv).performClick();
        // The first face inserts its code "[:s_101:]" at the cursor.
        assertEquals("同意 [:s_101:]", input.getText().toString());

        ViewPager panels = screen.findViewById(R.id.face_image_vp);
        // Page 4 of the panel pager holds the picture tiles.
        panels.setCurrentItem(4);
        waitFor(() -> screen.findViewById(R.id.photoGrid_image) != null);
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        // Two tiles are shown with no picture chosen, and each chosen picture adds one. Tile 1
        // opens the album.
        waitFor(() -> tiles.getChildCount() == 2);
        tiles.getChildAt(1).findViewById(R.id.photoGrid_image).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The result carries the temp PNG's URI as its data.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);
        // an upload reply that can't be read says the upload failed and adds no tile
        Message unreadable = Message.obtain();
        unreadable.arg1 = 99999967;
        unreadable.obj = "<html>busy</html>";
        // The fragment's private uploadHandler is reached by reflection and sent the message; the
        // idle call then runs it on the main looper.
        ReflectionHelpers.<Handler>getField(screen.faceImageUploadFragment, "uploadHandler").sendMessage(unreadable);
        ShadowLooper.idleMainLooper();
        // The message is expected to raise a networkfailedmsg dialog; after dismissal the tiles
        // stay at 3.
        assertEquals(screen.getString(R.string.networkfailedmsg), ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.dialog().dismiss();
        assertEquals(3, tiles.getAdapter().getItemCount());
        screen.findViewById(R.id.commit_bt).performClick();
        // Posting shows the 回覆成功 toast.
        waitFor(() -> "回覆成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refreshed list has 6 items, with floor 4, the new reply, at position 1.
        waitFor(() -> list(screen).getAdapter().getItemCount() == 6 && row(list(screen), 1).contains("4樓"));
        RecyclerView.ViewHolder reply = list(screen).getAdapter().createViewHolder(list(screen), 1);
        list(screen).getAdapter().bindViewHolder(reply, 1);
        // The posted reply carries one picture, the one chosen from the album.
        assertEquals(1, ((GridView) reply.itemView.findViewById(R.id.image_gridview)).getAdapter().getCount());
        // After posting the tiles drop back to two, so the chosen picture was cleared.
        assertEquals(2, tiles.getAdapter().getItemCount());

    }

    @Test
    public void theFirstEmojiTabShowsTheSetItOpens() throws Exception {
        TopicDetailActivity screen = open(topic("tabs@example.com", 0, ""));
        screen.findViewById(R.id.biaoqing).performClick();
        ImageView firstTab = screen.findViewById(R.id.magic_indicator).findViewById(R.id.tab_icon);
        // The first tab's icon must be created from qq_sys_0.
        assertEquals(R.drawable.qq_sys_0, shadowOf(firstTab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theEmojiPanelOutlivesARotation() throws Exception {
        ActivityController<TopicDetailActivity> screen = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topid", topic("turn@example.com", 0, "")).putExtra("activity_title", "台灣")).setup();
        screen.get().findViewById(R.id.biaoqing).performClick();
        waitFor(() -> screen.get().findViewById(R.id.recyclerView_face) != null);
        // recreate() rebuilds the activity while the emoji panel is open. The test passes if the
        // new instance still gets its list adapter without throwing.
        screen.recreate();
        waitFor(() -> list(screen.get()).getAdapter() != null);
    }

    @Test
    public void replyNeedsWordsAndAnAccount() throws Exception {
        TopicDetailActivity screen = open(topic("gate@example.com", 0, ""));
        // With empty input, commit shows a toast and starts nothing.
        screen.findViewById(R.id.commit_bt).performClick();
        assertEquals("請輸入回覆內容", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        SharedPreferencesUtil.getInstance().putString("user_id", "0");
        ((EditText) screen.findViewById(R.id.et_userDisscuss)).setText("路過");
        // With user_id set to "0" and words entered, commit opens LoginMainActivity instead of
        // posting.
        screen.findViewById(R.id.commit_bt).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportTheMainPost() throws Exception {
        TopicDetailActivity screen = open(topic("report@example.com", 0, ""));
        RecyclerView list = list(screen);
        waitFor(() -> list.getChildCount() > 0);
        // The report button of the main post row.
        list.getChildAt(0).findViewById(R.id.jubao).performClick();
        Dialog dialog = AppDriver.dialog();
        ((EditText) dialog.findViewById(R.id.otherReason)).setText("廣告");
        // A free-text reason is filled in before confirming; the toast then confirms the report.
        AppDriver.click(AppDriver.dialog(), Dialog.BUTTON_POSITIVE);
        waitFor(() -> "舉報成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
