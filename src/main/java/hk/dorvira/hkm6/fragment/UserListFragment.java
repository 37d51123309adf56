/*
 * Shows a paged list of user profiles selected by an action and a target user id, with
 * pull-to-refresh, load-more on scroll and a nickname search. onActivityCreated wires up the
 * refresh and scroll listeners and then makes the first request. requestUsers sends a UserListVo
 * with the current page to a UserListRequest together with the handler. The handler's callback
 * parses the JSON reply, adds users to an id-keyed map and passes that map to the adapter. Tapping
 * a user opens PersionInfoStationActivity.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.UserProfileItem;
import hk.braderix.m6.obj.layout.User_UserListLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.PersionInfoStationActivity;
import hk.dorvira.hkm6.adapter.RecyclerViewUserListAdapter;
import hk.dorvira.hkm6.adapter.LoadMoreScrollListener;
import hk.dorvira.hkm6.constant.LoadingFooter;
import hk.dorvira.hkm6.model.UserListVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import app.net.upload.UserListRequest;

public class UserListFragment extends Fragment implements RecyclerViewUserListAdapter.OnUserItemClickListener , OnRefreshListener {

    private String param1;
    private String param2;
    /**
     * Copied from param1 and param2 in onCreate and sent with every request. The action find_user
     * waits for a nickname.
     */
    private String action;
    private String targetUserId;


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Set by addLoadMoreListener and read by updateAdapter, so it must be set before the first
     * reply is handled.
     */
    RecyclerView recyclerView;
    RecyclerViewUserListAdapter adapter;
    Unbinder binder;
    LinearLayoutManager layoutManager;

    protected LoadingFooter.FooterState footerState = LoadingFooter.FooterState.Normal;

    public int sizePerPage = 0;
    public int totalPage = 0;
    public int pageIndex = 0;
    boolean loading = false;

    /**
     * Users keyed by id. A repeated id keeps its first position but takes the newer profile, and
     * onItemClick looks users up here.
     */
    LinkedHashMap users = new LinkedHashMap<>();

    private String nickName;

    /**
     * easyRecyclerView is null-checked because unbind clears it and a reply can arrive after the
     * view is gone.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.arg1 == 99999970) {
                loading = false;
                if (easyRecyclerView !=null)
                easyRecyclerView.setRefreshing(false);

                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject json = new JSONObject((String) msg.obj);
                    String status_code = (String) json.get("status_code");
                    String status_msg = (String) json.get("status_msg");
                    String show_status_msg = (String) json.get("show_status_msg");

                    if (status_code.equals("0")) {//0 正常
                        User_UserListLayout userListLayout = new Gson().fromJson((String) msg.obj, User_UserListLayout.class);
                        sizePerPage = Integer.parseInt(userListLayout.size_per_page);
                        totalPage = Integer.parseInt(userListLayout.total_page);
                        // No TheEnd check is made here. Example: with total_page 2, after the
                        // second reply pageIndex is 2, and the next scroll sets TheEnd without a
                        // request.
                        incrementPage();
                        addUsers(userListLayout);
                        if (users.size() == 0) {
                            if (easyRecyclerView !=null) easyRecyclerView.showEmpty();

                        } else {
                            if (easyRecyclerView !=null)easyRecyclerView.showRecycler();
                        }
                        updateAdapter(users);
                        setFooterState(LoadingFooter.FooterState.Normal);
                    } else {

                        // A non-zero status with nothing loaded shows the empty view, not the
                        // error view.
                        if (users.size() == 0)
                            if (easyRecyclerView !=null) easyRecyclerView.showEmpty();

                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                        setFooterState(LoadingFooter.FooterState.NetWorkError);
                    }

                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                    setFooterState(LoadingFooter.FooterState.NetWorkError);
                }
            }
            if (msg.arg1 == 99999968) {
                ProgressHudHelper.scheduleDismiss();
                loading = false;
                if (easyRecyclerView !=null)
                easyRecyclerView.setRefreshing(false);

                // The error view replaces only an empty list, so users already loaded stay
                // visible.
                if (users.size() == 0)
                    if (easyRecyclerView !=null)easyRecyclerView.showError();

                if (getContext() != null)
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.toast_network_error));
                setFooterState(LoadingFooter.FooterState.NetWorkError);
            }

            return false;
        }
    });

    private void addUsers(User_UserListLayout userListLayout) {
        List<UserProfileItem> itemList = userListLayout.user_list;

        for (int i = 0; i < itemList.size(); i++) {
            UserProfileItem item = itemList.get(i);
            users.put(item.id, item);
        }
    }

    private void requestUsers() {
        // In find_user mode nothing is sent, and the footer is not changed, until searchByNickName
        // supplies a nickname.
        if (action!=null)
        if(action.equals("find_user") && nickName==null)
            return;

        UserListVo userListVo = new UserListVo(getContext());
        userListVo.setAction(action);
        userListVo.setTarget_user_id(targetUserId);
        userListVo.setNick_name(this.nickName);

        userListVo.setPager(String.valueOf(pageIndex));
        loading = true;
        // The scroll listener checks this Loading state to avoid sending a second request.
        setFooterState(LoadingFooter.FooterState.Loading);
        UserListRequest userListRequest = new UserListRequest(getContext(), handler, userListVo);
    }

    private void startInitialLoad() {
        easyRecyclerView.showRecycler();
        if (action==null || !action.equals("find_user"))
        ProgressHudHelper.showDim_background(getContext());
        requestUsers();
    }

    private void setupRefresh() {
        easyRecyclerView.setRefreshListener(this);
        easyRecyclerView.setRefreshingColorResources(R.color.main_blue);
    }

    @Override
    public void onRefresh() {
        // Users are cleared before the reply arrives, so a failed refresh ends on the error view.
        users.clear();
        pageIndex = 0;
        requestUsers();
    }

    private void addLoadMoreListener() {
        recyclerView = easyRecyclerView.getRecyclerView();
        recyclerView.addOnScrollListener(scrollListener);

    }

    private LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);

            // Only footerState blocks a second request. Every handler path moves it off Loading:
            // good replies set Normal and failures set NetWorkError.
            if (footerState == LoadingFooter.FooterState.Loading) {
                Log.d("@TAG", "the state is Loading, just wait..");
                return;
            }

            if (pageIndex < totalPage) {
                requestUsers();
                Log.d("TAG", "请求数据");
            } else {
                //the end
                setFooterState(LoadingFooter.FooterState.TheEnd);
            }
        }
    };

    public UserListFragment() {
        // Required empty public constructor
    }

    public static UserListFragment newInstance(String param1, String param2) {
        UserListFragment fragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void incrementPage() {
        pageIndex++;
    }

    private void updateAdapter(LinkedHashMap users) {
        // A new adapter is made when none exists or the RecyclerView holds another one. It wraps
        // the users map itself, so later pages need only notifyDataSetChanged.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new RecyclerViewUserListAdapter(getContext(), users);
            adapter.setOnUserItemClickListener(this);
            layoutManager = new LinearLayoutManager(getContext());

            recyclerView .setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    public void searchByNickName(String nickName) {
        ProgressHudHelper.showDim_background(getContext());
        // The nickname stays set, so later refreshes and load-more requests repeat the same
        // search.
        this.nickName = nickName;

        if (users != null) {
            pageIndex = 0;
            users.clear();
        }

        requestUsers();
    }

    @Override
    public void onItemClick(View view, int position, String targetUserId) {
        // The tapped id is the key into users, and an id that is not in the map does nothing.
        UserProfileItem profileItem = (UserProfileItem) users.get(targetUserId);
        if (profileItem != null) {
            String targetUserID = profileItem.id;

            String myUserId = SharedPreferencesUtil.getInstance().getString("user_id", "0");

            // A stored user_id of 0, the default when none is saved, never matches. Example:
            // stored 42 and tapped 42 opens the activity without an extra, while tapped 7 passes
            // target_user_id 7.
            if (( !myUserId.equals("0") ) && ( myUserId.equals(targetUserID) ) ){
                Intent intent = new Intent();
                intent.setClass(getContext(), PersionInfoStationActivity.class);
                getContext().startActivity(intent);

            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), PersionInfoStationActivity.class);
                intent.putExtra("target_user_id",targetUserID);
                getContext().startActivity(intent);
            }
        }
    }

    protected void updateFooter() {
        if (adapter != null && adapter!=null && adapter.footerHolder != null) {
            adapter.footerHolder.setData(footerState);
        }

    }

    protected void setFooterState(LoadingFooter.FooterState state) {
        footerState = state;

        // When detached, the state is kept and the redraw is skipped. Otherwise the redraw is
        // posted to the UI thread.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFooter();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: addLoadMoreListener sets recyclerView before startInitialLoad sends the
        // request whose reply reaches updateAdapter.
        setupRefresh();
        addLoadMoreListener();
        startInitialLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");

            action = param1;
            targetUserId = param2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.user_list_fragment_item, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets easyRecyclerView to null, so later replies take the null-checked paths.
        binder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
