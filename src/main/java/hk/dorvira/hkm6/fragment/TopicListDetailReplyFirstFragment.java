/*
 * Shows one topic's posts as a paged list: a main-post row, an optional menu row for paging up,
 * then reply rows, all kept in an insertion-ordered map that the list adapter reads directly.
 * Requests go out through request tasks that carry the shared handler, whose handleMessage
 * branches on msg.arg1 to merge the JSON page into the map, update the page counters, footer and
 * menu state, and scroll. Forward loading is started by the scroll listener and earlier pages by
 * the menu. Full reloads come from the refresh listener, the first-page action and jumps, and each
 * of these resets the counters before requesting. The loading flag, set by each request and
 * cleared by the handler, stops refresh and page-up from overlapping. Item events are relayed to a
 * listener set from outside, and edited posts arriving over EventBus are written back into the
 * map.
 */
package hk.dorvira.hkm6.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.PostItem;
import hk.braderix.m6.obj.layout.Topic_PostEditLayout;
import hk.braderix.m6.obj.layout.Topic_PostListLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.LoadMoreScrollListener;
import hk.dorvira.hkm6.adapter.RecyclerViewTopicDetailListAdapter;
import hk.dorvira.hkm6.bean.topic.RefreshTopicInfoEven;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.model.TopicDetailListVo;
import hk.dorvira.hkm6.model.TopicDetailVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.TopicTitleHelper;
import hk.dorvira.hkm6.util.WrapContentLinearLayoutManager;
import hk.dorvira.hkm6.widget.loadding.TopicDetailMenuHolder;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseListFragment;

import callback.PagingCallback;
import listener.RefreshCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import request.PostListPageTask;
import request.PostListRequestTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as adapter listener, menu listener, refresh listener and paging callback at once; item
 * events from the adapter are only relayed to itemListener, while paging events drive the requests
 * below.
 */
public class TopicListDetailReplyFirstFragment extends BaseListFragment implements RecyclerViewTopicDetailListAdapter.TopicDetailListener, OnRefreshListener, PagingCallback, RefreshCallback {
    @BindView(R.id.topicList)
    EasyRecyclerView topicList;

    private String param1Value;
    private String param2Value;
    // 尾声状态
    protected LoadingFooter.FooterState footerState = LoadingFooter.FooterState.Normal;
    RecyclerViewTopicDetailListAdapter adapter;
    Unbinder unbinder;
    /**
     * Row data keyed by post id, plus the fixed key topicMenuVo, with TopicDetailVo values;
     * insertion order is display order, and the adapter is built on this same map, so every change
     * here must be followed by a notify call.
     */
    LinkedHashMap postMap;
    LinearLayoutManager layoutManager;
    /**
     * Receiver for the relayed item events; null until setItemListener is called.
     */
    RecyclerViewTopicDetailListAdapter.TopicDetailListener itemListener;
    public TopicListDetailReplyFirstFragment() {
        postMap=new LinkedHashMap();
    }
    public int currentPage = 0; // 目前的页码
    public int pageSize = 0;  //目前每页帖子数量
    public int totalPages = 0; //总共的页码
    public int loadedPage=0;//下次将要加载的帖子页码
    public int prevPage = 0; // 前一页
    public int requestedPage = 0; //此次读取的页码

    /**
     * Set by requestPostList and loadPreviousPage and cleared by each of the four handler
     * branches; onRefresh and onLastPageClick return early while it is true.
     */
    boolean loading = false;
    boolean scrollToEnd = false; //是否进入帖子列表就跳转到达到最后一条
    boolean scrollToTop = false; //滚动到顶部

    /**
     * Kept outside postMap so that jumps, refreshes and page-up can clear the map and put these
     * first two rows back in front.
     */
    TopicDetailVo mainPost = null;
    TopicDetailVo menuPost = null;

    String topicId = "";
    /**
     * Non-null until onMenuCreated runs; while it is set, parsePagerInfo takes the page counters
     * from the server response.
     */
    String pagerArg = null;
    boolean isDirty = false; //是否处于脏数据
    boolean resetOnRefresh = false;
    int insertedCount = 0; //上一页新增的行数
    /**
     * Receives results from the request tasks; msg.arg1 picks the branch and msg.obj carries the
     * raw JSON string for the branches that parse it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Handles a page response that rebuilds or extends the list; loading and the spinner
            // are cleared before parsing, so even a response that fails to parse lets later loads
            // start.
            if (msg.arg1 == 99999960)
            {
                loading = false;//主帖子以外的分页post列表也可以继续加载了
                if(topicList != null)
                    topicList.setRefreshing(false);
                try {
                    ProgressHudHelper.scheduleDismiss();

                    JSONObject json_Temp = null;
                    // A missing key or a non-string value throws here and lands in the catch
                    // below, which only prints it.
                    json_Temp = new JSONObject((String) msg.obj);
                    String status_code = (String) json_Temp.get("status_code");
                    String status_msg = (String) json_Temp.get("status_msg");
                    String show_status_msg = (String) json_Temp.get("show_status_msg");

                    if (status_code.equals("0")) {
                        // Empties postMap only when onRefresh set isDirty, so a refresh keeps the
                        // old rows on screen until a good response arrives.
                        TopicListDetailReplyFirstFragment.this.clearOnRefresh();

                        Gson gson = new Gson();
                        //返回的是所有留言（每一页）
                        Topic_PostListLayout layout = gson.fromJson((String) msg.obj, Topic_PostListLayout.class);
                        // totalPages must be updated before buildPostMap, which uses it to decide
                        // on the menu row, and before applyLastPageIndex, which derives the page
                        // counters from it.
                        pageSize = Integer.parseInt(layout.size_per_page);
                        totalPages = Integer.parseInt(layout.total_page);

                        TopicListDetailReplyFirstFragment.this.parsePagerInfo(layout);
                        TopicListDetailReplyFirstFragment.this.applyLastPageIndex();
                        // Example: with a pager argument and layout.pager "4", parsePagerInfo sets
                        // loadedPage 4 and this line makes loadedPage and currentPage 5; with
                        // scrollToEnd and totalPages 6, applyLastPageIndex sets loadedPage 5, so
                        // both become 6.
                        currentPage = ++loadedPage;

                        buildPostMap(layout);
                        refreshAdapter(postMap);

                        if(postMap.size() == 0){
                            topicList.showEmpty();
                        } else {
                            topicList.showRecycler();
                        }

                        if (itemListener != null) {
                            itemListener.onContentClick(TopicTitleHelper.getTitleString(getContext(), layout.topic.region));
                        }

                        setFooterState(LoadingFooter.FooterState.Normal);

                        // Example: totalPages 6 and loadedPage 6 after the increment switch the
                        // footer to TheEnd, and onLoadMore then stops requesting.
                        if(loadedPage >= totalPages ){
                            setFooterState(LoadingFooter.FooterState.TheEnd);
                        }

                        if(scrollToEnd) {
                            scrollToEnd = false;
                            // Clamped to 0 so that an empty adapter is not asked to scroll to -1.
                            int lastIndex = adapter.getItemCount()-1;
                            if (lastIndex < 0) {
                                lastIndex = 0;
                            }
                            layoutManager.scrollToPosition(lastIndex);
                        }
                        if(scrollToTop) {
                            scrollToTop = false;
                            layoutManager.scrollToPosition(0);
                        }

                        //跳转到指定的楼层
                        String lastPageIndex = layout.push_current_page_index;
                        // Example: push_current_page_index "7" scrolls to row 8, one past the
                        // main-post row, or to row 9 when the adapter has a menu holder taking
                        // another row.
                        if(lastPageIndex != null && !lastPageIndex.equals("")){
                            int currentPageIndex = Integer.parseInt(layout.push_current_page_index);
                            int p = currentPageIndex + 1;
                            if(adapter != null && adapter.getMenuHolder() != null){
                                p = currentPageIndex + 2;
                            }
                            if (p < 0) {
                                p = 0;
                            }
                            layoutManager.scrollToPosition(p);

                        }

                    } else{
                        // Pending scroll requests are dropped so that a later successful load does
                        // not jump; the empty view is shown only when nothing had been loaded
                        // before.
                        scrollToEnd = false;
                        scrollToTop = false;
                        if(postMap.size() == 0){
                            topicList.showEmpty();
                        }
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                        setFooterState(LoadingFooter.FooterState.NetWorkError);
                    }
                }catch(Exception e){
                    System.out.println("Exception" +e.toString());
                }
            }

            // Failure without a parsed response: resets the same flags as the branch above, shows
            // the error view only when the list has no rows, and leaves any existing rows in
            // place.
            if (msg.arg1 == 99999958)
            {
                ProgressHudHelper.scheduleDismiss();
                scrollToEnd = false;
                scrollToTop = false;
                loading = false;//主帖子以外的分页post列表也可以继续加载了
                if(topicList != null)
                    topicList.setRefreshing(false);
                if(postMap.size() == 0){
                    if(topicList != null)
                        topicList.showError();
                }
                setFooterState(LoadingFooter.FooterState.NetWorkError);
            }

            //上一页加载成功
            if (msg.arg1 == 99999957){
                // Unlike the branch above, this one leaves the refresh spinner and footer alone
                // and works on the menu row instead.
                loading = false;//主帖子以外的分页post列表也可以继续加载了

                try {
                    ProgressHudHelper.scheduleDismiss();

                    JSONObject json_Temp = null;
                    json_Temp = new JSONObject((String) msg.obj);
                    String status_code = (String) json_Temp.get("status_code");
                    String status_msg = (String) json_Temp.get("status_msg");
                    String show_status_msg = (String) json_Temp.get("show_status_msg");

                    if (status_code.equals("0")) {

                        Gson gson = new Gson();
                        Topic_PostListLayout layout = gson.fromJson((String) msg.obj, Topic_PostListLayout.class);
                        pageSize = Integer.parseInt(layout.size_per_page);
                        totalPages = Integer.parseInt(layout.total_page);

                        // prevPage still holds the page that just arrived; at 0 or below nothing
                        // earlier is left, so the menu hides. Example: prevPage 2 gives
                        // currentPage 3 and prevPage 1 for the next page-up, while prevPage 0
                        // hides the menu and leaves prevPage -1.
                        if(prevPage <= 0){
                            setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Hiding);
                        } else {
                            setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                        }

                        currentPage = prevPage + 1;
                        prevPage = prevPage - 1;
                        // insertedCount counts only keys that were new, because a post already in
                        // the map is overwritten and does not grow it; appendAdapter uses this
                        // count for the insert notification and the scroll.
                        int oldSize = postMap.size();
                        prependPosts(layout);
                        insertedCount = postMap.size() - oldSize;
                        appendAdapter(postMap);

                    } else{
                        // The menu returns to Normal so that page-up can be tried again.
                        setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                }catch(Exception e){
                    System.out.println("ExceptionTopic_List_Detail_Up_Success" +e.toString());
                }
            }

            //上一页，失败
            if (msg.arg1 == 99999955)
            {
                // Restores the menu for another attempt; the dialog is skipped once the fragment
                // has no context.
                ProgressHudHelper.scheduleDismiss();
                setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                loading = false;//主帖子以外的分页post列表也可以继续加载了
                if (getContext() != null)
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.hudErrorPhoneConnect));
            }

            // Runs after every message, so a failed refresh also drops the dirty flag and the old
            // rows stay instead of being cleared by a later load.
            TopicListDetailReplyFirstFragment.this.isDirty = false;

            return false;
        }
    });

    /**
     * The first call creates the adapter on postMap itself, together with the layout manager;
     * later calls only signal a full change, because the adapter already reads the same map.
     */
    private void refreshAdapter(LinkedHashMap map){
        if(adapter==null) {
            adapter = new RecyclerViewTopicDetailListAdapter(getActivity(), map);
            adapter.setListener(this);
            adapter.setMenuListener(this);
            layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Used after a page is prepended; the first-call path matches refreshAdapter except that it
     * uses a plain LinearLayoutManager.
     */
    private void appendAdapter(LinkedHashMap map){
        if(adapter==null) {
            adapter = new RecyclerViewTopicDetailListAdapter(getActivity(), map);
            adapter.setListener(this);
            adapter.setMenuListener(this);
            layoutManager = new LinearLayoutManager(getContext());
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);
        }else{
            // The new rows follow the main post and menu row, then scroll just past them.
            int start = (mainPost != null ? 1 : 0) + (menuPost != null ? 1 : 0);
            // Example: with main and menu rows, start is 2; 20 new rows are announced at positions
            // 2 to 21, and the view scrolls to 22, the row that was first before the insert.
            adapter.notifyItemRangeInserted(start, insertedCount);
            layoutManager.scrollToPosition(start + insertedCount);
        }

    }

    /**
     * Requests page prevPage through PostListRequestTask; prevPage and currentPage move only in
     * the handler once a page arrives, so a failed request can be repeated with the same page.
     */
    private void loadPreviousPage(){
        setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Page_up_loading);

        TopicDetailListVo tv = new TopicDetailListVo(context);
        tv.setAction("post_list");
        tv.setPager(String.valueOf(prevPage));
        tv.setTopic_id(topicId);
        tv.setAscending("N");

        loading = true;

        new PostListRequestTask(getContext(), handler, tv);
    }

    /**
     * On an empty map the main post goes first and the menu row second, the menu only when this
     * page has replies and there is more than one page. Later calls re-put the main post under its
     * existing key, which replaces the value but keeps its position. Replies are appended in
     * server order, and an id already present keeps its old position with the new data.
     */
    private void buildPostMap(Topic_PostListLayout layout) {
        List<PostItem> posts = layout.post_list;
        //列表为空时，先加入主帖和菜单
        if(postMap.size() == 0){
            PostItem main = layout.post_main;
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Main);
            vo.setDataItem(main);
            vo.setID(main.post_id);
            postMap.put(main.post_id, vo);
            mainPost = vo;
            TopicDetailVo topicMenuVo = new TopicDetailVo();
            topicMenuVo.setData_type(TopicDetailVo.Color.Menu);
            topicMenuVo.setID("topicMenuVo");
            if(posts.size() > 0 && totalPages > 1){
                postMap.put("topicMenuVo", topicMenuVo);
                menuPost = topicMenuVo;
            }
        }

        if(postMap.size() > 0) {
            PostItem main = layout.post_main;
            if (main != null) {
                TopicDetailVo vo = new TopicDetailVo();
                vo.setData_type(TopicDetailVo.Color.Main);
                vo.setDataItem(main);
                vo.setID(main.post_id);
                postMap.put(main.post_id, vo);
                mainPost = vo;
            }
        }

        for (int i = 0; i < posts.size(); i++) {
            PostItem item = posts.get(i);
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(item);
            postMap.put(item.post_id, vo);
        }
    }

    /**
     * Rebuilds the map as main, menu, the new page's replies and then the replies shown before,
     * because a LinkedHashMap cannot insert at the front. A reply present in both ends up at the
     * new page's position but holds the older entry, since putAll overwrites it.
     */
    private void prependPosts(Topic_PostListLayout layout) throws CloneNotSupportedException {
        List<PostItem> posts = layout.post_list;

        LinkedHashMap cloneMap = (LinkedHashMap) postMap.clone();
        postMap.clear();
        if(mainPost != null)
            postMap.put(mainPost.getID(), mainPost);
        if(menuPost != null)
            postMap.put(menuPost.getID(), menuPost);



        //移除旧的主帖,旧的menu
        for (int i = 0; i < 2; i++) {
            String key = (String) cloneMap.keySet().toArray()[i];
            TopicDetailVo  vo = (TopicDetailVo)cloneMap.get(key);
            if(vo.getData_type() == TopicDetailVo.Color.Main || vo.getData_type() == TopicDetailVo.Color.Menu){
                cloneMap.remove(key);
            }
        }

        //前一个紧跟主帖
        for (int i = 0; i < posts.size(); i++) {
            PostItem item = posts.get(i);
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(item);
            postMap.put(item.post_id, vo);
        }

        postMap.putAll(cloneMap);
    }

    /**
     * Does nothing before the adapter has bound its menu row; onMenuCreated then calls
     * updateMenuState to catch up.
     */
    private void setMenuState(TopicDetailMenuHolder.TopicDetailMenuState state){
        if(adapter != null && adapter != null && adapter.menuHolder != null){
            adapter.menuHolder.setData(state);
        }
    }

    private void parsePagerInfo(Topic_PostListLayout layout) {
        // The server's pager is applied only while the fragment was opened with a pager argument.
        // onMenuCreated ends this.
        if(this.pagerArg != null) {
            try {
                String p = layout.pager;
                if(p == null || p.equals("")){
                    return;
                }
                // Example: pager "4" gives requestedPage 4, prevPage 3 and loadedPage 4, and the
                // handler then raises loadedPage to 5. A non-numeric pager leaves all three
                // unchanged.
                requestedPage = Integer.parseInt(layout.pager);
                prevPage = requestedPage - 1;
                loadedPage = requestedPage;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves loads started by loadPreviousPageFromTop by treating the shown page as the last one.
     * Example: totalPages 6 gives loadedPage 5, prevPage 4 and requestedPage 5, so the menu stays;
     * totalPages 1 gives prevPage -1 and the menu hides.
     */
    private void applyLastPageIndex(){
        if(scrollToEnd) {
            loadedPage = totalPages - 1;//下次将要加载的帖子页码
            prevPage = totalPages - 2;
            requestedPage = loadedPage; //此次读取的页码

            updateMenuState();
        }
    }

    /**
     * Hides the page-up menu when no earlier page is left, meaning prevPage is below 0, and shows
     * it otherwise; like setMenuState it has no effect until the menu row exists.
     */
    private void updateMenuState(){
        if(prevPage >= 0){
            if(adapter != null && adapter != null && adapter.menuHolder != null){
                adapter.menuHolder.setData(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
            }
        } else {
            if(adapter != null && adapter != null && adapter.menuHolder != null){
                adapter.menuHolder.setData(TopicDetailMenuHolder.TopicDetailMenuState.Hiding);
            }
        }
    }

    private void clearOnRefresh() {
        //刷新时清理当前的post列表，然后加载新的post列表
        if(isDirty) {
            isDirty = false;
            postMap.clear();
        }
    }

    /**
     * Every load other than page-up goes through here with PostListPageTask; loading stays true
     * until the shared handler receives the result.
     */
    private void requestPostList(int pager) {

        TopicDetailListVo tv = new TopicDetailListVo(context);
        tv.setAction("post_list");
        tv.setPager(String.valueOf(pager));
        tv.setTopic_id(topicId);
        tv.setAscending("N");

        loading = true;

        new PostListPageTask(getContext(), handler, tv);
    }

    /**
     * Registers the load-more listener on the inner RecyclerView; called from initViews.
     */
    private void addScrollListener(){
        topicList.getRecyclerView().addOnScrollListener(scrollListener);
    }

    /**
     * Stores all four values in the arguments so that onCreate can read them back when the system
     * recreates the fragment.
     */
    public static TopicListDetailReplyFirstFragment newInstance(String param1, String param2, String topic_id, String pagerArg) {
        TopicListDetailReplyFirstFragment fragment = new TopicListDetailReplyFirstFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // topicId and pagerArg go into the arguments Bundle and are also set on this instance.
        args.putString("topic_id", topic_id);
        args.putString("pagerArg", pagerArg);
        fragment.setArguments(args);
        fragment.setTopicId(topic_id);
        fragment.setPagerArg(pagerArg);
        return fragment;
    }

    /**
     * Jumps to page 0 and asks the handler to scroll to the first row once the page arrives.
     */
    @Override
    public void onFirstPageClick(){
        ProgressHudHelper.showDim_background(context);
        scrollToTop = true;
        jumpToPage(0);
    }

    public void setPagerArg(String pagerArg){
        this.pagerArg = pagerArg;
    }

    /**
     * Called once the menu row exists; dropping pagerArg here means later responses no longer
     * override the page counters, and updateMenuState applies the state that setMenuState could
     * not set earlier.
     */
    @Override
    public void onMenuCreated(){
        if(this.pagerArg != null){
            this.pagerArg = null;
            this.updateMenuState();
        }
    }

    // 设置尾声设置状态
    protected void setFooterState(LoadingFooter.FooterState state) {
        // footerState changes at once, while the footer view is updated on the UI thread; without
        // an activity the exception is caught and only printed.
        this.footerState = state;
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshFooter();
                }
            });
        } catch (Exception e) {
            System.out.println("发生错误 TopicListDetailFragment setState");
        }

    }

    /**
     * Fires as the list nears its end; the Loading check drops repeated triggers while a request
     * is out, and the next page is requested only while loadedPage is below totalPages.
     */
    private LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if(footerState == LoadingFooter.FooterState.Loading) {
                Log.d("@TAG", "the state is Loading, just wait..");
                return;
            }

            // Example: totalPages 3 and loadedPage 2 request page 2; when it arrives loadedPage
            // becomes 3, and the next trigger sets TheEnd.
            if (loadedPage < totalPages) {
                // 设置尾声状态
                setFooterState(LoadingFooter.FooterState.Loading);
                // loading footer view
                requestPostList(loadedPage);
                Log.d("TAG", "请求数据");
            } else {
                // 加载完毕变为尾声状态
                setFooterState(LoadingFooter.FooterState.TheEnd);
            }

        }
    };

    /**
     * This and the other item callbacks below only relay to itemListener and do nothing when none
     * has been set.
     */
    @Override
    public void onAvatarClick(PostItem post_item) {
        if (itemListener != null) {
            itemListener.onAvatarClick(post_item);
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void onItemLongPress(PostItem post_item) {
        if (itemListener != null) {
            itemListener.onItemLongPress(post_item);
        }
    }

    @Override
    public void setItemListener(RecyclerViewTopicDetailListAdapter.TopicDetailListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onReportClick(PostItem postItem) {
        if (itemListener != null) {
            itemListener.onReportClick(postItem);
        }
    }

    @Override
    public void onContentDoubleTap(String postTitle) {
        if (itemListener != null) {
            itemListener.onContentDoubleTap(postTitle);
        }
    }

    @Override
    public void onEditClick(PostItem postItem) {
        if (itemListener != null) {
            itemListener.onEditClick(postItem);
        }
    }

    /**
     * Takes an edited post from EventBus on the main thread and writes it under its id: a known
     * post is replaced in place and a new id is appended at the end. An empty floor marks it as
     * the main post, while a null floor leaves it as Common.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPageDatanEventBus(RefreshTopicInfoEven even) {
        Topic_PostEditLayout layout = (Topic_PostEditLayout)even.getTopicInfo();
        if (layout != null){
            PostItem item = layout.post_item;

            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(item);
            vo.setID(item.post_id);
            String floor = item.floor;

            if (floor!=null){
                if(floor.equals("")) {
                    vo.setData_type(TopicDetailVo.Color.Main);
                    mainPost = vo;
                } else {
                    vo.setData_type(TopicDetailVo.Color.Common);
                }
            }

            postMap.put(item.post_id, vo);

            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPrepare() {
    }

    /**
     * Shows the progress view until the first response, when the handler swaps in the list, empty
     * or error view.
     */
    @Override
    public void initViews() {
        topicList.showProgress();
        topicList.setRefreshListener(this);
        topicList.setRefreshingColorResources(R.color.white);
        addScrollListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_list_reply_first;
    }

    /**
     * Keeps only the main and menu rows and restarts paging at toPage; after the response the
     * handler raises loadedPage to toPage + 1.
     */
    @Override
    public void jumpToPage(int toPage) {
        ProgressHudHelper.showDim_background(context);
        postMap.clear();
        if(mainPost != null)
            postMap.put(mainPost.getID(), mainPost);
        if(menuPost != null)
            postMap.put(menuPost.getID(), menuPost);
        this.requestedPage = toPage;
        // Example: jumpToPage(3) sets prevPage 2, so the page-up menu stays visible.
        prevPage = toPage - 1;
        loadedPage = toPage;

        updateMenuState();
        requestPostList(toPage);
    }

    @Override
    public void loadFirstPage() {
        requestPostList(0);
    }

    /**
     * Ignored while any request is out, so page-up cannot run alongside a refresh or another
     * page-up.
     */
    @Override
    public void onLastPageClick() {
        if(loading)
            return;
        this.loadPreviousPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so edit events are received only
        // between the two.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
            // The defaults are the values newInstance already set on the instance, so a missing
            // key keeps them.
            topicId = getArguments().getString("topic_id", topicId);
            pagerArg = getArguments().getString("pagerArg", pagerArg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves the current rows visible: it only marks them dirty, and the success branch clears the
     * map before rebuilding from page 0. Re-putting main and menu does not move them while their
     * keys are still in the map.
     */
    @Override
    public void onRefresh() {
        if(loading)
            return;

        isDirty = true;

        if(mainPost != null)
            postMap.put(mainPost.getID(), mainPost);
        if(menuPost != null)
            postMap.put(menuPost.getID(), menuPost);
        requestedPage = 0;
        // -1 makes updateMenuState hide the page-up menu.
        prevPage = -1;
        loadedPage = 0;

        updateMenuState();
        requestPostList(0);
    }

    /**
     * Clears all replies, sets scrollToEnd and sends pager -1; when the response arrives,
     * applyLastPageIndex sets the counters from total_page and the handler scrolls to the last
     * row.
     */
    public void loadPreviousPageFromTop() {
        ProgressHudHelper.showDim_background(context);
        postMap.clear();
        if(mainPost != null)
            postMap.put(mainPost.getID(), mainPost);
        if(menuPost != null)
            postMap.put(menuPost.getID(), menuPost);
        scrollToEnd = true;
        requestPostList(-1);
    }

    @Override
    public void onContentClick(String topicTitle) {
        if (itemListener != null) {
            itemListener.onContentClick(topicTitle);
        }
    }

    @Override
    public int getTotalPages() {
        return this.totalPages;
    }

    @Override
    public void scrollToTop() {
        // With no layout manager or no rows there is nothing to scroll.
        if (this.layoutManager == null || postMap.size() <= 0)
            return;
        else {
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // If more than 10 rows exist and the first visible row is past index 9, it jumps to
            // index 9 first, so the smooth scroll covers at most nine rows.
            if (postMap.size() > 10 && lastVisibleItem > (10 - 1)) {
                layoutManager.scrollToPosition(10 - 1);
            }
            topicList.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * No effect until the adapter has bound its footer row.
     */
    protected void refreshFooter() {
        if(adapter != null && adapter != null && adapter.footerHolder != null){
            adapter.footerHolder.setData(footerState);
        }
    }

    @Override
    public void refreshList() {
        onFirstPageClick();
    }


    @Override
    public int getCurrentPage() { return this.currentPage; }

}
