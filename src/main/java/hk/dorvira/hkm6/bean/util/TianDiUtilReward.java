/*
 * Builds the four helpers that a heaven-and-earth (TIANDI) betting screen reads, using the draw
 * data cached under the "DXAX" preference key: a ball selector with the li_zhu button enabled, a
 * bet-record view, a recent-draws view and an odds filler for the TIANDI odds. The constructor
 * parses the cached JSON once with Gson and passes lhc_result and draw_number_interval into each
 * helper before any getter is used. The selector and the record converter are tagged TIANDI, while
 * the record view itself and the recent-draws view are tagged MARK6. If the key is absent the
 * constructor returns early and every getter yields null.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DXAELayout;
import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallTianDiFragment;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reward.UtilRewardInterface;

public class TianDiUtilReward implements UtilRewardInterface {

    Context context;
    /**
     * Both getTianDiUtilSelectBall and getUtilSelectBall return this same object.
     */
    UtilSelectBall TianDiUtilSelectBall;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilPeiLvInfo utilPeiLvInfo;

    public TianDiUtilReward(Context context){

        // With no cached draw data the constructor stops here, leaving every helper field null.
        if(!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }

        // Parses the cached JSON into DXAX_POJO, which is then read through its DXAELayout type.
        String json = SharedPreferencesUtil.getInstance().getString("DXAX","{}");
        DXAX_POJO dxax_pojo = new Gson().fromJson(json, DXAX_POJO.class);

        DXAELayout dxaeLayout = dxax_pojo;
        DrawInfoItem lhcResult = dxaeLayout.lhc_result;

        TianDiUtilSelectBall = new UtilSelectBall(context);
        TianDiUtilSelectBall.setActivityName(context.getString(R.string.text_tiandihao));
        TianDiUtilSelectBall.setRewardType("TIANDI");
        TianDiUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
        // Of the two classes that set up a selector this way, only this one enables the li_zhu
        // button.
        TianDiUtilSelectBall.setLi_zhu_button_available(true);

        // The fragment below receives the result of a separate conversion of the same interval
        // data.
        TianDiUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberHkIntervalList(dxaeLayout.draw_number_interval));

        // The label keeps only the last three characters of next_kei, e.g. "0045" gives "045". A
        // next_kei shorter than three characters makes substring throw.
        TianDiUtilSelectBall.setQishu(lhcResult.next_date + "(" + lhcResult.next_date_week + ")-" + lhcResult.next_kei.substring(lhcResult.next_kei.length() - 3, lhcResult.next_kei.length()) + context.getString(R.string.text_term));

        // The menu is emptied and nothing is added back to it here. The menu filled later is the
        // one obtained from utilMyRecordInfo.
        TianDiUtilSelectBall.getSelect_ball_type_menu().clear();
        TianDiUtilSelectBall.setSelectBallFragment(UtilRewardSelectBallTianDiFragment.newInstance("11","22",MyRecordAdapterConventUtil.ConvertDrawNumberHkIntervalList(dxaeLayout.draw_number_interval)));

        //投注記錄
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout layout, String ActivityName) {
                // A fresh converter is created on each call and tagged TIANDI and MINJIAN, so
                // record rows are built with the TIANDI reward type.
                UtilMyRecordMark6RecyclerViewAdapterConvert utilMyRecordMark6RecyclerViewAdapterConvert = new UtilMyRecordMark6RecyclerViewAdapterConvert();
                utilMyRecordMark6RecyclerViewAdapterConvert.setRewardType("TIANDI");
                utilMyRecordMark6RecyclerViewAdapterConvert.setGuangfangOrMingjianType("MINJIAN");
                return utilMyRecordMark6RecyclerViewAdapterConvert.ConvertRecyclerview_List(this.context,layout,ActivityName);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.text_my_record));
        // The record view is tagged MARK6 even though its row converter above uses TIANDI.
        utilMyRecordInfo.setRewardType("MARK6");
        utilMyRecordInfo.setQishu(lhcResult.next_date + "(" + lhcResult.next_date_week + ")-" + lhcResult.next_kei + context.getString(R.string.text_term));
        utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN");
        // The anchor key TIANDI matches the Type of the heaven-and-earth entry added to the menu
        // below.
        utilMyRecordInfo.setSelect_Anchor_Key("TIANDI");

        List<Map<String, String>> select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();
        Map<String, String> map = null;
        // Clearing before the adds keeps the menu free of duplicates, and the order of the adds
        // sets the menu order.
        select_ball_type_menu.clear();

        // The select-all entry has an empty Type, and the other six entries each carry a play key.
        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_select_all));
        map.put("Type","");
        select_ball_type_menu.add(0,map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_hkhao));
        map.put("Type","HKHAO");
        select_ball_type_menu.add(map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_twhao));
        map.put("Type","TWHAO");
        select_ball_type_menu.add(map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_tiandihao));
        map.put("Type","TIANDI");
        select_ball_type_menu.add(map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_tian3wei));
        map.put("Type","T3W");
        select_ball_type_menu.add(map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_tebiehao));
        map.put("Type","TBHAO");
        select_ball_type_menu.add(map);

        map = new HashMap<>();
        map.put("Name",context.getString(R.string.text_is_bin));
        map.put("Type","is_bingo");
        select_ball_type_menu.add(map);


        //珍珠  UtilRewardRecentlyLotteryRecordInfo
        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.text_recently_zhenzhunhuhangye));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("MARK6");
        utilRewardRecentlyLotteryRecordInfo.setQishu(lhcResult.next_date + "(" + lhcResult.next_date_week + ")-" + lhcResult.next_kei + context.getString(R.string.text_term));
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

        //賠率
        utilPeiLvInfo = new UtilPeiLvInfo() {
            @Override
            public void getUtilPeiLvInfoData(ODDSLayout oddsLayout, List list_RecyclerView, String LativityName) {
                if(oddsLayout.odds.containsKey("TIANDI")){
                    // Clearing first keeps rows from an earlier call out of the new result.
                    list_RecyclerView.clear();
                    //賠率加到adapter
                    List<OddsItem> oddsItemList = oddsLayout.odds.get("TIANDI");
                    new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context).ConvertCommon_List(oddsItemList,list_RecyclerView,LativityName);
                }
            }
        };


    }

    /**
     * The body is empty, so calling it does nothing.
     */
    public void getUtilRewardDrawCalendar() {
    }

    /**
     * Copies each item's special_excluded value, in input order, into a new untyped list. An empty
     * input gives an empty list.
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> lottoDrawNumberIntervalItemList) {
        List temp1 = new ArrayList();

        for (int i = 0; i < lottoDrawNumberIntervalItemList.size(); i++) {
            temp1.add(lottoDrawNumberIntervalItemList.get(i).special_excluded);
        }
        return temp1;
    }


    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return utilPeiLvInfo;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    /**
     * Returns the same selector as getUtilSelectBall.
     */
    public UtilSelectBall getTianDiUtilSelectBall() {
        return TianDiUtilSelectBall;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return TianDiUtilSelectBall;
    }

    public void setTianDiUtilSelectBall(UtilSelectBall TianDiUtilSelectBall) {

    }


}
