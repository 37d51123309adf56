/*
 * Shows lottery draw records in a RecyclerView, one row per HashMap in items, and every row uses
 * the recently_lottery_item layout. onBindViewHolder reads the map's "Type" string and passes it
 * with the map to bindRecord. bindRecord sets three texts from "Top_tv", "Mid_tv" and "Bottom_tv"
 * and fills up to four rows of ball images from lists of drawable ids under the "_ball_info" keys,
 * hiding each part whose key is absent. Ball rows are emptied before they are filled, so binding a
 * holder again does not duplicate images. The only key that changes the image sizing is "Type",
 * and only for the first mid ball row.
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

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.Device.ScreenUtils;
import hk.dorvira.hkm6.widget.SquareImageView;

import java.util.HashMap;
import java.util.List;

public class RecyclerViewRecentlyLotteryRecordAdapter extends RecyclerView.Adapter{
    private Context context;

    List items;
    public RecyclerViewRecentlyLotteryRecordAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qibie_riqi_tv)
        TextView qibieRiqiTv;

        @BindView(R.id.ball_ly)
        LinearLayout ballLy;
        @BindView(R.id.ball_ly2)
        LinearLayout ballLy2;

        @BindView(R.id.reward_jiacai)
        TextView rewardJiacai;
        @BindView(R.id.reward_jiacai_ball_info_ly1)
        LinearLayout rewardJiacaiBallInfoLy1;
        @BindView(R.id.reward_jiacai_ball_info_ly2)
        LinearLayout rewardJiacaiBallInfoLy2;
        @BindView(R.id.reward_jiacai_ly)
        LinearLayout rewardJiacaiLy;

        @BindView(R.id.recyclerview_recently_lottery_item_ly)
        LinearLayout recyclerviewRecentlyLotteryItemLy;

        @BindView(R.id.last_tv)
        TextView lastTv;

        @BindView(R.id.recyclerview_recently_lottery_ly)
        LinearLayout recyclerviewRecentlyLotteryLy;
        public CommonViewHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each image gets width 0 and weight 1 from the shared params object iv, so n balls split the
     * row width equally. For example, 7 ids in a 700 px row give each image 100 px. The ivlp and
     * spacelp objects built above are not applied to any view here.
     */
    private void addBallViews(List ids, ViewGroup ballLy){
        LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);

        ivlp.width = (int) ScreenUtils.getScreenWidth(context) / 8;
        ivlp.height = (int) ScreenUtils.getScreenWidth(context) / 8;

        LinearLayout.LayoutParams spacelp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spacelp.weight = 1;

        LinearLayout.LayoutParams iv = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv.weight = 1;


        // balls share the row width equally
        for (int i = 0; i <ids.size() ; i++) {

            SquareImageView imageView = new SquareImageView(context);
            // Each element must be an Integer drawable resource id. An empty list adds no images
            // and leaves the row empty.
            Integer id = (Integer) ids.get(i);
            imageView.setImageResource(id);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(iv);
            ballLy.addView(imageView);

        }


    }

    /**
     * Unlike addBallViews, the image size does not depend on the ball count. With a screen width
     * of 1080, the int division gives 120 px per ball, so nine balls add up to the full screen
     * width.
     */
    private void addLargeBallViews(List ids, ViewGroup ballLy){

        LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);

        ivlp.width = (int) ScreenUtils.getScreenWidth(context) / 9;
        ivlp.height = (int) ScreenUtils.getScreenWidth(context) / 9;

        LinearLayout.LayoutParams spacelp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spacelp.weight = 1;

        LinearLayout.LayoutParams iv = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv.weight = 1;


        // each ball takes a fixed ninth of the screen width
        for (int i = 0; i <ids.size() ; i++) {

            SquareImageView imageView = new SquareImageView(context);
            Integer id = (Integer) ids.get(i);
            imageView.setImageResource(id);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same ivlp instance is set on every image, so all balls get identical fixed
            // dimensions.
            imageView.setLayoutParams(ivlp);
            ballLy.addView(imageView);

        }


    }

    /**
     * Missing keys hide their views, but present keys set visibility back to VISIBLE only for the
     * mid text. The other parts depend on the holder not having been hidden for an earlier item.
     */
    private void bindRecord(RecyclerView.ViewHolder viewHolder, int position , HashMap hashMap , String Type) {


        if(hashMap.containsKey("Top_tv")) {
            String top_tv = (String) hashMap.get("Top_tv");
            ((CommonViewHolder) viewHolder).qibieRiqiTv.setText(top_tv);
        }else{
            ((CommonViewHolder) viewHolder).qibieRiqiTv.setVisibility(View.GONE);
        }
        if(hashMap.containsKey("Mid_tv")) {
            String mid_tv = (String) hashMap.get("Mid_tv");
            ((CommonViewHolder) viewHolder).rewardJiacai.setText(mid_tv);
            // A present but null or empty "Mid_tv" hides the text, so an empty string and an
            // absent key look the same on screen.
            if(mid_tv != null && !mid_tv.equals("")){
                ((CommonViewHolder) viewHolder).rewardJiacai.setVisibility(View.VISIBLE);
            }else{
                ((CommonViewHolder) viewHolder).rewardJiacai.setVisibility(View.GONE);
            }
        }else{
            ((CommonViewHolder) viewHolder).rewardJiacai.setVisibility(View.GONE);
        }

        if(hashMap.containsKey("Bottom_tv")) {
            String bottom_tv = (String) hashMap.get("Bottom_tv");
            ((CommonViewHolder) viewHolder).lastTv.setText(bottom_tv);
        }else{
            ((CommonViewHolder) viewHolder).lastTv.setVisibility(View.GONE);
        }

        // Removing old images first keeps a rebind from stacking a second set of balls after the
        // first.
        if(hashMap.containsKey("Top_ball_info")) {
            // The value must be a non-null List of Integer resource ids, because addBallViews
            // calls size on it and unboxes each element.
            List ids = (List) hashMap.get("Top_ball_info");
            ((CommonViewHolder) viewHolder).ballLy.removeAllViews();
            addBallViews(ids, ((CommonViewHolder) viewHolder).ballLy);
        }else{
            ((CommonViewHolder) viewHolder).ballLy.setVisibility(View.GONE);
        }

        if(hashMap.containsKey("Top_ball_info2")) {
            List ids = (List) hashMap.get("Top_ball_info2");
            ((CommonViewHolder) viewHolder).ballLy2.removeAllViews();
            addBallViews(ids, ((CommonViewHolder) viewHolder).ballLy2);
        }else{
            ((CommonViewHolder) viewHolder).ballLy2.setVisibility(View.GONE);
        }

        if(hashMap.containsKey("Mid_ball_info")) {
            List ids = (List) hashMap.get("Mid_ball_info");
            ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy1.removeAllViews();
            // Only the exact Type "contentMARK6" selects the fixed-size large balls. Any other
            // value, including a null from a map without "Type", uses the equal-share sizing.
            if(Type != null && Type.equals("contentMARK6")){
                addLargeBallViews(ids, ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy1);

            }else{
                addBallViews(ids, ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy1);

            }

        }else{
            ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy1.setVisibility(View.GONE);
        }
        if(hashMap.containsKey("Mid_ball_info2")) {
            List ids = (List) hashMap.get("Mid_ball_info2");
            ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy2.removeAllViews();
            // The second mid row always uses equal-share sizing, whatever the Type.
            addBallViews(ids, ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy2);
        }else{
            ((CommonViewHolder) viewHolder).rewardJiacaiBallInfoLy2.setVisibility(View.GONE);
        }

        // The wrapper is hidden only when both mid ball keys are absent. If just one is present,
        // the wrapper stays as it was and only the missing child row is hidden.
        if(!hashMap.containsKey("Mid_ball_info") && !hashMap.containsKey("Mid_ball_info2")){
            ((CommonViewHolder) viewHolder).rewardJiacaiLy.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing; rows have no extra footer content.
     */
    private void bindFooter(RecyclerView.ViewHolder viewHolder, int position , String Type) {

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // every position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder , int position) {


        // A map without "Type" yields null here, which bindRecord accepts and treats as a
        // non-"contentMARK6" row.
        HashMap hashMap =   (HashMap) items.get(position);
        String type = (String) hashMap.get("Type");
        bindRecord( viewHolder , position,hashMap , type);

        bindFooter( viewHolder , position,type);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType argument is ignored because every row inflates the same layout, and
        // bindRecord's key checks decide what each row shows.
        return new CommonViewHolder( LayoutInflater.from(context).inflate(R.layout.recently_lottery_item,parent,false));

    }
}
