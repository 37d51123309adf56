/*
 * Shows one topic thread's replies in a list fragment, with a bottom composer that has a paged
 * face picker for sending a reply. onCreate reads the intent extras and the saved sort preference.
 * The initView and initData overrides then mount the list fragment, build the face tabs, and wire
 * the toolbar and composer listeners. The sort setting decides which of two list fragments fills
 * the topicList container. That fragment is kept as topicListController, which the jump-page,
 * scroll-to-top and post-reply refresh code all drive. Reply and report tasks report back through
 * requestHandler, which branches on msg.arg1.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.PostItem;
import hk.dorvira.hkm6.adapter.RecyclerViewTopicDetailListAdapter;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.faceimage.fujiaFaceImage;
import hk.dorvira.hkm6.bean.faceimage.lineFaceImage;
import hk.dorvira.hkm6.bean.faceimage.qqFaceImage;
import hk.dorvira.hkm6.bean.faceimage.yangchongtouFaceImage;
import hk.dorvira.hkm6.bean.topic.TopicChangeBean;
import hk.dorvira.hkm6.fragment.FaceImageSelectFragment;
import hk.dorvira.hkm6.fragment.FaceImageUpLoadFragment;
import hk.dorvira.hkm6.fragment.TopicListDetailFragment;
import hk.dorvira.hkm6.fragment.TopicListDetailReplyFirstFragment;
import hk.dorvira.hkm6.model.TopicComplainReportVo;
import hk.dorvira.hkm6.model.TopicReplyVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.Device.IMEUtils;
import hk.dorvira.hkm6.util.FaceEditText.FaceInputFilter;
import hk.dorvira.hkm6.util.LoginCheck;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.magicindicator.navigator.ScaleCircleNavigator;
import hk.dorvira.hkm6.widget.topic.TopicShowBigTextPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listener.FaceInsertListener;
import listener.RefreshCallback;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONObject;

import task.PostReplyTask;
import task.ReportTopicTask;

public class TopicDetailActivity extends AnimationBaseActivity implements FaceInsertListener, RecyclerViewTopicDetailListAdapter.TopicDetailListener, TopicShowBigTextPopupWindow.PopupWindowDismiss {

    /**
     * Tab order of the face picker. Index for index it matches faceIconResIds and the order in
     * which setupFaceTabs adds fragments: qq, yangchongtou, line, fujia, then the upload tab.
     */
    private static final String[] faceTypeNames = { "qq", "yangchongtou", "line", "fujia", "image" };
    /**
     * One tab icon per face page. The navigator's getCount returns this length, so it must stay
     * the same size and order as faceFragments, or tabs and pages drift apart.
     */
    private static final int[] faceIconResIds = {
            R.drawable.qq_sys_0, R.drawable.yangchongtou_sys_0, R.drawable.line_sys_0, R.drawable.fujia_sys_0, R.drawable.star
    };

    // 头部
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_tv2)
    TextView toolbarRightTv2;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_bt2)
    ImageView toolbarRight2Bt;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainActivity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.mainActivity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    // 中部
    @BindView(R.id.topic_cl)
    CoordinatorLayout topicCl;
    @BindView(R.id.topicList)
    FrameLayout topicList;
    // 底部
    @BindView(R.id.search_block)
    LinearLayout searchBlock;
    @BindView(R.id.nai_fab)
    FloatingActionButton naiFab;
    @BindView(R.id.biaoqing)
    TextView biaoqing;
    @BindView(R.id.face_tg_ib)
    ImageButton faceTgIb;
    @BindView(R.id.et_userDisscuss)
    EditText etUserDisscuss;
    @BindView(R.id.commitBt)
    TextView commitBt;
    @BindView(R.id.deleteFaceButton)
    ImageButton deleteFaceButton;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.face_image_vp)
    ViewPager faceImageVp;
    @BindView(R.id.biaoqing_ly)
    ViewGroup biaoqingLy;
    @BindView(R.id.biaoqing_con_ly)
    LinearLayout biaoqingConLy;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Thread id from the "topid" extra. It is passed to whichever list fragment is created and put
     * into reply requests.
     */
    String topicId;
    /**
     * Set to this in onCreate. It is used as the Context for dialogs, tasks and toasts, and is
     * cast to TopicDetailListener when registering list row callbacks.
     */
    Context context21;
    String activityTitle;
    // 子内容
    RefreshCallback topicListController;
    // 表情数据
    FaceImageUpLoadFragment faceImageUploadFragment;
    SimpleTabPagerAdapter faceImagePagerAdapter;
    /**
     * Not assigned in this class, so it is still null when handed to the pager adapter; the
     * visible tabs are drawn by the icon navigator.
     */
    List faceTabTitles;
    /**
     * Fragments backing faceImageVp, in tab order; filled once by setupFaceTabs.
     */
    List faceFragments = new ArrayList();
    // 通知变量
    String postId = "";
    /**
     * True selects the reply-first list fragment and hides the jump-page button. It is loaded from
     * the "topicsorttype" preference and written back by showSortDialog.
     */
    boolean sortNewestFirst = true;
    /**
     * Height of the search block, captured on the first window focus change that measures it as
     * nonzero; 0 means not yet captured.
     */
    int bottomInset = 0;

    private void setupIndicator() {
        ScaleCircleNavigator indicator = new ScaleCircleNavigator(this);
        indicator.setCircleCount(faceTypeNames.length);
        indicator.setNormalCircleColor(Color.LTGRAY);
        indicator.setSelectedCircleColor(Color.parseColor("#E04A24"));
        indicator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                faceImageVp.setCurrentItem(index);
            }
        });

        CommonNavigator scaleNav = new CommonNavigator(this);
        // Adjust mode spreads the icon tabs evenly over the indicator's width instead of letting
        // them scroll.
        scaleNav.setAdjustMode(true);
        scaleNav.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return faceIconResIds.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws an underline in the accent color below the selected tab.
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(Color.parseColor("#E04A24"));
                return lineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each tab gets its own inflated icon layout. The final iconView is captured so
                // the scroll callbacks below can scale it.
                View iconLayout = LayoutInflater.from(context).inflate(R.layout.biaoqing_tab_simple, null);
                final ImageView iconView = (ImageView) iconLayout.findViewById(R.id.tab_icon);
                iconView.setImageResource(faceIconResIds[index]);
                titleView.setContentView(iconLayout);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Scales the icon up as its tab comes into view, from 0.8 at 0 to 1.3 at
                        // 1. For example, enterPercent 0.5 gives 0.8 + 0.5 × 0.5 = 1.05.
                        float s = 0.8f + enterPercent * (1.3f - 0.8f);
                        iconView.setScaleX(s);
                        iconView.setScaleY(s);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The reverse of onEnter, from 1.3 down to 0.8. For example, leavePercent
                        // 0.4 gives 1.3 − 0.4 × 0.5 = 1.1.
                        float s = 1.3f - leavePercent * (1.3f - 0.8f);
                        iconView.setScaleX(s);
                        iconView.setScaleY(s);
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager to this tab; index is the final parameter captured
                        // when the view was made.
                        faceImageVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(scaleNav);
        // Binding keeps the two in step, so swiping pages moves the indicator and tapping tabs
        // moves the pager.
        ViewPagerHelper.bind(magicIndicator, faceImageVp);
    }

    /**
     * 动态更新底部间距
     */
    private void updateBottomMargin(boolean isEmo) {
        // Reserves room below the list for the ad and the search block, plus the face bar when
        // isEmo is true. For example, ad 150 px and inset 120 give 270; with a 60 px face bar it
        // becomes 330. Measured heights are 0 before layout, so this only works once views are
        // laid out, as in onWindowFocusChanged.
        int bottomOffset = adView.getMeasuredHeight() + bottomInset;
        if (isEmo) {
            bottomOffset += biaoqing.getMeasuredHeight();
        }
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) topicCl.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomOffset);
        // Setting the params again is what makes the CoordinatorLayout lay out with the new
        // margin; only the bottom margin is nonzero.
        topicCl.setLayoutParams(layoutParams);
    }

    private void setupFaceTabs() {
        lineFaceImage lineImageTool = new lineFaceImage(this);
        // Each face set tool gets this activity as its listener. The same pattern repeats for the
        // other three sets.
        lineImageTool.setFaceImageSelectInterface(this);
        FaceImageSelectFragment lineSelectFragment = FaceImageSelectFragment.newInstance("", "", lineImageTool);

        qqFaceImage qqImageTool = new qqFaceImage(this);
        qqImageTool.setFaceImageSelectInterface(this);
        FaceImageSelectFragment qqSelectFragment = FaceImageSelectFragment.newInstance("", "", qqImageTool);

        yangchongtouFaceImage yangchongtouImageTool = new yangchongtouFaceImage(this);
        yangchongtouImageTool.setFaceImageSelectInterface(this);
        FaceImageSelectFragment yangchongtouSelectFragment = FaceImageSelectFragment.newInstance("", "", yangchongtouImageTool);

        fujiaFaceImage fujiaImageTool = new fujiaFaceImage(this);
        fujiaImageTool.setFaceImageSelectInterface(this);
        FaceImageSelectFragment fujiaSelectFragment = FaceImageSelectFragment.newInstance("", "", fujiaImageTool);

        faceImageUploadFragment = FaceImageUpLoadFragment.newInstance("", "");

        // Add order defines tab order and must stay in line with faceTypeNames and faceIconResIds.
        faceFragments.add(qqSelectFragment);
        faceFragments.add(yangchongtouSelectFragment);
        faceFragments.add(lineSelectFragment);
        faceFragments.add(fujiaSelectFragment);
        faceFragments.add(faceImageUploadFragment);

        faceImagePagerAdapter = new SimpleTabPagerAdapter(getSupportFragmentManager(), faceFragments, faceTabTitles);
        faceImageVp.setAdapter(faceImagePagerAdapter);
    }

    /**
     * Both branches build a fresh list fragment for topicId and postId and replace whatever is in
     * topicList. So calling this again, as showSortDialog does, rebuilds the list from scratch.
     * They differ only in the fragment class and in whether the jump-page button is shown.
     */
    private void loadTopicFragment() {

        if (sortNewestFirst) {
            toolbarRightTv.setVisibility(View.GONE);
            topicListController = TopicListDetailReplyFirstFragment.newInstance("", "", topicId, postId);
            // The cast succeeds because context21 is this activity, which implements
            // TopicDetailListener.
            topicListController.setItemListener(((RecyclerViewTopicDetailListAdapter.TopicDetailListener) context21));

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.topicList, (Fragment) topicListController);
            transaction.commit();

        } else {

            toolbarRightTv.setVisibility(View.VISIBLE);
            topicListController = TopicListDetailFragment.newInstance("", "", topicId, postId);
            topicListController.setItemListener(((RecyclerViewTopicDetailListAdapter.TopicDetailListener) context21));

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.topicList, (Fragment) topicListController);
            transaction.commit();

        }
    }

    /**
     * Builds the report request from the dialog only when OK is pressed; Cancel just closes it.
     */
    private void showReportDialog(final PostItem item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.alert_dialog_report, null);
        final RadioGroup reasonGroup = (RadioGroup) dialogView.findViewById(R.id.reasonGroup);
        final EditText otherReason = (EditText) dialogView.findViewById(R.id.otherReason);
        builder.setView(dialogView);

        //普通弹窗点击确定事件
        builder.setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no reason checked, getCheckedRadioButtonId returns -1 and the lookup gives
                // null, so report_title is left unset while the free text is still sent.
                final RadioButton reasonRb = (RadioButton) dialogView.findViewById(reasonGroup.getCheckedRadioButtonId());
                TopicComplainReportVo topicComplainVo = new TopicComplainReportVo(context21);
                topicComplainVo.setAction("topic_report");
                if (reasonRb != null) {
                    String reasonText = reasonRb.getText().toString();
                    topicComplainVo.setReport_title(reasonText);
                }
                //把输入的举报内容加入到vo
                topicComplainVo.setReport_content(otherReason.getText().toString());
                //把当前话题的topic id加入到vo
                topicComplainVo.setTopic_id(item.topic_id);
                ProgressHudHelper.showDim_background(context21);
                // The task is given requestHandler. Its result lands in the report branch there,
                // which dismisses the progress HUD shown just above.
                new ReportTopicTask(context21, requestHandler, topicComplainVo);
            }
        });
        //普通弹窗点击取消事件
        builder.setNegativeButton(getString(R.string.text_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showJumpPageDialog() {
        //总页数
        int fullPageNums = 0;
        int curPage = 0;
        if (topicListController != null) {
            fullPageNums = topicListController.getTotalPages();
            curPage = topicListController.getCurrentPage();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //构造显示当前内容的弹窗
        LayoutInflater inflater = LayoutInflater.from(this);
        final View localDialogcontent = inflater.inflate(R.layout.alert_dialog_jump_page, null);
        TextView fullCounterTv = (TextView) localDialogcontent.findViewById(R.id.fullCounterTv);
        // Shows the position as "current/total", for example "3/12".
        fullCounterTv.setText(String.format(getString(R.string.total_counter_lab)
                , curPage + "/" + (fullPageNums)));
        //页码输入框
        final EditText jumpPageNums = (EditText) localDialogcontent.findViewById(R.id.jumpPageNumsEt);
        //设置输入框光标聚焦
        jumpPageNums.setFocusable(true);
        //弹出输入法软键盘
        final Timer timer = new Timer();  //设置延时300毫秒调用
        // Runs once after 300 ms, after builder.show() below has put the dialog on screen, then
        // asks for the soft keyboard. cancel in finally ends the Timer's thread even when showing
        // the keyboard throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (jumpPageNums != null) {
                        InputMethodManager inputManager = (InputMethodManager) jumpPageNums.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(jumpPageNums, 0);
                    }
                } catch (Exception e) {
                    System.out.println("showAlertJumpPageDialog-->" + e.toString());
                } finally {
                    timer.cancel();
                }
            }

        }, 300);
        final int finalFullPageNums = fullPageNums;
        jumpPageNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入的页码超过总页数时改为总页数
                if (!s.toString().equals("")) {
                    // Clamps entries above the total. With 9 pages, typing 12 clears the field and
                    // inserts "9". Clearing fires this watcher with "", which is skipped, and the
                    // insert fires it with "9", which is not above 9, so the loop stops.
                    if (Integer.valueOf(s.toString()) > finalFullPageNums) {
                        jumpPageNums.setText("");
                        int orignCursorLocal = jumpPageNums.getSelectionStart();
                        jumpPageNums.getText().insert(orignCursorLocal, String.valueOf(finalFullPageNums));
                    }
                }
            }
        });

        builder.setTitle(R.string.action_jump_page);
        builder.setView(localDialogcontent);
        //跳转到输入的页码
        builder.setPositiveButton(getString(R.string.go_lab), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (topicListController != null) {
                    if (jumpPageNums.getText().length() != 0) {
                        int reSetPageIndex = 0;
                        // The user types 1-based pages but jumpToPage takes a 0-based index: 5
                        // becomes 4, and 0 becomes -1, which is raised to 0.
                        reSetPageIndex = Integer.valueOf(jumpPageNums.getText().toString()) - 1;
                        if (reSetPageIndex < 0) {
                            reSetPageIndex = 0;
                        }
                        topicListController.jumpToPage(reSetPageIndex);
                    }
                }
            }
        });
        builder.setNegativeButton(getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(R.string.first_page, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (topicListController != null) {
                    // Goes to the first page regardless of what was typed.
                    topicListController.loadFirstPage();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showSortDialog() {
        System.out.println("is_new_on_first" + sortNewestFirst);

        new AlertDialog.Builder(this)
                .setTitle("請選擇排序方式")
                .setSingleChoiceItems(R.array.topic_sort_items, sortNewestFirst ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean newValue = (which == 0);
                        // Picking the mode already in use only closes the dialog. On a change, the
                        // choice is saved before the list fragment is rebuilt.
                        if (sortNewestFirst != newValue) {
                            sortNewestFirst = newValue;
                            SharedPreferencesUtil.getInstance().putBoolean("topicsorttype", sortNewestFirst);
                            loadTopicFragment();
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onAvatarClick(PostItem item) {

        // The tapped reply's author is compared with the stored user id; the default "0" means
        // nobody is logged in.
        if (null != item) {
            //获取选择楼层人的id
            String target_user_id = item.user_id;
            //获取个人信息
            String cur_user_id = SharedPreferencesUtil.getInstance().getString("user_id", "0");
            if (!cur_user_id.equals("0")) {
                //选择当前登录人
                if (cur_user_id.equals(target_user_id)) {
                    // Tapping your own avatar opens the profile page with no target id; any other
                    // avatar, or any tap while logged out, passes target_user_id.
                    Intent intentMember = new Intent(this, PersionInfoStationActivity.class);
                    startActivity(intentMember);
                    return;
                }
            }
            Intent intentSelf = new Intent(this, PersionInfoStationActivity.class);
            intentSelf.putExtra("target_user_id", target_user_id);
            startActivity(intentSelf);
        }
    }

    @Override
    public void onItemLongPress(PostItem item) {
        // Replaces whatever is in the composer with the userremind text filled with the author's
        // nickname plus a space. After setText("") the cursor sits at 0, so the text lands at the
        // start.
        etUserDisscuss.setText("");
        int orignCursorLocal = etUserDisscuss.getSelectionStart();
        etUserDisscuss.getText().insert(orignCursorLocal, String.format(
                TopicDetailActivity.this.getString(R.string.userremind) + " ",
                item.user_nick_name));
        //设置输入框光标聚焦
        etUserDisscuss.setFocusable(true);
    }

    @Override
    public void onReportClick(PostItem item) {
        //增加选择举报的弹窗
        showReportDialog(item);
    }

    @Override
    public void onContentDoubleTap(String content) {
        try {
            // Fullscreen is entered first. The popup's dismiss callback, dismiss() below, leaves
            // it again. If building the popup throws, fullscreen is left right away so the screen
            // is not stuck.
            enterFullscreen();
            new TopicShowBigTextPopupWindow(context21, topicList, content, this);
        } catch (Exception e) {
            System.out.println("Exception go2BigTextDoubleClick" + e.toString());
            exitFullscreen();
        }
    }

    @Override
    public void onEditClick(PostItem item) {

        //如果当前用户没有登录，跳转到登录页面
        if (!LoginCheck.isLogin(context21)) {
            Intent intent = new Intent(context21, LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            context21.startActivity(intent);
        } else {

            //构造页面跳转参数
            Intent intent = new Intent(context21, TopicEditOrChangeMoveImageActivityActivity.class);
            // Copies the reply's text, pictures, title, post id and floor into the bean passed as
            // the "topic_edit_bean" extra.
            TopicChangeBean topicChangeBean = new TopicChangeBean();
            topicChangeBean.setContent(item.content);
            topicChangeBean.setPic_url_big(item.pic_url_big);
            topicChangeBean.setSmall_pic_list(item.pic_url_small);
            topicChangeBean.setTitle(item.title);
            topicChangeBean.setPost_id(item.post_id);
            topicChangeBean.setFloor(item.floor);
            intent.putExtra("topic_edit_bean", topicChangeBean);
            //发送Topic的的参数到修改解答页面
            startActivity(intent);
        }
    }

    @Override
    public void dismiss() {
        // Called by TopicShowBigTextPopupWindow when it closes, undoing enterFullscreen from
        // onContentDoubleTap.
        exitFullscreen();
    }

    /**
     * 网络请求返回处理
     */
    Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            //解答当前贴子
            if (msg.arg1 == 99999951) {
                try {

                    // The HUD is dismissed before parsing, so it closes even when the body is
                    // malformed.
                    ProgressHudHelper.scheduleDismiss();
                    final JSONObject remarkJson = new JSONObject(((String) msg.obj));
                    String status_code = (String) remarkJson.get("status_code");
                    String status_msg = (String) remarkJson.get("status_msg");
                    String show_status_msg = (String) remarkJson.get("show_status_msg");
                    // Status "0" is success; any other code shows status_msg in an error dialog.
                    if (status_code.equals("0")) {
                        Toast.makeText(context21, R.string.reply_succsess, Toast.LENGTH_SHORT).show();
                        etUserDisscuss.getText().clear();
                        etUserDisscuss.clearFocus();
                        // Returns the composer to its initial text mode: the toggle is selected,
                        // the face panel is hidden and the label is reset.
                        faceTgIb.setSelected(true);
                        biaoqingLy.setVisibility(View.GONE);
                        biaoqing.setText(getString(R.string.biaoqing));
                        // 回复后刷新回帖列表
                        if (topicListController != null) {
                            // Reply-first mode refreshes the list in place; the other mode reloads
                            // from the first page.
                            if (sortNewestFirst) {
                                topicListController.refreshList();
                            } else {
                                topicListController.loadFirstPage();
                            }
                        }
                        // 成功回复后清除已选图片缓存
                        if (faceImageUploadFragment != null) {
                            faceImageUploadFragment.resetItems();
                        }
                    } else {
                        etUserDisscuss.clearFocus();
                        AlertDialogNativeUtil.AlertDialogConnectERR(context21, status_msg);
                    }
                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context21, getString(R.string.err_info));
                }
            }

            // This code only closes the HUD and shows the generic error; msg.obj is not read.
            if (msg.arg1 == 99999949) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context21, getString(R.string.err_info));
            }
            //举报当前贴子
            if (msg.arg1 == 99999948) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    final JSONObject remarkJson = new JSONObject(((String) msg.obj));
                    String status_code = (String) remarkJson.get("status_code");
                    String status_msg = (String) remarkJson.get("status_msg");
                    String show_status_msg = (String) remarkJson.get("show_status_msg");
                    if (status_code.equals("0")) {
                        Toast.makeText(context21, R.string.report_succsess, Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context21, status_msg);
                    }
                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context21, getString(R.string.err_info));
                }
            }
            // Like the 99999949 branch: closes the HUD and shows the generic error without reading
            // msg.obj.
            if (msg.arg1 == 99999946) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context21, getString(R.string.err_info));
            }

            // Returning false lets Handler.handleMessage run too; a plain Handler does nothing
            // there.
            return false;
        }
    });

    /**
     * 初始化UI界面
     */
    @Override
    public void initView() {

        //加载子内容
        loadTopicFragment();
        //加载表情选择Tab
        setupFaceTabs();
    }

    @Override
    public void initToolbar() {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //返回按钮事件
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Cleared first so that a missing title extra leaves the title blank rather than showing
        // the layout's text.
        mainActivityTitleTv.setText("");
        if (activityTitle != null) {
            mainActivityTitleTv.setText(activityTitle);
        }
        // Jump-page button; loadTopicFragment hides it in reply-first mode.
        toolbarRightTv.setText(R.string.jump_page_lab);
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开跳转页面
                showJumpPageDialog();
            }
        });
        toolbarRightTv2.setText(R.string.sort_lab);
        toolbarRightTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog();
            }
        });


        // 设置表情图标指示器
        setupIndicator();

        //点击表情按钮事件
        biaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the face panel and switches the label between the face and keyboard
                // strings.
                if (biaoqingLy.getVisibility() == View.GONE) {
                    biaoqingLy.setVisibility(View.VISIBLE);
                    biaoqing.setText(getString(R.string.key));
                } else {
                    biaoqingLy.setVisibility(View.GONE);
                    biaoqing.setText(getString(R.string.biaoqing));
                }
            }
        });
        //默认选择文字输入，并把表情框屏蔽
        faceTgIb.setSelected(true);
        faceTgIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (faceTgIb.isSelected()) {
                    faceTgIb.setSelected(false);
                    biaoqingLy.setVisibility(View.VISIBLE);
                    // The keyboard is hidden while the panel is open and shown again when
                    // returning to text mode, so only one covers the screen at a time.
                    IMEUtils.hideSoftInput(etUserDisscuss);

                } else {
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    IMEUtils.showSoftInput(etUserDisscuss);
                }
            }
        });

        //聊天输入框
        //聊天输入框获取焦点
        etUserDisscuss.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input always drops back to text mode; losing focus changes nothing.
                if (hasFocus) {
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                }
            }
        });
        //点击聊天输入框
        etUserDisscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceTgIb.setSelected(true);
                biaoqingLy.setVisibility(View.GONE);
            }
        });

        //提交评论按钮事件
        commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断输入框中是否有数据
                if (etUserDisscuss.length() > 0) {
                    //输入框中有数据，判断是否已经登录
                    if (!LoginCheck.isLogin(context21)) {
                        //如果未登录,调取登录页面
                        Intent intent = new Intent(context21, LoginMainActivity.class);
                        intent.putExtra("'action", "MainActivity");
                        context21.startActivity(intent);
                    } else {
                        //如果已登录,提交评论数据
                        //构造PostReplyVo,准备回复
                        TopicReplyVo postReplyVo = new TopicReplyVo(context21);
                        postReplyVo.setAction("post_new");
                        //加入指定topicID到回复Vo
                        if (topicListController != null) {
                            postReplyVo.setTopic_id(topicId);
                        }
                        // 添加已上传的图片
                        if (faceImageUploadFragment != null) {
                            // Pictures already uploaded in the upload tab go out with the text.
                            postReplyVo.setPic_list(faceImageUploadFragment.getPicBigList());
                        }
                        //添加输入的文本内容到回复Vo
                        postReplyVo.setContent(etUserDisscuss.getText().toString());
                        postReplyVo.setPassword(SharedPreferencesUtil.getInstance().getString("password"));
                        ProgressHudHelper.showDim_background(context21);
                        // The outcome arrives in requestHandler's reply branch, which clears the
                        // composer and refreshes the list on success.
                        new PostReplyTask(context21, requestHandler, postReplyVo);
                    }
                } else {
                    Toast.makeText(context21, R.string.please_comment, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //评论输入框的表情过滤器
        InputFilter[] filters = { new FaceInputFilter(TopicDetailActivity.this) };
        etUserDisscuss.setFilters(filters);
        //聊天文本变动时的事件处理
        etUserDisscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows its active background only while the input has text.
                if (s.length() > 0) {
                    commitBt.setBackgroundResource(R.drawable.message_send);
                } else {
                    commitBt.setBackgroundResource(R.drawable.message_send_un);
                }
            }
        });

        //点击退格删除图标事件
        deleteFaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Feeds the input a DEL down/up pair, so it deletes exactly as a backspace key
                // press would at the cursor.
                KeyEvent deleteKeyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent deleteKeyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                etUserDisscuss.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKeyDown);
                etUserDisscuss.onKeyUp(KeyEvent.KEYCODE_DEL, deleteKeyUp);
            }
        });


        naiFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicListController != null) {
                    // Asks the current list fragment to scroll to its top; it does nothing before
                    // one is loaded.
                    topicListController.scrollToTop();
                }
            }
        });
    }

    /**
     * 初始化页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * 加载从别的页面传过来的数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras and preference are filled before super.onCreate, so they are set if the base
        // class builds the view from there; loadTopicFragment reads topicId, postId,
        // sortNewestFirst and context21.
        topicId = getIntent().getStringExtra("topid");
        postId = getIntent().getStringExtra("postid");
        if (postId != null) {
            // An empty post id is treated the same as no post id.
            if (postId.equals("")) {
                postId = null;
            }
        }
        activityTitle = getIntent().getStringExtra("activity_title");
        context21 = this;
        try {
            // If reading the preference throws, newest-first stays as the field's default, true.
            sortNewestFirst = SharedPreferencesUtil.getInstance().getBoolean("topicsorttype", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 回退键先关闭表情面板
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the face panel open, Back only closes it. Because super is skipped, this press does
        // not reach the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !faceTgIb.isSelected()) {
            faceTgIb.setSelected(true);
            biaoqingLy.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measured height is 0 before layout, so capture is retried on each focus change until it
        // is nonzero, then kept.
        if (bottomInset == 0) {
            bottomInset = searchBlock.getMeasuredHeight();
        }
        // Each focus change resets the list margin to the layout without the face bar and hides
        // biaoqingConLy.
        updateBottomMargin(false);
        biaoqingConLy.setVisibility(View.GONE);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 设置标题内容
     *
     * @param content
     */
    @Override
    public void onContentClick(String content) {

        // A tap on a reply's content puts that content in the toolbar title.
        mainActivityTitleTv.setText(content);
    }

    /**
     * 插入文本到光标处
     *
     * @param text
     */
    @Override
    public void onFaceInsert(String text) {
        // Inserts at the selection start without replacing any selected text, so a selection ends
        // up after the inserted face text.
        int orignCursorLocal = etUserDisscuss.getSelectionStart();
        etUserDisscuss.getText().insert(orignCursorLocal,
                text);
    }
}
