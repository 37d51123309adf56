/*
 * Builds, for the "TWHAO" game, the four configuration objects the reward screens read through
 * UtilRewardInterface: ball selection, the user's records, recent draw records and odds. They come
 * from draw data cached under the "DXAX" preference key. The constructor parses the cached JSON
 * once, takes the draw info from lhc_result and fills the fields, and the getters only return
 * them. Without the key nothing is built and each interface getter returns null. The record object
 * gets a seven-entry type filter menu and the "TWHAO" anchor key, and the odds object reads only
 * the "TWHAO" odds entry.
 */
package hk.dorvira.hkm6.bean.util;

import hk.dorvira.hkm6.R;

import android.content.Context;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallTaiHaoFragment;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reward.UtilRewardInterface;

public class TaiHaoUtilReward implements UtilRewardInterface {
    Context context;
    UtilSelectBall TaiHaoUtilSelectBall;
    UtilMyRecordInfo utilMyRecordInfo;
    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    UtilPeiLvInfo utilPeiLvInfo;


    public TaiHaoUtilReward(Context context) {
        // Without the cached "DXAX" payload this block is skipped and all four fields stay null.
        if(SharedPreferencesUtil.getInstance().exists("DXAX")) {
            String draw=SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
            Gson gson = new Gson();
            DXAX_POJO dxaxLayout=gson.fromJson(draw,DXAX_POJO.class);
            // Only lhc_result is read from the payload; its next_date, next_date_week and next_kei
            // feed every period label built below.
            DrawInfoItem LHCInfo=dxaxLayout.lhc_result;
            TaiHaoUtilSelectBall=new UtilSelectBall(context);
            TaiHaoUtilSelectBall.setActivityName(context.getString(R.string.menu_twhao));
            TaiHaoUtilSelectBall.setRewardType("TWHAO");
            TaiHaoUtilSelectBall.setGuangfangOrMingjianType("MINJIAN");
            // The selection menu is emptied and stays empty for this game. In the label set next,
            // next_kei must be non-null and at least three characters long or substring throws; a
            // seven-character value is cut from index 4 to 7.
            TaiHaoUtilSelectBall.getSelect_ball_type_menu().clear();
            // only the last three digits of the draw number are shown here
            TaiHaoUtilSelectBall.setQishu(LHCInfo.next_date+"("+LHCInfo.next_date_week+")"+"-"+LHCInfo.next_kei.substring(LHCInfo.next_kei.length()-3,LHCInfo.next_kei.length())+context.getString(R.string.period_suffix));
            TaiHaoUtilSelectBall.setSelectBallFragment(UtilRewardSelectBallTaiHaoFragment.newInstance("11", "22"));

            // The converter is tagged "TWHAO" although the record object itself is set to "MARK6"
            // below; this.context is the record object's own field, not the constructor parameter.
            utilMyRecordInfo  = new UtilMyRecordInfo(context) {
                @Override
                public List MyRecordCoverntList(INPUT_TW_listLayout topRecorditems, String type) {
                    UtilMyRecordMark6RecyclerViewAdapterConvert utilMyRecordMark6RecyclerViewAdapterConvert = new UtilMyRecordMark6RecyclerViewAdapterConvert();
                    utilMyRecordMark6RecyclerViewAdapterConvert.setRewardType("TWHAO");
                    utilMyRecordMark6RecyclerViewAdapterConvert.setGuangfangOrMingjianType("MINJIAN");
                    return utilMyRecordMark6RecyclerViewAdapterConvert.ConvertRecyclerview_List(this.context, topRecorditems, type);
                }
            };
            utilMyRecordInfo.setActivityName(context.getString(R.string.my_record_title_mark6));
            utilMyRecordInfo.setRewardType("MARK6");
            // Record and recent-record labels keep the full next_kei, giving "D(W)-K" plus the
            // period suffix for date D, week W and number K, unlike the shortened selection label.
            utilMyRecordInfo.setQishu(LHCInfo.next_date+"("+LHCInfo.next_date_week+")"+"-"+LHCInfo.next_kei+context.getString(R.string.period_suffix));
            utilMyRecordInfo.setGuangfangOrMingjianType("MINJIAN");
            // The anchor key is the same "TWHAO" tag that appears as a Type in the menu built
            // below.
            utilMyRecordInfo.setSelect_Anchor_Key("TWHAO");

            // The menu list is changed in place, and clearing it first leaves exactly the seven
            // entries added below in this order, with "all" and an empty Type first and the
            // "is_bingo" filter last.
            List select_ball_type_menu=utilMyRecordInfo.getSelect_ball_type_menu();
            select_ball_type_menu.clear();
            Map map0=new HashMap();
            map0.put("Name",context.getString(R.string.menu_all));
            map0.put("Type","");
            select_ball_type_menu.add(0,map0);
            Map map1=new HashMap();
            map1.put("Name",context.getString(R.string.menu_hkhao));
            map1.put("Type","HKHAO");
            select_ball_type_menu.add(map1);
            Map map2=new HashMap();
            map2.put("Name",context.getString(R.string.menu_twhao));
            map2.put("Type","TWHAO");
            select_ball_type_menu.add(map2);
            Map map3=new HashMap();
            map3.put("Name",context.getString(R.string.menu_tiandi));
            map3.put("Type","TIANDI");
            select_ball_type_menu.add(map3);
            Map map4=new HashMap();
            map4.put("Name",context.getString(R.string.menu_t3w));
            map4.put("Type","T3W");
            select_ball_type_menu.add(map4);
            Map map5=new HashMap();
            map5.put("Name",context.getString(R.string.menu_tbhao));
            map5.put("Type","TBHAO");
            select_ball_type_menu.add(map5);
            Map map6=new HashMap();
            map6.put("Name",context.getString(R.string.menu_bingo));
            map6.put("Type","is_bingo");
            select_ball_type_menu.add(map6);

            utilRewardRecentlyLotteryRecordInfo=new UtilRewardRecentlyLotteryRecordInfo(context);
            utilRewardRecentlyLotteryRecordInfo.setActivityName(context.getString(R.string.recently_lottery_record_title));
            utilRewardRecentlyLotteryRecordInfo.setRewardType("MARK6");
            utilRewardRecentlyLotteryRecordInfo.setQishu(LHCInfo.next_date+"("+LHCInfo.next_date_week+")"+"-"+LHCInfo.next_kei+context.getString(R.string.period_suffix));
            // Recent records use "GUANGFANG", while the selection and record objects above use
            // "MINJIAN".
            utilRewardRecentlyLotteryRecordInfo.setGuangfangOrMingjianType("GUANGFANG");

            utilPeiLvInfo = new UtilPeiLvInfo() {
                @Override
                public void getUtilPeiLvInfoData(ODDSLayout oddsLayout, List mPeilv_List,String Cust_number) {
                    // Odds rows are rebuilt only when the layout has a "TWHAO" entry; otherwise
                    // mPeilv_List keeps what it held. Clearing first makes the conversion replace
                    // rows rather than append them.
                    if(oddsLayout.odds.containsKey("TWHAO")){
                        mPeilv_List.clear();
                        List<OddsItem> oddsItemList = oddsLayout.odds.get("TWHAO");
                        UtilPeiLvInfoRecyclerViewAdapterInfoConvert utilPeiLvInfoRecyclerViewAdapterInfoConvert =new UtilPeiLvInfoRecyclerViewAdapterInfoConvert(context);
                        // The first column title is passed as null; only the second and third are
                        // set before the TaiHao conversion fills mPeilv_List.
                        utilPeiLvInfoRecyclerViewAdapterInfoConvert.setTitleInfo(null,context.getString(R.string.peilv_column_title_2), context.getString(R.string.peilv_column_title_3));
                        utilPeiLvInfoRecyclerViewAdapterInfoConvert.ConvertTaiHao_List(oddsItemList, mPeilv_List,Cust_number);
                    }
                }
            };
            // Turns on the search-menu flag for this odds object; the TTL odds object never sets
            // it.
            utilPeiLvInfo.setSearch_Menu_Available(true);
        }
    }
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
        return TaiHaoUtilSelectBall;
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


    public UtilSelectBall getTaiHaoUtilSelectBall() {
        return TaiHaoUtilSelectBall;
    }

    /**
     * getUtilSelectBall reads the same field, so the selection object set here is also what the
     * interface returns.
     */
    public void setTaiHaoUtilSelectBall(UtilSelectBall taiHaoUtilSelectBall) {
        TaiHaoUtilSelectBall = taiHaoUtilSelectBall;
    }
}
