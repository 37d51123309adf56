/*
 * Builds the three screen helpers for the DA_LE_TOU lottery from a cached JSON snapshot stored
 * under the preference key "DXAX": a ball-selection config, a "my records" config and a
 * draw-history config. The constructor parses the snapshot with Gson. It pulls the DA_LE_TOU
 * entries from tw_lot_result and tw_lot_draw_number_interval and feeds their dates and intervals
 * into each helper. Callers reach the helpers only through the getters, and when "DXAX" is absent
 * the constructor returns at once, so every getter yields null.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallDaLeTouFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class DaLeTouUtilReward implements UtilRewardInterface {

    /**
     * Ball-selection config, returned by both getUtilSelectBall and getDaLeTouutilSelectBall.
     */
    UtilSelectBall DaLeTouutilSelectBall;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilMyRecordInfo utilMyRecordInfo;

    Context context;

    public DaLeTouUtilReward(Context context)
    {
        // Without a cached snapshot nothing is built, so all three helper fields stay null.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX"))
            return;

        String DXAX = SharedPreferencesUtil.getInstance().getString("DXAX","{}");

        DXAX_POJO dxax_pojo = new Gson().fromJson(DXAX,DXAX_POJO.class);

        // This lookup and the interval lookup below both key on "DA_LE_TOU". The dates from this
        // entry feed the Qishu text of all three helpers.
        Custom_LotteryInfoDLTItem tw_lot_result = dxax_pojo.tw_lot_result.get("DA_LE_TOU");

        DaLeTouutilSelectBall = new UtilSelectBall(context);
        DaLeTouutilSelectBall.setActivityName(context.getString(R.string.DaLeTou));
        DaLeTouutilSelectBall.setRewardType("DA_LE_TOU");
        DaLeTouutilSelectBall.setGuangfangOrMingjianType("GUANGFANG");
        // Qishu here is date + "(" + weekday + ")-" + the convertTWriqi result + the qi suffix.
        // The record and history helpers below drop the "-…" part and the suffix.
        DaLeTouutilSelectBall.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")-"+ UtilRewardConvert.convertTWriqi(tw_lot_result)+context.getString(R.string.qi));
        List<LottoDrawNumberIntervalItem> draw_number_interval = dxax_pojo.tw_lot_draw_number_interval.get(
                "DA_LE_TOU");
        // The same interval list feeds two paths: the converted form goes to the select-ball
        // config, while the fragment receives only each item's special_excluded values.
        DaLeTouutilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(draw_number_interval));

        DaLeTouutilSelectBall.setSelectBallFragment(UtilRewardSelectBallDaLeTouFragment.newInstance("11","22",
                GetDrawNumberIntervalList(draw_number_interval)));



        //我的记录類
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout recordResponse, String Record_Anchor_Key) {
                UtilMyRecordCommonRecyclerViewAdapterConvert utilMyRecordCommonRecyclerViewAdapterConvert = new UtilMyRecordCommonRecyclerViewAdapterConvert();
                utilMyRecordCommonRecyclerViewAdapterConvert.setRewardType("DA_LE_TOU");
                utilMyRecordCommonRecyclerViewAdapterConvert.setGuangfangOrMingjianType("GUANGFANG")  ;
                return utilMyRecordCommonRecyclerViewAdapterConvert.ConvertRecyclerview_List(context, recordResponse, Record_Anchor_Key);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.DaLeTou));
        utilMyRecordInfo.setRewardType("DA_LE_TOU");
        utilMyRecordInfo.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG")  ;
        // The menu is not cleared here, so any entries it already holds stay between the two added
        // below. "All records" (empty Type) is inserted at index 0, and "only bingo" (Type
        // "is_bingo") is appended last.
        List select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();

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
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.DaLeTou));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("DA_LE_TOU");
        utilRewardRecentlyLotteryRecordInfo.setQishu(tw_lot_result.next_draw_date+"("+tw_lot_result.next_draw_date_week+")");
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");
    }

    /**
     * Empty body; no draw calendar is produced for this lottery.
     */
    public void getUtilRewardDrawCalendar() {

    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        // No odds helper is built for this lottery, so callers receive null.
        return null;
    }

    /**
     * Maps each interval item to its special_excluded value, keeping the input order; an empty
     * input gives an empty list.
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
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecordInfo() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    public void setUtilRewardRecentlyLotteryRecordInfo(UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo) {
        this.utilRewardRecentlyLotteryRecordInfo = utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    public UtilSelectBall getDaLeTouutilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    public void setDaLeTouutilSelectBall(UtilSelectBall daLeTouutilSelectBall) {
        DaLeTouutilSelectBall = daLeTouutilSelectBall;
    }
}
