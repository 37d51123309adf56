/*
 * Shows one topic's posts in a pull-to-refresh list that grows downward page by page and can also
 * prepend earlier pages above the rows already shown. Every row lives in postMap, and its
 * insertion order is the display order: the main post first, then an optional menu row, then
 * ordinary posts keyed by post_id. Requests go out through PostListPageTask or PostListRequestTask
 * and come back as messages to messageHandler. The handler parses the JSON, moves the paging
 * counters, fills or extends postMap and notifies the adapter. Flags such as loading, footerState,
 * resetOnRefresh and the pending-scroll pair are set before a request and read or cleared when its
 * reply arrives. Clicks from the adapter are forwarded to itemListener, and an EventBus
 * subscription patches edited posts into the map.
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
import hk.dorvira.hkm6.widget.loadding.FooterHolder;
import hk.dorvira.hkm6.widget.loadding.TopicDetailMenuHolder;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseListFragment;

import callback.PagingCallback;
import listener.RefreshCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import request.PostListPageTask;
import request.PostListRequestTask;

public class TopicListDetailFragment extends BaseListFragment implements RecyclerViewTopicDetailListAdapter.TopicDetailListener, OnRefreshListener, PagingCallback, RefreshCallback {
    private String argument2;
    private String argument1;
    Unbinder unbinder;

    @BindView(R.id.topicList)
    EasyRecyclerView topicList;

    RecyclerViewTopicDetailListAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Last state sent to the footer row. The scroll listener reads it to skip load-more while a
     * page is Loading, and every reply sets it back to Normal or NetWorkError.
     */
    protected LoadingFooter.FooterState footerState = LoadingFooter.FooterState.Normal;


    RecyclerViewTopicDetailListAdapter.TopicDetailListener itemListener;

    /**
     * Keys are post_id strings plus the fixed key topicMenuVo for the menu row. Re-putting an
     * existing key keeps its position, so reloaded posts update in place.
     */
    LinkedHashMap postMap = new LinkedHashMap();


    /**
     * One-based number of the page shown as current, returned by getCurrentPage. For example,
     * after page 0 loads it becomes 1, and after previous page 2 loads it becomes 3.
     */
    public int pageIndex = 0;
    public int sizePerPage = 0;
    public int totalPage = 0;
    /**
     * Zero-based index of the next page to request downward. It is set to the requested page
     * before a request and advanced by one when the reply succeeds, so after page 0 loads the
     * scroll listener asks for page 1.
     */
    public int loadedPage = 0;
    /**
     * Zero-based index of the page loadPageUp asks for. A negative value means no earlier page
     * exists, which hides the menu's page-up control.
     */
    public int upPage = 0;
    public int requestedPage = 0;

    /**
     * True from the moment a request is sent until its reply or failure message arrives. onRefresh
     * and onLastPageClick return early while it is set.
     */
    boolean loading = false;
    boolean scrollToEndPending = false;
    boolean scrollToTopPending = false;
    /**
     * Main and menu rows are kept outside postMap as well, so they can be put back at the front
     * whenever the map is cleared for a jump, a refresh or a prepend.
     */
    TopicDetailVo mainVo = null;
    TopicDetailVo menuVo = null;
    String topicId = "";
    /**
     * Target post for the first load. It is sent with page requests, and while it is non-null the
     * reply's pager overrides the paging counters. The first successful page reply sets it back to
     * null.
     */
    String postId = null;
    boolean pendingFlag = false;
    /**
     * Set by onRefresh so that the next successful page reply clears postMap before filling it.
     * The handler resets it after every message, so a failed refresh keeps the old rows.
     */
    boolean resetOnRefresh = false;
    int insertedCount = 0; //上一页新增的行数

    public TopicListDetailFragment() {
    }

    /**
     * topicId and postId go into the Bundle with param1 and param2, and are also set straight on
     * the instance.
     */
    public static TopicListDetailFragment newInstance(String param1, String param2, String topicId , String  postId) {
        TopicListDetailFragment fragment = new TopicListDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("topic_id", topicId);
        args.putString("post_id", postId);
        fragment.setArguments(args);
        fragment.setTopicId(topicId);
        fragment.setPostId(postId);
        return fragment;
    }

    /**
     * Builds the adapter and a WrapContentLinearLayoutManager on the first reply. After that it
     * only asks the adapter to redraw every row, since postMap may have been cleared and rebuilt.
     */
    private void initOrRefreshAdapter(LinkedHashMap map) {
        if (adapter == null) {
            adapter = new RecyclerViewTopicDetailListAdapter(getActivity(), map);
            adapter.setListener(this);
            adapter.setMenuListener(this);
            layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Used after a previous page is prepended. On first use it builds the adapter with a plain
     * LinearLayoutManager; otherwise it reports only the inserted block instead of redrawing every
     * row.
     */
    private void initOrAppendAdapter(LinkedHashMap map) {
        if (adapter == null) {
            adapter = new RecyclerViewTopicDetailListAdapter(getActivity(), map);
            adapter.setListener(this);
            adapter.setMenuListener(this);
            layoutManager = new LinearLayoutManager(getContext());
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);
        } else {
            // The new rows follow the main post and menu row, then scroll just past them.
            int start = (mainVo != null ? 1 : 0) + (menuVo != null ? 1 : 0);
            adapter.notifyItemRangeInserted(start, insertedCount);
            // With main and menu present, start is 2. Twenty inserted rows take positions 2 to 21,
            // so position 22 is the first row that was in the list before.
            layoutManager.scrollToPosition(start + insertedCount);
        }

    }

    /**
     * Requests the page at upPage through PostListRequestTask, without post_id or ascending order,
     * and switches the menu to its loading state. The reply arrives as the previous-page messages
     * handled below.
     */
    private void loadPageUp() {
        setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Page_up_loading);
        TopicDetailListVo vo = new TopicDetailListVo(context);
        vo.setAction("post_list");
        vo.setPager(String.valueOf(upPage));
        vo.setTopic_id(topicId);
        loading = true;
        new PostListRequestTask(getContext(), messageHandler, vo);
    }

    /**
     * Handler(Callback) attaches to the looper of the thread that creates the fragment, so replies
     * from the request tasks run there. Each block below matches one arg1 code, and returning
     * false lets the Handler's own handleMessage run afterwards.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {

            // post list page loaded
            if (msg.arg1 == 99999960) {
                loading = false;
                if (topicList != null) topicList.setRefreshing(false);
                try {
                    ProgressHudHelper.scheduleDismiss();
                    // The status fields are read with get and cast to String. A missing key or a
                    // non-string value throws, and the outer catch then skips the rest of this
                    // reply.
                    JSONObject myJsonObj = new JSONObject((String) msg.obj);
                    String _status_code = (String) myJsonObj.get("status_code");
                    String _status_msg = (String) myJsonObj.get("status_msg");
                    String _show_status_msg = (String) myJsonObj.get("show_status_msg");

                    if (_status_code.equals("0")) {
                        // The old rows are cleared only now, after the refresh reply has
                        // succeeded.
                        clearOnHeadRefresh();
                        Gson gson = new Gson();
                        Topic_PostListLayout resource = gson.fromJson((String) msg.obj, Topic_PostListLayout.class);
                        // These parse server strings. A null or non-numeric value throws
                        // NumberFormatException, which the outer catch below handles.
                        sizePerPage = Integer.parseInt(resource.size_per_page);
                        totalPage = Integer.parseInt(resource.total_page);

                        // Order matters here: the two calls below may replace loadedPage, which is
                        // then advanced to point at the next page. For example, a jump to page 3
                        // leaves loadedPage at 3, so with more pages left pageIndex becomes 4 and
                        // the next scroll asks for page 4.
                        updatePagerFromLayout(resource);
                        applyPagingState();
                        pageIndex = ++loadedPage;

                        fillPostItems(resource);
                        initOrRefreshAdapter(postMap);
                        if (postMap.size() == 0) {
                            topicList.showEmpty();
                        } else {
                            topicList.showRecycler();
                        }

                        if (itemListener != null) {
                            String header_title = TopicTitleHelper.getTitleString(getContext(), resource.topic.region);
                            itemListener.onContentClick(header_title);
                        }

                        setFooterState(LoadingFooter.FooterState.Normal);
                        // Past the last page, loadedPage is pulled back so the next load-more asks
                        // again for the final page and picks up new posts. If that page came back
                        // full, totalPage grows by one so the next request asks for the page after
                        // it. With totalPage 3 and 20 per page, a full page 2 gives totalPage 4
                        // and loadedPage 3; a short one gives loadedPage 2.
                        if (loadedPage >= totalPage) {
                            if (resource.post_list.size() == sizePerPage) {
                                ++totalPage;
                            }
                            loadedPage = totalPage - 1;
                            pageIndex = loadedPage;
                        }
                        if (scrollToEndPending) {
                            scrollToEndPending = false;
                            // This is the last adapter position, clamped to 0 when the adapter is
                            // empty.
                            int last_pos = adapter.getItemCount() - 1;
                            if (last_pos < 0) {
                                last_pos = 0;
                            }
                            layoutManager.scrollToPosition(last_pos);

                        }
                        if (scrollToTopPending) {
                            scrollToTopPending = false;
                            layoutManager.scrollToPosition(0);
                        }
                        try {
                            String push_index = resource.push_current_page_index;
                            if (push_index != null && !push_index.equals("")) {
                                // One is added to skip the main row, and one more when the menu
                                // row exists; the result is then clamped to the map's range. For
                                // example, index 4 with a menu scrolls to position 6.
                                int new_pos = Integer.parseInt(resource.push_current_page_index) + 1;
                                if (postMap.containsKey("topicMenuVo")) {
                                    new_pos = new_pos + 1;
                                }
                                if (new_pos >= postMap.size()) {
                                    new_pos = postMap.size() - 1;
                                }
                                if (new_pos < 0) {
                                    new_pos = 0;
                                }
                                layoutManager.scrollToPosition(new_pos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (postId != null) {
                            // Clearing postId stops later requests from carrying it, and stops
                            // updatePagerFromLayout from moving the counters again.
                            postId = null;

                            updateMenuVisibility();
                            // updateMenuVisibility does nothing while adapter.menuHolder is null,
                            // so it runs once now and again 500 ms later on this thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        updateMenuVisibility();
                                    } catch (Exception e) {
                                        System.out.println("Exception" + e.toString());
                                    }
                                }
                            }, 500);


                        }


                    } else {
                        // A non-zero status cancels the pending scrolls, keeps the existing rows
                        // and shows the server's status_msg.
                        scrollToEndPending = false;
                        scrollToTopPending = false;

                        if (postMap.size() == 0) {
                            topicList.showEmpty();
                        }
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), _status_msg);
                        setFooterState(LoadingFooter.FooterState.NetWorkError);
                    }

                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            // post list request failed
            if (msg.arg1 == 99999958) {
                // On a transport failure no dialog appears. An empty list switches to the error
                // view, and the footer shows NetWorkError, which does not block the next
                // load-more.
                ProgressHudHelper.scheduleDismiss();
                scrollToEndPending = false;
                scrollToTopPending = false;
                loading = false;
                if (topicList != null) topicList.setRefreshing(false);
                if (postMap.size() == 0) {
                    if (topicList != null) topicList.showError();
                }
                setFooterState(LoadingFooter.FooterState.NetWorkError);
            }

            // previous page loaded
            if (msg.arg1 == 99999957) {
                loading = false;
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject myJsonObj = new JSONObject((String) msg.obj);
                    String _status_code = (String) myJsonObj.get("status_code");
                    String _status_msg = (String) myJsonObj.get("status_msg");
                    String _show_status_msg = (String) myJsonObj.get("show_status_msg");

                    if (_status_code.equals("0")) {
                        Gson gson = new Gson();
                        Topic_PostListLayout resource = gson.fromJson((String) msg.obj, Topic_PostListLayout.class);
                        sizePerPage = Integer.parseInt(resource.size_per_page);
                        totalPage = Integer.parseInt(resource.total_page);

                        // upPage still holds the page just loaded. When it is 0 or lower, no
                        // earlier page remains and the menu's page-up control hides.
                        if (upPage <= 0) {
                            setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Hiding);
                        } else {
                            setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                        }
                        // For example, with upPage 2 the page shown becomes 3 and the next page-up
                        // request asks for page 1.
                        pageIndex = upPage + 1;
                        upPage--;
                        int oldSize = postMap.size();
                        prependPostItems(resource);
                        // The size difference counts only new keys. Posts already in the map move
                        // to their new, earlier place without adding to the count.
                        insertedCount = postMap.size() - oldSize;
                        initOrAppendAdapter(postMap);
                    } else {
                        setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), _status_msg);

                    }
                } catch (Exception e) {
                    System.out.println("ExceptionTopic_List_Detail_Up_Success" + e.toString());
                }

            }

            // previous page request failed
            if (msg.arg1 == 99999955) {
                // Restores the menu and shows a generic connection message, but only while
                // getContext is not null.
                ProgressHudHelper.scheduleDismiss();
                setMenuState(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                loading = false;
                if (getContext() != null) {
                    String _show_status_msg = getString(R.string.network_connect_err);
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), _show_status_msg);
                }
            }

            // This runs after every message, including failures, so a refresh that did not succeed
            // never clears the list on a later reply.
            resetOnRefresh = false;
            return false;
        }
    });


    /**
     * Passes the state to the adapter's menu row. It does nothing before the adapter exists or
     * while the menu row is not bound.
     */
    private void setMenuState(TopicDetailMenuHolder.TopicDetailMenuState menuState) {


        if (adapter != null) {
            if (adapter != null) {
                TopicDetailMenuHolder menuHolder = adapter.menuHolder;
                if (menuHolder != null)
                    menuHolder.setData(menuState);
            }
        }


    }

    /**
     * Appends one page of posts to postMap. On an empty map it first adds the main post, and adds
     * the menu row only when the page has posts and totalPage is above 1. post_main must be
     * present at that point, or the null access ends the reply in the handler's catch.
     */
    private void fillPostItems(Topic_PostListLayout resource) {
        List<PostItem> post_list = resource.post_list;
        if (postMap.size() == 0) {
            PostItem post_main = resource.post_main;
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Main);
            vo.setDataItem(post_main);
            vo.setID(post_main.post_id);
            postMap.put(post_main.post_id, vo);
            mainVo = vo;
            vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Menu);
            vo.setID("topicMenuVo");
            if (post_list.size() > 0 && totalPage > 1) {
                postMap.put("topicMenuVo", vo);
                menuVo = vo;
            }
        }
        // Re-putting the main post replaces its value but keeps its first position, because
        // LinkedHashMap keeps the original order for keys already present. The same holds for
        // posts below that are already in the map.
        if (postMap.size() > 0) {
            PostItem post_main = resource.post_main;
            if (post_main != null) {
                TopicDetailVo vo = new TopicDetailVo();
                vo.setData_type(TopicDetailVo.Color.Main);
                vo.setDataItem(post_main);
                vo.setID(post_main.post_id);
                postMap.put(post_main.post_id, vo);
                mainVo = vo;
            }
        }

        for (int i = 0; i < post_list.size(); i++) {
            PostItem cur_post = post_list.get(i);
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(cur_post);
            postMap.put(cur_post.post_id, vo);
        }

    }

    /**
     * Rebuilds postMap in this order: main row, menu row, the new page's posts, then every earlier
     * row.
     */
    private void prependPostItems(Topic_PostListLayout resource) throws CloneNotSupportedException {
        List<PostItem> post_list = resource.post_list;
        LinkedHashMap old_map = (LinkedHashMap) postMap.clone();
        postMap.clear();

        if (mainVo != null) {
            postMap.put(mainVo.getID(), mainVo);
        }

        if (menuVo != null) {
            postMap.put(menuVo.getID(), menuVo);
        }


        // Drops main and menu entries from the copy; the copy needs at least two entries, or the
        // index lookup throws into the handler's catch. Any main or menu entry that stays is
        // harmless, since putAll below only replaces values of keys already placed at the front.
        for (int i = 0; i < 2; i++) { // remove the main topic data & menu

            String key = (String) old_map.keySet().toArray()[i];
            TopicDetailVo old_vo = (TopicDetailVo) old_map.get(key);
            if (old_vo.getData_type() == TopicDetailVo.Color.Main || old_vo.getData_type() == TopicDetailVo.Color.Menu) {
                old_map.remove(key);
            }
        }

        for (int i = 0; i < post_list.size(); i++) {
            PostItem cur_post = post_list.get(i);
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(cur_post);
            postMap.put(cur_post.post_id, vo);
        }

        // Earlier rows go after the new ones. A post present in both keeps its new, earlier place.
        postMap.putAll(old_map);

    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * This and the other click callbacks below forward adapter events to itemListener, and do
     * nothing if none is set.
     */
    @Override
    public void onAvatarClick(PostItem dataItem) {
        if (itemListener != null) {
            itemListener.onAvatarClick(dataItem);
        }
    }

    /**
     * Stores the state immediately and redraws the footer on the UI thread. When the fragment is
     * detached, getActivity returns null, and the resulting exception is caught and logged.
     */
    protected void setFooterState(LoadingFooter.FooterState state) {
        try {
            footerState = state;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateFooterView();
                }
            });
        } catch (Exception e) {
            System.out.println("发生错误 TopicListDetailFragment setState");
        }

    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void onItemLongPress(PostItem dataItem) {
        if (itemListener != null) {
            itemListener.onItemLongPress(dataItem);
        }
    }

    /**
     * Host listener that receives the forwarded clicks, and also the header title after each
     * successful page.
     */
    @Override
    public void setItemListener(RecyclerViewTopicDetailListAdapter.TopicDetailListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onReportClick(PostItem dataItem) {
        if (itemListener != null) {
            itemListener.onReportClick(dataItem);
        }
    }

    @Override
    public void onContentDoubleTap(String content) {

        if (itemListener != null) {
            itemListener.onContentDoubleTap(content);
        }

    }

    @Override
    public void onEditClick(PostItem dataItem) {
        if (itemListener != null) {
            itemListener.onEditClick(dataItem);
        }
    }


    /**
     * Receives edited posts on the main thread. The row is put under its post_id, so an existing
     * row updates in place and an unknown one is appended at the end. An empty floor marks the
     * main post and replaces mainVo, while a null floor leaves the row Common. Every row is then
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPageDatanEventBus(RefreshTopicInfoEven even) {
        Topic_PostEditLayout refreshTopicInfo = (Topic_PostEditLayout) even.getTopicInfo();
        if (refreshTopicInfo != null) {
            PostItem post_item = refreshTopicInfo.post_item;
            TopicDetailVo vo = new TopicDetailVo();
            vo.setData_type(TopicDetailVo.Color.Common);
            vo.setDataItem(post_item);
            vo.setID(post_item.post_id);
            if (post_item.floor != null) {
                if (post_item.floor.equals("")) {
                    vo.setData_type(TopicDetailVo.Color.Main);
                    mainVo = vo;
                } else {
                    vo.setData_type(TopicDetailVo.Color.Common);
                }
            }
            postMap.put(post_item.post_id, vo);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMenuCreated() {

    }

    /**
     * Shows the progress view until the first reply and attaches the pull-to-refresh and load-more
     * listeners. It relies on topicList already being bound.
     */
    @Override
    public void initViews() {

        topicList.showProgress();
        topicList.setRefreshListener(this);
        topicList.setRefreshingColorResources(R.color.light_blue);
        addScrollListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_detail;
    }

    /**
     * Restarts the list at the given zero-based page. It keeps only the main and menu rows, sets
     * every counter from the page (so page 0 hides the page-up control) and requests it. On
     * success, loadedPage moves to page plus one.
     */
    @Override
    public void jumpToPage(int page) {

        ProgressHudHelper.showDim_background(context);
        postMap.clear();
        if (mainVo != null) {
            postMap.put(mainVo.getID(), mainVo);
        }
        if (menuVo != null) {
            postMap.put(menuVo.getID(), menuVo);
        }
        requestedPage = page;
        upPage = page - 1;
        loadedPage = page;
        updateMenuVisibility();
        requestPostList(page);
    }

    /**
     * Requests page 0 without clearing rows or resetting any counter.
     */
    @Override
    public void loadFirstPage() {
        requestPostList(0);
    }

    /**
     * Loads the page before the earliest one shown; it is ignored while any request is in flight.
     */
    @Override
    public void onLastPageClick() {
        if (loading)
            return;
        loadPageUp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
            // Bundle values win. The instance fields set in newInstance serve as the default when
            // a key is missing or holds null.
            topicId = getArguments().getString("topic_id", topicId);
            postId = getArguments().getString("post_id", postId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the EventBus registration made in onCreate, so edit events stop arriving once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows stay on screen until the reply arrives. Then clearOnHeadRefresh empties the map and
     * fillPostItems rebuilds it from page 0. The counters return to the start, and upPage -1 hides
     * the page-up control.
     */
    @Override
    public void onRefresh() {
        if (loading)
            return;
        resetOnRefresh = true;
        if (mainVo != null) {
            postMap.put(mainVo.getID(), mainVo);
        }
        if (menuVo != null) {
            postMap.put(menuVo.getID(), menuVo);
        }
        requestedPage = 0;
        upPage = -1;
        loadedPage = 0;
        updateMenuVisibility();
        requestPostList(0);
    }

    /**
     * Keeps only the main and menu rows and asks for pager -1. scrollToEndPending makes
     * applyPagingState treat the reply as the last page and makes the handler scroll to the
     * bottom.
     */
    public void loadLastPage() {
        ProgressHudHelper.showDim_background(context);
        postMap.clear();
        if (mainVo != null) {
            postMap.put(mainVo.getID(), mainVo);
        }
        if (menuVo != null) {
            postMap.put(menuVo.getID(), menuVo);

        }
        scrollToEndPending = true;
        requestPostList(-1);
    }

    /**
     * Acts only while postId is set: the counters move to the page the reply's pager names. An
     * empty, missing or non-numeric pager leaves them unchanged.
     */
    private void updatePagerFromLayout(Topic_PostListLayout post_list) {
        if (postId != null) {
            try {
                if (post_list.pager != null && !post_list.pager.equals("")) {
                    requestedPage = Integer.parseInt(post_list.pager);
                    upPage = requestedPage - 1;
                    loadedPage = requestedPage;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * For a last-page load, points the counters at the final page and updates the page-up control.
     * For example, totalPage 5 gives requested and loaded page 4 and upPage 3.
     */
    private void applyPagingState() {
        if (scrollToEndPending) {
            requestedPage = totalPage - 1;
            loadedPage = totalPage - 1;
            upPage = totalPage - 2;
            updateMenuVisibility();
        }
    }

    /**
     * Shows the menu's page-up control when an earlier page exists (upPage 0 or more) and hides it
     * otherwise. It has no effect until the menu row is bound.
     */
    private void updateMenuVisibility() {
        if (upPage >= 0) {
            if (adapter != null) {
                if (adapter != null) {
                    TopicDetailMenuHolder menuHolder = adapter.menuHolder;
                    if (menuHolder != null)
                        menuHolder.setData(TopicDetailMenuHolder.TopicDetailMenuState.Normal);
                }
            }
        } else {
            if (adapter != null) {
                if (adapter != null) {
                    TopicDetailMenuHolder menuHolder = adapter.menuHolder;
                    if (menuHolder != null)
                        menuHolder.setData(TopicDetailMenuHolder.TopicDetailMenuState.Hiding);
                }
            }
        }
    }

    private void clearOnHeadRefresh() {
        if (resetOnRefresh) {
            resetOnRefresh = false;
            postMap.clear();
        }
    }

    @Override
    public void onContentClick(String content) {
        if (itemListener != null) {
            itemListener.onContentClick(content);
        }
    }

    @Override
    public int getCurrentPage() {
        return pageIndex;
    }

    /**
     * This can be one more than the server's count after a full last page.
     */
    @Override
    public int getTotalPages() {
        return totalPage;
    }

    /**
     * When the first visible row is past index 9 in a list of more than ten, it first jumps to row
     * 9 so the smooth scroll covers at most nine rows. From row 150, for example, it jumps to 9
     * and then glides to 0.
     */
    @Override
    public void scrollToTop() {

        if (layoutManager != null && postMap.size() > 0) {
            int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (postMap.size() > 10 && visibleItemPosition > 9) {
                layoutManager.scrollToPosition(9);
            }
            topicList.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Sends a page request in ascending order with the current topicId and postId. The reply
     * returns to messageHandler as the page-loaded or request-failed message.
     */
    private void requestPostList(int page) {


        TopicDetailListVo vo = new TopicDetailListVo(context);
        vo.setAction("post_list");
        vo.setPager(String.valueOf(page));
        vo.setTopic_id(topicId);
        vo.setPost_id(postId);
        vo.setAscending("Y");
        loading = true;
        new PostListPageTask(getContext(), messageHandler, vo);
    }

    private void addScrollListener() {
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {

            @Override
            public void onLoadMore(View view) {
                super.onLoadMore(view);
                // A footer in the Loading state blocks repeat requests; it returns to Normal or
                // NetWorkError when the reply arrives.
                if (footerState == LoadingFooter.FooterState.Loading) {
                    Log.d("@TAG", "the state is Loading, just wait..");
                    return;
                }
                // loadedPage below totalPage means a page is left, or the last page is due for a
                // re-check, so it is requested. Otherwise the footer settles at Normal and
                // loadedPage is set to the last page index.
                if (loadedPage < totalPage) {
                    // loading more
                    setFooterState(LoadingFooter.FooterState.Loading);
                    requestPostList(loadedPage);
                    Log.d("TAG", "请求数据");
                } else {
                    // the end
                    setFooterState(LoadingFooter.FooterState.Normal);
                    loadedPage = totalPage - 1;
                }


            }
        };
        topicList.getRecyclerView().addOnScrollListener(scrollListener);
    }

    @Override
    public void refreshList() {
        onFirstPageClick();
    }

    /**
     * Shows the HUD, marks the list to scroll to the top once page 0 arrives, then jumps to page
     * 0.
     */
    @Override
    public void onFirstPageClick() {
        ProgressHudHelper.showDim_background(context);
        scrollToTopPending = true;
        jumpToPage(0);
    }

    /**
     * Pushes footerState to the adapter's footer row if that row is bound; setFooterState calls it
     * on the UI thread.
     */
    protected void updateFooterView() {

        if (adapter != null) {
            if (adapter != null) {

                FooterHolder footerHolder = adapter.footerHolder;
                if (footerHolder != null)
                    footerHolder.setData(footerState);
            }
        }
    }
}
