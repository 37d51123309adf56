/*
 * Sets up the STAR_4 game from the same "DXAX" preference snapshot as the three-digit game. It
 * uses a four-column selection fragment and STAR_4 keys throughout. The constructor parses the
 * JSON once and builds the selection setup, a record view whose list conversion runs later on
 * demand, and a recent-draw view. The interface getters return these objects. A missing key makes
 * the constructor return early, so all three objects stay null. The odds getter is null in every
 * case.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBall4XingFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UtilRewardConvert;

import java.util.HashMap;
import java.util.List;

import reward.UtilRewardInterface;

public class Xing4UtilReward implements UtilRewardInterface {

    Context context;
    /**
     * Returned by both getXing3UtilSelectBall and getUtilSelectBall; setDaLeTouutilSelectBall
     * swaps in another selection setup for both.
     */
    UtilSelectBall Xing4UtilSelectBall;
    public UtilSelectBall getXing3UtilSelectBall() {
        return Xing4UtilSelectBall;
    }

    public void setDaLeTouutilSelectBall(UtilSelectBall utilSelectBall) {
        this.Xing4UtilSelectBall = utilSelectBall;
    }

    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilMyRecordInfo utilMyRecordInfo;


    public Xing4UtilReward(Context context) {

        // Without the snapshot nothing is built, and callers must expect null from the getters.
        if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
            return ;
        }
        String json = SharedPreferencesUtil.getInstance().getString("DXAX","{}");

        DXAX_POJO dxax_pojo = new Gson().fromJson(json,DXAX_POJO.class);

        // The draw result under STAR_4 gives the next draw date and weekday used by all three
        // labels.
        Custom_LotteryInfoDLTItem lotteryInfoDLTItem = dxax_pojo.tw_lot_result.get("STAR_4");

        Xing4UtilSelectBall = new UtilSelectBall(context);
        Xing4UtilSelectBall.setActivityName(context.getString(R.string.new_play_Rule_Xing4));
        Xing4UtilSelectBall.setRewardType("STAR_4");
        Xing4UtilSelectBall.setGuangfangOrMingjianType("GUANGFANG");

        // Unlike the other two labels, this one appends a dash, the convertTWriqi text for the
        // same entry and the stop-purchase string after "D(W)", where D is the date and W the
        // weekday.
        Xing4UtilSelectBall.setQishu(lotteryInfoDLTItem.next_draw_date+"("+lotteryInfoDLTItem.next_draw_date_week+")"+"-"+UtilRewardConvert.convertTWriqi(lotteryInfoDLTItem)+context.getString(R.string.TW_Stop_purchase));

        // The selection menu is left empty; only the record menu below gets entries.
        Xing4UtilSelectBall.getSelect_ball_type_menu().clear();





        // Intervals are keyed by game, so STAR_4 data feeds four grids here, where the three-digit
        // game builds three.
        List<LottoDrawNumberIntervalItem> tw_interval_list=   dxax_pojo.tw_lot_draw_number_interval.get("STAR_4");

        List<List<Boolean>> NumberGeListItem = MyRecordAdapterConventUtil.ConvertDrawNumberIntervalGeList(tw_interval_list);
        List<List<Boolean>> NumberShiListItem=MyRecordAdapterConventUtil.ConvertDrawNumberIntervalShiList(tw_interval_list);
        List<List<Boolean>> NumberBaiListItem=MyRecordAdapterConventUtil.ConvertDrawNumberIntervalBaiList(tw_interval_list);
        // The Qian grid is the fourth column, and it is passed last to the fragment after Ge, Shi
        // and Bai.
        List<List<Boolean>> NumberQianListItem = MyRecordAdapterConventUtil.ConvertDrawNumberIntervalQianList(tw_interval_list);



        Xing4UtilSelectBall.setSelectBallFragment(UtilRewardSelectBall4XingFragment.newInstance("1", "2",NumberGeListItem,NumberShiListItem,NumberBaiListItem,NumberQianListItem));





        //我的紀錄
        utilMyRecordInfo = new UtilMyRecordInfo(context) {

            @Override
            public List MyRecordCoverntList(INPUT_TW_listLayout listLayout,String tModifyDateFormat) {
                // The converter is created per call with STAR_4 and GUANGFANG, so repeated
                // refreshes share no converter state; the constructor's context is captured for
                // it.
                UtilMyRecord34XingRecyclerViewAdapterConvert A4Mydaletourecordrecyclerviewadapterconvert = new UtilMyRecord34XingRecyclerViewAdapterConvert();
                A4Mydaletourecordrecyclerviewadapterconvert.setRewardType("STAR_4");
                A4Mydaletourecordrecyclerviewadapterconvert.setGuangfangOrMingjianType("GUANGFANG");
                List recyclerview_list = A4Mydaletourecordrecyclerviewadapterconvert.ConvertRecyclerview_List(context, listLayout,tModifyDateFormat);

                return recyclerview_list;



            }
        };

        utilMyRecordInfo.setActivityName(context.getString(R.string.new_play_Rule_Xing4));
        utilMyRecordInfo.setRewardType("STAR_4");
        utilMyRecordInfo.setQishu(lotteryInfoDLTItem.next_draw_date+"("+lotteryInfoDLTItem.next_draw_date_week+")");
        utilMyRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

        // The menu object belongs to utilMyRecordInfo and is changed in place, so its view sees
        // the entries added here.
        List select_ball_type_menu   = utilMyRecordInfo.getSelect_ball_type_menu();

        // Clearing first guarantees the default entry really lands at index 0 and no earlier
        // entries remain.
        select_ball_type_menu.clear();




        HashMap<String, String> defaule =new HashMap<>();
        defaule.put("Name",context.getString(R.string.default_string));
        defaule.put("Type","");
        select_ball_type_menu.add(0, defaule);

        HashMap<String, String> Bingo =new HashMap<>();
        Bingo.put("Name",context.getString(R.string.Bingo));
        Bingo.put("Type","is_bingo");
        // The Type value is_bingo selects the Bingo filter, while the default entry's empty Type
        // means no filter key.
        select_ball_type_menu.add(Bingo);


        //近期開獎紀錄
        utilRewardRecentlyLotteryRecordInfo =new UtilRewardRecentlyLotteryRecordInfo(context);
        // Mirrors the record view's title, STAR_4 type and "D(W)" label so both screens show the
        // same draw.
        utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.new_play_Rule_Xing4));
        utilRewardRecentlyLotteryRecordInfo.setRewardType("STAR_4");
        utilRewardRecentlyLotteryRecordInfo.setQishu(lotteryInfoDLTItem.next_draw_date+"("+lotteryInfoDLTItem.next_draw_date_week+")");

        utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");


    }


    @Override
    public UtilSelectBall getUtilSelectBall() {
        return Xing4UtilSelectBall;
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
     * No odds data exists for STAR_4 here, so null is returned every time.
     */
    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return null;
    }

    public void getUtilRewardDrawCalendar() {
    }
}
