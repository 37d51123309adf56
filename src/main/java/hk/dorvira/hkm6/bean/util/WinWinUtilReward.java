/*
 * Builds the three screen models for the WIN_WIN draw from draw data cached as JSON under the DXAX
 * key in SharedPreferences, and hands them out through UtilRewardInterface. The constructor parses
 * the JSON once and reads the WIN_WIN entries of tw_lot_result and tw_lot_draw_number_interval. It
 * then fills a UtilSelectBall, a UtilMyRecordInfo and a UtilRewardRecentlyLotteryRecordInfo with
 * the same activity name, the same reward type and the GUANGFANG type. The getters return what the
 * constructor built, so all three stay null when the DXAX key is absent, and the odds getter
 * always returns null.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallWinWinFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class WinWinUtilReward implements UtilRewardInterface {

    Context context;

    UtilSelectBall DaLeTouutilSelectBall;

    UtilMyRecordInfo utilMyRecordInfo;


    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;

    public WinWinUtilReward(Context context) {

        /**
         * 检查是否有数据
         */
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")){
            // With no cached data the constructor stops here, and all three models remain null.
            return;
        }
        String DXAX_JSON = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        DXAX_POJO dxax_pojo = new Gson().fromJson(DXAX_JSON, DXAX_POJO.class);
        // The code below dereferences this entry, so the cached JSON must hold a WIN_WIN key in
        // tw_lot_result.
        Custom_LotteryInfoDLTItem tw_lot_result = dxax_pojo.tw_lot_result.get("WIN_WIN");

        DaLeTouutilSelectBall = new UtilSelectBall(context);
        DaLeTouutilSelectBall.setActivityName(context.getString(R.string.navigation_battle_bottombar_menu_winwin));
        DaLeTouutilSelectBall.setRewardType("WIN_WIN");
        DaLeTouutilSelectBall.setGuangfangOrMingjianType("GUANGFANG");
        // The qishu is date(week)-, then the convertTWriqi text, then a string resource. With
        // next_draw_date D and week W it starts "D(W)-".
        DaLeTouutilSelectBall.setQishu(tw_lot_result.next_draw_date + "(" + tw_lot_result.next_draw_date_week + ")-" +
                UtilRewardConvert.convertTWriqi(tw_lot_result) + context.getString(R.string.win_number_activity_win_number_3));

        List<LottoDrawNumberIntervalItem> weiLiChai_draw_number_interval= dxax_pojo.tw_lot_draw_number_interval.get("WIN_WIN");
        // The selection model keeps the converted interval list, while the fragment on the next
        // line gets only the special_excluded value of each interval item.
        DaLeTouutilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(weiLiChai_draw_number_interval));
        // The fragment receives the two fixed string arguments plus the list built by
        // GetDrawNumberIntervalList, not the section lists.
        DaLeTouutilSelectBall.setSelectBallFragment(UtilRewardSelectBallWinWinFragment.newInstance("11","22",GetDrawNumberIntervalList(weiLiChai_draw_number_interval) ));




        // Anonymous subclass whose record conversion creates a fresh common converter on each
        // call. It tags the converter WIN_WIN and GUANGFANG and passes it the constructor's
        // context parameter.
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout recordInfo, String recordType) {
                UtilMyRecordCommonRecyclerViewAdapterConvert convert = new UtilMyRecordCommonRecyclerViewAdapterConvert();
                convert.setRewardType("WIN_WIN");
                convert.setGuangfangOrMingjianType("GUANGFANG");
                return convert.ConvertRecyclerview_List(context,recordInfo,recordType);
            }
        };
        utilMyRecordInfo.setActivityName(context.getString(R.string.navigation_battle_bottombar_menu_winwin));
        utilMyRecordInfo.setRewardType("WIN_WIN");
        // Unlike the select-ball qishu, this one stops after the weekday, giving for example
        // "D(W)".
        utilMyRecordInfo.setQishu(tw_lot_result.next_draw_date + "(" + tw_lot_result.next_draw_date_week + ")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

        List select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();

        // The entry with an empty Type goes first and is_bingo goes last, so the menu reads: the
        // empty-type entry, the list's existing entries, then is_bingo.
        HashMap item;
        item = new HashMap();
        item.put("Name", context.getString(R.string.UtilMyRecordRecyclerViewAdapter_2));
        item.put("Type", "");
        select_ball_type_menu.add(0,item);              //优先放到前面

        item = new HashMap();
        item.put("Name", context.getString(R.string.UtilArrayString_RewardRecentlyLotteryRecord_1));
        item.put("Type", "is_bingo");
        select_ball_type_menu.add(item);

        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.navigation_battle_bottombar_menu_winwin));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("WIN_WIN");
        // Two statements share this line. The second sets the GUANGFANG type, matching the other
        // two models.
        utilRewardRecentlyLotteryRecordInfo.setQishu(tw_lot_result.next_draw_date + "(" + tw_lot_result.next_draw_date_week + ")");        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");
    }

    /**
     * 获取锁定 Fragment SelectBall 要的锁定号码
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> draw_number_interval ){
        // Builds the list the fragment receives: one special_excluded value per interval item, in
        // order. An empty input gives an empty list, and a null input throws.
        List lock_number = new ArrayList();
        for (int x = 0; x < draw_number_interval.size(); x++){
            lock_number.add(draw_number_interval.get(x).special_excluded);
        }
        return lock_number;
    }

    /**
     * Returns the same object as getUtilSelectBall.
     */
    public UtilSelectBall getDaLeTouutilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        // Always returns null, so this draw type provides no odds info.
        return null;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    /**
     * Returns the same object as getUtilRewardRecentlyLotteryRecord.
     */
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecordInfo() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    /**
     * Replacing the object here also changes what getUtilSelectBall returns.
     */
    public void setDaLeTouutilSelectBall(UtilSelectBall daLeTouutilSelectBall) {
        this.DaLeTouutilSelectBall = daLeTouutilSelectBall;
    }

    /**
     * Replacing the object here changes what both recent-record getters return.
     */
    public void setUtilRewardRecentlyLotteryRecordInfo(UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo) {
        this.utilRewardRecentlyLotteryRecordInfo = utilRewardRecentlyLotteryRecordInfo;
    }

    public void getUtilRewardDrawCalendar() {

    }
}
