/*
 * Handles a tap broadcast from a push notification. It opens MainActivity with a content screen
 * stacked above it, chosen from the intent's extras, then marks the matching stored message as
 * read. onReceive picks the target in the same order whether or not the app process is running: a
 * non-empty url opens the web page screen; otherwise a non-empty topic_id opens the topic detail;
 * otherwise a url and topic_id that are both empty open the text content screen; otherwise only
 * MainActivity opens. The two paths differ only in the flags on the MainActivity intent, and both
 * end with updateHasReadState.
 */
package hk.dorvira.hkm6.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.activity.ShowNotificationTextContentActivity;
import hk.dorvira.hkm6.activity.ShowWebSiteActivity;
import hk.dorvira.hkm6.activity.TopicDetailActivity;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.SystemUtils;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Looks up stored messages whose message_id equals the given id and marks the first match as
     * read. A null id or no match changes nothing, not even the saved read time.
     */
    private void updateHasReadState(String primaryProduce_id){
        if(primaryProduce_id!=null) {
            List<MessageRemote> messageRemoteList = DataSupport.where("message_id = ? ", primaryProduce_id).find(MessageRemote.class);
            if (messageRemoteList != null && messageRemoteList.size() > 0) {
                // The read time is saved as epoch milliseconds in string form.
                SharedPreferencesUtil.getInstance().putString("read_message_time", String.valueOf(new Date().getTime()));
                // If several rows share the id, only the first is updated, and save() writes the
                // flag back to the database.
                MessageRemote messageRemote = messageRemoteList.get(0);
                messageRemote.setIs_read(true);
                messageRemote.save();
            }
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            // Whether the process is running only changes which flags the MainActivity intent
            // gets.
            if (SystemUtils.isAppAlive(context, "hk.dorvira.hkm6")) {
                Log.i("NotificationReceiver", "the app process is alive");
                Intent ii = new Intent(context, MainActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's context, which is not
                // an activity.
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.getStringExtra("url") != null && !intent.getStringExtra("url").equals("")) {
                    Intent i1 = new Intent(context, ShowWebSiteActivity.class);
                    i1.putExtra("url", intent.getStringExtra("url"));
                    i1.putExtra("Title", context.getString(R.string.news_title));
                    // startActivities builds a back stack with MainActivity under the web page, so
                    // pressing Back from the page returns to MainActivity.
                    context.startActivities(new Intent[]{ii, i1});
                } else if (intent.getStringExtra("topic_id") != null && !intent.getStringExtra("topic_id").equals("")) {
                    Intent i2 = new Intent(context, TopicDetailActivity.class);
                    // The topic id is passed under the key topid and the post id under postid, and
                    // post_id may be null.
                    i2.putExtra("topid", intent.getStringExtra("topic_id"));
                    i2.putExtra("postid", intent.getStringExtra("post_id"));
                    context.startActivities(new Intent[]{ii, i2});
                } else if ((intent.getStringExtra("url") != null && intent.getStringExtra("topic_id") != null) ||
                        ("".equals(intent.getStringExtra("url")) && "".equals(intent.getStringExtra("topic_id")))) {
                    // This block is reached only when url and topic_id are each null or empty, so
                    // the condition holds only when both are present and empty. For example, url
                    // "" with topic_id "" opens the text screen, while url null with topic_id ""
                    // falls through to the MainActivity-only branch.
                    Intent i3 = new Intent(context, ShowNotificationTextContentActivity.class);
                    i3.putExtra("primaryProduce_id", intent.getStringExtra("primaryProduce_id"));
                    context.startActivities(new Intent[]{ii, i3});
                }else{
                    // With no content target, only MainActivity is opened.
                    context.startActivities(new Intent[]{ii});
                }
                // The read state is updated whichever screen was opened, using primaryProduce_id,
                // which may be null.
                updateHasReadState(intent.getStringExtra("primaryProduce_id"));
            } else {
                Log.i("NotificationReceiver", "the app process is dead");
                Intent ii = new Intent(context, MainActivity.class);
                // Adding the two flags equals OR-ing them, because they are distinct bits.
                ii.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED+Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.getStringExtra("url") != null && !intent.getStringExtra("url").equals("")) {
                    Intent i1 = new Intent(context, ShowWebSiteActivity.class);
                    i1.putExtra("url", intent.getStringExtra("url"));
                    i1.putExtra("Title", context.getString(R.string.news_title));
                    context.startActivities(new Intent[]{ii, i1});
                } else if (intent.getStringExtra("topic_id") != null && !intent.getStringExtra("topic_id").equals("")) {
                    Intent i2 = new Intent(context, TopicDetailActivity.class);
                    i2.putExtra("topid", intent.getStringExtra("topic_id"));
                    i2.putExtra("postid", intent.getStringExtra("post_id"));
                    context.startActivities(new Intent[]{ii, i2});
                } else if ((intent.getStringExtra("url") != null && intent.getStringExtra("topic_id") != null) ||
                        ("".equals(intent.getStringExtra("url")) && "".equals(intent.getStringExtra("topic_id")))) {
                    Intent i3 = new Intent(context, ShowNotificationTextContentActivity.class);
                    i3.putExtra("primaryProduce_id", intent.getStringExtra("primaryProduce_id"));
                    context.startActivities(new Intent[]{ii, i3});
                }else{
                    context.startActivities(new Intent[]{ii});
                }
                updateHasReadState(intent.getStringExtra("primaryProduce_id"));
            }
        }catch(Exception e){ System.out.println("Exception--> NotificationReceiver onReceive"+e.toString()); }
    }
}
