/*
 * Shows a calendar grid of draws, built from the issue number, game code and date range passed as
 * arguments, plus a reward info object set directly on the instance. The adapter reports day taps
 * back here. A qualifying tap updates the reward info, posts it with the date as a sticky EventBus
 * event, and then opens MyRecordActivity. Because rewardInfo is not in the arguments Bundle, a
 * fragment recreated by the system has it null and builds no grid unless setRewardInfo is called
 * again.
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
import hk.dorvira.hkm6.adapter.DrawCalendarAdapter;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfo;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfoEvent;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.util.GridDividerItemDecoration;
import org.greenrobot.eventbus.EventBus;

/**
 *    活动详情里的开奖日历
 */
public class RewardRecordFragment extends Fragment implements DrawCalendarAdapter.DayClickListener {

    private String issueNumber;
    private String gameCode;
    private String dateRange;
    RecyclerView recyclerView;

    /**
     * Copied from the adapter's isDiquWanFaEnabled in setupRecyclerView, and false until that
     * runs. When it is true, onDayClick ignores every tap.
     */
    private boolean recordable;

    UtilRewardActivityBaseInfo rewardInfo;

    public RewardRecordFragment() { }

    private void findViews() {
        recyclerView = getView().findViewById(R.id.recyclerViewResults);
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static RewardRecordFragment newInstance(String issueNumber, String gameCode, String dateRange, UtilRewardActivityBaseInfo rewardActivityBaseInfo) {
        RewardRecordFragment fragment = new RewardRecordFragment();
        Bundle args = new Bundle();
        args.putString("param1", issueNumber);
        args.putString("param2", gameCode);
        args.putString("param3", dateRange);
        // Stored on the instance, not in the Bundle, so it does not survive recreation.
        fragment.setRewardInfo(rewardActivityBaseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // rewardInfo must be non-null here. gameCode, issueNumber and dateRange are null if no
        // arguments were given.
        DrawCalendarAdapter drawCalendarAdapter = new DrawCalendarAdapter(getContext(), gameCode, issueNumber, dateRange, rewardInfo.getRewardType(), rewardInfo.getGuangfangOrMingjianType());
        drawCalendarAdapter.setOnDayClickListener(this);

        // Seven cells per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(layoutManager);
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(getContext());
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(drawCalendarAdapter);
        // Must be read after the adapter is built. onDayClick depends on it.
        this.recordable = drawCalendarAdapter.isDiquWanFaEnabled();
    }

    @Override
    public void onDayClick(View view, String date, int qishu) {
        // Only a cell with code 99999 opens the record screen, and only when the adapter is not recordable
        if (!recordable && qishu == 99999) {
            // This mutates the shared rewardInfo object, so the new activity name and the cleared
            // qishu also persist for this fragment and for any other holder of that object.
            rewardInfo.setActivityName(getString(R.string.dialog_opencode_content));
            if (rewardInfo instanceof UtilMyRecordInfo) ((UtilMyRecordInfo)rewardInfo).setQishu("");
            // A sticky post keeps the event after delivery, so MyRecordActivity, started on the
            // next line, still receives it when it subscribes.
            EventBus.getDefault().postSticky(new UtilMyRecordInfoEvent(rewardInfo, date));
            Intent intent = new Intent(getContext(), MyRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        // Without reward info no adapter is set and the grid stays empty.
        if (rewardInfo != null) {
            setupRecyclerView();
        }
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
        this.rewardInfo = rewardInfo;
    }

}
