/*
 * Shows a menu of section titles and tappable entries in a RecyclerView. Each row is a HashMap
 * whose "Type" value chooses between a title layout and an item layout. getItemViewType returns
 * the position itself, so onCreateViewHolder can look the row up again to pick a layout.
 * onAttachedToRecyclerView makes titles span a whole row when a GridLayoutManager is in use.
 * Tapping an item dispatches on its "caipiaotype" string: most values build a matching reward
 * object, post it as a sticky EventBus event and open UtilRewardActivity, while a few open other
 * screens or a web page.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.CalculateMenuPageActivity;
import hk.dorvira.hkm6.activity.ShareRecordActivity;
import hk.dorvira.hkm6.activity.ShowWebSiteRefreshAndGoBackActivity;
import hk.dorvira.hkm6.activity.UtilRewardActivity;
import hk.dorvira.hkm6.bean.util.DaFuChaiNewUtilReward;
import hk.dorvira.hkm6.bean.util.DaLeTouMingJianUtilReward;
import hk.dorvira.hkm6.bean.util.DaLeTouUtilReward;
import hk.dorvira.hkm6.bean.util.GangHaoUtilReward;
import hk.dorvira.hkm6.bean.util.JinQi539MingJianUtilReward;
import hk.dorvira.hkm6.bean.util.JinQi539UtilReward;
import hk.dorvira.hkm6.bean.util.LiHeChai38UtilReward;
import hk.dorvira.hkm6.bean.util.LiHeChai39UtilReward;
import hk.dorvira.hkm6.bean.util.LiHeChai49UtilReward;
import hk.dorvira.hkm6.bean.util.TTLUtilReward;
import hk.dorvira.hkm6.bean.util.TaiHaoUtilReward;
import hk.dorvira.hkm6.bean.util.Te3WeiUtilReward;
import hk.dorvira.hkm6.bean.util.TeBieHaoUtilReward;
import hk.dorvira.hkm6.bean.util.TianDiUtilReward;
import hk.dorvira.hkm6.bean.util.UtilRewardMainEvent;
import hk.dorvira.hkm6.bean.util.WeiLiChaiUtilReward;
import hk.dorvira.hkm6.bean.util.WinWinUtilReward;
import hk.dorvira.hkm6.bean.util.Xing3UtilReward;
import hk.dorvira.hkm6.bean.util.Xing4UtilReward;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class RewardMenuAdapter extends RecyclerView.Adapter {

    /**
     * Row maps. Title rows need "Type" equal to "Title" and a "title" string. Item rows use
     * "item_content", an optional "imageID" and "caipiaotype".
     */
    List items = new ArrayList();
    private Context context;

    /**
     * Stores the caller's list itself rather than a copy, so the caller's later changes to it show
     * once the adapter is notified.
     */
    public RewardMenuAdapter(List data, Context context) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Title and item rows both count as positions.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only within one view type. A holder is therefore rebound
        // only to the position it was created for, which keeps the layout picked in
        // onCreateViewHolder in step with the cast in onBindViewHolder while the list stays
        // unchanged.
        return position;// 随便返回一个int 获取 viewholder的时候 onCreateHolder回调就会带该值过来

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached. With another layout manager, or one set later, titles get no full-row span.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //设置 GridLayoutManager item 占的格数规则回调，如果是title 占 SpanCount
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    HashMap data = (HashMap) items.get(position);
                    String type = (String) data.get("Type");
                    // Every row must carry a "Type" string, or this line throws. Titles take their
                    // span from gridLayoutManager.getSpanCount(); every other row takes one column.
                    if(type.equals("Title")){
                        return gridLayoutManager.getSpanCount();
                    }else{
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The row is read again on each bind. Its "Type" decides which holder class the cast below
        // expects, matching the choice made for this position in onCreateViewHolder.
        final HashMap data = (HashMap) items.get(position);
        final String type = (String) data.get("Type");
        if (type.equals("Title")) {

            String title = (String) data.get("title");
            ((TitleViewHolder) holder).title.setText(title);
        } else {

            String itemContent = (String) data.get("item_content");
            ((ItemViewHolder) holder).title.setText(itemContent);
            // imageID must hold a drawable resource id stored as an Integer so the unboxing cast
            // works. Rows without it keep whatever icon the item layout provides.
            if (data.containsKey("imageID")) {
                ((ItemViewHolder) holder).icon.setImageResource((int) data.get("imageID"));
            }
            // Captured as final for the click listener. Matching below uses exact, case-sensitive
            // equals, and a value that matches no branch makes the click do nothing.
            final String caipiaoType = (String) data.get("caipiaotype");
            ((ItemViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Reward branches share one order: build a new reward object from context,
                    // post it sticky inside a UtilRewardMainEvent together with caipiaoType, then
                    // start UtilRewardActivity. EventBus keeps the latest sticky event of each
                    // event type for subscribers that register later, so the activity can receive
                    // it after it starts.
                    if(caipiaoType.equals("DA_LE_TOU")) {


                        DaLeTouUtilReward utilReward = new DaLeTouUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward, caipiaoType));

                        // The intent carries no extras. The reward object reaches
                        // UtilRewardActivity only through the sticky event, which is posted just
                        // before the activity is started.
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);

                    }else
                    if(caipiaoType.equals("STAR_3")){


                        // STAR_3 and STAR_4 differ only in the reward class, Xing3UtilReward or
                        // Xing4UtilReward. Each tap builds a fresh instance.
                        Xing3UtilReward utilReward3 = new Xing3UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("STAR_4")){

                        Xing4UtilReward utilReward3 = new Xing4UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("TIANDI")){

                        // TIANDI and DA_FU_CHAI_NEW follow the same post-then-start sequence with
                        // their own reward classes.
                        TianDiUtilReward utilReward3 = new TianDiUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("DA_FU_CHAI_NEW")){


                        DaFuChaiNewUtilReward utilReward3 = new DaFuChaiNewUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("LI_HE_CHAI_49")){
                        // The LI_HE_CHAI_49, LI_HE_CHAI_39 and LI_HE_CHAI_38 branches differ only
                        // in the reward class handed to the event.
                        LiHeChai49UtilReward utilReward3 = new LiHeChai49UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("DA_LE_TOU_MINJIAN")){
                        // DA_LE_TOU_MINJIAN and JIN_QI_539_MINJIAN use reward classes separate
                        // from DA_LE_TOU and JIN_QI_539. Because matching is exact, the longer
                        // names never fall into the shorter branches.
                        DaLeTouMingJianUtilReward utilReward3 = new DaLeTouMingJianUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("JIN_QI_539")){
                        JinQi539UtilReward utilReward3 = new JinQi539UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("LI_HE_CHAI_39")){
                        LiHeChai39UtilReward utilReward3 = new LiHeChai39UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("JIN_QI_539_MINJIAN")){
                        JinQi539MingJianUtilReward utilReward3 = new JinQi539MingJianUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("LI_HE_CHAI_38")){
                        LiHeChai38UtilReward utilReward3 = new LiHeChai38UtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("WEI_LI_CHAI")){

                        // WEI_LI_CHAI follows the same sticky-event sequence.
                        WeiLiChaiUtilReward utilReward3 = new WeiLiChaiUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("HKHAO")){
                        // HKHAO, TBHAO, TWHAO and T3W map to GangHaoUtilReward,
                        // TeBieHaoUtilReward, TaiHaoUtilReward and Te3WeiUtilReward respectively.
                        GangHaoUtilReward utilReward3 = new GangHaoUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("TBHAO")){
                        TeBieHaoUtilReward utilReward3 = new TeBieHaoUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("TWHAO")){
                        TaiHaoUtilReward utilReward3 = new TaiHaoUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                    if(caipiaoType.equals("T3W")){
                        Te3WeiUtilReward utilReward3 = new Te3WeiUtilReward(context);
                        EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                        Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                        context.startActivity(intent);
                    }else
                        if(caipiaoType.equals("FEN_XIANG_MA")){

                            // FEN_XIANG_MA and JI_SUAN_QI open their screens directly, without
                            // building a reward or posting an event.
                            Intent intent = new Intent(RewardMenuAdapter.this.context, ShareRecordActivity.class);
                            context.startActivity(intent);
                        }else
                        if(caipiaoType.equals("JI_SUAN_QI")){

                            Intent intent = new Intent(RewardMenuAdapter.this.context, CalculateMenuPageActivity.class);
                            context.startActivity(intent);
                        }else
                        if(caipiaoType.equals("RI_BAO")){


                            // newspaper stays "" when the DXAX preference is absent or its JSON
                            // fails to parse. The web activity is still started, with that empty
                            // Url.
                            String newspaper="";
                            try{
                                if(SharedPreferencesUtil.getInstance().exists("DXAX")){
                                    // The "{}" default applies only if the key is gone by the time
                                    // getString runs, since exists was just checked.
                                    String dxax = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");

                                    Gson gson = new Gson();
                                    // Gson maps the stored JSON onto DXAX_POJO. Its setting field
                                    // is read as a Map, and forum_domain from that Map becomes the
                                    // host of the newspaper page URL.
                                    DXAX_POJO dxax_pojo = gson.fromJson(dxax, DXAX_POJO.class);
                                    Map setting = dxax_pojo.setting;
                                    String forum_domain = (String) setting.get("forum_domain");

                                    newspaper = "http://"+ forum_domain +"/hkm6/newspaper.html";
                                }
                            }catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }


                            Intent intent = new Intent(RewardMenuAdapter.this.context, ShowWebSiteRefreshAndGoBackActivity.class);
                            // The extras go under these exact keys. Title and goback text come
                            // from string resources, and adView is the literal "Y".
                            intent.putExtra("Url", newspaper);
                            intent.putExtra("Activity_Title", RewardMenuAdapter.this.context.getString(R.string.newspaper_href));
                            intent.putExtra("goback", RewardMenuAdapter.this.context.getString(R.string.device_default_settings));
                            intent.putExtra("adView", "Y");
                            context.startActivity(intent);
                        }else
                        if(caipiaoType.equals("WIN_WIN")){

                            // WIN_WIN and TTL follow the sticky-event sequence with their own
                            // reward classes.
                            WinWinUtilReward utilReward3 = new WinWinUtilReward(context);
                            EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward3, caipiaoType));
                            Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                            context.startActivity(intent);
                        }else
                        if(caipiaoType.equals("TTL")){

                            TTLUtilReward utilReward = new TTLUtilReward(context);
                            EventBus.getDefault().postSticky(new UtilRewardMainEvent(utilReward, caipiaoType));
                            Intent intent = new Intent(RewardMenuAdapter.this.context, UtilRewardActivity.class);
                            context.startActivity(intent);
                        }



                }

            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the position returned by getItemViewType, so the row at that position
        // decides through its "Type" whether the title or the item layout is inflated.
        final HashMap data = (HashMap) items.get(viewType);
        final String type = (String) data.get("Type");
        if (type.equals("Title")) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.view_util_limit_title, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_util_limit_item, parent, false));
        }
    }

    /**
     * Holder for item rows: the label, the optional icon, and the itemcontainer view that receives
     * the click listener in onBindViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        ViewGroup container;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            icon = (ImageView) itemView.findViewById(R.id.img);
            container = (ViewGroup) itemView.findViewById(R.id.itemcontainer);


        }
    }

    /**
     * Title rows look up the same item_title id, but inside their own view_util_limit_title
     * layout.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);


        }
    }
}
