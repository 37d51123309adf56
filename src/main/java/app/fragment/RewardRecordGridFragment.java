/*
 * Shows the same seven-column draw calendar, but fills it with DrawCalendarFantasyAdapter.
 * Arguments carry the issue number, game code and date range, and the reward info is set on the
 * instance. A tap on a qualifying cell posts the reward info and date as a sticky EventBus event
 * and then opens MyRecordActivity. Unlike RewardRecordFragment, there is no recordable check, and
 * the activity name is left untouched.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MyRecordActivity;
import hk.dorvira.hkm6.adapter.DrawCalendarFantasyAdapter;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfo;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfoEvent;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.util.GridDividerItemDecoration;
import org.greenrobot.eventbus.EventBus;

/**
 *    活动详情里的开奖日历
 */
public class RewardRecordGridFragment extends Fragment implements DrawCalendarFantasyAdapter.DayClickListener {

    private String issueNumber;
    private String gameCode;
    private String dateRange;
    RecyclerView recyclerView;

    /**
     * Not part of the Bundle, so it is null after the system recreates the fragment unless
     * setRewardInfo is called again.
     */
    UtilRewardActivityBaseInfo rewardInfo;

    public RewardRecordGridFragment() { }

    private void findViews() {
        recyclerView = getView().findViewById(R.id.recyclerViewResults);
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static RewardRecordGridFragment newInstance(String issueNumber, String gameCode, String dateRange, UtilRewardActivityBaseInfo rewardActivityBaseInfo) {
        RewardRecordGridFragment fragment = new RewardRecordGridFragment();
        Bundle args = new Bundle();
        args.putString("param1", issueNumber);
        args.putString("param2", gameCode);
        args.putString("param3", dateRange);
        // Set on the instance before the arguments are attached. onCreate reads only the three
        // strings.
        fragment.setRewardInfo(rewardActivityBaseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // The null guard lives here, so onActivityCreated can call this unconditionally and leave
        // an empty grid.
        if (rewardInfo == null) return;
        DrawCalendarFantasyAdapter DrawCalendarFantasyAdapter = new DrawCalendarFantasyAdapter(getContext(), gameCode, issueNumber, dateRange, rewardInfo.getRewardType(), rewardInfo.getGuangfangOrMingjianType());
        DrawCalendarFantasyAdapter.setOnDayClickListener(this);

        // Seven cells per row, with dividers drawn by GridDividerItemDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(layoutManager);
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(getContext());
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(DrawCalendarFantasyAdapter);
    }

    @Override
    public void onDayClick(View view, String date, int qishu) {
        // Only a cell with code 99999 opens the record screen
        if (qishu == 99999) {
            // Only a UtilMyRecordInfo has its qishu cleared, and this changes the same object this
            // fragment keeps.
            if (rewardInfo instanceof UtilMyRecordInfo) ((UtilMyRecordInfo)rewardInfo).setQishu("");
            // A sticky post lets MyRecordActivity receive the event after it starts, even though
            // the event is posted first.
            EventBus.getDefault().postSticky(new UtilMyRecordInfoEvent(rewardInfo, date));
            Intent intent = new Intent(getContext(), MyRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        // findViews must run first, because setupRecyclerView uses the recyclerView field it
        // fills.
        setupRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward_record, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written in newInstance. A missing key yields null.
        if (getArguments() != null) {
            this.issueNumber = getArguments().getString("param1");
            this.gameCode = getArguments().getString("param2");
            this.dateRange = getArguments().getString("param3");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setRewardInfo(UtilRewardActivityBaseInfo rewardInfo) {
        // Must be called before onActivityCreated for the grid to be built.
        this.rewardInfo = rewardInfo;
    }

}
