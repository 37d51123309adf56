/*
 * Turns one record layout into a flat list of maps for a recycler view. The list has three
 * sections, built from the layout's S_HAO, ST_ZHUHE and ST_PHAO item lists. Each section starts
 * with a title row when it is non-empty, followed by one content row per item. selectType chooses
 * which sections appear. The value "is_bingo" replaces each section's list with the one filled by
 * getZhuAndIsBingoList and also stores totals in Zong_Zhu and Zong_jilu. Row text comes from
 * string resources formatted with item fields, and the inherited reward type decides whether S_HAO
 * rows carry a Bottom_Left entry.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilMyRecord34XingRecyclerViewAdapterConvert extends UtilMyRecordCoverntBase  {

    /**
     * Holds the sum of getZhu over the three filtered lists. It is set only in is_bingo mode, so
     * after a call with any other selectType it still holds the last is_bingo value, or 0, unless
     * setZong_Zhu changed it.
     */
    int Zong_Zhu=0;
    /**
     * Holds the number of items in the three filtered lists, and is set and kept under the same
     * rule as Zong_Zhu.
     */
    int Zong_jilu=0;

    /**
     * Returns a raw List of Map rows with Type set to Title or Content. Content rows carry the
     * item under Data and its position within its own section under Index, which restarts at 0 for
     * each section. selectType must be non-null because equals is called on it.
     */
    @Override
    public List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout input_tw_listLayout, String selectType) {
        List<Map> data = new ArrayList<>();

        // A missing key yields null from the map, so each source list is replaced by an empty list
        // and that section renders nothing instead of failing on size().
        List<INPUT_TW_item> input_tw_s_hao_list =input_tw_listLayout.input_item.get("S_HAO");
        // Starts empty and is passed as the output list to getZhuAndIsBingoList; in is_bingo mode,
        // whatever it holds afterwards is what the S_HAO section renders.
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

        // These counts come from the full input lists and label the section titles outside
        // is_bingo mode. The getZhu calls below must run after them, because they read the lists
        // these calls were given to fill.
        int Count_s_hao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_s_hao_list,s_hao_list);
        int Count_phao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_phao_list,phao_list);
        int Count_zhuhe_10s_hao_zhu= MyRecordAdapterConventUtil.getZhuAndIsBingoList(input_tw_zhuhe_list,zhuhe_list);
        int Count_Bingo_s_hao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(s_hao_list);
        int Count_Bingo_phao_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(phao_list);
        int Count_Bingo_zhuhe_10s_hao_zhu= MyRecordAdapterConventUtil.getZhu(zhuhe_list);

        // In is_bingo mode the titles use the counts from the filtered lists and the totals are
        // stored. With any other value the filtered lists are dropped, each section shows its full
        // input list, and the totals are left untouched.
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
        //S_HAO(包)
        if(!selectType.equals("ST_ZHUHE") && !selectType.equals("ST_PHAO")){
            if(s_hao_list.size()>0){
                String title= context.getString(R.string.MyRecord_PL);
                map=new HashMap();
                map.put("Type", "Title");
                // The title format receives the section's item count and then its count; for
                // example, 3 items with a count of 12 give the arguments 3 and 12.
                map.put("Data", String.format(title, s_hao_list.size(), Count_s_hao_10s_hao_zhu));
                data.add(map);
            }

            for(int i = 0; i< s_hao_list.size(); i++){
                map=new HashMap();
                map.put("Type","Content");
                map.put("Data", s_hao_list.get(i));
                map.put("Index",i);
                map.put("Id", s_hao_list.get(i).id);

                // S_HAO rows use the 34Xing grid builder, while the other two sections use the
                // common one.
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridView34XingList(s_hao_list.get(i)));

                map.put("Is_Bingo", s_hao_list.get(i).is_bingo);
                String Tou_Yi_Shui_001="";
                String Tou_Yi_Shui_002="";
                String Tou_Yi_Shui_003="";
                // A non-empty is_bingo prefixes each of the three amounts with its prize value and
                // a slash. For example, opt_prize_zhu_zheng "2" with opt_zhu_zheng "10" is
                // formatted as "2/10", while an empty is_bingo shows "10" alone. is_bingo must be
                // non-null at this point.
                if(!s_hao_list.get(i).is_bingo.equals("")){
                    Tou_Yi_Shui_001=s_hao_list.get(i).opt_prize_zhu_zheng+"/";
                    Tou_Yi_Shui_002=s_hao_list.get(i).opt_prize_zhu_zu+"/";
                    Tou_Yi_Shui_003=s_hao_list.get(i).opt_prize_zhu_dui+"/";
                }

                map.put("Top_Left", String.format(context.getString(R.string.MyRecord_Tou_Cheng),Tou_Yi_Shui_001+s_hao_list.get(i).opt_zhu_zheng));
                map.put("Top_Right", String.format(context.getString(R.string.MyRecord_Tou_Zhu),Tou_Yi_Shui_002+s_hao_list.get(i).opt_zhu_zu));
                // Bottom_Left is left out of the map when the reward type is STAR_4. getRewardType
                // must return non-null here, so setRewardType has to be called before converting.
                if(!getRewardType().equals("STAR_4")) {
                    map.put("Bottom_Left", String.format(context.getString(R.string.MyRecord_Tou_Dui), Tou_Yi_Shui_003+s_hao_list.get(i).opt_zhu_dui));
                }

                map.put("Remark", s_hao_list.get(i).remark);

                // Reward_Info is formatted with the eight prize_zhu fields in order from 1 to 8,
                // and this class stores the result for every row.
                String Prize_Info=String.format(context.getString(R.string.Reward_Info),
                        s_hao_list.get(i).prize_zhu_1,
                        s_hao_list.get(i).prize_zhu_2,
                        s_hao_list.get(i).prize_zhu_3,
                        s_hao_list.get(i).prize_zhu_4,

                        s_hao_list.get(i).prize_zhu_5,
                        s_hao_list.get(i).prize_zhu_6,
                        s_hao_list.get(i).prize_zhu_7,
                        s_hao_list.get(i).prize_zhu_8);

                map.put("Prize_Info", Prize_Info);

                data.add(map);
            }
        }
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

                // ST_ZHUHE rows show three amounts: opt_zhu_2, opt_zhu_3 and opt_zhu_4, in
                // Top_Left, Top_Right and Bottom_Left.
                map.put("Top_Left", String.format(context.getString(R.string.MyRecord_Tou_ErZuDan), ((INPUT_TW_item) zhuhe_list.get(i)).opt_zhu_2));
                map.put("Top_Right", String.format(context.getString(R.string.MyRecord_Tou_SanZuDan), ((INPUT_TW_item) zhuhe_list.get(i)).opt_zhu_3));
                map.put("Bottom_Left", String.format(context.getString(R.string.MyRecord_Tou_SiZhongYi), ((INPUT_TW_item) zhuhe_list.get(i)).opt_zhu_4));

                map.put("Remark", ((INPUT_TW_item) zhuhe_list.get(i)).remark);

                String Prize_Info = String.format(context.getString(R.string.Reward_Info),
                        zhuhe_list.get(i).prize_zhu_1,
                        zhuhe_list.get(i).prize_zhu_2,
                        zhuhe_list.get(i).prize_zhu_3,
                        zhuhe_list.get(i).prize_zhu_4,
                        zhuhe_list.get(i).prize_zhu_5,
                        zhuhe_list.get(i).prize_zhu_6,
                        zhuhe_list.get(i).prize_zhu_7,
                        zhuhe_list.get(i).prize_zhu_8);

                map.put("Prize_Info", Prize_Info);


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

                // The list returned by the grid builder is appended to in place. The last element
                // of yellow_ballImage_2 is added at the end only when the grid has entries, so a
                // null or empty grid is stored as it is.
                List gridView = MyRecordAdapterConventUtil.getGridViewCommonList(phao_list.get(i));
                // append the last yellow ball image as a trailing marker
                if (gridView != null && gridView.size() > 0) {
                    Map mapSymbol=new HashMap();
                    mapSymbol.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[yellow_ballImage.yellow_ballImage_2.length-1]);
                    gridView.add(mapSymbol);
                }
                map.put("GridViewList", gridView);

                map.put("Is_Bingo", phao_list.get(i).is_bingo);

                String Tou_String="";


                // Only the first of opt_zhu_2 to opt_zhu_5 that is not "0" is shown, each with its
                // own label. For example, opt_zhu_2 "0" and opt_zhu_3 "5" give the SanZuDan text
                // for 5. When all four are "0", Top_Left is an empty string.
                if(!((INPUT_TW_item)phao_list.get(i)).opt_zhu_2.equals("0")){
                    Tou_String= String.format(context.getString(R.string.MyRecord_Tou_ErZuDan), ((INPUT_TW_item) phao_list.get(i)).opt_zhu_2);
                }else if(!((INPUT_TW_item)phao_list.get(i)).opt_zhu_3.equals("0")){
                    Tou_String= String.format(context.getString(R.string.MyRecord_Tou_SanZuDan), ((INPUT_TW_item) phao_list.get(i)).opt_zhu_3);
                }else if(!((INPUT_TW_item)phao_list.get(i)).opt_zhu_4.equals("0")){
                    Tou_String= String.format(context.getString(R.string.MyRecord_Tou_SiZhongYi), ((INPUT_TW_item) phao_list.get(i)).opt_zhu_4);
                }else if(!((INPUT_TW_item)phao_list.get(i)).opt_zhu_5.equals("0")){
                    Tou_String= String.format(context.getString(R.string.MyRecord_Tou_QiZhengGuai), ((INPUT_TW_item) phao_list.get(i)).opt_zhu_5);
                }

                map.put("Top_Left", Tou_String);

                map.put("Remark", ((INPUT_TW_item) phao_list.get(i)).remark);

                String Prize_Info = String.format(context.getString(R.string.Reward_Info),
                        phao_list.get(i).prize_zhu_1,
                        phao_list.get(i).prize_zhu_2,
                        phao_list.get(i).prize_zhu_3,
                        phao_list.get(i).prize_zhu_4,
                        phao_list.get(i).prize_zhu_5,
                        phao_list.get(i).prize_zhu_6,
                        phao_list.get(i).prize_zhu_7,
                        phao_list.get(i).prize_zhu_8);

                map.put("Prize_Info", Prize_Info);

                data.add(map);
            }
        }
        //Phao------------------------------------------------------------------------------------

        return data;
    }

    /**
     * Reads the total stored by the last is_bingo conversion, or the value last passed to
     * setZong_Zhu.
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
