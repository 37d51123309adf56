/*
 * Builds the screen helpers for the DA_FU_CHAI_NEW game from JSON cached in shared preferences
 * under "DXAX": a ball selection helper, a my-records helper and a recent-draws helper, each
 * tagged with this game key and GUANGFANG. All the work happens once in the constructor; the
 * getters only return what it built. If the cache key is absent the constructor returns at once
 * and every getter returns null, and getUtilRewardPeiLv returns null in all cases because no odds
 * helper is made for this game.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallDaFuChaiNewFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class DaFuChaiNewUtilReward implements UtilRewardInterface {
    UtilSelectBall DaFuChaiNewUtilSelectBall;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilMyRecordInfo utilMyRecordInfo;
    Context context;

    public DaFuChaiNewUtilReward(Context context) {

        // 判斷是否存在
        if ( !SharedPreferencesUtil.getInstance().exists("DXAX") ) {
            // Nothing to build from, so all helper fields stay null.
            return;
        }

        String dxax_str = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        DXAX_POJO dxax_pojo = new Gson().fromJson(dxax_str, DXAX_POJO.class);
        // The DA_FU_CHAI_NEW entry must exist, since its fields are read below with no null check.
        Custom_LotteryInfoDLTItem lotteryInfoItem = dxax_pojo.tw_lot_result.get("DA_FU_CHAI_NEW");

        DaFuChaiNewUtilSelectBall = new UtilSelectBall(context);

        DaFuChaiNewUtilSelectBall.setActivityName("-");
        DaFuChaiNewUtilSelectBall.setRewardType("DA_FU_CHAI_NEW");
        DaFuChaiNewUtilSelectBall.setGuangfangOrMingjianType("GUANGFANG");
        // Label is next draw date, weekday in brackets, a dash, the converted period and the
        // QiShu_Chu text; e.g. date D and weekday W give "D(W)-" followed by those two parts.
        DaFuChaiNewUtilSelectBall.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")-" + UtilRewardConvert.convertTWriqi(lotteryInfoItem) + context.getString(R.string.QiShu_Chu));

        List<LottoDrawNumberIntervalItem> DrawNumberIntervalList = dxax_pojo.tw_lot_draw_number_interval.get("DA_FU_CHAI_NEW");
        // The same interval list feeds the displayed intervals here and the fragment's
        // special_excluded list on the next line, so it must be non-null.
        DaFuChaiNewUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(DrawNumberIntervalList));
        // Order is kept, so item i of the list given to the fragment belongs to interval i.
        DaFuChaiNewUtilSelectBall.setSelectBallFragment(UtilRewardSelectBallDaFuChaiNewFragment.newInstance("11", "22", GetDrawNumberIntervalList(DrawNumberIntervalList)));

        // Anonymous subclass fixes how raw records become list rows: a common converter tagged
        // with this game and GUANGFANG, created fresh on each call so nothing carries over between
        // conversions.
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout input_tw_listLayout, String lotteryType) {
                UtilMyRecordCommonRecyclerViewAdapterConvert tmp = new UtilMyRecordCommonRecyclerViewAdapterConvert();
                tmp.setRewardType("DA_FU_CHAI_NEW");
                tmp.setGuangfangOrMingjianType("GUANGFANG");
                return tmp.ConvertRecyclerview_List(context, input_tw_listLayout, lotteryType);
            }
        };

        utilMyRecordInfo.setActivityName("-");
        utilMyRecordInfo.setRewardType("DA_FU_CHAI_NEW");
        // Records use date and weekday only, e.g. "D(W)", without the period suffix used for ball
        // selection.
        utilMyRecordInfo.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG");
        // The menu list is changed in place and not cleared first, so any entries the helper
        // already holds stay between the new first item, all with Type "", and the new last item,
        // only_zhong with Type "is_bingo".
        List<HashMap<String, String>> select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();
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

        utilRewardRecentlyLotteryRecordInfo.setActivityName("-");
        utilRewardRecentlyLotteryRecordInfo.setRewardType("DA_FU_CHAI_NEW");
        utilRewardRecentlyLotteryRecordInfo.setQishu(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")");
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");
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

    public void getUtilRewardDrawCalendar() {

    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return DaFuChaiNewUtilSelectBall;
    }

    public UtilSelectBall getDaFuChaiNewUtilSelectBall() {
        return DaFuChaiNewUtilSelectBall;
    }

    /**
     * Replaces the helper returned by both select ball getters.
     */
    public void setDaFuChaiNewUtilSelectBall(UtilSelectBall daFuChaiNewUtilSelectBall) {
        DaFuChaiNewUtilSelectBall = daFuChaiNewUtilSelectBall;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return null;
    }
}
