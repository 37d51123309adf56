/*
 * Builds the same flat list of title and content rows as the 34Xing converter from the S_HAO,
 * ST_ZHUHE and ST_PHAO item lists. It uses the same selectType filtering, the same is_bingo swap
 * and the same Zong_Zhu and Zong_jilu totals. The rows differ in content: every section uses the
 * common grid builder, and Top_Left holds an amount for ST_ZHUHE and ST_PHAO but is empty for
 * S_HAO. The prize text is passed through PrizeInfoUtil.getPrize_Info with the inherited reward
 * type and Guangfang or Mingjian type, and is stored only for rows whose is_bingo is "Y".
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;
import hk.dorvira.hkm6.util.PrizeInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilMyRecordCommonRecyclerViewAdapterConvert extends UtilMyRecordCoverntBase  {
    /**
     * Holds the sum of getZhu over the filtered lists. Only is_bingo conversions write it, so
     * other selectType values leave the previous value, or 0, in place.
     */
    int Zong_Zhu=0;
    /**
     * Holds the item count across the filtered lists, kept under the same rule as Zong_Zhu.
     */
    int Zong_jilu=0;
    /**
     * Returns a raw List of Map rows in the order S_HAO, ST_ZHUHE, ST_PHAO, with Index restarting
     * at 0 in each section. selectType must be non-null because equals is called on it.
     */
    @Override
    public List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout input_tw_listLayout, String selectType) {
        List<Map> data = new ArrayList<>();

        // Null lists from the layout map become empty lists, so a missing key yields an empty
        // section.
        List<INPUT_TW_item> input_tw_s_hao_list =input_tw_listLayout.input_item.get("S_HAO");
        // An empty output list for getZhuAndIsBingoList; its contents replace the input list only
        // in is_bingo mode.
        List<INPUT_TW_item> s_hao_list =new ArrayList<>();
        if(input_tw_s_hao_list==null){
            input_tw_s_hao_list =new ArrayList<>();
        }

        List<INPUT_TW_item> input_tw_phao_list =input_tw_listLayout.input_item.get("ST_PHAO");
        List<INPUT_TW_item> phao_list =new ArrayList<>();
        if(input_tw_phao_list==null){
            input_tw_phao_list =new ArrayList<>();
        }
        List<INPUT_TW_item> input_tw_zhuhe_list =input_tw_listLayout.input_item.get("ST_ZHUHE");
        List<INPUT_TW_item> zhuhe_list =new ArrayList<>();
        if(input_tw_zhuhe_list==null){
            input_tw_zhuhe_list =new ArrayList<>();
        }

        // The counts taken here label the titles when selectType is not is_bingo. The getZhu calls
        // that follow depend on these lists having been filled first.
        int Count_s_hao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_s_hao_list,s_hao_list);
        int Count_phao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_phao_list,phao_list);
        int Count_zhuhe_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_zhuhe_list,zhuhe_list);


        int Count_Bingo_s_hao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(s_hao_list);
        int Count_Bingo_phao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(phao_list);
        int Count_Bingo_zhuhe_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(zhuhe_list);

        // is_bingo switches the titles to the filtered counts and records the totals. Any other
        // value discards the filtered lists and renders the full input.
        if(selectType.equals("is_bingo")){
            Count_s_hao_10s_hao_zhu=Count_Bingo_s_hao_10s_hao_zhu;
            Count_phao_10s_hao_zhu=Count_Bingo_phao_10s_hao_zhu;
            Count_zhuhe_10s_hao_zhu=Count_Bingo_zhuhe_10s_hao_zhu;

            Zong_Zhu=Count_Bingo_s_hao_10s_hao_zhu+Count_Bingo_phao_10s_hao_zhu+Count_Bingo_zhuhe_10s_hao_zhu;
            Zong_jilu=s_hao_list.size()+phao_list.size()+zhuhe_list.size();
        }else{
            s_hao_list=input_tw_s_hao_list;
            phao_list=input_tw_phao_list;
            zhuhe_list=input_tw_zhuhe_list;

        }
        Map map = null;

        //S_HAO(包)--------------------------------------------------------------------------------
        if(!selectType.equals("ST_ZHUHE") && !selectType.equals("ST_PHAO")){
            if(s_hao_list.size()>0){
                String title= context.getString(R.string.MyRecord_QB);
                map=new HashMap();
                map.put("Type", "Title");
                // The title arguments are the item count and then the count; for example, 4 items
                // with a count of 9 are formatted with 4 and 9.
                map.put("Data", String.format(title, s_hao_list.size(), Count_s_hao_10s_hao_zhu));
                data.add(map);
            }

            for(int i = 0; i< s_hao_list.size(); i++){
                map=new HashMap();
                map.put("Type","Content");
                map.put("Data", s_hao_list.get(i));
                map.put("Index",i);
                map.put("Id", s_hao_list.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewCommonList(s_hao_list.get(i)));
                map.put("Is_Bingo", s_hao_list.get(i).is_bingo);
                // S_HAO rows set Top_Left to an empty string rather than leaving the key out.
                map.put("Top_Left", "");

                map.put("Remark", s_hao_list.get(i).remark);

                // The Reward_Info text, filled with prize_zhu_1 to prize_zhu_8, is passed to
                // PrizeInfoUtil together with the item, the reward type and the Guangfang or
                // Mingjian type set on the base class. The returned string is what may be stored.
                String Prize_Info= PrizeInfoUtil.getPrize_Info(
                        String.format(context.getString(R.string.Reward_Info),
                                s_hao_list.get(i).prize_zhu_1,
                                s_hao_list.get(i).prize_zhu_2,
                                s_hao_list.get(i).prize_zhu_3,
                                s_hao_list.get(i).prize_zhu_4,
                                s_hao_list.get(i).prize_zhu_5,
                                s_hao_list.get(i).prize_zhu_6,
                                s_hao_list.get(i).prize_zhu_7,
                                s_hao_list.get(i).prize_zhu_8),
                                context,
                                s_hao_list.get(i),
                                getRewardType(),
                                getGuangfangOrMingjianType()
                        );
                // Prize_Info is added only when is_bingo equals "Y"; for a null or any other
                // value, the row's map has no Prize_Info key.
                if(s_hao_list.get(i).is_bingo !=null && s_hao_list.get(i).is_bingo.equals("Y")) {
                    map.put("Prize_Info", Prize_Info);
                }
                data.add(map);
            }
        }

        //S_HAO(包)--------------------------------------------------------------------------------
        //注和--------------------------------------------------------------------------------
        if(!selectType.equals("S_HAO") && !selectType.equals("ST_PHAO")) {
            if (zhuhe_list.size() > 0) {
                String title = context.getString(R.string.section_title_st_zhuhe_format);
                map = new HashMap();
                map.put("Type", "Title");
                map.put("Data", String.format(title, zhuhe_list.size(), Count_zhuhe_10s_hao_zhu));
                data.add(map);
            }
            for (int i = 0; i < zhuhe_list.size(); i++) {
                map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", zhuhe_list.get(i));
                map.put("Index", i);
                map.put("Id", zhuhe_list.get(i).id);

                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewCommonList(zhuhe_list.get(i)));
                map.put("Is_Bingo", zhuhe_list.get(i).is_bingo);
                // Top_Left formats the item's zhu field with the MyRecord_Tou_Xing label, and the
                // ST_PHAO rows below do the same.
                map.put("Top_Left", String.format(context.getString(R.string.MyRecord_Tou_Xing), ((INPUT_TW_item) zhuhe_list.get(i)).zhu));
                map.put("Remark", zhuhe_list.get(i).remark);

                String Prize_Info = PrizeInfoUtil.getPrize_Info(
                        String.format(context.getString(R.string.Reward_Info),
                                zhuhe_list.get(i).prize_zhu_1,
                                zhuhe_list.get(i).prize_zhu_2,
                                zhuhe_list.get(i).prize_zhu_3,
                                zhuhe_list.get(i).prize_zhu_4,
                                zhuhe_list.get(i).prize_zhu_5,
                                zhuhe_list.get(i).prize_zhu_6,
                                zhuhe_list.get(i).prize_zhu_7,
                                zhuhe_list.get(i).prize_zhu_8),
                        context,
                        zhuhe_list.get(i),
                        getRewardType(),
                        getGuangfangOrMingjianType()
                );
                if (zhuhe_list.get(i).is_bingo != null && zhuhe_list.get(i).is_bingo.equals("Y")) {
                    map.put("Prize_Info", Prize_Info);
                }

                data.add(map);
            }
        }
        //注和--------------------------------------------------------------------------------

        //Phao------------------------------------------------------------------------------------
        if(!selectType.equals("S_HAO") && !selectType.equals("ST_ZHUHE")) {
            if (phao_list.size() > 0) {
                String title = context.getString(R.string.MyRecord_PP);
                map = new HashMap();
                map.put("Type", "Title");
                map.put("Data", String.format(title, phao_list.size(), Count_phao_10s_hao_zhu));
                data.add(map);
            }
            for (int i = 0; i < phao_list.size(); i++) {
                map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", phao_list.get(i));
                map.put("Index", i);
                map.put("Id", phao_list.get(i).id);

                // The returned grid list gets the last element of yellow_ballImage_2 appended in
                // place when it has at least one entry; null or empty grids are stored unchanged.
                List gridView = MyRecordAdapterConventUtil.getGridViewCommonList(phao_list.get(i));
                // append the last yellow ball image as a trailing marker
                if (gridView != null && gridView.size() > 0) {
                    Map mapSymbol=new HashMap();
                    mapSymbol.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[yellow_ballImage.yellow_ballImage_2.length-1]);
                    gridView.add(mapSymbol);
                }
                map.put("GridViewList", gridView);

                map.put("Is_Bingo", phao_list.get(i).is_bingo);
                map.put("Top_Left", String.format(context.getString(R.string.MyRecord_Tou_Xing), ((INPUT_TW_item) phao_list.get(i)).zhu));

                map.put("Remark", phao_list.get(i).remark);

                String Prize_Info = PrizeInfoUtil.getPrize_Info(
                        String.format(context.getString(R.string.Reward_Info),
                                phao_list.get(i).prize_zhu_1,
                                phao_list.get(i).prize_zhu_2,
                                phao_list.get(i).prize_zhu_3,
                                phao_list.get(i).prize_zhu_4,
                                phao_list.get(i).prize_zhu_5,
                                phao_list.get(i).prize_zhu_6,
                                phao_list.get(i).prize_zhu_7,
                                phao_list.get(i).prize_zhu_8),
                        context,
                        phao_list.get(i),
                        getRewardType(),
                        getGuangfangOrMingjianType()
                        );
                // The same "Y" check as in the other sections decides whether Prize_Info is
                // present.
                if (phao_list.get(i).is_bingo != null && phao_list.get(i).is_bingo.equals("Y")) {
                    map.put("Prize_Info", Prize_Info);
                }

                data.add(map);
            }
        }
        //Phao------------------------------------------------------------------------------------

        return data;
    }
    /**
     * Returns the total from the latest is_bingo conversion, or whatever setZong_Zhu last stored.
     */
    public int getZong_Zhu() {
        return Zong_Zhu;
    }

    public int getZong_jilu() {
        return Zong_jilu;
    }
    public void setZong_Zhu(int zong_Zhu) {
        Zong_Zhu = zong_Zhu;
    }

    public void setZong_jilu(int zong_jilu) {
        Zong_jilu = zong_jilu;
    }
}
