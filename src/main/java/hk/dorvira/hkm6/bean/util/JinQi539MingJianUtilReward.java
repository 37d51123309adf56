/*
 * Builds the helpers for the JIN_QI_539 lottery in its MINJIAN variant from the cached "DXAX" JSON
 * snapshot: ball selection, "my records", draw history and odds. The constructor reads the
 * JIN_QI_539 entries of tw_lot_result and tw_lot_draw_number_interval. It stamps each helper with
 * the lottery name, a Qishu label and, for the select-ball and record helpers, the TuoZhongYi
 * title remark. It also wires converters that run later, when records or odds data arrive. If
 * "DXAX" is not stored, the constructor returns early and every getter gives null.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBalJinQi539MingJianFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class JinQi539MingJianUtilReward implements UtilRewardInterface {

    /**
     * Ball-selection config, returned by getUtilSelectBall and getJinQi539MingJianUtilSelectBall.
     */
    UtilSelectBall JinQi539MingJianUtilSelectBall;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilPeiLvInfo utilPeiLvInfo;

    Context context;

    public JinQi539MingJianUtilReward(Context context)
    {
        // Without a cached snapshot nothing below runs, so all four helper fields stay null.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX"))
            return;

        String DXAX = SharedPreferencesUtil.getInstance().getString("DXAX","{}");
        DXAX_POJO dxax_pojo = new Gson().fromJson(DXAX,DXAX_POJO.class);

        // Both this lookup and the interval lookup below key on "JIN_QI_539". The dates from this
        // entry supply every Qishu label in the constructor.
        Custom_LotteryInfoDLTItem tw_lot_result = dxax_pojo.tw_lot_result.get("JIN_QI_539");

        JinQi539MingJianUtilSelectBall = new UtilSelectBall(context);
        JinQi539MingJianUtilSelectBall.setActivityName(context.getString(R.string.JinQi_539));
        JinQi539MingJianUtilSelectBall.setRewardType("JIN_QI_539");
        JinQi539MingJianUtilSelectBall.setActivityTitleRemark(context.getString(R.string.TuoZhongYi));
        // Turns on the li_zhu button for this selection screen.
        JinQi539MingJianUtilSelectBall.setLi_zhu_button_available(true);

        //這一行是与大乐透的区别
        JinQi539MingJianUtilSelectBall.getSelect_ball_type_menu().clear();

        JinQi539MingJianUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
        // The select-ball label is date + "(" + weekday + ")-" + the convertTWriqi result + the qi
        // suffix. The record and history labels below keep only date and weekday.
        JinQi539MingJianUtilSelectBall.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")-"+ UtilRewardConvert.convertTWriqi(tw_lot_result)+context.getString(R.string.qi));


        List<LottoDrawNumberIntervalItem> draw_number_interval = dxax_pojo.tw_lot_draw_number_interval.get(
                "JIN_QI_539");
        // The converted interval list goes to the config, while the fragment receives only each
        // item's special_excluded values from the same list.
        JinQi539MingJianUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(draw_number_interval));

        JinQi539MingJianUtilSelectBall.setSelectBallFragment(UtilRewardSelectBalJinQi539MingJianFragment.newInstance("11","22",
                GetDrawNumberIntervalList(draw_number_interval)));

        //我的记录類
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout recordResponse, String Record_Anchor_Key) {
                // Rows for this lottery come from the LeHeMinJian converter, tagged JIN_QI_539 /
                // MINJIAN.
                UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert utilMyRecordCommonRecyclerViewAdapterConvert= new UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert();

                utilMyRecordCommonRecyclerViewAdapterConvert.setRewardType("JIN_QI_539");
                utilMyRecordCommonRecyclerViewAdapterConvert.setGuangfangOrMingjianType("MINJIAN")  ;
                return utilMyRecordCommonRecyclerViewAdapterConvert.ConvertRecyclerview_List(this.context, recordResponse, Record_Anchor_Key);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.JinQi_539));
        utilMyRecordInfo.setRewardType("JIN_QI_539");
        utilMyRecordInfo.setActivityTitleRemark(context.getString(R.string.TuoZhongYi));
        utilMyRecordInfo.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")");
        utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN")  ;
        List select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();
        // The menu is rebuilt from empty, so after this it holds exactly two entries: "all
        // records" (empty Type) first and "only bingo" (Type "is_bingo") last.
        select_ball_type_menu.clear();

        HashMap all_tmp_Map = new HashMap();
        all_tmp_Map.put("Name", context.getString(R.string.all_record));
        all_tmp_Map.put("Type", "");
        select_ball_type_menu.add(0, all_tmp_Map);

        HashMap tmp_Map = new HashMap();
        tmp_Map.put("Name", context.getString(R.string.only_bingo_record));
        tmp_Map.put("Type", "is_bingo");
        select_ball_type_menu.add(tmp_Map);


        //历史开奖记录類
        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.JinQi_539));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("JIN_QI_539");
        utilRewardRecentlyLotteryRecordInfo.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")");
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("MINJIAN");

        //UtilPeiLvInfo類
        utilPeiLvInfo = new UtilPeiLvInfo() {
            @Override
            public void getUtilPeiLvInfoData(ODDSLayout data, List DataResult, String peilv_name) {
                HashMap<String,List<OddsItem>> odds  = new HashMap<>();
                odds = data.odds;
                if (odds.containsKey("539"))
                {
                    DataResult.clear();
                    List del_list = odds.get("539");
                    UtilPeiLvInfoRecyclerViewAdapterInfoConvert utilPeiLvInfoRecyclerViewAdapterInfoConvert = new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context);
                    utilPeiLvInfoRecyclerViewAdapterInfoConvert.ConvertCommon_List(del_list,DataResult,peilv_name);
                }else
                    return;
            }
        };
    }

    /**
     * Empty body; no draw calendar is produced for this lottery.
     */
    public void getUtilRewardDrawCalendar() {

    }

    /**
     * Maps each interval item to its special_excluded value, keeping order. The fragment receives
     * this list, and an empty input gives an empty list.
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> draw_number_interval) {

        List result = new ArrayList();
        for (int i =0 ; i<draw_number_interval.size();i++)
        {
            result.add(draw_number_interval.get(i).special_excluded);

        }

        return result;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        // Returns the odds helper built in the constructor, or null when no snapshot was stored.
        return utilPeiLvInfo;
    }

    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return JinQi539MingJianUtilSelectBall;
    }

    public UtilSelectBall getJinQi539MingJianUtilSelectBall() {
        return JinQi539MingJianUtilSelectBall;
    }

    public void setJinQi539MingJianUtilSelectBall(UtilSelectBall jinQi539MingJianUtilSelectBall) {
        JinQi539MingJianUtilSelectBall = jinQi539MingJianUtilSelectBall;
    }
}
