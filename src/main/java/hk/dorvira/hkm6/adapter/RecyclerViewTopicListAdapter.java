/*
 * Feeds a RecyclerView with forum topics from a caller-owned LinkedHashMap, whose insertion order
 * fixes each row's position, plus one loading footer after the last entry. getItemViewType reads
 * the TopicItem at a position to choose a topic row, a native ad row (is_adv equal to "Y") or the
 * footer. onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Ad rows
 * request a Google Mobile Ads native ad on every bind, swap the loaded view into the row's
 * FrameLayout and keep the ad in nativeAds until releaseNativeAd destroys it. Clicks on topic rows
 * are forwarded to the listener given to setOnTopicItemClickListener.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.bumptech.glide.Glide;
import hk.braderix.m6.obj.layout.TopicItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.util.Glide.GlideLoadImageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.widget.loadding.FooterHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePalApplication;

public class RecyclerViewTopicListAdapter extends RecyclerView.Adapter implements View.OnClickListener, persion_info {

    private Context context;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    int viewTypeItem = 1;
    int viewTypeFooter = 2;
    int viewTypeAd = 3;

    /**
     * Host part of every avatar URL, read once in the constructor.
     */
    String forumSid = "";

    /**
     * The most recently created footer holder, public so callers can change the footer's state;
     * each newly inflated footer replaces it.
     */
    public FooterHolder footerHolder;
    /**
     * Keys are topic key strings and values are TopicItem objects; the map is used as passed, so a
     * change by the caller shows up here once the adapter is notified.
     */
    LinkedHashMap topicItems;

    public RecyclerViewTopicListAdapter(Context mContext, LinkedHashMap topicItems){
        this.context = mContext;

        // The SV instance is created with the context before getForumSid is read; the value is not
        // read again afterwards.
        new SV(context);
        forumSid = SV.getForumSid();
        this.topicItems = topicItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == viewTypeItem){
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_topic_list_item, parent, false);
            CommonViewHolder holder = new CommonViewHolder(view);
            return holder;
        }else if(viewType == viewTypeFooter){
            View footerView = LayoutInflater.from(context).inflate(R.layout.recycler_view_footer_list_item,parent,false);
            footerHolder = new FooterHolder(footerView);
            return footerHolder;
        }else if(viewType == viewTypeAd){
            View ads_view = LayoutInflater.from(context).inflate(R.layout.adloader_item_news,parent,false);
            ViewHolder v = new ViewHolder(ads_view);
            return v;
        }
        // Only the three type codes produce holders, and getItemViewType returns no other value.
        return null;
    }

    /**
     * Holds the views of one topic row; ButterKnife.bind fills the fields, and the matching
     * binding's unbind clears them.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.touxiangIv)ImageView touxiangIv;
        @BindView(R.id.userName)TextView userName;
        @BindView(R.id.createTime)TextView createTime;
        @BindView(R.id.watchTimes)TextView watchTimes;
        @BindView(R.id.replyTimes)TextView replyTimes;
        @BindView(R.id.recyclerView_item_ly)LinearLayout recyclerViewItemLy;
        @BindView(R.id.topicTitle)TextView topicTitle;

        @BindView(R.id.replyUser)TextView replyUser;
        @BindView(R.id.replyTime)TextView replyTime;
        @BindView(R.id.replyLy)RelativeLayout replyLy;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(this.getItemViewType(position) == viewTypeItem){
                // The key set is copied to an array and indexed by position, relying on insertion
                // order; position is below the map size here because the footer position maps to
                // the footer type.
                String currentKey = (String)topicItems.keySet().toArray()[position];
                TopicItem mCurrentLinkedHashMap = (TopicItem) topicItems.get(currentKey);

                String user_name = mCurrentLinkedHashMap.creater_nickname;
                // Null or empty fields clear the text, so a recycled holder shows nothing stale.
                if(user_name!=null&&!user_name.equals("")) {
                    ((CommonViewHolder)holder).userName.setText(mCurrentLinkedHashMap.creater_nickname);
                }else{
                    ((CommonViewHolder)holder).userName.setText("");
                }

                String create_time = mCurrentLinkedHashMap.create_time;
                if(create_time!=null&&!create_time.equals("")){
                    ((CommonViewHolder)holder).createTime.setText(mCurrentLinkedHashMap.create_time);
                }else{
                    ((CommonViewHolder)holder).createTime.setText("");
                }

                String watch_times = mCurrentLinkedHashMap.num_read;
                if(watch_times!=null&&!watch_times.equals("")) {
                    ((CommonViewHolder)holder).watchTimes.setText(mCurrentLinkedHashMap.num_read);
                }else{
                    ((CommonViewHolder)holder).watchTimes.setText("");
                }

                String reply_times = mCurrentLinkedHashMap.num_reply;
                if(reply_times!=null&&!reply_times.equals("")){
                    ((CommonViewHolder)holder).replyTimes.setText(mCurrentLinkedHashMap.num_reply);
                }else{
                    ((CommonViewHolder)holder).replyTimes.setText("");
                }

                String topic_name = mCurrentLinkedHashMap.title;
                if(topic_name!=null&&!topic_name.equals("")) {
                    ((CommonViewHolder)holder).topicTitle.setText(mCurrentLinkedHashMap.title);
                }else{
                    ((CommonViewHolder)holder).topicTitle.setText("");
                }

                //reply
                String reply_user = mCurrentLinkedHashMap.replier_nickname;
                // The last-reply text is the localized label, a colon, then the replier's
                // nickname.
                if(reply_user!=null&&!reply_user.equals("")){
                    ((CommonViewHolder)holder).replyUser.setText(context.getString(R.string.last_reply_label)+":"+mCurrentLinkedHashMap.replier_nickname);
                }else{
                    ((CommonViewHolder)holder).replyUser.setText("");
                }
                String reply_time = mCurrentLinkedHashMap.reply_time;
                if(reply_time!=null&&!reply_time.equals("")){
                    ((CommonViewHolder)holder).replyTime.setText(mCurrentLinkedHashMap.reply_time);
                }

                // The reply block is visible only when a replier nickname exists; otherwise it is
                // set to GONE and takes no space.
                if(reply_user!=null&&!reply_user.equals("")){
                    ((CommonViewHolder)holder).replyLy.setVisibility(View.VISIBLE);
                }else{
                    ((CommonViewHolder)holder).replyLy.setVisibility(View.GONE);
                }


                String image_url = "http://"+forumSid+mCurrentLinkedHashMap.creater_avatar_small;
                GlideLoadImageUtil.loadCircleImage(context,image_url,((CommonViewHolder)holder).touxiangIv);
        }else if(getItemViewType(position)==viewTypeFooter){
            ((FooterHolder)holder).setData(LoadingFooter.FooterState.Normal);
        }else if(getItemViewType(position)==viewTypeAd){
            // Ad rows also occupy a key in the map, and their TopicItem is passed on to the ad
            // binding.
            String currentKey = (String)topicItems.keySet().toArray()[position];
            TopicItem mCurrentLinkedHashMap = (TopicItem) topicItems.get(currentKey);
            loadNativeAd(mCurrentLinkedHashMap,holder);

        }
        // Only topic rows get a click listener, and the position captured here is reused when the
        // click happens.
        if(getItemViewType(position)==viewTypeItem){
            setItemClickListener(holder,position);
        }
    }

    /**
     * Every ad still held by an ad row; each row's own is in its holder.
     */
    private final List<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Holds one ad row: the FrameLayout container and the native ad currently shown in it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.newImageAds_fl)FrameLayout newImageAdsFl;

        /**
         * The ad this row shows now, kept so that the next load into the same holder can destroy
         * it.
         */
        NativeAd nativeAd;

        ViewHolder(View inflate) {
            super(inflate);

            ButterKnife.bind(this,inflate);
        }
    }

    private void loadNativeAd(final TopicItem mCurrentLinkedHashMap, final RecyclerView.ViewHolder holder) {
        // The loader uses the application context from LitePalApplication and the topic-list ad
        // unit id from resources; a new loader and request are made on every bind of an ad row,
        // including rebinds after scrolling.
        AdLoader adLoader = new AdLoader.Builder(LitePalApplication.getContext(), LitePalApplication.getContext().getString(R.string.admob_native_topic_list_id)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Release this row's previous ad before storing the new one, so each row holds at most one.
                NativeAd previous = ((ViewHolder)holder).nativeAd;
                // remove returns false once releaseNativeAd has cleared the list, so an ad already
                // destroyed there is not destroyed a second time.
                if (previous != null && nativeAds.remove(previous)) {
                    previous.destroy();
                }
                ((ViewHolder)holder).nativeAd = nativeAd;
                nativeAds.add(nativeAd);

                // The ad view is inflated without a parent and then added to the row's FrameLayout
                // after its old children are removed, so the frame holds only the newest ad view.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(LitePalApplication.getContext()).inflate(R.layout.native_ad_topic_item, null);
                bindNativeAd(nativeAd, nativeAdView,mCurrentLinkedHashMap);

                ((ViewHolder)holder).newImageAdsFl.removeAllViews();
                ((ViewHolder)holder).newImageAdsFl.addView(nativeAdView);
            }
        }).withAdListener(new AdListener(){

            // A failed load changes nothing, and the frame keeps the view it already had, or stays
            // empty.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sets a new listener on each bind, so a recycled holder reports only the position it was last
     * bound to.
     */
    private void setItemClickListener(RecyclerView.ViewHolder holder, final int position) {
        ((CommonViewHolder)holder).recyclerViewItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The key is looked up again at click time using the position captured at bind
                    // time; any exception from the lookup or the listener is caught and printed,
                    // not propagated.
                    String currentKey = (String)topicItems.keySet().toArray()[position];
                    TopicItem mCurrentLinkedHashMap = (TopicItem) topicItems.get(currentKey);
                    // Nothing is reported when no listener is set, and the view argument is always
                    // null.
                    if (listener != null) {
                        listener.onItemClick(null, position, currentKey,mCurrentLinkedHashMap.region);
                    }
                }catch (Exception ex){
                    System.out.println("Exception RecyclerViewTopicListAdapter onBindCommonViewHolderListener-->"+ex.toString());
                }
            }
        });

    }

    /**
     * Fills an ad layout that reuses the topic row's ids: userName holds the headline, createTime
     * the advertiser, topicTitle the body and touxiangIv the image, and the recyclerView_item_ly
     * row becomes the call-to-action area.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView,TopicItem mCurrentLinkedHashMap) {
        final TextView headline = nativeAdView.findViewById(R.id.userName);
        headline.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(headline);

        final TextView advertiser = nativeAdView.findViewById(R.id.createTime);
        advertiser.setText(nativeAd.getAdvertiser());
        advertiser.setTextColor(context.getResources().getColor(R.color.grayTextColor));

        TextView body = nativeAdView.findViewById(R.id.topicTitle);
        body.setText(nativeAd.getBody());
        nativeAdView.setBodyView(body);

        final ImageView icon = nativeAdView.findViewById(R.id.touxiangIv);
        nativeAdView.setImageView(icon);

        List<NativeAd.Image> images = nativeAd.getImages();
        // Only the first ad image is loaded, and only when the ad supplies at least one; otherwise
        // nothing is loaded into icon.
        if (images.size() > 0) {
            Glide.with(context)
                    .load(images.get(0).getUri())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_avatar).into(new BitmapImageViewTarget(icon) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(),
                                    resource);
                    circularBitmapDrawable.setCircular(true);
                    icon.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        LinearLayout native_ad_btn_ly = nativeAdView.findViewById(R.id.recyclerView_item_ly);
        nativeAdView.setCallToActionView(native_ad_btn_ly);
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Destroys every ad in nativeAds and empties the list; holders still reference those ads, but
     * the remove check in onNativeAdLoaded stops them from being destroyed again.
     */
    public void releaseNativeAd() {
        for (NativeAd ad : nativeAds) {
            ad.destroy();
        }
        nativeAds.clear();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 点击事件对应的接口
     */
    public interface OnTopicItemClickListener {
        /**
         * This adapter passes v as null; key is the topic's map key and region comes from its
         * TopicItem.
         */
        void onItemClick(View v, int position, String key,String region);
    }

    public void setOnTopicItemClickListener(OnTopicItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 声明自定义的接口
     */
    private OnTopicItemClickListener listener;

    @Override
    public int getItemViewType(int position) {
        TopicItem mCurrentLinkedHashMap = null;
        // The lookup runs only for positions inside the map, because the footer position equals
        // the map size and has no entry.
        if(position<topicItems.size()){
            String currentKey = (String)topicItems.keySet().toArray()[position];
            mCurrentLinkedHashMap = (TopicItem) topicItems.get(currentKey);
        }
        if(position==topicItems.size()){
            //footer
            return viewTypeFooter;
        }else if(mCurrentLinkedHashMap!=null&&mCurrentLinkedHashMap.is_adv!=null&&mCurrentLinkedHashMap.is_adv.equals("Y")){
            // is_adv must equal exactly "Y"; null or any other value makes the entry a topic row.
            return viewTypeAd;
        }else{
            return viewTypeItem;
        }
    }

    @Override
    public int getItemCount() {
        // An empty map yields no rows, not even the footer; otherwise the footer adds one row, so
        // 3 topics give a count of 4 with the footer at position 3.
        if(topicItems.size()==0){
            return 0;
        }
        return topicItems.size()+1;
    }
}
