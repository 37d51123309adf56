/*
 * Lists notification-center entries using a single row layout. Entries come from a LinkedHashMap
 * whose keys identify items and whose values are HashMaps of optional display properties. Rows
 * follow the map's iteration order, since each position indexes into an array of its keys.
 * onBindViewHolder shows or hides each view according to which properties are present, and then
 * attaches a click handler. The handler passes the item's key to a NotificationCenterItemListener
 * when one is set.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.util.SV;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class RecyclerViewNotificationCenterAdapter extends RecyclerView.Adapter implements View.OnClickListener, persion_info {
    private Context context;
    /**
     * Item key to a HashMap that may hold "type", "item_name", "title_image", "note_num",
     * "has_next" and "divide".
     */
    LinkedHashMap items;
    String forumSid = "";
    public RecyclerViewNotificationCenterAdapter(Context context, LinkedHashMap items) {
        this.context = context;
        
        SV server_selector = new SV(context);
        this.forumSid = server_selector.getForumSid();
        this.items = items;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout into a CommonViewHolder.
        CommonViewHolder commonViewHolder = new CommonViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_view_notification_center_item, parent, false));
        return commonViewHolder;
    }
    
    /**
     * The click handler resolves the key at click time from the position captured at bind time,
     * then forwards it with a null view.
     */
    private void bindItemClick(final RecyclerView.ViewHolder vh, final int position) {
        ((CommonViewHolder) vh).itemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                String item_identify = (String) items.keySet().toArray()[position];
                if (itemListener != null) {
                    itemListener.onItemClick(null , position, item_identify);
                }
            }
        });
    }
    
    /**
     * Optional. Clicks do nothing while it is null.
     */
    private NotificationCenterItemListener itemListener;
    public void setItemListener(NotificationCenterItemListener listener) {
        this.itemListener = listener;
    }
    public interface NotificationCenterItemListener {
        void onItemClick(View view, int position, String item_identify);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_logo)
        ImageView titleLogo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.notification_num_tv)
        TextView notificationNumTv;
        @BindView(R.id.image_next)
        ImageView imageNext;
        @BindView(R.id.item_ly)
        RelativeLayout itemLy;
        @BindView(R.id.divi_image)
        ImageView diviImage;
        
        
        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        // The key array is rebuilt on every bind, so the cost grows with the number of items.
        String item_identify = (String) items.keySet().toArray()[position];
        HashMap item = (HashMap) items.get(item_identify);
        
        // Every view update depends on "type" being present. Without it none of the views are
        // touched, so a recycled holder keeps the previous row's content.
        if (item.containsKey("type")) {
            String type = (String) item.get("type");
            
            // INVISIBLE hides the title but keeps its space in the layout.
            if (item.containsKey("item_name")) {
                ((CommonViewHolder) holder).title.setVisibility(View.VISIBLE);
                String item_name = (String) item.get("item_name");
                ((CommonViewHolder) holder).title.setText(item_name);
            } else {
                ((CommonViewHolder) holder).title.setVisibility(View.INVISIBLE);
            }
            if (item.containsKey("title_image")) {
                ((CommonViewHolder) holder).titleLogo.setVisibility(View.VISIBLE);
                // The stored value is unboxed as an int and used as a drawable resource id.
                int title_image = (int) item.get("title_image");
                ((CommonViewHolder) holder).titleLogo.setImageResource(title_image);
            } else {
                ((CommonViewHolder) holder).titleLogo.setVisibility(View.INVISIBLE);
            }
            
            // A count of 0 hides the badge, while 5 shows "5".
            if (item.containsKey("note_num")) {
                ((CommonViewHolder) holder).notificationNumTv.setVisibility(View.VISIBLE);
                int note_num = (int) item.get("note_num");
                ((CommonViewHolder) holder).notificationNumTv.setText(String.valueOf(note_num));
                if (note_num == 0) {
                    ((CommonViewHolder) holder).notificationNumTv.setVisibility(View.INVISIBLE);
                }
                
            } else {
                ((CommonViewHolder) holder).notificationNumTv.setVisibility(View.INVISIBLE);
            }
            
            // The arrow shows only when "has_next" is present and true.
            if (item.containsKey("has_next")) {
                boolean has_next = (boolean) item.get("has_next");
                if (has_next) {
                    ((CommonViewHolder) holder).imageNext.setVisibility(View.VISIBLE);
                } else {
                    ((CommonViewHolder) holder).imageNext.setVisibility(View.INVISIBLE);
                }
                
            } else {
                ((CommonViewHolder) holder).imageNext.setVisibility(View.INVISIBLE);
            }
            // Unlike the other views, the divider uses GONE, so a hidden divider takes up no
            // space.
            if (item.containsKey("divide")) {
                boolean divide = (boolean) item.get("divide");
                if (divide) {
                    ((CommonViewHolder) holder).diviImage.setVisibility(View.VISIBLE);
                } else {
                    ((CommonViewHolder) holder).diviImage.setVisibility(View.GONE);
                }
            } else {
                ((CommonViewHolder) holder).diviImage.setVisibility(View.GONE);
            }
            
            
        }
        
        // The click handler is attached even when the item has no "type".
        bindItemClick(holder, position);
        
    }
    
    @Override
    public void onClick(View v) {
    
    }
}
