/*
 * Builds the screen helpers for the DA_LE_TOU game in MINJIAN mode from JSON cached in shared
 * preferences under "DXAX": ball selection, my records, recent draws and an odds helper. All work
 * happens once in the constructor; the getters return what it built, or null when the cache key
 * was missing and the constructor returned early. Unlike the DA_FU_CHAI_NEW builder, it takes the
 * activity name and remark from string resources, enables the li_zhu button, clears both type
 * menus before filling them, and supplies odds.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallDaLeTouMingJianFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class DaLeTouMingJianUtilReward implements UtilRewardInterface {

    UtilSelectBall DaLeTouMingjianUtilSelectBall;
    UtilPeiLvInfo utilPeiLvInfo;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilRewardRecentlyLotteryRecordInfo  utilRewardRecentlyLotteryRecordInfo;

    Context context;

    public DaLeTouMingJianUtilReward(Context context) {

        // 判斷是否存在
        if ( !SharedPreferencesUtil.getInstance().exists("DXAX") ) {
            // Without the cached JSON all four helper fields stay null.
            return;
        }
        String dxax_str = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        DXAX_POJO dxax_pojo = new Gson().fromJson(dxax_str, DXAX_POJO.class);
        // The DA_LE_TOU entry must exist; its fields are read below with no null check.
        Custom_LotteryInfoDLTItem lotteryInfoItem = dxax_pojo.tw_lot_result.get("DA_LE_TOU");

        DaLeTouMingjianUtilSelectBall = new UtilSelectBall(context);

        DaLeTouMingjianUtilSelectBall.setActivityName(context.getString(R.string.tw_dlt));
        DaLeTouMingjianUtilSelectBall.setActivityTitleRemark(context.getString(R.string.tw_remark));
        DaLeTouMingjianUtilSelectBall.setRewardType("DA_LE_TOU");
        DaLeTouMingjianUtilSelectBall.setLi_zhu_button_available(true);
        DaLeTouMingjianUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
        // Same label format as the other builder: e.g. date D and weekday W give "D(W)-" then the
        // converted period and the QiShu_Chu text.
        DaLeTouMingjianUtilSelectBall.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")-" + UtilRewardConvert.convertTWriqi(lotteryInfoItem) + context.getString(R.string.QiShu_Chu));

        // Emptied so whatever entries the helper starts with do not appear on this game's
        // selection screen.
        DaLeTouMingjianUtilSelectBall.getSelect_ball_type_menu().clear();

        List<LottoDrawNumberIntervalItem> DrawNumberIntervalList = dxax_pojo.tw_lot_draw_number_interval.get("DA_LE_TOU");
        DaLeTouMingjianUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(DrawNumberIntervalList));
        // The fragment gets the special_excluded values in interval order, one per interval.
        DaLeTouMingjianUtilSelectBall.setSelectBallFragment(UtilRewardSelectBallDaLeTouMingJianFragment.newInstance("11", "22", GetDrawNumberIntervalList(DrawNumberIntervalList)));

        // Rows for my records come from the LeHeMinJian converter, tagged DA_LE_TOU and MINJIAN,
        // built anew on each call.
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout input_tw_listLayout, String lotteryType) {
                UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert tmp = new UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert();
                tmp.setRewardType("DA_LE_TOU");
                tmp.setGuangfangOrMingjianType("MINJIAN");
                // Inside the anonymous class this is the UtilMyRecordInfo instance, so
                // this.context is that instance's field, not the outer builder's.
                return tmp.ConvertRecyclerview_List(this.context, input_tw_listLayout, lotteryType);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.tw_dlt));
        utilMyRecordInfo.setActivityTitleRemark(context.getString(R.string.tw_remark));

        utilMyRecordInfo.setRewardType("DA_LE_TOU");
        utilMyRecordInfo.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")");
        utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN");
        List<HashMap<String, String>> select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();

        // Cleared first, so the menu ends with exactly two entries: all with Type "" then
        // only_zhong with Type "is_bingo"; add at index 0 on an empty list acts as an append.
        select_ball_type_menu.clear();
        {
            HashMap<String, String> tmphm = new HashMap<>();
            tmphm.put("Name",context.getString(R.string.all));
            tmphm.put("Type","");
            select_ball_type_menu.add(0,tmphm);
            tmphm = new HashMap<>();
            tmphm.put("Name",context.getString(R.string.only_zhong));
            tmphm.put("Type","is_bingo");
            select_ball_type_menu.add(tmphm);
        }

        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);

        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.tw_dlt));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("DA_LE_TOU");
        // Recent draws use date and weekday only, e.g. "D(W)".
        utilRewardRecentlyLotteryRecordInfo.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")");
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("MINJIAN");


        // Odds helper: fills the caller's PeiLvInfoData in place from the odds map entry for
        // DA_LE_TOU, passing lotteryDrawKey on to the conversion.
        utilPeiLvInfo = new UtilPeiLvInfo() {

            @Override
            public void getUtilPeiLvInfoData(ODDSLayout odds_result, List PeiLvInfoData, String lotteryDrawKey) {

                // With no DA_LE_TOU entry the caller's list is left as it was, keeping any earlier
                // rows.
                if ( odds_result.odds.containsKey("DA_LE_TOU") ) {

                    // Cleared only once new odds are known, so old rows are replaced rather than
                    // added to.
                    PeiLvInfoData.clear();

                    // 拎資料出黎
                    List<OddsItem> CurrentAllLotteryType = odds_result.odds.get("DA_LE_TOU");
                    // Results land in the list passed in; the method returns nothing.
                    new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context).ConvertCommon_List(CurrentAllLotteryType, PeiLvInfoData, lotteryDrawKey);

                }

            }
        };
    }

    // 攞出特別號碼,
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> drawNumberIntervalList) {
        List tmplist = new ArrayList();
        for ( int index = 0 ; index < drawNumberIntervalList.size() ; index++ ) {
            LottoDrawNumberIntervalItem lottoDrawNumberIntervalItem = drawNumberIntervalList.get(index);
            tmplist.add(lottoDrawNumberIntervalItem.special_excluded);
        }
        return tmplist;
    }

    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return DaLeTouMingjianUtilSelectBall;
    }

    public UtilSelectBall getDaLeTouMingjianUtilSelectBall() {
        return DaLeTouMingjianUtilSelectBall;
    }

    public void setDaLeTouMingjianUtilSelectBall(UtilSelectBall daLeTouMingjianUtilSelectBall) {
        DaLeTouMingjianUtilSelectBall = daLeTouMingjianUtilSelectBall;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return utilPeiLvInfo;
    }

    public void getUtilRewardDrawCalendar() {

    }
}
