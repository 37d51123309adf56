/*
 * Builds the helpers for the MARK6 lottery from the cached "DXAX" JSON snapshot: ball selection,
 * "my records", draw history and an odds (PeiLv) helper. The constructor parses the snapshot once
 * and reads lhc_result for the next draw's date, weekday and next_kei. It reads
 * draw_number_interval for the ball ranges, then configures each helper. The odds helper does its
 * work later, when a caller hands it an ODDSLayout. Getters only return the built objects, and all
 * of them return null when no "DXAX" entry exists, since the constructor stops before building
 * anything.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.DrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallGangHaoFragment;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class GangHaoUtilReward implements UtilRewardInterface {
    /**
     * Ball-selection config, returned by getUtilSelectBall and getGangHaoUtilSelectBall.
     */
    UtilSelectBall GangHaoUtilSelectBall;

    UtilMyRecordInfo utilMyRecordInfo;
    UtilPeiLvInfo utilPeiLvInfo;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;

    Context context;

    public GangHaoUtilReward(Context context) {
        if (!SharedPreferencesUtil.getInstance().exists("DXAX"))
            return;

        String DXAX = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");

        DXAX_POJO dxax_pojo = new Gson().fromJson(DXAX, DXAX_POJO.class);

        // MARK6 dates come from the single lhc_result object rather than from the keyed
        // tw_lot_result map.
        DrawInfoItem lhc_result = dxax_pojo.lhc_result;

        GangHaoUtilSelectBall = new UtilSelectBall(context);
        GangHaoUtilSelectBall.setActivityName(context.getString(R.string.GangHao));
        GangHaoUtilSelectBall.setRewardType("MARK6");
        GangHaoUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
        GangHaoUtilSelectBall.setLi_zhu_button_available(true);
        // The period label keeps only the last three characters of next_kei, so next_kei needs at
        // least three characters. For example, "12345" gives "…-345" followed by the qi suffix.
        GangHaoUtilSelectBall.setQishu(lhc_result.next_date + "(" + lhc_result.next_date_week + ")" + "-" + lhc_result.next_kei.substring(lhc_result.next_kei.length() - 3, lhc_result.next_kei.length()) + context.getString(R.string.qi));
        // Clearing leaves the select-ball menu empty; this config adds no entries back.
        GangHaoUtilSelectBall.getSelect_ball_type_menu().clear();

        List<DrawNumberIntervalItem> draw_number_interval = dxax_pojo.draw_number_interval;


        // The HK interval converter runs twice on the same list, once for the config and once for
        // the fragment, so each receives its own result.
        GangHaoUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberHkIntervalList(draw_number_interval));
        GangHaoUtilSelectBall.setSelectBallFragment(UtilRewardSelectBallGangHaoFragment.newInstance("11", "22", MyRecordAdapterConventUtil.ConvertDrawNumberHkIntervalList(draw_number_interval)));


        //我的记录類
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout recordResponse, String Record_Anchor_Key) {
                // Rows come from the Mark6 converter rather than the common one, tagged MARK6 /
                // MINJIAN.
                UtilMyRecordMark6RecyclerViewAdapterConvert utilMyRecordCommonRecyclerViewAdapterConvert = new UtilMyRecordMark6RecyclerViewAdapterConvert();
                utilMyRecordCommonRecyclerViewAdapterConvert.setRewardType("MARK6");
                utilMyRecordCommonRecyclerViewAdapterConvert.setGuangfangOrMingjianType("MINJIAN");
                return utilMyRecordCommonRecyclerViewAdapterConvert.ConvertRecyclerview_List(this.context, recordResponse, Record_Anchor_Key);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.my_record_title_mark6));
        utilMyRecordInfo.setRewardType("MARK6");
        utilMyRecordInfo.setQishu(lhc_result.next_date + "(" + lhc_result.next_date_week + ")" + "-" + lhc_result.next_kei.substring(lhc_result.next_kei.length() - 3, lhc_result.next_kei.length()) + context.getString(R.string.qi));
        utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN");
        // HKHAO is the starting anchor, matching the second menu entry added below.
        utilMyRecordInfo.setSelect_Anchor_Key("HKHAO");
        List select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();
        // After rebuilding, the menu order is: all records (empty Type), HKHAO, TWHAO, TIANDI,
        // T3W, TBHAO, then is_bingo. The Type value is what a selection carries.
        select_ball_type_menu.clear();

        HashMap all_tmp_Map = new HashMap();
        all_tmp_Map.put("Name", context.getString(R.string.all_record));
        all_tmp_Map.put("Type", "");
        select_ball_type_menu.add(0, all_tmp_Map);


        HashMap hk_tmp_Map = new HashMap();
        hk_tmp_Map.put("Name", context.getString(R.string.GangHao));
        hk_tmp_Map.put("Type", "HKHAO");
        select_ball_type_menu.add(hk_tmp_Map);

        HashMap tw_tmp_Map = new HashMap();
        tw_tmp_Map.put("Name", context.getString(R.string.TWHao));
        tw_tmp_Map.put("Type", "TWHAO");
        select_ball_type_menu.add(tw_tmp_Map);

        HashMap tian_tmp_Map = new HashMap();
        tian_tmp_Map.put("Name", context.getString(R.string.TianDi));
        tian_tmp_Map.put("Type", "TIANDI");
        select_ball_type_menu.add(tian_tmp_Map);


        HashMap t3w_tmp_Map = new HashMap();
        t3w_tmp_Map.put("Name", context.getString(R.string.T3W));
        t3w_tmp_Map.put("Type", "T3W");
        select_ball_type_menu.add(t3w_tmp_Map);


        HashMap tb_tmp_Map = new HashMap();
        tb_tmp_Map.put("Name", context.getString(R.string.TBHao));
        tb_tmp_Map.put("Type", "TBHAO");
        select_ball_type_menu.add(tb_tmp_Map);


        HashMap tmp_Map = new HashMap();
        tmp_Map.put("Name", context.getString(R.string.only_bingo_record));
        tmp_Map.put("Type", "is_bingo");
        select_ball_type_menu.add(tmp_Map);

        //历史开奖记录類
        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.GangHao));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("MARK6");
        // This label uses the full next_kei, not its last three characters. The history helper is
        // also tagged GUANGFANG, while the select-ball and record helpers use MINJIAN.
        utilRewardRecentlyLotteryRecordInfo.setQishu(lhc_result.next_date + "(" + lhc_result.next_date_week + ")" + "-" + lhc_result.next_kei + context.getString(R.string.qi));
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");


        //UtilPeiLvInfo類
        utilPeiLvInfo = new UtilPeiLvInfo() {
            @Override
            public void getUtilPeiLvInfoData(ODDSLayout data, List DataResult, String peilv_name) {


                HashMap<String, List<OddsItem>> odds = new HashMap<>();
                odds = data.odds;
                if (odds.containsKey("HKHAO")) {
                    DataResult.clear();
                    List del_list = odds.get("HKHAO");

                    // The converter appends rows built from del_list into DataResult, labelled
                    // with peilv_name.
                    UtilPeiLvInfoRecyclerViewAdapterInfoConvert utilPeiLvInfoRecyclerViewAdapterInfoConvert = new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context);
                    utilPeiLvInfoRecyclerViewAdapterInfoConvert.ConvertCommon_List(del_list, DataResult, peilv_name);
                } else return;
            }
        };
    }

    /**
     * Maps each interval item to its special_excluded value in order; an empty input gives an
     * empty list.
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> draw_number_interval) {

        List result = new ArrayList();
        for (int i = 0; i < draw_number_interval.size(); i++) {
            result.add(draw_number_interval.get(i).special_excluded);

        }

        return result;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {

        return GangHaoUtilSelectBall;
    }

    public UtilSelectBall getGangHaoUtilSelectBall() {
        return GangHaoUtilSelectBall;
    }

    public void setGangHaoUtilSelectBall(UtilSelectBall gangHaoUtilSelectBall) {
        GangHaoUtilSelectBall = gangHaoUtilSelectBall;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return utilPeiLvInfo;
    }

    /**
     * Empty body; no draw calendar is produced for this lottery.
     */
    public void getUtilRewardDrawCalendar() {

    }
}
