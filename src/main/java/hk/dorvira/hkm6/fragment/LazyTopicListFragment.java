/*
 * Shows a paged topic list in an EasyRecyclerView, keeping topics in a LinkedHashMap keyed by id.
 * Pages are requested through TopicListTask with messageHandler, and each successful reply merges
 * its items and advances currentPage. Loading is lazy: the first request waits until the fragment
 * is both created and visible to the user. Later pages come from the load-more scroll listener.
 * Pull-to-refresh sets needsReset and restarts at page 0, so the next successful reply replaces
 * the list. EventBus events reload the list or insert an edited topic when its region matches the
 * bean's region.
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
import androidx.recyclerview.widget.RecyclerView;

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
import hk.dorvira.hkm6.constant.LoadingFooter.FooterState;
import hk.dorvira.hkm6.model.TopicListVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.TopicTitleHelper;
import hk.dorvira.hkm6.util.WrapContentLinearLayoutManager;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import task.TopicListTask;

public class LazyTopicListFragment extends BaseListFragment implements RecyclerViewTopicListAdapter.OnTopicItemClickListener, OnRefreshListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    RecyclerViewTopicListAdapter adapter;
    @BindView(R.id.topic_list) EasyRecyclerView topicList;
    LinearLayoutManager layoutManager;
    BaseTopicListBean topicBean;
    private String fragmentParam1;
    private String fragmentParam2;
    /**
     * Set from setUserVisibleHint; loadFirstPage loads only while this is true.
     */
    protected boolean visibleToUser;
    private boolean created;
    protected FooterState footerState = FooterState.Normal;
    /**
     * Keyed by topic id: a repeated id replaces its value in its old position, and a new id is
     * added at the end.
     */
    LinkedHashMap topicMap = new LinkedHashMap();
    public int pageSize = 0;
    public int totalPages = 0;
    /**
     * Counts successful pages and is also sent as the pager value. Example: after a refresh it is
     * 0, the request sends "0", and a successful reply makes it 1.
     */
    public int currentPage = 0;
    /**
     * Set by requestPage and cleared by either reply branch; onLoadMore uses it to skip duplicate
     * requests.
     */
    boolean isLoading = false;
    /**
     * Set by onRefresh and consumed by resetListIfNeeded only on a successful reply.
     */
    boolean needsReset = false;
    /**
     * Cleared by lazyLoad after its first request, so becoming visible again does not reload.
     */
    private boolean firstLoad = true;

    /**
     * arg1 99999963 carries a JSON reply and 99999961 signals a failed request; other values only
     * reach the reset line at the end.
     */
    Handler messageHandler = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // On success, size_per_page and total_page must parse as ints, or the exception is
            // printed and the footer reports an error. Example: with total_page "3", the third
            // successful page makes currentPage 3 and the footer TheEnd.
            if (msg.arg1 == 99999963) {
                isLoading = false;//set isLoading to false on callback anyway
                if (topicList != null )
                {
                    topicList.setRefreshing(false);
                }

                try {
                    ProgressHudHelper.scheduleDismiss();

                    JSONObject mJson = new JSONObject((String) msg.obj);
                    String status_code = (String) mJson.get("status_code");
                    String status_msg = (String) mJson.get("status_msg");
                    String show_status_msg = (String) mJson.get("show_status_msg");
                    // Any other status keeps the existing topics and only reports the error.
                    if (status_code.equals("0")) {

                        // Clears before merging, so a refreshed first page replaces the old list
                        // instead of adding to it.
                        resetListIfNeeded();
                        Topic_TopicListLayout topic_pojo = new Gson().fromJson((String) msg.obj, Topic_TopicListLayout.class);
                        pageSize = Integer.parseInt(topic_pojo.size_per_page);
                        totalPages = Integer.parseInt(topic_pojo.total_page);
                        // Incremented only after both counts parse, so a bad reply does not
                        // advance the page.
                        currentPage++;
                        addTopics(topic_pojo);
                        updateAdapter(topicMap);
                        // Shows the empty view when even the first page has no topics; the map is
                        // checked after merging.
                        if (topicMap.size() == 0) {topicList.showEmpty();
                        } else {topicList.showRecycler();
                        }
                        setFooterState(FooterState.Normal);

                        // Checked after Normal is set, so the last page ends with TheEnd.
                        if (currentPage >= totalPages) {
                            setFooterState(FooterState.TheEnd);
                        }

                        try {
                            if(topic_pojo.user_profile!=null){
                                EventBus.getDefault().post(new RefreshPersionImageEven(topic_pojo.user_profile.avatar_small,"toplic"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    } else {
                        // Replaces the initial progress view when there are no topics to show.
                        if (topicMap.size() == 0) {
                            topicList.showRecycler();
                        }
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                        setFooterState(FooterState.NetWorkError);
                    }

                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    setFooterState(FooterState.NetWorkError);
                }

            }

            if (msg.arg1 == 99999961) {
                ProgressHudHelper.scheduleDismiss();

                isLoading = false;//set isLoading to false on callback anyway
                if(topicList != null)
                {
                    topicList.setRefreshing(false);
                }
                // With no topics yet, the error view replaces the progress view; existing topics
                // stay visible.
                if (topicMap.size() == 0 && topicList != null) {
                    topicList.showError();
                }
                // Skips the dialog once the fragment is detached and has no context.
                if (getContext() != null)
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.network_error));
                setFooterState(FooterState.NetWorkError);
            }
            // Runs for every message, so a refresh that fails leaves the existing topics in place.
            needsReset = false;
            return false;
        }
    });

    /**
     * A null topic_list throws here, and the handler's outer catch turns it into a NetWorkError
     * footer.
     */
    private void addTopics(Topic_TopicListLayout topic_pojo   ) {
        List<TopicItem> list = topic_pojo.topic_list;
        for(int i=0;i<list.size();i++)
        {
            TopicItem item = list.get(i);
            topicMap.put(item.id, item);
        }

    }
    /**
     * Only clears the map; the adapter is notified later by updateAdapter.
     */
    private void resetListIfNeeded(){
        if(needsReset){
            needsReset = false;
            topicMap.clear();
        }
    }

    /**
     * Does nothing without a bean, and in that case isLoading stays false.
     */
    private void requestPage() {
        if (topicBean==null) {
            return ;
        }

        TopicListVo topicListVo = topicBean.getTopicListVo();
        // currentPage is the count of pages already loaded, so the next page is requested by that
        // number.
        topicListVo.setPager( String.valueOf(currentPage) );

        isLoading = true;
        new TopicListTask(getContext(), messageHandler, topicListVo);
    }

    private void setupScrollListener(){
        topicList.getRecyclerView().addOnScrollListener(scrollListener);
    }
    /**
     * Before any reply totalPages is 0, so a load-more then only sets TheEnd. Once a page has
     * arrived, it requests the next one while currentPage is below totalPages.
     */
    private LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);


            // The footer state or the loading flag guards against a second request while one is
            // loading.
            if (isLoading || footerState == FooterState.Loading) {
                Log.d("@TAG", "the state is Loading, just wait..");
                return;
            }else if (currentPage <totalPages) {
                setFooterState(FooterState.Loading);
                requestPage();
                Log.d("TAG", "请求数据");
            }else {
                setFooterState(FooterState.TheEnd);
            }

        }

    }
    ;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LazyTopicListFragment.
     */
    public static LazyTopicListFragment  newInstance(String param1, String param2, BaseTopicListBean bean) {
        LazyTopicListFragment tflistFragmet = new LazyTopicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        tflistFragmet.setArguments(args);
        // The bean is kept only in this field, not in the arguments Bundle; without it requestPage
        // sends nothing.
        tflistFragmet.setBean(bean);
        return tflistFragmet;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * The progress view stays up until the first reply switches to the list, the empty view or the
     * error view.
     */
    @Override
    public void initViews() {

        topicList.showProgress();
        topicList.setRefreshListener(this);
        topicList.setRefreshingColorResources(R.color.colorPrimary);

        setupScrollListener();

    }


    /**
     * The first call creates the adapter and layout manager. Later calls only notify the existing
     * adapter.
     */
    private void updateAdapter(LinkedHashMap topicMap) {
        if(adapter == null)
        {
            adapter = new RecyclerViewTopicListAdapter(getContext(), topicMap);
            adapter.setOnTopicItemClickListener(this);
            layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            topicList.setLayoutManager(layoutManager);
            topicList.setCommomAdapter(adapter);
         }else{
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs on the main thread and reloads from page 0 only when the event type equals the bean's
     * region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoadAgainPageDatanEventBus(LoadAgainTopicInfoEven even) {
        if (topicBean!=null) {
            if(even.getType().equals(topicBean.getTopicListVo().getRegion())){
               onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPageDatanEventBus(RefreshTopicInfoEven even) {
        if (topicBean!=null) {
            // The cast throws if the event carries another type; a null payload is allowed and
            // leads only to a redraw.
            Topic_PostEditLayout  editLayout = (Topic_PostEditLayout) even.getTopicInfo();
            TopicItem topicItem = null;
            if(editLayout!=null){
                topicItem = editLayout.topic_item;
            }
            TopicListVo topicListVo = topicBean.getTopicListVo();
            String region = topicListVo.getRegion();
            // A topic with an id already in the map is updated in place; a new id is appended at
            // the end of the list.
            if(topicItem !=  null && topicItem.region.equals(region)){
                topicMap.put(topicItem.id, topicItem) ;
            }
        }
        RecyclerViewTopicListAdapter adapter = this.adapter;
        if (adapter!=null ) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lazy_topic_list;
    }

    @Override
    public void loadFirstPage() {
        if (visibleToUser) {
            lazyLoad();
        }
    }

    /**
     * The footer holder may not be bound yet, and then only footerState keeps the value.
     */
    protected void updateFooter() {
        RecyclerViewTopicListAdapter adapter = this.adapter;
        if (adapter!=null && adapter.footerHolder !=null) {
            adapter.footerHolder.setData(footerState);
        }
    }

    public void scrollToTop()
    {
        if(layoutManager!=null && topicMap.size()>0)
        {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Example: with 30 topics and row 25 first visible, the list jumps to row 9 and then
            // smooth-scrolls to 0, so the animated scroll covers at most ten rows.
            if (topicMap.size() > 10 && firstVisibleItemPosition > 9){
                layoutManager.scrollToPosition(9);//这里防止向上拉动过多，scrollToPosition(0)前期先回顶部
            }

            topicList.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before registering; lazyLoad needs it before any request can be sent.
        created = true;
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString(ARG_PARAM1);
            fragmentParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds topicList to the view returned by the base class.
        unbinder = ButterKnife.bind(this, v);
        return v;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerViewTopicListAdapter adapter = this.adapter;
        if (adapter!=null) {
            // Releases the adapter's native ad before the views are unbound.
            adapter.releaseNativeAd();
        }
        // Nulls topicList, which is why the handler checks it before use.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the old topics visible until a successful reply clears them in resetListIfNeeded.
     */
    @Override
    public void onRefresh() {//下拉刷新
        needsReset = true;
        currentPage = 0;
        requestPage();
    }

    protected void lazyLoad() {
        // Runs once: firstLoad is cleared even when a missing bean means no request was sent.
        if (created && firstLoad) {
            requestPage();
            firstLoad = false;
        }
    }

    public void setBean(BaseTopicListBean bean) {
        this.topicBean = bean;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreate, created is false, so lazyLoad does nothing here while visibleToUser
        // stays true for loadFirstPage.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
        }
    }




    /**
     * Once detached, getActivity is null and only footerState is updated.
     */
    protected void setFooterState(FooterState state) {
        footerState = state;
        if (getActivity() == null)
            return;
        // Posts the footer update to the UI thread, because the state can change from the scroll
        // listener or the handler.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFooter();
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos, String topicId, String titleType) {
        // 重设版块标题
        topicBean.activity_title = TopicTitleHelper.getTitleString(getContext(), titleType);

        // The title is set first, so it is already on the bean when onClickEven runs with the
        // topic id.
        topicBean.onClickEven(topicId);
    }
}
