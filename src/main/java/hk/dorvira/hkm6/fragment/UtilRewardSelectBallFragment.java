/*
 * Hosts a selection screen: a SelectionLayout for choosing a type, an action bar, a floating
 * button, and a container that receives a child selection fragment. The data for all of these
 * comes from a sticky UtilSelectBallEvent. onActivityCreated then wires the buttons and adds the
 * child, so the event must be delivered before that point. Action-bar commands, fab clicks and
 * type changes reach the child through casts to BallActionListener, FabClickListener and
 * BallClickListener. The Activity must implement FragmentInteractionListener.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.ShowWebSiteActivity;
import hk.dorvira.hkm6.bean.util.UtilSelectBall;
import hk.dorvira.hkm6.bean.util.UtilSelectBallEvent;
import hk.dorvira.hkm6.util.HowToPlayTipUtil;
import hk.dorvira.hkm6.widget.utilReward.SelectBallActionLayout;
import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

import base.BaseFragment;

import listener.BallActionListener;
import listener.BallClickListener;
import listener.SelectBallChangeListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UtilRewardSelectBallFragment extends BaseFragment implements SelectionLayout.OnSelectListener, BallActionListener, SelectBallChangeListener, SelectionLayout.how_to_play_Listener {
    
    @BindView(R.id.selection_layout)
    SelectionLayout selectionLayout;
    @BindView(R.id.selectBallFragment_fy)
    FrameLayout selectBallFragmentFy;
    @BindView(R.id.zhuShuTv)
    TextView zhuShuTv;
    @BindView(R.id.subMenu)
    LinearLayout subMenu;
    @BindView(R.id.select_ball_action_layout)
    SelectBallActionLayout selectBallActionLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //用来存放选球的子Fragment
    Fragment selectBallFragment;
    
    //从事件取得的选球资讯
    UtilSelectBall utilSelectBall;
    /**
     * Sent to the child in bindBall before any user choice; onSelect then replaces it.
     */
    String selectType = "S_HAO";
    
    public UtilRewardSelectBallFragment() {
        // Required empty public constructor
    }
    
    /**
     * Fills the selection layout, registers this fragment for its callbacks, and adds the event's
     * child fragment to the container. A null argument does nothing.
     */
    private void bindBall(UtilSelectBall utilSelectBall) {
        if (null != utilSelectBall) {
            selectionLayout.setLotteryData(utilSelectBall.getQishu());
            selectionLayout.setListData(utilSelectBall.getSelect_ball_type_menu());
            selectionLayout.setOnSelectListener(this);
            selectionLayout.setHow_to_play_bt_vision_gone(true);
            selectionLayout.setHowToPlayListener(this);
            
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            selectBallFragment = utilSelectBall.getSelectBallFragment();
            
            if (null != selectBallFragment) {
                transaction.add(R.id.selectBallFragment_fy, selectBallFragment);
                transaction.show(selectBallFragment);
                transaction.commit();
            }
            
            // commit is asynchronous, so the child usually has no view yet when it receives this.
            // Its null checks skip clearing, but it still records the type.
            if (selectBallFragment instanceof BallClickListener) {
                ((BallClickListener) selectBallFragment).onSelectTypeChanged(selectType);
            }
        }
    }
    
    /**
     * Reads utilSelectBall directly, so a missing event at this point throws. The fab is shown and
     * wired only when the event allows it.
     */
    private void initActionButtons() {
        // 选号布达指令
        selectBallActionLayout.setSelectBallActionInterface(this);
        // 立注按钮初始化
        if (utilSelectBall.isLi_zhu_button_available()) {
            // Both branches store the availability flag as a Boolean tag on the fab.
            fab.setTag(utilSelectBall.isLi_zhu_button_available());
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectBallFragment instanceof FabClickListener) {
                        FabClickListener fabClickListener = (FabClickListener) selectBallFragment;
                        fabClickListener.onClick();
                    }
                }
            });
        } else {
            fab.setTag(utilSelectBall.isLi_zhu_button_available());
            fab.setVisibility(View.GONE);
        }
    }
    
    private String firstArg;
    private String secondArg;
    
    public static UtilRewardSelectBallFragment newInstance(String firstArg, String secondArg) {
        UtilRewardSelectBallFragment fragment = new UtilRewardSelectBallFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstArg);
        args.putString("param2", secondArg);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * The child must implement BallActionListener, or this cast throws. The same applies to save
     * and randomSelect.
     */
    @Override
    public void calculate() {
        //立即进行计算
        if (null != selectBallFragment)
            ((BallActionListener) selectBallFragment).calculate();
    }
    
    @Override
    public void save() {
        //使用者选择保存资料
        if (null != selectBallFragment)
            ((BallActionListener) selectBallFragment).save();
    }
    
    @Override
    public void randomSelect() {
        //机选
        if (null != selectBallFragment)
            ((BallActionListener) selectBallFragment).randomSelect();
    }
    
    /**
     * initActionButtons runs before bindBall. The fab listener reads selectBallFragment only when
     * clicked, so the child is in place by then.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initActionButtons();
        bindBall(utilSelectBall);
    }
    
    /**
     * Attaching to an Activity that lacks FragmentInteractionListener fails immediately with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            host = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    
    /**
     * Opens the help page in ShowWebSiteActivity. Its URL is how_to_play_base_url followed by the
     * web type and then the flag, both derived from the event's reward and type strings.
     */
    @Override
    public void onClick() {
        String rewardType = utilSelectBall.getRewardType();
        String guangfangOrMingjianType = utilSelectBall.getGuangfangOrMingjianType();
        String webFlag = HowToPlayTipUtil.getFlagBySelectBall(rewardType, guangfangOrMingjianType);
        String webType = HowToPlayTipUtil.getWebTypeBySelectBall(getContext(), rewardType, guangfangOrMingjianType);
        Intent intent = new Intent(getContext(), ShowWebSiteActivity.class);
        intent.putExtra("url", getString(R.string.how_to_play_base_url) + webType + webFlag);
        intent.putExtra("Title", getString(R.string.how_to_play_title));
        startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    
    /**
     * Dropped here so the detached Activity is not held.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
    
    /**
     * Keeps the newly chosen type and passes it on. In the child, a type different from the
     * previous one clears the current picks.
     */
    @Override
    public void onSelect(int optionMenuPosition, int selectTypePosition, String selectQiShu, String selectType) {
        //选号类型更新
        this.selectType = selectType;
        
        if (null != selectBallFragment && selectBallFragment instanceof BallClickListener) {
            ((BallClickListener) selectBallFragment).onSelectTypeChanged(selectType);
        }
    }
    
    /**
     * Asks for confirmation in a non-cancelable dialog, and only the positive button forwards
     * clearAll to the child. The negative button just closes it.
     */
    @Override
    public void clearAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog_theme);
        builder.setMessage(getContext().getString(R.string.clear_all_confirm_msg));
        builder.setTitle(getContext().getString(R.string.dialog_title_notice));
        builder.setCancelable(false);
        builder.setNegativeButton(getContext().getString(R.string.cancel_edit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getContext().getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (null != selectBallFragment)
                    ((BallActionListener) selectBallFragment).clearAll();
            }
        });
        builder.show();
    }
    
    /**
     * Sticky delivery hands over the most recent event even if it was posted before this
     * subscriber was registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    //在主线程接收粘性事件
    public void setUtilSelectBall(UtilSelectBallEvent event) {
        utilSelectBall = event.getUtilSelectBall();
    }
    
    private FragmentInteractionListener host;
    
    // 定义FabClickListener，待SelectBallFragment实现
    public interface FabClickListener {
        /**
         * Called on fab clicks. The child shown above answers by running LiZhu and refreshing its
         * summary.
         */
        void onClick();
    }
    
    // 定义FragmentInteractionListener，待Activity实现
    public interface FragmentInteractionListener {
    }
    
    @Override
    public void onZhuShuChanged(String text) {
        // 用来接收SelectBallFragment选择的投注注数
        
    }
}
