/*
 * Shows the saved records for one draw in a list, filtered by the key picked in the selection bar,
 * and lets the user check records to delete or share them. The setup values arrive through a
 * sticky EventBus event: record info, draw key, reward and source type, and scroll anchor.
 * initData must run before loadRecords, because it fetches the RecyclerView that loadRecords
 * fills. loadRecords and deleteRecords call ServletInput synchronously and build a
 * TicketListAdapter from the cached listResponse, while share requests reply through
 * responseHandler. Select mode lives in inSelectMode and viewMode, and each new adapter receives
 * viewMode. onItemClick(null, 0) resyncs the select-all box and the count after each change.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.adapter.TicketListAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfo;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfoEvent;
import hk.dorvira.hkm6.model.BuildShareWordsVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.ReadHashMap;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionUtils;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;
import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

import java.util.ArrayList;
import java.util.List;

import app.net2.ShareWordsRequest;
import request.LhcFixtureRequest;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRecordActivity  extends AnimationBaseActivity
        implements SelectionLayout.OnSelectListener,
        TicketListAdapter.OnItemClickListener,
        SelectionLayout.how_to_play_Listener,
        OnRefreshListener {

    /**
     * The activity itself, used for dialogs, adapters and requests built inside listeners, where
     * this would be the listener.
     */
    Context context10;
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.MainActivity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.liebiao_layout)
    SelectionLayout selectionLayout;
    @BindView(R.id.my_record_ly)
    LinearLayout myRecordLy;
    @BindView(R.id.AdView)
    AdView adView;
    @BindView(R.id.select_item_count_info_tv)
    TextView selectItemCountInfoTv;

    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.my_record_menu_ry)
    RelativeLayout myRecordMenuRy;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.ball_all_select_cb)
    CheckBox ballAllSelectCb;

    @BindView(R.id.MainActivity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;


    /**
     * Stays null until the first successful load, which several methods check before use, and is
     * replaced by a new adapter on each later load and on each selection change.
     */
    TicketListAdapter recordAdapter;
    /**
     * Filter key from the selection bar, passed to MyRecordCoverntList when building the list and
     * to delete as its last string argument; empty until onSelect sets it.
     */
    String selectedKey = "";//USED
    /**
     * Last list reply; onSelect and share read it again without a new request, so it must be
     * non-null before either runs.
     */
    INPUT_TW_listLayout listResponse;//USED
    String activityName; //USED

    /**
     * True while the checkboxes and the share/delete menu are shown; the toolbar button toggles it
     * and back clears it.
     */
    boolean inSelectMode = false;//USED
    RecyclerView recyclerView;//USED
    /**
     * Checkbox mode handed to each new adapter, so a rebuild keeps the current mode.
     */
    int viewMode=TicketListAdapter.CHECK_MODE_HIDDEN;

    private ServletInput servletInput = new ServletInput();//USED

    /**
     * Set only by the sticky event handler; initView, initData and the list builders read it.
     */
    UtilMyRecordInfo recordInfo;//重要


    /**
     * Starts as the event's draw key and is replaced by draw_kei from each successful list reply,
     * so later reloads, deletes and shares use the draw the server returned.
     */
    String drawKei;//USED
    String rewardType;//USED
    String sourceType;
    String gameName;
    /**
     * Key of the record to scroll to after each successful load, taken from the event.
     */
    String selectAnchorKey;

    @Override
    protected void onDestroy() {
        // Paired with the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context10 = this;
        // subscribe to the sticky record info event before the base setup runs
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // Only the value "ShowShareRecordActivity" changes anything: setListeners then relabels
        // the back button.
        activityName = getIntent().getStringExtra("ActivityName");

        setListeners();
        setupRefresh();
        // loadRecords calls scheduleDismiss on every outcome, so this dim HUD is always closed.
        ProgressHudHelper.showDim_background(context10);
        // The call returns its result directly, so the list is filled before the fixtures request
        // is sent.
        loadRecords(context10,drawKei, rewardType, sourceType,"");
        // Later reloads name the draw, which servletInput.list finds only in the cached fixtures;
        // the reply is stored by the request itself, so responseHandler ignores it.
        new LhcFixtureRequest(context10, responseHandler);
    }

    private void setListeners() {
        if(activityName!=null) {
            if (activityName.equals("ShowShareRecordActivity")) {
                gobackBtTv.setText(getString(R.string.back_label));
            }
        }

        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectMode();
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete asks for confirmation only when at least one record is checked; otherwise
                // a dialog asks the user to select first.
                if(hasSelectedItems()) {
                    androidx.appcompat.app.AlertDialog.Builder
                            builder = new androidx.appcompat.app.AlertDialog.Builder(context10, R.style.dialog_theme);
                    builder.setMessage(getString(R.string.my_record_delete_confirm_msg));
                    builder.setTitle(context10.getString(R.string.dialog_title_notice));
                    builder.setCancelable(true);
                    builder.setNegativeButton(context10.getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    return;
                                }
                            });
                    builder.setPositiveButton(context10.getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ArrayList arrayList=new ArrayList();
                                    // Copies the adapter's checked ids into a plain list, which
                                    // deleteRecords passes on to ServletInput.delete.
                                    ReadHashMap.getStringKeys(recordAdapter.getCheckedIds(),arrayList);
                                    // deleteRecords dismisses this HUD on each of its three result
                                    // paths.
                                    ProgressHudHelper.showDim_background(context10);
                                    // Arguments follow the loadRecords order, with selectedKey in
                                    // the fourth string slot.
                                    deleteRecords(context10,drawKei, rewardType, sourceType,selectedKey,arrayList);
                                }
                            });
                    builder.show();
                }
                else{
                    AlertDialogNativeUtil.AlertDialogConnectERR(context10,
                            getString(R.string.my_record_select_first_msg));
                }
            }
        });

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // With nothing checked, share does nothing, unlike delete, which prompts the user.
            if(hasSelectedItems()) {
                BuildShareWordsVo buildShareWordsVo=new BuildShareWordsVo(context10);
                buildShareWordsVo.setAction("share");
                BuildShareWordsVo.share_item shareItem=buildShareWordsVo.getShare_item();
                // The game name slot takes rewardType, the same value gameName holds.
                shareItem.setGame_name(rewardType );
                shareItem.setDraw_kei(drawKei);
                shareItem.setType(sourceType);
                ArrayList arrayList=new ArrayList();
                ReadHashMap.getStringKeys(recordAdapter.getCheckedIds(),arrayList);
                shareItem.setId_list(arrayList);
                // The records live only on this device, so the checked ones go along for the
                // server to keep under the share code.
                List records = new ArrayList();
                for (List<INPUT_TW_item> group : listResponse.input_item.values()) {
                    // contains uses equals, so an item is sent only when its id equals one of the
                    // collected keys; every group of input_item is searched.
                    for (INPUT_TW_item item : group) if (arrayList.contains(item.id)) records.add(item);
                }
                shareItem.setInput_list(records);
                // The reply is handled in responseHandler.
                new ShareWordsRequest(context10,responseHandler, buildShareWordsVo);
                }
            }
        });

        ballAllSelectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked gives the new state;
                // selectAll or clearSelection follows it, then the count is redrawn.
                if (ballAllSelectCb.isChecked()) {
                    if (recordAdapter != null) recordAdapter.selectAll();
                } else {
                    if (recordAdapter != null) recordAdapter.clearSelection();
                }
                updateSelectedCount();
            }
        });
    }

    private boolean hasSelectedItems() {
        // No adapter yet means no list has loaded, which counts as nothing selected.
        if(recordAdapter == null) return false;
        return (recordAdapter.getCheckedIds().size()!=0);
    }

    private void updateSelectedCount() {
        int count =0 ;
        if (recordAdapter != null) count=recordAdapter.getCheckedIds().size();

        // The count, 0 without an adapter, is formatted into selected_count_format; three checked
        // records give that format filled with 3.
        selectItemCountInfoTv.setText(String.format(getString(R.string.selected_count_format),count));
    }

    private void setupRefresh() {
        // Pull-to-refresh calls onRefresh, which reloads without the dim HUD.
        easyRecyclerView.setRefreshListener(this);
        easyRecyclerView.setRefreshingColorResources(R.color.theme_accent);
    }


    /**
     * Created with the activity on the main thread, so replies are handled there and may touch
     * views.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // arg1 picks the case; any other value, including the fixtures reply, passes through
            // untouched.
            if (message.arg1 == 99999985) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject jsonObject = new JSONObject((String) message.obj);
                    // get throws JSONException on a missing key, which is only printed: no dialog
                    // or chooser appears, though the HUD is already dismissed.
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                     // On "0" the content is both copied to the clipboard and offered to a send
                     // chooser titled with the reply's title; any other code shows status_msg.
                     if(status_code.equals("0")){
                        String shareWords = (String) jsonObject.get("content");
                        String title = (String) jsonObject.get("title");
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(shareWords);
                         Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                         txtIntent.setType("text/plain");
                         txtIntent.putExtra(Intent.EXTRA_TEXT, shareWords);
                         startActivity(Intent.createChooser(txtIntent,title));
                    }
                     else {
                         AlertDialogNativeUtil.AlertDialogConnectERR(context10,status_msg);
                     }
                    } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (message.arg1 == 99999983) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context10,
                        getString(R.string.server_error_msg));
            }
            // Returning false lets the Handler's own handleMessage run too; this plain Handler
            // adds nothing there.
            return false;
        }
    });

    private void toggleSelectMode() {
        if (inSelectMode) {
            toolbarRightTv.setText(R.string.edit_button);
            myRecordMenuRy.setVisibility(View.GONE);
            inSelectMode = false;
            if (recordAdapter != null) {
                // viewMode is stored too, so adapters built later by loadRecords or onSelect keep
                // this mode.
                viewMode=TicketListAdapter.CHECK_MODE_HIDDEN;
                recordAdapter.setMode(viewMode);
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            toolbarRightTv.setText(R.string.cancel_button);
            myRecordMenuRy.setVisibility(View.VISIBLE);
            inSelectMode = true;
            if (recordAdapter != null) {
                viewMode=TicketListAdapter.CHECK_MODE_VISIBLE;
                recordAdapter.setMode(viewMode);
                // Entering select mode empties the checked ids, so each session starts with
                // nothing checked; leaving keeps them until the next entry clears them.
                recordAdapter.getCheckedIds().clear();
                recordAdapter.notifyDataSetChanged();
            }
        }
        // Resyncs the select-all box and the selected count with the new state.
        onItemClick(null,0);

    }

    /**
     * Deletes the listed ids. A MyException shows its mapped message; any other exception shows
     * the error dialog. Only success leaves select mode, reloads the list and shows the toast.
     */
    private void deleteRecords( Context context,
                                      String draw_date,
                                      String lottary_number,
                                      String IS_GUANG_FANG_KEI,
                                      String PRE_PACHASED_ALL_YN,
                                                List list) {
        int resultCode;
        try {
            // Returns normally on success; failures arrive as exceptions.
            servletInput.delete( context, draw_date, lottary_number, IS_GUANG_FANG_KEI,PRE_PACHASED_ALL_YN,list);
            resultCode = 88888801;
        } catch (Exception ex) {
            if (ex instanceof MyException) {
                MyException vx = (MyException) ex;
                String message = MyExceptionUtils.instance.getErrorMsg(context, vx.errorCode);
                // 88888802 is handled here in full, so neither branch below runs for it.
                resultCode = 88888802;
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context, message);
            } else {
                resultCode = 88888800;
            }
        }

        if (resultCode == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                // Select mode is toggled before the reload, so the rebuilt adapter is created with
                // the viewMode that toggleSelectMode just set.
                toggleSelectMode();
                // draw_date carries drawKei here, so the same draw is reloaded, and loadRecords
                // re-applies selectedKey when building the adapter.
                loadRecords(context, draw_date, lottary_number,IS_GUANG_FANG_KEI,"");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context,context.getString(R.string.my_record_delete_success_toast),0).show();
            } catch (Exception ex) {
                KLog.e("servletInput.elete error", ex);
            }
        }
        if (resultCode == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.my_record_delete_failed_msg));
        }
    }

    private void loadRecords(Context context,
                             String draw_date,
                             String lottary_number,
                             String IS_GUANG_FANG_KEI,
                             String action
                             ) {
        String message="";
        int resultCode;
        String status_code="";
        try {
            // On success drawKei takes the draw that the reply names, so later reloads follow it.
            listResponse=servletInput.list(context, draw_date, lottary_number, IS_GUANG_FANG_KEI, "");
            drawKei=listResponse.draw_kei;
            resultCode = 88888801;
            status_code="0";
        } catch (Exception ex) {
            KLog.e("list error", ex,this);
            // A MyException still routes to the 88888801 block, but with status_code "1", so its
            // mapped message is shown instead of a list; any other exception goes to the 88888800
            // block.
            if (!(ex instanceof MyException)) {
                resultCode = 88888800;
            } else {
                MyException vx = (MyException) ex;
                message = MyExceptionUtils.instance.getErrorMsg(context, vx.errorCode);
                resultCode = 88888801;
                status_code="1";
            }
        }

        KLog.d("result code "+ resultCode ,this);


        if (resultCode == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                        if(status_code.equals("0")) {
                            if (easyRecyclerView != null) {

                                easyRecyclerView.setRefreshing(false);
                            }

                            // Built from the cached reply filtered by selectedKey, with the
                            // current viewMode, so a reload in select mode keeps the checkboxes;
                            // lottary_number carries rewardType from every caller.
                            recordAdapter = new TicketListAdapter(recordInfo.MyRecordCoverntList(listResponse, selectedKey), context, lottary_number, viewMode);
                            recordAdapter.setOnItemClickListener(this);
                            // An empty result shows the empty view instead of the list, but the
                            // adapter is still attached below.
                            if (recordAdapter.getItemCount() == 0) {
                                if (easyRecyclerView != null) easyRecyclerView.showEmpty();
                            } else {
                                if (easyRecyclerView != null) easyRecyclerView.showRecycler();
                            }

                            if (recordInfo != null) {
                                // The label joins draw_date, its weekday in brackets, a dash, the
                                // short draw key and the period suffix; fields D, W and K give
                                // "D(W)-K" followed by the suffix.
                                selectionLayout.setLotteryData(
                                        listResponse.draw_date + "(" +
                                                listResponse.draw_date_week + ")-" +
                                                listResponse.draw_kei_very_short +
                                                context.getString(R.string.period_suffix));
                            }
                            // recyclerView comes from initData, so initData must have run before
                            // any load reaches here.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(recordAdapter);
                            // Scrolls to the position the adapter reports for the anchor key from
                            // the event.
                            recyclerView.scrollToPosition(recordAdapter.getPositionByKey(selectAnchorKey));
                            onItemClick(null,0);
                        }
                        else {
                            // The empty view is shown only when nothing was listed before, so an
                            // error on reload leaves the old list on screen.
                            if (recordAdapter==null || recordAdapter.getItemCount() == 0){
                                if (easyRecyclerView != null) easyRecyclerView.showEmpty();
                            }
                            AlertDialogNativeUtil.AlertDialogConnectERR(context,message);

                        }

            } catch (Exception ex) {
                KLog.e("servletInput.list error", ex);
            }
        }
        // Any other exception stops the refresh spinner, shows the error view only when no list is
        // on screen, and reports a connection error.
        if (resultCode == 88888800) {



            if (easyRecyclerView != null) {
                easyRecyclerView.setRefreshing(false);
            }
            if (recordAdapter==null || recordAdapter.getItemCount() == 0) {
                if (easyRecyclerView != null) easyRecyclerView.showError();
            }
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.connect_error_msg));
        }
    }

    /**
     * Sticky, so an event posted before registration is delivered on register; with MAIN mode and
     * registration from the main thread in onCreate it runs right away, before super.onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SettingMyRecordInfoEventBus(UtilMyRecordInfoEvent event) {
        // The event's info object must be a UtilMyRecordInfo, or the cast throws; rewardType and
        // gameName both take getRewardType.
        recordInfo=(UtilMyRecordInfo)event.getUtilRewardActivityBaseInfo();
        drawKei=event.getDraw_kei();
        rewardType=recordInfo.getRewardType();
        sourceType=recordInfo.getGuangfangOrMingjianType();
        gameName= recordInfo.getRewardType();
        selectAnchorKey= recordInfo.getSelect_Anchor_Key();
    }

    @Override
    public void initData() {
        KLog.d("configViews",this);
        // Stores the inner RecyclerView that loadRecords and onSelect attach adapters to.
        recyclerView = easyRecyclerView.getRecyclerView();
        easyRecyclerView.showRecycler();
        // recordInfo and rewardType are dereferenced without checks, so the sticky event must have
        // arrived by now.
        mainActivityTitleTv.setText(recordInfo.getActivityName());
        toolbarRightTv.setText(R.string.edit_button);
        toolbarRightTv.setVisibility(View.VISIBLE);
        if(recordInfo.getActivityTitleRemark()==null) mainActivityTitleRemarkTv.setVisibility(View.GONE);
        else {
            mainActivityTitleRemarkTv.setText(recordInfo.getActivityTitleRemark());
            mainActivityTitleRemarkTv.setVisibility(View.VISIBLE);
        }
        // Share stays visible for MARK6 and FANTASY_5; JIN_QI_539 and DA_LE_TOU hide it only for
        // the GUANGFANG source, and every other type hides it. INVISIBLE keeps the icon's space in
        // the layout.
        if (rewardType.equals("MARK6")) {//需要分享
        } else if (rewardType.equals("JIN_QI_539")) {
            if (sourceType.equals("GUANGFANG")) shareIv.setVisibility(View.INVISIBLE);
        } else if (rewardType.equals("DA_LE_TOU")) {
            if (sourceType.equals("GUANGFANG")) shareIv.setVisibility(View.INVISIBLE);
        } else if (rewardType.equals("FANTASY_5")) {//需要分享
        } else {
            shareIv.setVisibility(View.INVISIBLE);//不需要分享，所以不顯示
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_record;
    }

    @Override
    public void initView() {
        KLog.d("initDatas",this);
        // Without record info the selection bar gets no data and none of its listeners are set.
        if(recordInfo!=null) {
            selectionLayout.setLotteryData(recordInfo.getQishu());
            selectionLayout.setListData(recordInfo.getSelect_ball_type_menu());
            selectionLayout.setOnSelectListener(this);
            selectionLayout.setHow_to_play_bt_vision_gone(true);
            selectionLayout.setHowToPlayListener(this);
        }
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Also called with a null view and position 0 just to resync after loads and mode changes;
     * neither argument is read.
     */
    @Override
    public void onItemClick(View view, int position) {
        if( recordAdapter!=null) {
            // Select-all is checked only when all id items are checked and there is at least one:
            // 3 of 3 checks it, while 2 of 3 or 0 of 0 clears it.
            if(recordAdapter.countIdItems()==recordAdapter.getCheckedIds().size()&&recordAdapter.getCheckedIds().size()>0)
                ballAllSelectCb.setChecked(true);
            else
                ballAllSelectCb.setChecked(false);
        }
        else {
            ballAllSelectCb.setChecked(false);
        }
        updateSelectedCount();
    }

    @Override
    public void onClick() {
        // Opens the how-to-play page at fragment #c4 in ShowWebSiteActivity, passing the url and
        // Title extras.
        Intent intent = new Intent(this, ShowWebSiteActivity.class);
        intent.putExtra("url", getString(R.string.how_to_play_base_url)+ getString(R.string.how_to_play_my_record_page) + "#c4");
        intent.putExtra("Title", getString(R.string.how_to_play_title));
        this.startActivity(intent);
    }


    @Override
    public void onSelect(int group, int position, String code, String anchor_key) {
        // The new key is kept, so later reloads filter by it too.
        selectedKey = anchor_key;
        // With data loaded, the list is refiltered from the cached listResponse without a server
        // call; otherwise a full load runs, which also applies the new key.
        if( recordAdapter!=null) {
            recordAdapter = new TicketListAdapter(recordInfo.MyRecordCoverntList(listResponse, selectedKey) , context10, rewardType,viewMode);
            recordAdapter.setMode(viewMode);
            recyclerView.setLayoutManager(new LinearLayoutManager(context10));
            recordAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(recordAdapter);
            onItemClick(null,0);
        }
        else {
            ProgressHudHelper.showDim_background(context10);
            loadRecords(context10,drawKei, rewardType, sourceType,"");
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the draw in drawKei, which holds the draw of the last successful reply.
        loadRecords(context10,drawKei, rewardType, sourceType,"");//重新加載資料
    }




    @Override// 當按下返回鍵時
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in select mode leaves it the way toggleSelectMode does, but without the resync
        // call, so the select-all box and the count keep their old values.
        if (keyCode == KeyEvent.KEYCODE_BACK&&inSelectMode) {// 判断是否按返回键,如果按下返回键
            if (inSelectMode) {
                toolbarRightTv.setText(R.string.edit_button);
                myRecordMenuRy.setVisibility(View.GONE);
                inSelectMode = false;
                if (recordAdapter != null) {
                    viewMode=TicketListAdapter.CHECK_MODE_HIDDEN;
                    recordAdapter.setMode(viewMode);
                    recordAdapter.notifyDataSetChanged();
                }
            }
            // Skipping super.onKeyDown keeps the default back handling from starting for this
            // press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
