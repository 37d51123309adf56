/*
 * Builds the four configuration objects that the reward screens read through UtilRewardInterface:
 * ball selection, the user's records, recent draw records and odds. They are built from draw data
 * cached under the "DXAX" preference key. All setup runs once in the constructor, which parses the
 * cached JSON with Gson and fills the fields; the getters only hand them back. When the key is
 * absent nothing is built, so each interface getter returns null and only the selection object can
 * be supplied later through its setter. The TTL result and its number-interval list feed the
 * selection object and its fragment, and the odds object reads the "TINTIN" entry of whatever
 * layout it is later given.
 */
package hk.dorvira.hkm6.bean.util;

import hk.dorvira.hkm6.R;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBalTTLMingJianFragment;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reward.UtilRewardInterface;

public class TTLUtilReward implements UtilRewardInterface {
    Context context;
    UtilSelectBall TTLMingJianUtilSelectBall;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilPeiLvInfo utilPeiLvInfo;


    public TTLUtilReward(Context context) {
        // Without the cached "DXAX" payload this whole block is skipped and all four fields stay
        // null.
        if(SharedPreferencesUtil.getInstance().exists("DXAX")) {
            String draw=SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
            Gson gson = new Gson();
            DXAX_POJO dxaxLayout=gson.fromJson(draw,DXAX_POJO.class);
            // ttl_result is serialized back to JSON and re-parsed so its content becomes a
            // Custom_LotteryInfoDLTItem; only JSON keys matching that class's fields carry over.
            Custom_LotteryInfoDLTItem  DLTInfo= gson.fromJson(gson.toJson(dxaxLayout.ttl_result), Custom_LotteryInfoDLTItem.class);
            TTLMingJianUtilSelectBall=new UtilSelectBall(context);
            TTLMingJianUtilSelectBall.setActivityName(context.getString(R.string.ttl_title));
            TTLMingJianUtilSelectBall.setRewardType("TTL");
            TTLMingJianUtilSelectBall.setActivityTitleRemark(context.getString(R.string.ttl_title_remark));
            TTLMingJianUtilSelectBall.setLi_zhu_button_available(true);
            TTLMingJianUtilSelectBall.getSelect_ball_type_menu().clear();
            TTLMingJianUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
            // With next_draw_date D, next_draw_date_week W and draw_kei K this label reads
            // "D(W)-K" plus the period suffix, while the record objects below show only "D(W)".
            TTLMingJianUtilSelectBall.setQishu(DLTInfo.next_draw_date+"("+DLTInfo.next_draw_date_week+")-"+DLTInfo.draw_kei+context.getString(R.string.period_suffix));

            // The TypeToken keeps the element type so Gson builds LottoDrawNumberIntervalItem
            // objects instead of generic maps; this list must be non-null because
            // GetDrawNumberIntervalList loops over it.
            List<LottoDrawNumberIntervalItem> draw_number_interval =gson.fromJson(gson.toJson(dxaxLayout.ttl_draw_number_interval),new TypeToken<List<LottoDrawNumberIntervalItem>>(){}.getType());
            TTLMingJianUtilSelectBall.setDraw_number_interval(MyRecordAdapterConventUtil.ConvertDrawNumberIntervalList(draw_number_interval));


            // The one parsed interval list serves twice: it is converted for the selection object
            // above and reduced to its special_excluded values for this fragment.
            UtilRewardSelectBalTTLMingJianFragment balMarkLKFragment1= UtilRewardSelectBalTTLMingJianFragment.newInstance("11", "22", GetDrawNumberIntervalList(draw_number_interval));
            TTLMingJianUtilSelectBall.setSelectBallFragment(balMarkLKFragment1);

            // Records are converted under the "FANTASY_5" type, the same type set on the record
            // object below; this.context here is the record object's own field, not the
            // constructor parameter.
            utilMyRecordInfo  = new UtilMyRecordInfo(context) {
                @Override
                public List MyRecordCoverntList(INPUT_TW_listLayout topRecorditems, String type) {
                    UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert utilMyRecordLeHeMinJianRecyclerViewAdapterConvert = new UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert();
                    utilMyRecordLeHeMinJianRecyclerViewAdapterConvert.setRewardType("FANTASY_5");
                    utilMyRecordLeHeMinJianRecyclerViewAdapterConvert.setGuangfangOrMingjianType("MINJIAN");
                    return utilMyRecordLeHeMinJianRecyclerViewAdapterConvert.ConvertRecyclerview_List(this.context, topRecorditems, type);
                }
            };
            utilMyRecordInfo.setActivityName(context.getString(R.string.ttl_title));
            utilMyRecordInfo.setRewardType("FANTASY_5");
            utilMyRecordInfo.setActivityTitleRemark(context.getString(R.string.ttl_title_remark));
            utilMyRecordInfo.setQishu(DLTInfo.next_draw_date+"("+DLTInfo.next_draw_date_week+")");
            utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN");

            // The menu list is changed in place, and clearing it first leaves exactly two entries:
            // "all" with an empty Type at index 0, then the bingo filter with Type "is_bingo".
            List select_ball_type_menu=utilMyRecordInfo.getSelect_ball_type_menu();
            select_ball_type_menu.clear();
            Map map0=new HashMap();
            map0.put("Name",context.getString(R.string.menu_all));
            map0.put("Type","");
            select_ball_type_menu.add(0,map0);
            Map map5=new HashMap();
            map5.put("Name",context.getString(R.string.menu_bingo));
            map5.put("Type","is_bingo");
            select_ball_type_menu.add(map5);

            utilRewardRecentlyLotteryRecordInfo=new UtilRewardRecentlyLotteryRecordInfo(context);
            utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.recently_lottery_record_title));
            utilRewardRecentlyLotteryRecordInfo.setRewardType("TTL");
            utilRewardRecentlyLotteryRecordInfo.setQishu(DLTInfo.next_draw_date+"("+DLTInfo.next_draw_date_week+")");
            utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("MINJIAN");

            utilPeiLvInfo = new UtilPeiLvInfo() {
                @Override
                public void getUtilPeiLvInfoData(ODDSLayout oddsLayout, List mPeilv_List,String Cust_number) {
                    // Odds rows are rebuilt only when the layout has a "TINTIN" entry; otherwise
                    // mPeilv_List keeps what it held. Clearing first makes the conversion replace
                    // rows rather than append them.
                    if(oddsLayout.odds.containsKey("TINTIN")){
                        mPeilv_List.clear();
                        List<OddsItem> oddsItemList = oddsLayout.odds.get("TINTIN");
                        UtilPeiLvInfoRecyclerViewAdapterInfoConvert utilPeiLvInfoRecyclerViewAdapterInfoConvert =new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context);
                        utilPeiLvInfoRecyclerViewAdapterInfoConvert.ConvertCommon_List(oddsItemList, mPeilv_List,Cust_number);
                    }
                }
            };
        }
    }

    /**
     * Returns a new list of each item's special_excluded value in input order, so three interval
     * items give three values; an empty input gives an empty list and a null one throws
     * NullPointerException.
     */
    private List GetDrawNumberIntervalList(List<LottoDrawNumberIntervalItem> draw_number_interval)
    {
        List list=new ArrayList<>();
        for(int i=0;i<draw_number_interval.size();i++)
        {
            list.add(draw_number_interval.get(i).special_excluded);
        }
        return list;
    }

    public void getUtilRewardDrawCalendar() {

    }

    @Override
    public UtilSelectBall getUtilSelectBall() {
        return TTLMingJianUtilSelectBall;
    }

    /**
     * Like the other interface getters, this returns null when the constructor found no "DXAX"
     * data.
     */
    @Override
    public UtilMyRecordInfo getMyRecord() {
        return utilMyRecordInfo;
    }

    @Override
    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    @Override
    public UtilPeiLvInfo getUtilRewardPeiLv() {
        return utilPeiLvInfo;
    }


    /**
     * getUtilSelectBall and getTTLMingJianUtilSelectBall both read the field replaced here, so a
     * new selection object is visible through either.
     */
    public void setTTLMingJianUtilSelectBall(UtilSelectBall TTLMingJianUtilSelectBall) {
        this.TTLMingJianUtilSelectBall = TTLMingJianUtilSelectBall;
    }

    public UtilSelectBall getTTLMingJianUtilSelectBall() {
        return TTLMingJianUtilSelectBall;
    }
}
