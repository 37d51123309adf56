/*
 * Renders a list of settings-style rows in a RecyclerView, where each item is a HashMap whose
 * Integer "type" entry picks one of three layouts in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Common rows take their title, icon, content text and divider state from map
 * keys. Blank rows are inflated but never bound, and log-out rows only get a button click handler.
 * Clicks on a common row or on the log-out button pass the map's "sub_setting_info_tag" and
 * "content_tag" strings and the row position to the listener set through setListener. The items
 * list is read by position at bind time and again at click time.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import java.util.HashMap;
import java.util.List;

public class RecyclerViewPersionInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private ItemClickListener listener;
    /**
     * These values must match the "type" entries stored in the item maps, since both view creation
     * and binding compare against them.
     */
    public static int TYPE_COMMON = 1;
    public static int TYPE_BLANK = 2;
    public static int TYPE_LOGOUT = 3;

    /**
     * Each element must be a HashMap holding an Integer under "type"; other keys are optional and
     * read per row type.
     */
    List items;
    public RecyclerViewPersionInfoAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }
    /**
     * Left empty; row clicks are handled by listeners attached to individual views while binding.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Holds the blank layout and binds no fields, because onBindViewHolder does nothing for this
     * type.
     */
    static class BlankViewHolder extends RecyclerView.ViewHolder{

        BlankViewHolder( View view) {
            super(view);

        }
    }
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_image_iv)
        ImageView titleImageIv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.divier_iv)
        ImageView divierIv;
        @BindView(R.id.persion_list_item_ly)
        LinearLayout persionListItemLy;

        CommonViewHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TuiChuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.login_out_bt)
        Button loginOutBt;
        @BindView(R.id.login_out_ly)
        LinearLayout loginOutLy;

        TuiChuViewHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Every missing key resets its view (empty text, no drawable, visible divider), so a recycled
     * holder shows nothing left over from an earlier row. For example, a map with only "title" =
     * "A" shows "A", empty content, no icon and a visible divider.
     */
    private void bindCommonItem(RecyclerView.ViewHolder viewHolder, int position , HashMap hashMap) {


        if(hashMap.containsKey("title")){
            String title = (String) hashMap.get("title");
            ((CommonViewHolder) viewHolder).title.setText(title);
        }else {
            ((CommonViewHolder) viewHolder).title.setText("");
        }

        if(hashMap.containsKey("left_image")){
            // The value must be a non-null Integer drawable resource id; the unboxing cast fails
            // otherwise.
            int left_image = (int) hashMap.get("left_image");
            ((CommonViewHolder) viewHolder).titleImageIv.setImageResource(left_image);
        }else {
            ((CommonViewHolder) viewHolder).titleImageIv.setImageDrawable(null);
        }

        if(hashMap.containsKey("content")){
            String content = (String) hashMap.get("content");
            ((CommonViewHolder) viewHolder).content.setText(content);
        }else {
            ((CommonViewHolder) viewHolder).content.setText("");
        }

        if(hashMap.containsKey("show_divi")){
            String show_divi = (String) hashMap.get("show_divi");

            // Only the exact string "N" hides the divider; any other non-null value, such as "n"
            // or "Y", shows it. The value must be non-null when the key is present.
            if(show_divi.equals("N")){
                ((CommonViewHolder) viewHolder).divierIv.setVisibility(View.GONE);
            }else {
                ((CommonViewHolder) viewHolder).divierIv.setVisibility(View.VISIBLE);
            }
        }else {
            ((CommonViewHolder) viewHolder).divierIv.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The anonymous listener captures position at bind time but looks the item up only when
     * clicked, so it reports the current contents at that index.
     */
    private void bindItemClick(RecyclerView.ViewHolder viewHolder, int position ) {



        ((CommonViewHolder) viewHolder).persionListItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap hashMap =   (HashMap) items.get(position);

                String sub_setting_info_tag = (String) hashMap.get("sub_setting_info_tag");

                // With no listener set, the click is ignored. Because the field is read at click
                // time, a listener set after binding still receives clicks.
                if (listener != null) {
                    listener.onItemClick(sub_setting_info_tag ,  (String) hashMap.get("content_tag"),position);
                }



            }
        });


    }


    /**
     * Does nothing; the log-out row shows its layout as inflated.
     */
    private void bindLogoutItem(RecyclerView.ViewHolder viewHolder, int position , HashMap hashMap) {


    }

    /**
     * Sends the same callback shape as a common row, so the listener tells rows apart by the tags
     * in the map rather than by the method that was called.
     */
    private void bindLogoutClick(RecyclerView.ViewHolder viewHolder, int position) {

        ((TuiChuViewHolder) viewHolder).loginOutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap hashMap =   (HashMap) items.get(position);

                String sub_setting_info_tag = (String) hashMap.get("sub_setting_info_tag");

                if(listener != null){
                    listener.onItemClick(sub_setting_info_tag,  (String) hashMap.get("content_tag"),position);
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        HashMap hashMap =   (HashMap) items.get(position);
        // A missing "type" entry makes get return null, and the int unboxing then throws.
        int type = (int) hashMap.get("type");
        return type;
    }

    public interface ItemClickListener{
        void onItemClick(String name ,String  content, int position);
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder , int position) {



        HashMap hashMap =   (HashMap) items.get(position);
        int type = (int) hashMap.get("type");
        // A TYPE_BLANK item matches neither branch and is not bound.
        if(type == TYPE_COMMON){
            bindCommonItem( viewHolder , position,hashMap );
            bindItemClick( viewHolder , position);
        }else if(type == TYPE_LOGOUT){
            bindLogoutItem( viewHolder , position,hashMap );

            bindLogoutClick( viewHolder , position);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A type outside the three constants matches no branch and returns null.
        if(viewType == TYPE_COMMON) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params, while RecyclerView adds the view itself.
            return new CommonViewHolder( LayoutInflater.from(context).inflate(R.layout.persion_info_list_common_item,parent,false));

        }else if(viewType == TYPE_BLANK) {
            return new BlankViewHolder( LayoutInflater.from(context).inflate(R.layout.persion_info_list_blank_item,parent,false));

        }else if(viewType == TYPE_LOGOUT) {
            return new TuiChuViewHolder( LayoutInflater.from(context).inflate(R.layout.persion_info_list_tuichu_item,parent,false));
        }
        return null;
    }
}
