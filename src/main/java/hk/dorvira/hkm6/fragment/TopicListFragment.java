/*
 * Shows a paged list of topics for the region held by a BaseTopicListBean, with pull-to-refresh
 * and load-more on scroll. requestTopics sends the bean's TopicListVo with the current page number
 * to a TopicListTask, together with the handler. The handler's callback parses the JSON reply,
 * merges its topics into an id-keyed map and hands that map to the adapter. pageIndex, totalPage,
 * loading, refreshing and footerState are shared by that callback, the scroll listener and
 * onRefresh. EventBus events trigger a reload or patch one topic in place, and item clicks are
 * passed back to the bean.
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

import base.BaseListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.TopicItem;
import hk.braderix.m6.obj.layout.Topic_PostEditLayout;
import hk.braderix.m6.obj.layout.Topic_TopicListLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.RecyclerViewTopicListAdapter;
import hk.dorvira.hkm6.adapter.LoadMoreScrollListener;
import hk.dorvira.hkm6.bean.topic.BaseTopicListBean;
import hk.dorvira.hkm6.bean.topic.LoadAgainTopicInfoEven;
import hk.dorvira.hkm6.bean.topic.RefreshPersionImageEven;
import hk.dorvira.hkm6.bean.topic.RefreshTopicInfoEven;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.model.TopicListVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.TopicTitleHelper;
import hk.dorvira.hkm6.util.WrapContentLinearLayoutManager;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import task.TopicListTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicListFragment extends BaseListFragment implements RecyclerViewTopicListAdapter.OnTopicItemClickListener, OnRefreshListener {

    private String param1;
    private String param2;

    RecyclerViewTopicListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The scroll listener reads this to hold off a request while it is Loading, and updateFooter
     * pushes it to the adapter's footer.
     */
    protected LoadingFooter.FooterState footerState = LoadingFooter.FooterState.Normal;
    BaseTopicListBean topicListBean;

    /**
     * Topics keyed by id, in arrival order. A repeated id keeps its first position but takes the
     * newer object, so overlapping pages add no duplicate rows.
     */
    LinkedHashMap topicItems = new LinkedHashMap<>();
    public int sizePerPage = 0;
    public int totalPage = 0;
    /**
     * Counts the pages received and is sent as the next pager. While totalPage is still 0, a
     * scroll to the bottom sets TheEnd instead of requesting.
     */
    public int pageIndex = 0;
    boolean loading = false;

    @BindView(R.id.topicList)
    EasyRecyclerView topicList;

    /**
     * Set by onRefresh so that the next good reply replaces the list instead of appending to it.
     */
    boolean refreshing = false;
    /**
     * Created without a Looper, so it uses the Looper of the thread that builds the fragment. arg1
     * picks the reply branch or the network-failure branch.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Reply branch: msg.obj is the raw JSON text, which is read once for the status fields
            // and again by Gson for the full layout.
            if (msg.arg1 == 99999963) {
                loading = false;
                if (topicList != null)
                    topicList.setRefreshing(false);

                // JSON, cast and number failures are printed and the footer reports an error.
                // loading is already false.
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject json = new JSONObject((String) msg.obj);
                    String status_code = (String) json.get("status_code");
                    String status_msg = (String) json.get("status_msg");
                    String show_status_msg = (String) json.get("show_status_msg");

                    if (status_code.equals("0")) {//0 正常
                        // The old list is cleared only now, on a good reply to a refresh, so a
                        // failed refresh leaves the previous topics on screen.
                        clearIfRefreshing();
                        Topic_TopicListLayout topicListLayout = new Gson().fromJson((String) msg.obj, Topic_TopicListLayout.class);
                        sizePerPage = Integer.parseInt(topicListLayout.size_per_page);
                        totalPage = Integer.parseInt(topicListLayout.total_page);
                        // Example: with total_page 3, the replies to pagers 0, 1 and 2 raise
                        // pageIndex to 1, 2 and 3, and the third reply meets the check below and
                        // sets TheEnd.
                        pageIndex++;

                        addTopics(topicListLayout);
                        updateAdapter(topicItems);

                        if (topicItems.size() == 0)
                            topicList.showEmpty();
                        else
                            topicList.showRecycler();

                        setFooterState(LoadingFooter.FooterState.Normal);

                        if (pageIndex >= totalPage) {
                            setFooterState(LoadingFooter.FooterState.TheEnd);
                        }

                        try {
                            // When present, the reply's user_profile is posted on EventBus with
                            // its small avatar. A failure here does not undo the list update
                            // above.
                            if (topicListLayout.user_profile != null)
                                EventBus.getDefault().post(new RefreshPersionImageEven(topicListLayout.user_profile.avatar_small,"toplic"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // On a non-zero status the existing topics stay, and the server's
                        // status_msg is shown in a dialog.
                        if (topicItems.size() == 0)
                            topicList.showRecycler();

                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                        setFooterState(LoadingFooter.FooterState.NetWorkError);
                    }

                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    setFooterState(LoadingFooter.FooterState.NetWorkError);
                }
            }
            // Network-failure branch: the error view is shown only while no topics are loaded, so
            // a failed load-more or refresh keeps the list visible.
            if (msg.arg1 == 99999961) {
                ProgressHudHelper.scheduleDismiss();
                loading = false;
                if (topicList != null)
                    topicList.setRefreshing(false);

                if (topicItems.size() == 0 && topicList != null)
                    topicList.showError();

                if (getContext() != null)
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.toast_network_error));
                setFooterState(LoadingFooter.FooterState.NetWorkError);
            }

            // This runs for every message, so a refresh whose reply failed cannot clear the list
            // on a later load-more reply.
            refreshing = false;
            return false;
        }
    });

    private void clearIfRefreshing() {
        if (refreshing) {
            refreshing = false;
            topicItems.clear();
        }
    }

    /**
     * Without a bean nothing is sent, and loading stays false.
     */
    private void requestTopics() {
        if (topicListBean == null)
            return;

        TopicListVo topicListVo = topicListBean.getTopicListVo();
        // Only the pager of the bean's TopicListVo changes, so the region and the other filters
        // come from the bean.
        topicListVo.setPager(String.valueOf(pageIndex));
        loading = true;

        // Building the task is the whole send step. The handler it receives is the one whose
        // callback above reads arg1.
        TopicListTask topicListTask = new TopicListTask(getContext(), handler, topicListVo);
    }

    private void addLoadMoreListener() {
        topicList.getRecyclerView().addOnScrollListener(scrollListener);
    }

    private LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);

            // The footer state or the loading flag blocks a second request while one is in
            // flight.
            if (loading || footerState == LoadingFooter.FooterState.Loading) {
                Log.d("@TAG", "the state is Loading, just wait..");
                return;
            }

            if (pageIndex < totalPage) {
                setFooterState(LoadingFooter.FooterState.Loading);
                requestTopics();
                Log.d("TAG", "请求数据");
            } else {
                //the end
                setFooterState(LoadingFooter.FooterState.TheEnd);
            }
        }
    };

    Unbinder binder;

    /**
     * Merges one page into topicItems by id. A null topic_list throws here, and the handler's
     * catch turns that into a NetWorkError footer.
     */
    private void addTopics(Topic_TopicListLayout topicListLayout) {

        List<TopicItem> itemList = topicListLayout.topic_list;

        for (int i = 0; i < itemList.size(); i++) {
            TopicItem item = itemList.get(i);
            topicItems.put(item.id, item);
        }
    }

    /**
     * The bean is stored only in a field, not in the arguments Bundle. param1 and param2 go into
     * the Bundle and are read back in onCreate.
     */
    public static TopicListFragment newInstance(String param1, String param2, BaseTopicListBean topicListBean) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        fragment.setTopicListBean(topicListBean);
        return fragment;
    }

    /**
     * The adapter is created once for each view, around the map itself, so later changes to
     * topicItems need only notifyDataSetChanged.
     */
    private void updateAdapter(LinkedHashMap topicItems) {

        // A new adapter is built when none exists or when the RecyclerView holds a different one,
        // for example after the view is recreated and rebound.
        if (adapter == null || topicList.getRecyclerView().getAdapter() != adapter) {
            adapter = new RecyclerViewTopicListAdapter(getContext(), topicItems);
            adapter.setOnTopicItemClickListener(this);
            layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);

        } else
            adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoadAgainPageDatanEventBus(LoadAgainTopicInfoEven topicItem) {
        if (topicListBean != null) {
            TopicListVo topicListVo = topicListBean.getTopicListVo();
            // The list reloads from page 0 only when the event's type equals this list's region.
            if (topicItem.getType().equals(topicListVo.getRegion()))
                onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPageDatanEventBus(RefreshTopicInfoEven even) {

        if (topicListBean != null) {
            Topic_PostEditLayout topicInfo = (Topic_PostEditLayout) even.getTopicInfo();

            TopicItem topic_item = null;
            if (topicInfo != null)
                topic_item = topicInfo.topic_item;

            TopicListVo tmp = topicListBean.getTopicListVo();

            // A topic of this region is put by id: an existing entry is replaced in place, and a
            // new one is appended at the end.
            if (topic_item != null && topic_item.region.equals(tmp.getRegion())) {
                topicItems.put(topic_item.id, topic_item);
            }

        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void initViews() {

        // The progress view stays until the first reply switches to the list, empty or error view.
        topicList.showProgress();
        topicList.setRefreshListener(this);
        topicList.setRefreshingColorResources(R.color.main_blue);
        addLoadMoreListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_list_fragment_item;
    }

    @Override
    public void loadFirstPage() {
        requestTopics();
    }

    protected void updateFooter() {
        // The footer holder exists only after the adapter creates it. Until then the state is only
        // kept in footerState.
        if (adapter != null && adapter!=null && adapter.footerHolder != null) {
            adapter.footerHolder.setData(footerState);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers before the view exists. onCreateView registers again only after onDestroyView
        // has unregistered, because EventBus rejects a subscriber that is already registered.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, inflate);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null)
            adapter.releaseNativeAd();
        // Unbinding sets topicList to null, and the failure branch checks for that before it uses
        // the view.
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Unlike a load-more, the current topics stay until a good reply arrives (see
        // clearIfRefreshing).
        refreshing = true;
        pageIndex = 0;
        requestTopics();
    }

    public void setTopicListBean(BaseTopicListBean topicListBean) {
        this.topicListBean = topicListBean;
    }


    protected void setFooterState(LoadingFooter.FooterState state) {
        footerState = state;

        // getActivity() returns null once the fragment is detached, so the footer is only
        // updated while attached.
        if (getActivity() == null)
            return;
        // The redraw is posted to the UI thread whichever thread calls this, while footerState is
        // updated at once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFooter();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, String id, String input_title) {

        // The converted title is stored on the bean before onClickEven runs.
        topicListBean.activity_title = TopicTitleHelper.getTitleString(getContext(), input_title);
        topicListBean.onClickEven(id);

    }
}
