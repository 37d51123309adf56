/*
 * Feeds a RecyclerView with user profiles from a caller-owned LinkedHashMap, whose insertion order
 * sets row positions, followed by one loading footer. getItemViewType treats only the position
 * equal to the map size as the footer, and every other position is a user row. A user row shows
 * the nickname, title and level badges and a circular avatar. Clicks on a row pass its map key to
 * the listener given to setOnUserItemClickListener.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.braderix.m6.obj.layout.UserProfileItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.util.Glide.GlideLoadImageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.widget.loadding.FooterHolder;

import java.util.LinkedHashMap;

public class RecyclerViewUserListAdapter extends RecyclerView.Adapter implements View.OnClickListener, persion_info {

    private Context context;

    int viewTypeItem = 1;
    int viewTypeFooter = 2;
    String forumSid = "";

    int placeholderType = 0;

    public FooterHolder footerHolder;
    /**
     * Keys are user key strings and values are UserProfileItem objects; the map is used by
     * reference, so the caller's changes appear here once the adapter is notified.
     */
    LinkedHashMap userItems;

    public RecyclerViewUserListAdapter(Context mContext, LinkedHashMap userItems){
        this.context = mContext;

        // forumSid is read once, after the SV instance is created with the context.
        new SV(context);
        forumSid = SV.getForumSid();
        this.userItems = userItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == viewTypeItem){
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_user_list_item, parent, false);
            CommonViewHolder holder = new CommonViewHolder(view);
            return holder;
        }else if(viewType == viewTypeFooter){
            View footerView = LayoutInflater.from(context).inflate(R.layout.recycler_view_footer_list_item,parent,false);
            footerHolder = new FooterHolder(footerView);
            return footerHolder;
        }
        // Only the two type codes produce holders, and getItemViewType returns no other value.
        return null;
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.touxiangIv)ImageView touxiangIv;
        @BindView(R.id.userName)TextView userName;
        @BindView(R.id.lvIv)ImageView lvIv;
        @BindView(R.id.touxianIv)ImageView touxianIv;
        @BindView(R.id.recyclerView_item_ly)LinearLayout recyclerView_item_ly;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(this.getItemViewType(position) == viewTypeItem){
            // The key at position is found by copying the key set to an array and indexing it in
            // insertion order.
            String currentKey = (String)userItems.keySet().toArray()[position];
            UserProfileItem mCurrentLinkedHashMap = (UserProfileItem) userItems.get(currentKey);

            ((CommonViewHolder)holder).userName.setText(mCurrentLinkedHashMap.nick_name);
            String gs_lv = mCurrentLinkedHashMap.gs_lv;
            // gs_lv must be non-null; a non-empty value is parsed as a decimal index into
            // persion_tx_Image and must fall within that array, while an empty value clears the
            // image.
            if(!gs_lv.equals("")) {
                int gslv_int = Integer.valueOf(gs_lv);
                ((CommonViewHolder) holder).touxianIv.setImageResource(persion_tx_Image[gslv_int]);
            }else{
                ((CommonViewHolder) holder).touxianIv.setImageDrawable(null);
            }

            String lv = mCurrentLinkedHashMap.lv;
            // lv indexes persion_lv_Image in the same way; the badge is hidden for an empty value
            // and for "0", and shown for any other level such as "3".
            if(!lv.equals("")) {
                int lv_int = Integer.valueOf(lv);
                ((CommonViewHolder) holder).lvIv.setImageResource(persion_lv_Image[lv_int]);
                if(lv.equals("0")){
                    ((CommonViewHolder) holder).lvIv.setVisibility(View.GONE);
                }else{
                    ((CommonViewHolder) holder).lvIv.setVisibility(View.VISIBLE);
                }
            }else{
                ((CommonViewHolder) holder).lvIv.setVisibility(View.GONE);
            }
            String image_url = "http://"+forumSid+mCurrentLinkedHashMap.avatar_small;

            GlideLoadImageUtil.loadCircleImage(context,image_url,(((CommonViewHolder) holder).touxiangIv));

        }else if(this.getItemViewType(position)==viewTypeFooter){
            ((FooterHolder)holder).setData(LoadingFooter.FooterState.Normal);
        }
        if(getItemViewType(position)==viewTypeItem){
            setItemClickListener(holder,position);
        }
    }

    /**
     * A new listener is set on each bind, so the captured position is the latest one for this
     * holder; nothing here catches exceptions from the lookup.
     */
    private void setItemClickListener(RecyclerView.ViewHolder holder, final int position) {
        ((CommonViewHolder)holder).recyclerView_item_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentKey = (String)userItems.keySet().toArray()[position];
                if (listener != null) {
                    // The listener receives a null view, the position and the user's map key.
                    listener.onItemClick(null, position, currentKey);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 点击事件对应的接口
     */
    public interface OnUserItemClickListener {
        void onItemClick(View v, int position, String key);
    }

    public void setOnUserItemClickListener(OnUserItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 声明自定义的接口
     */
    private OnUserItemClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // Only the footer position is special, since this adapter has no ad rows.
        if(position==userItems.size()){
            //footer
            return viewTypeFooter;
        }else{
            return viewTypeItem;
        }
    }

    @Override
    public int getItemCount() {
        // An empty map gives zero rows and no footer; two users give 3 rows, with the footer at
        // position 2.
        if(userItems.size()==0){
            return 0;
        }
        return userItems.size()+1;
    }
}
