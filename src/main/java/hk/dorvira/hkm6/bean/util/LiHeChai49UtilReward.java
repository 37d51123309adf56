/*
 * Builds the ball-selection, my-record and recent-draw models for the LI_HE_CHAI_49 screen from
 * the "DXAX" cache, parsed with Gson in the constructor. The draw result behind every period label
 * is read under DA_LE_TOU, and the intervals are read under LI_HE_CHAI_49. The recent-draw model
 * alone is tagged DA_LE_TOU with type MINJIAN, while the other models use LI_HE_CHAI_49 and
 * GUANGFANG. If the cache key is missing the constructor returns early, and every model getter
 * returns null.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallLeHeChai49Fragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class LiHeChai49UtilReward implements UtilRewardInterface {
    Context context;
    /**
     * The selection model returned by both getLiHeChai49UtilSelectBall and getUtilSelectBall, so
     * the setter changes what both return.
     */
    UtilSelectBall LiHeChai49UtilSelectBall;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;

    public LiHeChai49UtilReward(Context context) {
        String jsonString = "";
        if (SharedPreferencesUtil.getInstance().exists("DXAX"))
            jsonString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        else
            //没有缓存资料时不初始化
            return;
        Gson gson = new Gson();
        DXAX_POJO dxax_json = gson.fromJson(jsonString, DXAX_POJO.class);
        // Used without a null check in each label below, so the cache must contain a DA_LE_TOU
        // result.
        Custom_LotteryInfoDLTItem lotteryInfo = dxax_json.tw_lot_result.get("DA_LE_TOU");

        //selectBall的上半区域
        LiHeChai49UtilSelectBall = new UtilSelectBall(context);
        LiHeChai49UtilSelectBall.setActivityName(context.getString(R.string.title_li_he_cai_49));
        LiHeChai49UtilSelectBall.setRewardType("LI_HE_CHAI_49");
        LiHeChai49UtilSelectBall.setGuangfangOrMingjianType("GUANGFANG");
        // Date X and week Y give X(Y)-, followed by the convertTWriqi result and
        // current_period_title_wenhao; the record and recent models use only X(Y).
        LiHeChai49UtilSelectBall.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")-" + UtilRewardConvert.convertTWriqi(lotteryInfo) + context.getString(R.string.current_period_title_wenhao));

        // Converted here for the upper area; the fragment below receives only the special_excluded
        // values of the same items.
        List<LottoDrawNumberIntervalItem> lottoDrawNumberIntervalItems = dxax_json.tw_lot_draw_number_interval.get("LI_HE_CHAI_49");
        LiHeChai49UtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(lottoDrawNumberIntervalItems));

        //selectBall的下半区域
        Fragment selectBallFragment = UtilRewardSelectBallLeHeChai49Fragment.newInstance("11", "22", GetDrawNumberIntervalList(lottoDrawNumberIntervalItems));
        LiHeChai49UtilSelectBall.setSelectBallFragment(selectBallFragment);

        //myRecord的部分
        utilMyRecordInfo = new UtilMyRecordInfo(context) {
            // Each call creates a LeHe converter tagged LI_HE_CHAI_49 and GUANGFANG and returns
            // its list; the captured constructor context is what it uses.
            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout rlist, String bonus_size) {

                UtilMyRecordLeHeRecyclerViewAdapterConvert utilMyRecordRecyclerViewAdapterConvert = new UtilMyRecordLeHeRecyclerViewAdapterConvert();
                utilMyRecordRecyclerViewAdapterConvert.setRewardType("LI_HE_CHAI_49");
                utilMyRecordRecyclerViewAdapterConvert.setGuangfangOrMingjianType("GUANGFANG");

                return utilMyRecordRecyclerViewAdapterConvert.ConvertRecyclerview_List(context, rlist, bonus_size);
            }
        };

        utilMyRecordInfo.setActivityName(context.getString(R.string.title_li_he_cai_49));
        utilMyRecordInfo.setRewardType("LI_HE_CHAI_49");
        utilMyRecordInfo.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

        // The returned list gets record_all at index 0 and record_jiang at the end, so an empty
        // list becomes [record_all, record_jiang].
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
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.title_li_he_cai_49));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("DA_LE_TOU");
        utilRewardRecentlyLotteryRecordInfo.setQishu(lotteryInfo.next_draw_date + "(" + lotteryInfo.next_draw_date_week + ")");
        // MINJIAN is used here, while the selection and record models use GUANGFANG.
        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("MINJIAN");
    }

    /**
     * Gathers special_excluded from every item in input order, one value per item; empty input
     * gives an empty list, and null input throws at size().
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> lottoDrawNumberIntervalItems) {
        List special_excluded_list = new ArrayList<>();
        for (int i = 0; i < lottoDrawNumberIntervalItems.size(); i++) {
            special_excluded_list.add(lottoDrawNumberIntervalItems.get(i).special_excluded);
        }
        return special_excluded_list;
    }

    public UtilSelectBall getLiHeChai49UtilSelectBall() {
        return LiHeChai49UtilSelectBall;
    }

    public void setLiHeChai49UtilSelectBall(UtilSelectBall daLeTouutilSelectBall) {
        LiHeChai49UtilSelectBall = daLeTouutilSelectBall;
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
        return LiHeChai49UtilSelectBall;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        // No odds model is provided for this game, so this always returns null.
        return null;
    }

}
