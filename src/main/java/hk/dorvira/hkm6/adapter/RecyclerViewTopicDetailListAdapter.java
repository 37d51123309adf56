/*
 * Shows a forum topic as a RecyclerView list: each entry of an ordered map becomes a main post, a
 * reply or a menu row, and one loading footer follows the last entry. getItemViewType picks the
 * row kind from the entry's data type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills post rows with author, level, floor, text and an image grid. User actions
 * on a post are forwarded to a TopicDetailListener given through setListener. Taps on grid
 * thumbnails come back through updateThumbBounds and then openImagePreview before the image
 * preview opens.
 */
package hk.dorvira.hkm6.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.PagingCallback;
import com.bumptech.glide.Glide;
import hk.braderix.m6.obj.layout.PostItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.model.TopicDetailVo;
import hk.dorvira.hkm6.util.Glide.GlideLoadImageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.loadding.FooterHolder;
import hk.dorvira.hkm6.widget.loadding.TopicDetailMenuHolder;
import hk.dorvira.hkm6.widget.previewlibrary.GPreviewBuilder;
import hk.dorvira.hkm6.widget.previewlibrary.ZoomMediaLoader;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;
import hk.dorvira.hkm6.widget.previewlibrary.wight.TopicDetailPopImageLoader;
import hk.dorvira.hkm6.widget.topic.LinkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements persion_info so the level and title image arrays persion_lv_Image and
 * persion_tx_Image can be indexed directly by number in onBindViewHolder.
 */
public class RecyclerViewTopicDetailListAdapter extends RecyclerView.Adapter implements View.OnClickListener,persion_info {
    /**
     * Row source in iteration order: position i is the i-th key of this map, and each value is
     * read as a TopicDetailVo. The map is the caller's own instance, not a copy.
     */
    LinkedHashMap dataMap;
	/**
	 * Tap history for double-tap detection. Each bound row declares its own array of this name, so
	 * only the three tap targets of one post share one.
	 */
	private long[] clickTimes = new long[2];
    private Context context;
    /**
     * Last footer holder made by onCreateViewHolder; null until the footer row is first created.
     */
    public FooterHolder footerHolder;
    public TopicDetailMenuHolder menuHolder;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; getItemViewType falls back
     * to the literal 1, which equals typeCommon, so an entry of any other data type is shown as a
     * reply row.
     */
    int typeCommon=1;
    int typeFooter =2;
    int typeMain=3;
    int typeMenu=4;
    /**
     * Host part of avatar URLs, read once when the adapter is built; thumbnail and preview URLs
     * call SV.getForumSid() again each time instead.
     */
    String forumSid = "";
    /**
     * Receives the menu holder's callbacks and onMenuCreated; it is only handed to a menu holder
     * made in onCreateViewHolder, so it must be set before the menu row is created.
     */
    private PagingCallback menuListener;

    public RecyclerViewTopicDetailListAdapter(Context context ,LinkedHashMap dataMap) {
        this.context = context;
        // An SV is built from the context before the static forum sid is read, the same order used
        // at every read of the sid in this class.
        new SV(context);
        forumSid = SV.getForumSid();
        this.dataMap = dataMap;
        // menuHolder is always null at this point, so a menu holder is inflated without a parent;
        // getMenuHolder thus returns a holder even before any menu row exists, and
        // onCreateViewHolder later replaces it.
        if (menuHolder == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.topic_detail_menu_holder, null, false);
            menuHolder = new TopicDetailMenuHolder(view);
        }
        // Sets the image loader on the shared ZoomMediaLoader instance; every new adapter calls
        // init again on that same instance.
        ZoomMediaLoader.getInstance().init(new TopicDetailPopImageLoader());
    }

    /**
     * Holds the views of both post layouts, main post and reply; ButterKnife fills the fields in
     * the constructor from the inflated row, so any layout passed here must contain every bound
     * id.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder {

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.touxiang_iv)
        ImageView touxiangIv;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_shenfen)
        TextView userShenfen;
        @BindView(R.id.user_lv_im)
        ImageView userLvIm;
        @BindView(R.id.user_touxian_im)
        ImageView userTouxianIm;
        @BindView(R.id.user_info_ly)
        LinearLayout userInfoLy;
        @BindView(R.id.te_chang)
        TextView teChang;
        @BindView(R.id.user_lou)
        TextView userLou;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.recycler_view_item_ly)
        LinearLayout recyclerViewItemLy;
        @BindView(R.id.topic_title)
        TextView topicTitle;
        @BindView(R.id.topic_content)
        LinkView topicContent;
        @BindView(R.id.xiugai)
        TextView xiugai;
        @BindView(R.id.jubao)
        TextView jubao;
        @BindView(R.id.reply_ly)
        LinearLayout replyLy;
        @BindView(R.id.image_gridview)
        MyGridView imageGridview;
        @BindView(R.id.image_grid_ly)
        LinearLayout imageGridLy;
    }


    @Override
    public int getItemCount() {
        // An empty map yields no rows at all, not even the footer; otherwise one extra position is
        // added for the footer, e.g. three entries give a count of 4 with the footer at position
        // 3.
        if(dataMap.size()==0){
            return 0;
        }else
        return dataMap.size()+1;
    }

    /**
     * Position i maps to the i-th key of the map's iteration order, and the key array is rebuilt
     * on every call. With three entries, position 3 equals the map size and becomes the footer,
     * while positions 0 to 2 use their entry's data type.
     */
    @Override
    public int getItemViewType(int position) {
        TopicDetailVo topicDetailVo = null;
        if(position<dataMap.size()) {
            String key = (String) dataMap.keySet().toArray()[position];
            topicDetailVo = (TopicDetailVo) dataMap.get(key);
        }
        if(position==dataMap.size()){
            return typeFooter;
        }else if(topicDetailVo!=null&&topicDetailVo.getData_type()== TopicDetailVo.Color.Main){
            return typeMain;

        }else if(topicDetailVo!=null&&topicDetailVo.getData_type()== TopicDetailVo.Color.Common){
            return typeCommon;
        }else if(topicDetailVo!=null&&topicDetailVo.getData_type()==TopicDetailVo.Color.Menu){
            return typeMenu;
        }
        // Reached for a null value or a data type other than Main, Common or Menu; 1 is the
        // typeCommon code.
        return 1;
    }

    /**
     * Fills a row from its map entry. Main and reply rows run the same steps in two copies below,
     * footers are reset to the Normal state, and menu rows are not touched here because their
     * holder is set up in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position)==typeCommon){
            String key = (String) dataMap.keySet().toArray()[position];
            TopicDetailVo topicDetailVo = (TopicDetailVo) dataMap.get(key);
            // The entry's payload must be a PostItem; a null item only logs and returns without
            // touching the row's views.
            final PostItem item=(PostItem) topicDetailVo.getDataItem();
            if(item==null){
                System.out.println("沒有數據.....");
                return;
            }
			/*設置頭像*/
            String avatarUrl = "http://" + forumSid + item.user_avatar_small;
            GlideLoadImageUtil.loadCircleImage(context, avatarUrl, ((CommonViewHolder) holder).touxiangIv);


            /*用户名*/
            String userName = item.user_nick_name;
            if (userName != null && !userName.equals("")) {
                ((CommonViewHolder) holder).userName.setText(userName);
            } else {
                ((CommonViewHolder) holder).userName.setText("");
            }
            // user_lv decides which badge views show: an empty string hides userShenfen and leaves
            // both images as they were, "0" shows R.string.youkeshenfen in userShenfen and hides
            // both images, and any other value hides userShenfen and shows both images. user_lv
            // must not be null.
            String lv = item.user_lv;
            if (!lv.equals("")) {
                if (lv.equals("0")) {
                    ((CommonViewHolder) holder).userShenfen.setVisibility(View.VISIBLE);
                    ((CommonViewHolder) holder).userTouxianIm.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userLvIm.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userShenfen.setText(R.string.youkeshenfen);
                } else {
                    ((CommonViewHolder) holder).userShenfen.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userTouxianIm.setVisibility(View.VISIBLE);
                    ((CommonViewHolder) holder).userLvIm.setVisibility(View.VISIBLE);
                }
            } else {
                ((CommonViewHolder) holder).userShenfen.setVisibility(View.GONE);

            }
			/*用戶等級*/
            lv = item.user_lv;
            if (!lv.equals("")) {
                // The level string is parsed and used directly as an index into persion_lv_Image,
                // so it must be a decimal number inside that array's range; e.g. "3" selects
                // persion_lv_Image[3], while "abc" throws NumberFormatException. For "0" the image
                // is still set even though the view was just hidden.
                int level = Integer.valueOf(lv);
                ((CommonViewHolder) holder).userLvIm.setImageResource(persion_lv_Image[level]);
            }

			/*讀取用戶頭銜*/
            lv = item.user_gs_lv;
            if (!lv.equals("")) {
                // user_gs_lv selects the image from persion_tx_Image in the same way,
                // independently of user_lv; a non-empty value must parse to an index inside that
                // array.
                int level = Integer.valueOf(lv);
                ((CommonViewHolder) holder).userTouxianIm.setImageResource(persion_tx_Image[level]);
            }

            /*讀取特長*/
            String tcString = item.user_spcial_title;
            // An empty or null user_spcial_title leaves teChang INVISIBLE rather than GONE, so the
            // view keeps its space and the row layout does not shift.
            if (tcString != null && !tcString.equals("")) {
                ((CommonViewHolder) holder).teChang.setVisibility(View.VISIBLE);
                String lou = context.getString(R.string.tc);
                ((CommonViewHolder) holder).teChang.setText(tcString);
            } else {
                ((CommonViewHolder) holder).teChang.setVisibility(View.INVISIBLE);
            }
            /*設置 搜搜 樓層號*/
            String louString = item.floor;
            // An empty floor shows R.string.ding and makes the report button visible; any other
            // value gets R.string.lou appended and hides it, e.g. "5" becomes "5" followed by that
            // suffix. A null floor changes neither the text nor the report button.
            if (louString != null) {
				if(louString.equals("")) {
					louString = context.getString(R.string.ding);
					((CommonViewHolder) holder).jubao.setVisibility(View.VISIBLE);
				}else
                {louString = louString + context.getString(R.string.lou);
					((CommonViewHolder) holder).jubao.setVisibility(View.GONE);
				}
                    ((CommonViewHolder) holder).userLou.setText(louString);
            }

			/*設置 搜 搜 消息 創建時間*/
            String createTime = item.create_time;
            if (createTime != null && !createTime.equals("")) {
                ((CommonViewHolder) holder).createTime.setText(createTime);
            } else {
                ((CommonViewHolder) holder).createTime.setText("");
            }

			/*設置標題*/
            String titleString = item.title;
            if (titleString != null && !titleString.equals("")) {
                ((CommonViewHolder) holder).topicTitle.setVisibility(View.VISIBLE);
                ((CommonViewHolder) holder).topicTitle.setText(titleString);
            } else {
                ((CommonViewHolder) holder).topicTitle.setVisibility(View.GONE);
            }
			/*設置內容*/
            String contentString = item.content;

            // Non-empty content goes through LinkView.setLinkText, while empty or null content is
            // cleared with plain setText.
            if (contentString != null && !contentString.equals("")) {
                ((CommonViewHolder) holder).topicContent.setLinkText(contentString);
            } else {
                ((CommonViewHolder) holder).topicContent.setText("");
            }

			/* 根據自己是否可設置修改按鈕*/
            String zhiding = item.user_id;
            String userId = zhiding;
            // The edit button shows only when the post's user_id equals the "user_id" stored in
            // SharedPreferences, whose default "" never matches a non-empty id. The action row
            // replyLy is then hidden only when edit and report are both GONE, which relies on the
            // floor step above having set report already.
            if (zhiding != null && !zhiding.equals("")) {
                if (userId.equals(SharedPreferencesUtil.getInstance()
                        .getString("user_id", ""))) {
                    ((CommonViewHolder) holder).xiugai.setVisibility(View.VISIBLE);
                } else {
                    ((CommonViewHolder) holder).xiugai.setVisibility(View.GONE);
                }
            } else {
                ((CommonViewHolder) holder).xiugai.setVisibility(View.GONE);
            }
            /*讀取 修改 舉報的 indicator 如果成功則出現 否則隱藏*/
            if(((CommonViewHolder) holder).xiugai.getVisibility()==View.GONE&&((CommonViewHolder) holder).jubao.getVisibility()==View.GONE){
                ((CommonViewHolder) holder).replyLy.setVisibility(View.GONE);
            }else{
                ((CommonViewHolder) holder).replyLy.setVisibility(View.VISIBLE);
            }

            ((CommonViewHolder) holder).xiugai.setOnClickListener(new View.OnClickListener() {
                // Each click listener captures this bind's item, and listener is read at click
                // time, so a listener set after binding is still used and a null listener makes
                // the tap do nothing.
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onEditClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onReportClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).touxiangIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onAvatarClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).recyclerViewItemLy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    // Returning true consumes the long press, so lifting the finger does not also
                    // deliver a click to the double-tap handler below.
                    return true;
                }
            });
            ((CommonViewHolder) holder).topicContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    return true;
                }
            });
            ((CommonViewHolder) holder).topicTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    return true;
                }
            });
            // A new two-slot array is made on each bind, so rebinding a recycled row starts from a
            // clean tap history; both slots start at 0.
            final long[] clickTimes = new long[2];
            ((CommonViewHolder) holder).recyclerViewItemLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    // Worked example: taps at uptimes 10000 and 10300 give [10000, 10300], a gap
                    // of 300 ms, which fires onContentDoubleTap with the post text; a third tap at
                    // 10900 gives [10300, 10900], 600 ms, which does not. Because the three
                    // targets share the array, a tap on the title followed quickly by one on the
                    // content also counts.
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }
                }
            });
            ((CommonViewHolder) holder).topicContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }
                }
            });
            ((CommonViewHolder) holder).topicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }

                }
            });
			/*设置图片view*/
            List imageMap = new ArrayList();
            // pic_url_small feeds the grid cells and pic_url_big the preview; tapping grid cell j
            // opens preview index j, so both lists are expected in the same order.
            List pic_url_small = item.pic_url_small;
            List<String> pic_url_big = item.pic_url_big;

            final ArrayList<ThumbViewInfo> thumbViewInfos = new ArrayList<>();
            // Appends one ThumbViewInfo per full-size path, giving the list that the grid's click
            // listeners and updateThumbBounds work on.
            buildThumbInfos(pic_url_big, thumbViewInfos);
            if (pic_url_small.size() > 0) {
                for (int j = 0; j < pic_url_small.size(); j++) {
                    // Each cell's data is a one-entry map under "image_url", matching the from key
                    // given to the SimpleAdapter below.
                    Map map = new HashMap();
                    map.put("image_url", pic_url_small.get(j));
                    imageMap.add(map);
                }
                // TopicImageAdapter keeps this adapter, the holder and both image lists so that a
                // thumbnail tap can reach updateThumbBounds and openImagePreview.
                SimpleAdapter simpleAdapter = new TopicImageAdapter(this,
                        context, imageMap, R.layout.topic_image_item, new String[]{"image_url"},
                        new int[]{R.id.image_iv},holder,thumbViewInfos,pic_url_big);
                simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {

                    @Override
                    public boolean setViewValue(View view, Object data,
                                                String textRepresentation) {

                        if (view instanceof ImageView) {
                            ImageView iv = (ImageView) view;
                            new SV(context);
                            String imagePath = "http://" + SV.getForumSid() + data;
                            Glide.with(context)
                                    .load(imagePath)
                                    .placeholder(R.drawable.book_cover)
                                    .into(iv);
                            return true;
                        } else
                            return false;
                    }
                });

                ((CommonViewHolder) holder).imageGridview.setAdapter(simpleAdapter);
            }
            // When the post has no small images the grid is only hidden; an adapter set on this
            // holder by an earlier bind stays in place.
            if (pic_url_small.size() > 0) {
                ((CommonViewHolder) holder).imageGridview.setVisibility(View.VISIBLE);
            } else {
                ((CommonViewHolder) holder).imageGridview.setVisibility(View.GONE);
            }
        }else if(getItemViewType(position)==typeMain){
            // Same steps as the reply branch above; only the layout made in onCreateViewHolder,
            // topic_post_item instead of repeat_post_item, and the log text differ, so a change to
            // one branch usually belongs in both.
            String key = (String) dataMap.keySet().toArray()[position];
            TopicDetailVo topicDetailVo = (TopicDetailVo) dataMap.get(key);
            final PostItem item=(PostItem) topicDetailVo.getDataItem();
            if(item==null){
                System.out.println("沒有數據.....2");
                return;
            }
			/*設置頭像*/
            String avatarUrl = "http://" + forumSid + item.user_avatar_small;
            GlideLoadImageUtil.loadCircleImage(context, avatarUrl, ((CommonViewHolder) holder).touxiangIv);
            /*用户名*/
            String userName = item.user_nick_name;
            if (userName != null && !userName.equals("")) {
                ((CommonViewHolder) holder).userName.setText(userName);
            } else {
                ((CommonViewHolder) holder).userName.setText("");
            }
            String lv = item.user_lv;
            if (!lv.equals("")) {
                if (lv.equals("0")) {
                    ((CommonViewHolder) holder).userShenfen.setVisibility(View.VISIBLE);
                    ((CommonViewHolder) holder).userTouxianIm.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userLvIm.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userShenfen.setText(R.string.youkeshenfen);
                } else {
                    ((CommonViewHolder) holder).userShenfen.setVisibility(View.GONE);
                    ((CommonViewHolder) holder).userTouxianIm.setVisibility(View.VISIBLE);
                    ((CommonViewHolder) holder).userLvIm.setVisibility(View.VISIBLE);
                }
            } else {
                ((CommonViewHolder) holder).userShenfen.setVisibility(View.GONE);

            }
			/*用戶等級*/
            lv = item.user_lv;
            if (!lv.equals("")) {
                int level = Integer.valueOf(lv);
                ((CommonViewHolder) holder).userLvIm.setImageResource(persion_lv_Image[level]);
            }

			/*讀取用戶頭銜*/
            lv = item.user_gs_lv;
            if (!lv.equals("")) {
                int level = Integer.valueOf(lv);
                ((CommonViewHolder) holder).userTouxianIm.setImageResource(persion_tx_Image[level]);
            }

            /*讀取特長*/
            String tcString = item.user_spcial_title;
            if (tcString != null && !tcString.equals("")) {
                ((CommonViewHolder) holder).teChang.setVisibility(View.VISIBLE);
                String lou = context.getString(R.string.tc);
                ((CommonViewHolder) holder).teChang.setText(tcString);
            } else {
                ((CommonViewHolder) holder).teChang.setVisibility(View.INVISIBLE);
            }
            /*設置 搜搜 樓層號*/
            String louString = item.floor;
            if (louString != null) {
				if(louString.equals("")) {
					louString = context.getString(R.string.ding);
					((CommonViewHolder) holder).jubao.setVisibility(View.VISIBLE);
				}else
				{louString = louString + context.getString(R.string.lou);
					((CommonViewHolder) holder).jubao.setVisibility(View.GONE);
				}
                ((CommonViewHolder) holder).userLou.setText(louString);
            }

			/*設置 搜 搜 消息 創建時間*/
            String createTime = item.create_time;
            if (createTime != null && !createTime.equals("")) {
                ((CommonViewHolder) holder).createTime.setText(createTime);
            } else {
                ((CommonViewHolder) holder).createTime.setText("");
            }

			/*設置標題*/
            String titleString = item.title;
            if (titleString != null && !titleString.equals("")) {
                ((CommonViewHolder) holder).topicTitle.setVisibility(View.VISIBLE);
                ((CommonViewHolder) holder).topicTitle.setText(titleString);
            } else {
                ((CommonViewHolder) holder).topicTitle.setVisibility(View.GONE);
            }
			/*設置內容*/
            String contentString = item.content;

            if (contentString != null && !contentString.equals("")) {
                ((CommonViewHolder) holder).topicContent.setLinkText(contentString);
            } else {
                ((CommonViewHolder) holder).topicContent.setText("");
            }

			/* 根據自己是否可設置修改按鈕*/
            String zhiding = item.user_id;
            String userId = zhiding;
            if (zhiding != null && !zhiding.equals("")) {
                if (userId.equals(SharedPreferencesUtil.getInstance()
                        .getString("user_id", ""))) {
                    ((CommonViewHolder) holder).xiugai.setVisibility(View.VISIBLE);
                } else {
                    ((CommonViewHolder) holder).xiugai.setVisibility(View.GONE);
                }
            } else {
                ((CommonViewHolder) holder).xiugai.setVisibility(View.GONE);
            }
            /*讀取 修改 舉報的 indicator 如果成功則出現 否則隱藏*/
            if(((CommonViewHolder) holder).xiugai.getVisibility()==View.GONE&&((CommonViewHolder) holder).jubao.getVisibility()==View.GONE){
                ((CommonViewHolder) holder).replyLy.setVisibility(View.GONE);
            }else{
                ((CommonViewHolder) holder).replyLy.setVisibility(View.VISIBLE);
            }

            ((CommonViewHolder) holder).xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onEditClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onReportClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).touxiangIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onAvatarClick(item);
                    }
                }
            });
            ((CommonViewHolder) holder).recyclerViewItemLy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    return true;
                }
            });
            ((CommonViewHolder) holder).topicContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    return true;
                }
            });
            ((CommonViewHolder) holder).topicTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener!=null){
                        listener.onItemLongPress(item);
                    }
                    return true;
                }
            });
            final long[] clickTimes = new long[2];
            ((CommonViewHolder) holder).recyclerViewItemLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }
                }
            });
            ((CommonViewHolder) holder).topicContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }

                }
            });
            ((CommonViewHolder) holder).topicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long[] mHits = clickTimes;
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间相差小于500毫秒，即连续点击双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[mHits.length - 1] - mHits[0] < 500) {
                        if(listener!=null){
                            listener.onContentDoubleTap(item.content);
                        }
                    }

                }
            });
			/*设置图片view*/
            List imageMap = new ArrayList();
            List pic_url_small = item.pic_url_small;
            List<String> pic_url_big = item.pic_url_big;

            final ArrayList<ThumbViewInfo> thumbViewInfos = new ArrayList<>();
            buildThumbInfos(pic_url_big, thumbViewInfos);
            if (pic_url_small.size() > 0) {
                for (int j = 0; j < pic_url_small.size(); j++) {
                    Map map = new HashMap();
                    map.put("image_url", pic_url_small.get(j));
                    imageMap.add(map);
                }
                SimpleAdapter simpleAdapter = new TopicImageAdapter(this,
                        context, imageMap, R.layout.topic_image_item, new String[]{"image_url"},
                        new int[]{R.id.image_iv},holder,thumbViewInfos,pic_url_big);
                simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {

                    @Override
                    public boolean setViewValue(View view, Object data,
                                                String textRepresentation) {

                        if (view instanceof ImageView) {
                            ImageView iv = (ImageView) view;
                            new SV(context);
                            String imagePath = "http://" + SV.getForumSid() + data;
                            Glide.with(context)
                                    .load(imagePath)
                                    .placeholder(R.drawable.book_cover)
                                    .into(iv);
                            return true;
                        } else
                            return false;
                    }
                });
                ((CommonViewHolder) holder).imageGridview.setAdapter(simpleAdapter);
            }
            if (pic_url_small.size() > 0) {
                ((CommonViewHolder) holder).imageGridview.setVisibility(View.VISIBLE);
            } else {
                ((CommonViewHolder) holder).imageGridview.setVisibility(View.GONE);
            }

        }else if(getItemViewType(position)==typeFooter){
            ((FooterHolder) holder).setData(LoadingFooter.FooterState.Normal);

        }
    }

    private void buildThumbInfos(List<String> pic_url_big, ArrayList<ThumbViewInfo> thumbViewInfos) {
        for (int j = 0; j < pic_url_big.size(); j++) {
            new SV(context);
            String bigImageString = "http://" + SV.getForumSid() + pic_url_big.get(j);
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(bigImageString);
            thumbViewInfos.add(thumbViewInfo);
        }
    }

    /**
     * Creates the holder for a view type code. Reply rows inflate repeat_post_item and the main
     * post inflates topic_post_item, and both use CommonViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 根据 类型类创建 item 布局
        if(viewType==typeCommon){
            holder = new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.repeat_post_item, parent, false));
        }else if(viewType==typeFooter){
            View view = LayoutInflater.from(context).inflate(R.layout.footer_item_1, parent, false);
            // The new footer holder is kept in the public footerHolder field, replacing any
            // earlier one.
            footerHolder = new FooterHolder(view);
            holder = footerHolder;
        }else if(viewType==typeMain){

            holder = new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_post_item,
                    parent, false));
        }else if(viewType==typeMenu){
            View view = LayoutInflater.from(context).inflate(R.layout.topic_detail_menu_holder, parent, false);
            // Each new menu row replaces menuHolder, so getMenuHolder returns the latest one. The
            // callback is attached and the field assigned before onMenuCreated fires, so code
            // running in onMenuCreated can already reach the holder.
            menuHolder = new TopicDetailMenuHolder(view);
            menuHolder.setTopicDetailMenuInterface(menuListener);
            if (menuListener != null) {
                menuListener.onMenuCreated();
            }
            holder = menuHolder;
        }
        return holder;
    }


    @Override
    public void onClick(View v) {
    }
    /**
     * Returns the holder inflated in the constructor until a menu row is created, then the latest
     * one from onCreateViewHolder.
     */
    public TopicDetailMenuHolder getMenuHolder() {
        return menuHolder;
    }

    /**
     * Callbacks for user actions on post rows; each call site checks for a null listener first and
     * passes the row's PostItem, or the post's content for onContentDoubleTap.
     */
    public interface TopicDetailListener {

        void onAvatarClick(PostItem postItem);
        void onReportClick(PostItem postItem);
        void onEditClick(PostItem postItem);
        void onItemLongPress(PostItem postItem);
        void onContentDoubleTap(String content);
        void onContentClick(String content);

    }

    private TopicDetailListener listener;

    public void setListener(TopicDetailListener listener) {
        this.listener = listener;
    }

    public void setMenuListener(PagingCallback menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Starts the preview from the thumbnail list at the given index with a numeric indicator;
     * context must be an Activity or the cast throws ClassCastException. The list should already
     * hold bounds from updateThumbBounds, which ImageClickListener calls first.
     */
    final void openImagePreview(int position, List bigUrls, View v, ArrayList thumbViewInfos) {
        GPreviewBuilder.from((Activity) context)
                .setData(thumbViewInfos)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }

    /**
     * Records the on-screen rectangle of each visible thumbnail into the matching ThumbViewInfo.
     * GridView keeps children only for visible cells, so cell j is child j - startPosition: with
     * startPosition 2 and five images, cells 2, 3 and 4 read children 0, 1 and 2.
     */
    final void updateThumbBounds(int startPosition, GridView gridView, ArrayList<ThumbViewInfo> thumbViewInfos) {

        for (int j = startPosition; j < thumbViewInfos.size(); j++) {
            // Cells past the last visible child get a null child and so an empty all-zero Rect;
            // cells before startPosition keep whatever bounds they had.
            View itemView = gridView.getChildAt(j - startPosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                // The cell layout must contain an ImageView with id image_iv.
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.image_iv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            thumbViewInfos.get(j).setBounds(bounds);
        }
    }
}
