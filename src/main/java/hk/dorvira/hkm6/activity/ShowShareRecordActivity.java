/*
 * Shows a shared lottery record, received as JSON in the "Data" extra, as a list the user can
 * prune and annotate, then saves it both remotely and on the device. onCreate runs initViews,
 * which parses the JSON into pasteLayout, fills items through refreshList and binds them to a
 * SlipAdapter, and then runs initListeners. The row callbacks onItemClick and onRemarkChanged edit
 * pasteLayout's five item lists in place, and the rows are rebuilt from those lists. The Save
 * button sends an "add_paste" request whose reply arrives on handler. On status "0" every item is
 * stored through servletInput, a sticky event is posted, MyRecordActivity is opened and
 * ActivityCollector.finishAllshun is called.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.INPUT_TW_pasteLayout;
import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;
import hk.dorvira.hkm6.adapter.SlipAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.share.ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert;
import hk.dorvira.hkm6.bean.share.ShowShareRecordMark6RecyclerViewAdapterConvert;
import hk.dorvira.hkm6.bean.util.DaLeTouMingJianUtilReward;
import hk.dorvira.hkm6.bean.util.GangHaoUtilReward;
import hk.dorvira.hkm6.bean.util.JinQi539MingJianUtilReward;
import hk.dorvira.hkm6.bean.util.TTLUtilReward;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfoEvent;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;
import hk.dorvira.hkm6.model.SaveShareWordsVo;
import hk.dorvira.hkm6.util.ActivityCollector;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionUtils;
import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import request.SaveShareWordsRequest;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as SlipAdapter.RowListener, so delete taps and remark edits from the list arrive in
 * onItemClick and onRemarkChanged.
 */
public class ShowShareRecordActivity extends AnimationBaseActivity implements SlipAdapter.RowListener {

    @BindView(R.id.gobackBt)
    ImageView gobackBt;
    @BindView(R.id.gobackBtTv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;

    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;

    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.selectionLayout)
    SelectionLayout selectionLayout;


    @BindView(R.id.myRecordListRv)
    RecyclerView myRecordListRv;

    @BindView(R.id.myRecordLy)
    LinearLayout myRecordLy;

    //AD
    @BindView(R.id.adView)
    AdView adView;


    /**
     * Set to this activity in onCreate and used as the Context for converters, the adapter, value
     * objects, requests and dialogs.
     */
    Context context17;

    /**
     * Rows shown by the list. refreshList clears and refills this list instead of reassigning it,
     * so the list object handed to SlipAdapter in initViews stays the one being filled.
     */
    List items = new ArrayList();
    private String dataJson;
    /**
     * The parsed shared record. Its five item lists (hkhao, twhao, t3w, tbhao, tiandi) are edited
     * in place by the row callbacks and read again on save and after the reply.
     */
    INPUT_TW_pasteLayout pasteLayout;

    SlipAdapter adapter;
    /**
     * Collects one record per ticket in saveItems, once the server has accepted the share.
     */
    private ServletInput servletInput = new ServletInput();

    /**
     * Rebuilds items from the layout. MARK6 passes the whole layout to its converter, while
     * DA_LE_TOU, JIN_QI_539 and FANTASY_5 convert only hkhao_item, and only when type is MINJIAN.
     * For GUANGFANG, any other type or any other game name, items is left as it was. game_name
     * must be non-null, and so must type for the three non-MARK6 games, because equals is called
     * on them.
     */
    private void refreshList(INPUT_TW_pasteLayout pasteLayout){
        if(pasteLayout!= null){
            if(pasteLayout.game_name.equals("MARK6")){
                ShowShareRecordMark6RecyclerViewAdapterConvert convert = new ShowShareRecordMark6RecyclerViewAdapterConvert();
                items.clear();
                List inputTwPasteItemList = convert.ConvertRecyclerview_List(context17, pasteLayout );
                items.addAll(inputTwPasteItemList);
            }else if(pasteLayout.game_name.equals("DA_LE_TOU")){
                if( pasteLayout.type.equals("GUANGFANG") ){

                }else if( pasteLayout.type.equals("MINJIAN")){//民间
                    List<INPUT_TW_paste_item> hkhaoItemList = pasteLayout.hkhao_item;
                    ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert convert = new ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert();
                    items.clear();
                    List inputTwPasteItemList =convert.ConvertRecyclerview_List(context17, hkhaoItemList);
                    items.addAll(inputTwPasteItemList);
                }
            }else if(pasteLayout.game_name.equals("JIN_QI_539")){

                if( pasteLayout.type.equals("GUANGFANG") ){

                }else if( pasteLayout.type.equals("MINJIAN")){//民间
                    List<INPUT_TW_paste_item> hkhaoItemList = pasteLayout.hkhao_item;
                    ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert convert = new ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert();
                    items.clear();
                    List inputTwPasteItemList = convert.ConvertRecyclerview_List(context17, hkhaoItemList);
                    items.addAll(inputTwPasteItemList);
                }

            }else if(pasteLayout.game_name.equals("FANTASY_5")){
                if( pasteLayout.type.equals("GUANGFANG") ){

                }else if( pasteLayout.type.equals("MINJIAN")){//民间
                    List<INPUT_TW_paste_item> hkhaoItemList = pasteLayout.hkhao_item;
                    ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert convert = new ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert();
                    items.clear();
                    List inputTwPasteItemList = convert.ConvertRecyclerview_List(context17, hkhaoItemList);
                    items.addAll(inputTwPasteItemList);
                }
            }
        }
    }

    /**
     * Looks for the first item whose id equals the given id and sets its remark; on that match it
     * also calls refreshList, which rebuilds items from pasteLayout. The break stops after that
     * one match, so a duplicate id further down the same list keeps its old remark.
     */
    private void setItemRemark(String id, String remark , List itemList){
        for(int i=0; i<itemList.size(); i++){
            INPUT_TW_paste_item inputTwPasteItem = (INPUT_TW_paste_item)itemList.get(i);
            if(inputTwPasteItem.id.equals(id)){
                //update list
                refreshList( pasteLayout );
                //update remark
                inputTwPasteItem.remark = remark;
                break;
            }
        }
    }

    /**
     * Removes only the first item with the given id. The break ends the loop right after remove,
     * so the shifted indexes are never walked. For ids [a, b, c] and id b, index 1 is removed and
     * the list becomes [a, c].
     */
    private void removeItemById(String id , List itemList){
        for(int j=0; j<itemList.size(); j++){
            INPUT_TW_paste_item inputTwPasteItem = (INPUT_TW_paste_item)itemList.get(j);
            if(inputTwPasteItem.id.equals(id)){
                itemList.remove(j);
                break;
            }
        }
    }

    /**
     * Saves the kept tickets of one input type on the device for the shared draw, as the number
     * picker saves a ticket; an option counts as ticked when the ticket has bets under it.
     */
    private void saveItems(String inputType, List<INPUT_TW_paste_item> itemList) throws MyException {
        // A missing list is skipped, so a layout that lacks some of the five lists saves only what
        // it has.
        if(itemList == null) return;
        for(INPUT_TW_paste_item inputTwPasteItem : itemList){
            // Each ticket gets a fresh Input_item that carries the draw from pasteLayout plus the
            // ticket's own input and remark.
            SaveSelectBallInfoTwVo.Input_item parms = new SaveSelectBallInfoTwVo(context17).getInput_item();
            parms.setGame_name( pasteLayout.game_name );
            parms.setType( pasteLayout.type );
            parms.setDraw_kei( pasteLayout.draw_kei );
            parms.setInput_type( inputType );
            parms.setInput( inputTwPasteItem.input );
            parms.setRemark( inputTwPasteItem.remark );
            // Any value other than the string "0" marks the option, null included, because
            // "0".equals(null) is false. So opt_zhu_1 "0" gives N, and "2" or null gives Y.
            parms.setOpt_1( "0".equals(inputTwPasteItem.opt_zhu_1) ? "N" : "Y" );
            parms.setOpt_2( "0".equals(inputTwPasteItem.opt_zhu_2) ? "N" : "Y" );
            parms.setOpt_3( "0".equals(inputTwPasteItem.opt_zhu_3) ? "N" : "Y" );
            parms.setOpt_4( "0".equals(inputTwPasteItem.opt_zhu_4) ? "N" : "Y" );
            // add may throw MyException. That stops the loop and goes up to the catch in handler,
            // where its errorCode picks the message shown.
            servletInput.add( parms );
        }
    }

    /**
     * Keeps only the id and remark of each item, in list order; an empty list gives an empty
     * result. A new SaveShareWordsVo is built for each item to obtain the input_list1 holder that
     * it fills.
     */
    private List<SaveShareWordsVo.add_paste_item.input_list1> convertToSaveItems(List itemList){
        List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = new ArrayList<>();
        for(int k=0; k<itemList.size(); k++){
            SaveShareWordsVo saveShareWordsVo = new SaveShareWordsVo(context17);
            SaveShareWordsVo.add_paste_item add_paste_item  = saveShareWordsVo.getAdd_paste_item();
            SaveShareWordsVo.add_paste_item.input_list1 input_list1 = add_paste_item.getinput_list1();
            INPUT_TW_paste_item inputTwPasteItem = (INPUT_TW_paste_item)itemList.get(k);
            input_list1.setId( inputTwPasteItem.id );
            input_list1.setRemark( inputTwPasteItem.remark );
            saveItemList.add( input_list1 );
        }
        return saveItemList;
    }

    private void initViews(){
        mainActivityTitleTv.setText( getString(R.string.my_record_txt));

        toolbarRightTv.setText( getString(R.string.save_txt) );
        toolbarRightTv.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // The caller must put the record JSON under "Data", because the header below and every
        // later handler dereference pasteLayout.
        dataJson = intent.getStringExtra("Data");


        pasteLayout = new Gson().fromJson(dataJson, INPUT_TW_pasteLayout.class);
        // Header text: for draw date D, weekday W and short draw number K it reads D(W)-K,
        // followed by the pass_txt string.
        String cell1 = pasteLayout.draw_date +"("+pasteLayout.draw_date_week+")" +"-"+ pasteLayout.draw_kei_very_short + getString(R.string.pass_txt);
        selectionLayout.setLotteryData(  cell1    );

        // Rows are built before the adapter is created, so the list shows them from the first
        // layout pass.
        refreshList(pasteLayout);

        // The adapter gets the items list itself, which refreshList later refills before
        // notifyDataSetChanged.
        adapter = new SlipAdapter(items, context17, "game_name");
        adapter.setListener(this);
        myRecordListRv.setLayoutManager(new LinearLayoutManager(context17));
        myRecordListRv.setAdapter( adapter );
    }

    private void initListeners(){
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish当前页面
                finish();
            }
        });

        // Gathers the id and remark of every item across the five lists into one add_paste request
        // for this draw, game and type. Lists are taken in the order hkhao, twhao, t3w, tbhao,
        // tiandi, and null or empty lists are skipped. The dim progress HUD shown here is
        // dismissed in handler when a reply message arrives.
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List final_input_list = new ArrayList();
                INPUT_TW_pasteLayout _pasteLayout = pasteLayout;
                List<INPUT_TW_paste_item> hkhaoItemList = _pasteLayout.hkhao_item;
                List<INPUT_TW_paste_item> twhaoItemList = _pasteLayout.twhao_item;
                List<INPUT_TW_paste_item> t3wItemList = _pasteLayout.t3w_item;
                List<INPUT_TW_paste_item> tbhaoItemList = _pasteLayout.tbhao_item;
                List<INPUT_TW_paste_item> tiandiItemList = _pasteLayout.tiandi_item;
                if( hkhaoItemList!= null && hkhaoItemList.size()>0 ){

                    List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = convertToSaveItems( hkhaoItemList );
                    final_input_list.addAll( saveItemList );

                }

                if( twhaoItemList!= null && twhaoItemList.size()>0 ){
                    List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = convertToSaveItems( twhaoItemList );
                    final_input_list.addAll( saveItemList );
                }
                if( t3wItemList!= null && t3wItemList.size()>0 ){
                    List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = convertToSaveItems( t3wItemList );
                    final_input_list.addAll( saveItemList );
                }
                if( tbhaoItemList!= null && tbhaoItemList.size()>0 ){
                    List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = convertToSaveItems( tbhaoItemList );
                    final_input_list.addAll( saveItemList );
                }
                if( tiandiItemList!= null && tiandiItemList.size()>0 ){
                    List<SaveShareWordsVo.add_paste_item.input_list1 > saveItemList = convertToSaveItems( tiandiItemList );
                    final_input_list.addAll( saveItemList );
                }

                SaveShareWordsVo saveShareWordsVo = new SaveShareWordsVo(context17);
                SaveShareWordsVo.add_paste_item add_paste_item  = saveShareWordsVo.getAdd_paste_item();
                add_paste_item.setInput_list( final_input_list );
                add_paste_item.setDraw_kei( pasteLayout.draw_kei );
                add_paste_item.setGame_name( pasteLayout.game_name );
                add_paste_item.setType( pasteLayout.type );

                saveShareWordsVo.setAction("add_paste");
                saveShareWordsVo.setAdd_paste_item( add_paste_item );
                ProgressHudHelper.showDim_background(context17);

                // Only the constructor is called here; the outcome comes back later as a Message
                // on handler.
                new SaveShareWordsRequest(context17, handler , saveShareWordsVo);

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.show_share_record_activity;
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Applies the edited remark to pasteLayout, which is the data sent on save, by trying the id
     * in each non-empty list. If the same id sits in several lists, the first match in each of
     * them is updated.
     */
    @Override
    public void onRemarkChanged(String remark, String id) {
        //更新内存中的备注
        INPUT_TW_pasteLayout _pasteLayout = pasteLayout;


        List<INPUT_TW_paste_item> hkhaoItemList = _pasteLayout.hkhao_item;
        List<INPUT_TW_paste_item> twhaoItemList = _pasteLayout.twhao_item;
        List<INPUT_TW_paste_item> t3wItemList = _pasteLayout.t3w_item;
        List<INPUT_TW_paste_item> tbhaoItemList = _pasteLayout.tbhao_item;
        List<INPUT_TW_paste_item> tiandiItemList = _pasteLayout.tiandi_item;

        //pasteLayout 修改remark
        if( hkhaoItemList!= null && hkhaoItemList.size()>0 ){

            setItemRemark(id, remark , hkhaoItemList);

        }

        if( twhaoItemList!= null && twhaoItemList.size()>0 ){
            setItemRemark(id, remark , twhaoItemList);

        }
        if( t3wItemList!= null && t3wItemList.size()>0 ){
            setItemRemark(id, remark , t3wItemList);

        }
        if( tbhaoItemList!= null && tbhaoItemList.size()>0 ){
            setItemRemark(id, remark , tbhaoItemList);

        }
        if( tiandiItemList!= null && tiandiItemList.size()>0 ){
            setItemRemark(id, remark , tiandiItemList);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context17 is set first so every later step has a Context. Registering with
        // ActivityCollector here pairs with removeActivity in onDestroy.
        context17 = this;
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);

        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);

        super.onDestroy();
    }

    /**
     * Treats a row tap as a delete. The id is removed from each of the five lists (the first match
     * per list), then items is rebuilt from the pruned layout and the adapter is told to redraw.
     * The adapter check skips the redraw until initViews has created the adapter.
     */
    @Override
    public void onItemClick(String id) {
        //pasteLayout 删除对应 id 的项目
        INPUT_TW_pasteLayout _pasteLayout = pasteLayout;
        List<INPUT_TW_paste_item> hkhaoItemList = _pasteLayout.hkhao_item;
        List<INPUT_TW_paste_item> twhaoItemList = _pasteLayout.twhao_item;
        List<INPUT_TW_paste_item> t3wItemList = _pasteLayout.t3w_item;
        List<INPUT_TW_paste_item> tbhaoItemList = _pasteLayout.tbhao_item;
        List<INPUT_TW_paste_item> tiandiItemList = _pasteLayout.tiandi_item;

        if( hkhaoItemList!= null && hkhaoItemList.size()>0 ){
            removeItemById(id, hkhaoItemList);
        }
        if( twhaoItemList!= null && twhaoItemList.size()>0 ){
            removeItemById(id, twhaoItemList);
        }
        if( t3wItemList!= null && t3wItemList.size()>0 ){
            removeItemById(id, t3wItemList);
        }
        if( tbhaoItemList!= null && tbhaoItemList.size()>0 ){
            removeItemById(id, tbhaoItemList);
        }
        if( tiandiItemList!= null && tiandiItemList.size()>0 ){
            removeItemById(id, tiandiItemList);
        }

        for(int i=0; pasteLayout.hkhao_item != null && i<pasteLayout.hkhao_item.size(); i++){
            INPUT_TW_paste_item inputTwPasteItem = pasteLayout.hkhao_item.get(i);
        }

        if( adapter!=null){
            refreshList( pasteLayout );
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the SaveShareWordsRequest result, and schedules the HUD dismissal for every
     * message. When arg1 is 99999999, msg.obj holds a JSON string to parse; 99999997 shows the
     * generic connection error; any other arg1 only dismisses the HUD. Returning false lets
     * Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback(){
        public boolean handleMessage(Message msg) {

            ProgressHudHelper.scheduleDismiss();



            if( msg.arg1== 99999999 ){
                ProgressHudHelper.scheduleDismiss();
                try{
                    // A missing key makes get throw, and a non-string value makes the cast throw;
                    // both end in the generic error dialog below.
                    JSONObject jsonArray = new JSONObject((String) msg.obj );

                    String  status_code =(String)jsonArray.get("status_code");
                    String  status_msg =(String)jsonArray.get("status_msg");
                    String  show_status_msg =(String)jsonArray.get("show_status_msg");

                    // Only status "0" saves locally and moves on; any other code shows status_msg
                    // in an error dialog.
                    if( status_code.equals("0") ){
                        // Local saving happens only after the server accepts the share. Each list
                        // is saved under its own input type, in the same order as the request.
                        saveItems("HKHAO", pasteLayout.hkhao_item);
                        saveItems("TWHAO", pasteLayout.twhao_item);
                        saveItems("T3W", pasteLayout.t3w_item);
                        saveItems("TBHAO", pasteLayout.tbhao_item);
                        saveItems("TIANDI", pasteLayout.tiandi_item);
                        UtilMyRecordInfoEvent utilMyRecordInfoEvent;
                        // baseInfo stays null for DA_LE_TOU or JIN_QI_539 of type GUANGFANG and
                        // for any unlisted game, and is then posted as null inside the event. Only
                        // the MARK6 branch also sets an activity name.
                        UtilRewardActivityBaseInfo baseInfo = null;

                        if( pasteLayout.game_name.equals("MARK6")){

                            //香港六合彩/六合彩
                            baseInfo = new GangHaoUtilReward(context17).getMyRecord();
                            baseInfo.setActivityName( getString(R.string.gang_hao_txt));
                        }else if( pasteLayout.game_name.equals("DA_LE_TOU")){

                            if(pasteLayout.type.equals("GUANGFANG"))
                            {
                                //官方公布
                            }else if( pasteLayout.type.equals("MINJIAN")){//民间
                                baseInfo = new DaLeTouMingJianUtilReward(context17).getMyRecord();
                            }
                        }else if( pasteLayout.game_name.equals("JIN_QI_539")){
                            if(pasteLayout.type.equals("GUANGFANG"))
                            {
                                //官方公布

                            }else if( pasteLayout.type.equals("MINJIAN")){//民间
                                baseInfo = new JinQi539MingJianUtilReward(context17).getMyRecord();
                            }
                        }else if( pasteLayout.game_name.equals("FANTASY_5")){
                            //天天乐
                            baseInfo = new TTLUtilReward(context17).getMyRecord();
                        }

                        utilMyRecordInfoEvent = new UtilMyRecordInfoEvent(baseInfo, null);
                        // Posted as sticky, so a subscriber that registers later, such as the
                        // screen opened next, still receives the latest event.
                        EventBus.getDefault().postSticky(utilMyRecordInfoEvent);

                        final Intent intent = new Intent(context17, MyRecordActivity.class);
                        // Marks ShowShareRecordActivity as the screen that opened
                        // MyRecordActivity.
                        intent.putExtra("ActivityName", "ShowShareRecordActivity" );
                        startActivity(intent);

                        ActivityCollector.finishAllshun();

                    }else{
                        AlertDialogNativeUtil.AlertDialogConnectERR(context17, status_msg);
                    }
                }catch(Exception ex){
                    // MyException comes from saveItems, and MyExceptionUtils turns its errorCode
                    // into text. Everything else, including JSON errors, gets the generic dialog.
                    if( ex instanceof MyException ){
                        AlertDialogNativeUtil.AlertDialogConnectERR(context17, MyExceptionUtils.instance.getErrorMsg(context17, ((MyException) ex).errorCode));
                    }else{
                        AlertDialogNativeUtil.AlertDialogConnectERR( context17 );
                    }
                }
            }
            if( msg.arg1== 99999997 ){
                ProgressHudHelper.scheduleDismiss();

                AlertDialogNativeUtil.AlertDialogConnectERR( context17 );
            }
            return false;

        }
    });
}
