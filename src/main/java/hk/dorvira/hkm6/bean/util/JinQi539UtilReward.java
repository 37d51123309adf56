/*
 * Builds, from the Gson-parsed JSON cached under the preference key "DXAX", the three models a
 * JIN_QI_539 screen reads: ball selection, my records and recent draws. All the work runs once in
 * the constructor, which takes the JIN_QI_539 draw result and draw-number intervals and feeds
 * them, with titles and type codes, into each model. The interface getters then return those same
 * instances. When the key is absent the constructor returns at once, so every model getter returns
 * null and callers must allow for that.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectJIinQi539Fragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class JinQi539UtilReward implements UtilRewardInterface {
    Context context;
    /**
     * Both getDaLeTouutilSelectBall and getUtilSelectBall read this field, so a model passed to
     * setDaLeTouutilSelectBall is what both of them return.
     */
    UtilSelectBall DaLeTouutilSelectBall;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;

    public JinQi539UtilReward(Context context) {
        String jsonString = "";
        // The early return skips every assignment below, which leaves all three model fields at
        // their default null.
        if (SharedPreferencesUtil.getInstance().exists("DXAX"))
            jsonString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        else
            //没有缓存资料时不初始化
            return;
        Gson gson = new Gson();
        DXAX_POJO dxax_json = gson.fromJson(jsonString, DXAX_POJO.class);
        // lotteryInfo is dereferenced below with no null check, so the cache must hold a
        // JIN_QI_539 result.
        Custom_LotteryInfoDLTItem lotteryInfo = dxax_json.tw_lot_result.get("JIN_QI_539");

        //selectBall的上半区域
        DaLeTouutilSelectBall = new UtilSelectBall(context);
        DaLeTouutilSelectBall.setActivityName(context.getString(R.string.title_jin_qi_539));
        DaLeTouutilSelectBall.setRewardType("JIN_QI_539");
        DaLeTouutilSelectBall.setGuangfangOrMingjianType("GUANGFANG");
        // Period label for the selection header. With next_draw_date X and week Y it reads X(Y)-,
        // then the convertTWriqi text, then the current_period_title_wenhao string; the record and
        // recent models below get only X(Y).
        DaLeTouutilSelectBall.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")-" + UtilRewardConvert.convertTWriqi(lotteryInfo) + context.getString(R.string.current_period_title_wenhao));

        // One interval list feeds two consumers: its converted form goes to the upper area here,
        // and only its special_excluded values go to the fragment below.
        List<LottoDrawNumberIntervalItem> lottoDrawNumberIntervalItems = dxax_json.tw_lot_draw_number_interval.get("JIN_QI_539");
        DaLeTouutilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(lottoDrawNumberIntervalItems));

        //selectBall的下半区域
        Fragment selectBallFragment = UtilRewardSelectJIinQi539Fragment.newInstance("11", "22", GetDrawNumberIntervalList(lottoDrawNumberIntervalItems));
        DaLeTouutilSelectBall.setSelectBallFragment(selectBallFragment);

        //myRecord的部分
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            // Each call builds a new common converter tagged JIN_QI_539 and GUANGFANG and returns
            // its list for rlist and bonus_size; the context it uses is the constructor parameter
            // captured here, not the field.
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout rlist, String bonus_size) {

                UtilMyRecordCommonRecyclerViewAdapterConvert utilMyRecordRecyclerViewAdapterConvert = new UtilMyRecordCommonRecyclerViewAdapterConvert();
                utilMyRecordRecyclerViewAdapterConvert.setRewardType("JIN_QI_539");
                utilMyRecordRecyclerViewAdapterConvert.setGuangfangOrMingjianType("GUANGFANG");

                return utilMyRecordRecyclerViewAdapterConvert.ConvertRecyclerview_List(context, rlist, bonus_size);
            }
        };

        utilMyRecordInfo.setActivityName(context.getString(R.string.title_jin_qi_539));
        utilMyRecordInfo.setRewardType("JIN_QI_539");
        utilMyRecordInfo.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

        // Entries go into the list this getter returns: record_all is inserted at index 0 and
        // record_jiang is appended, so a list holding [A, B] becomes [record_all, A, B,
        // record_jiang].
        List select_ball_type_menu = utilMyRecordInfo.getSelect_ball_type_menu();

        HashMap map = new HashMap();
        map.put("Name", context.getString(R.string.record_all));
        map.put("Type", "");
        select_ball_type_menu.add(0, map);

        HashMap map2 = new HashMap();
        map2.put("Name", context.getString(R.string.record_jiang));
        map2.put("Type", "is_bingo");
        select_ball_type_menu.add(map2);

        //Recently的部分
        utilRewardRecentlyLotteryRecordInfo = new UtilRewardRecentlyLotteryRecordInfo(context);
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.title_jin_qi_539));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("JIN_QI_539");
        utilRewardRecentlyLotteryRecordInfo.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")");
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");
    }

    /**
     * Copies special_excluded from each item in order, giving one entry per item; an empty input
     * gives an empty list, and a null input throws at size().
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> lottoDrawNumberIntervalItems) {
        List special_excluded_list = new ArrayList<>();
        for (int i = 0; i < lottoDrawNumberIntervalItems.size(); i++) {
            special_excluded_list.add(lottoDrawNumberIntervalItems.get(i).special_excluded);
        }
        return special_excluded_list;
    }

    public UtilSelectBall getDaLeTouutilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    public void setDaLeTouutilSelectBall(UtilSelectBall daLeTouutilSelectBall) {
        DaLeTouutilSelectBall = daLeTouutilSelectBall;
    }

    public void getUtilRewardDrawCalendar() {
    }

    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return DaLeTouutilSelectBall;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        // No odds model is built for this game, so this returns null on every call.
        return null;
    }

}
