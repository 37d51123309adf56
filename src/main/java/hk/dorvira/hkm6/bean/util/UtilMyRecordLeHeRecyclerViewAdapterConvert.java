/*
 * Builds the RecyclerView row list for three record groups keyed S_HAO, ST_ZHUHE and ST_PHAO and
 * emits them in that order, each as an optional Title map followed by one Content map per record.
 * Action selects the rows. "is_bingo" narrows each group to its _BINGO list and recomputes the
 * Zong_Zhu and Zong_jilu totals. "S_HAO", "ST_ZHUHE" or "ST_PHAO" show just that group, and any
 * other value shows all groups in full. The corner texts are built differently for each group, and
 * the ST_ZHUHE Bottom_Right text also depends on getRewardType() from the base class. Callers read
 * the totals through the getters after conversion.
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

public class UtilMyRecordLeHeRecyclerViewAdapterConvert extends UtilMyRecordCoverntBase{
    /**
     * Sum of getZhu over the three _BINGO lists, written only when Action is is_bingo; other calls
     * leave the earlier value, or 0 on a new instance.
     */
    int Zong_Zhu=0;
    /**
     * Total number of records in the three _BINGO lists, kept under the same is_bingo-only rule;
     * for example, sizes 1, 0 and 4 give 5.
     */
    int Zong_jilu=0;


    /**
     * Returns HashMap rows typed "Title" or "Content". Content rows hold the item under "Data" and
     * its position within its own group under "Index", restarting at 0 for each group. Action,
     * input_item and, when ST_ZHUHE rows are built, getRewardType() must be non-null, since equals
     * or get is called on them.
     */
    @Override
    public List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout _input_tw_listLayout, String Action) {
        List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
        //分類
        List<INPUT_TW_item> S_HAO = _input_tw_listLayout.input_item.get("S_HAO");
        // The _BINGO lists start empty, and getZhuAndIsBingoList is the only step that can fill
        // them before getZhu and size() read them, so its output is what is_bingo mode shows.
        List<INPUT_TW_item> S_HAO_BINGO = new ArrayList<>();
        // A missing group key becomes an empty list, so that group adds no rows and the loops
        // below never see null.
        if(S_HAO==null){//防null
            S_HAO = new ArrayList<>();
        }
        List<INPUT_TW_item> ST_PHAO = _input_tw_listLayout.input_item.get("ST_PHAO");
        List<INPUT_TW_item> ST_PHAO_BINGO = new ArrayList<>();
        if(ST_PHAO==null){//防null
            ST_PHAO = new ArrayList<>();
        }
        List<INPUT_TW_item> ST_ZHUHE = _input_tw_listLayout.input_item.get("ST_ZHUHE");
        List<INPUT_TW_item> ST_ZHUHE_BINGO = new ArrayList<>();
        if(ST_ZHUHE==null){//防null
            ST_ZHUHE = new ArrayList<>();
        }
        //分類再計算個別注數
        int S_HAO_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(S_HAO,S_HAO_BINGO);
        int ST_PHAO_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(ST_PHAO,ST_PHAO_BINGO);
        int ST_ZHUHE_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(ST_ZHUHE,ST_ZHUHE_BINGO);
        //再算出 中獎注數
        int S_HAO_Zhu=MyRecordAdapterConventUtil.getZhu(S_HAO_BINGO);
        int ST_PHAO_Zhu=MyRecordAdapterConventUtil.getZhu(ST_PHAO_BINGO);
        int ST_ZHUHE_Zhu=MyRecordAdapterConventUtil.getZhu(ST_ZHUHE_BINGO);
        // For example, if S_HAO_BINGO holds 1 record with a getZhu of 2, the S_HAO title is
        // formatted with (1, 2), and Zong_Zhu adds that 2.
        if(Action.equals("is_bingo")){
            //純中獎特殊算法
            Zong_Zhu=S_HAO_Zhu+ST_PHAO_Zhu+ST_ZHUHE_Zhu;
            Zong_jilu=S_HAO_BINGO.size()+ST_PHAO_BINGO.size()+ST_ZHUHE_BINGO.size();
            //只顯示中獎
            S_HAO_ZhuAnd_Bingo=S_HAO_Zhu;
            ST_PHAO_ZhuAnd_Bingo=ST_PHAO_Zhu;
            ST_ZHUHE_ZhuAnd_Bingo=ST_ZHUHE_Zhu;
        }else{
            // Pointing the _BINGO names at the full lists lets one set of row-building code serve
            // both modes; in this branch the total fields keep their previous values.
            S_HAO_BINGO=S_HAO;
            ST_PHAO_BINGO=ST_PHAO;
            ST_ZHUHE_BINGO=ST_ZHUHE;
        }
        //S_HAO=六合滾球幫我 ST_PHAO=連碰 ST_ZHUHE=組合

        if (Action.equals("ST_ZHUHE")||Action.equals("ST_PHAO")) {//只有 六合 滾球、滾球幫我顯示 過濾掉 特選組合 ST_ZHUHE 連碰
        } else {
            //滾球
            if (S_HAO_BINGO.size() > 0) {
                // The S_HAO group is skipped when Action is ST_ZHUHE or ST_PHAO, and its title is
                // only added when the group has records.
                String Text = context.getString(R.string.recycler_tw_pick_S_HAO_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, S_HAO_BINGO.size(), S_HAO_ZhuAnd_Bingo));
                listData.add(map);
            }

            for (int i = 0; i < S_HAO_BINGO.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", S_HAO_BINGO.get(i));

                map.put("Index",i);
                map.put("Id",S_HAO_BINGO.get(i).id);
                map.put("GridViewList",MyRecordAdapterConventUtil.getGridViewCommonList(S_HAO_BINGO.get(i)));


                map.put("Is_Bingo",S_HAO_BINGO.get(i).is_bingo);

                // S_HAO rows set only Top_Left, using a fixed string resource with no format
                // arguments, chosen by the first of opt_zhu_2 to opt_zhu_5 that is not "0". For
                // example, opt_zhu_2 "0" and opt_zhu_3 "1" select tw_pick_Top_Right_gun_gun, and
                // all four at "0" give an empty string, so the option value itself is never shown.
                if (!S_HAO_BINGO.get(i).opt_zhu_2.equals("0")) {
                    map.put("Top_Left",context.getString(R.string.tw_pick_Top_Left_gun_gun));//滾
                }
                else if (!S_HAO_BINGO.get(i).opt_zhu_3.equals("0")){
                    map.put("Top_Left",context.getString(R.string.tw_pick_Top_Right_gun_gun));//滾
                } else if(!S_HAO_BINGO.get(i).opt_zhu_4.equals("0")){
                    map.put("Top_Left",context.getString(R.string.tw_pick_Bottom_Left_gun_gun));//滾
                } else if(!S_HAO_BINGO.get(i).opt_zhu_5.equals("0")){
                    map.put("Top_Left",context.getString(R.string.tw_pick_Bottom_Right_gun_gun));//滾
                } else {
                    map.put("Top_Left","");
                }
                map.put("Remark",S_HAO_BINGO.get(i).remark);

                //回饋的 賠率
                String OutComeString = "";
                OutComeString = String.format(context.getString(R.string.BingoText_3), S_HAO_BINGO.get(i).prize_zhu_1,
                        S_HAO_BINGO.get(i).prize_zhu_2,
                        S_HAO_BINGO.get(i).prize_zhu_3,
                        S_HAO_BINGO.get(i).prize_zhu_4,
                        S_HAO_BINGO.get(i).prize_zhu_5,
                        S_HAO_BINGO.get(i).prize_zhu_6,
                        S_HAO_BINGO.get(i).prize_zhu_7,
                        S_HAO_BINGO.get(i).prize_zhu_8);

                listData.add(map);
            }
        }



        if (Action.equals("S_HAO") || Action.equals("ST_PHAO")) {//只有 六合 和 連碰顯示 過濾掉 特選組合 ST_ZHUHE

        } else {
            //特選組合
            if (ST_ZHUHE_BINGO.size() > 0) {
                // The ST_ZHUHE group is hidden when Action is S_HAO or ST_PHAO and is placed
                // between S_HAO and ST_PHAO in the output.
                String Text = context.getString(R.string.recycler_tw_pick_ST_ZHUHE_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, ST_ZHUHE_BINGO.size(), ST_ZHUHE_ZhuAnd_Bingo));
                listData.add(map);
            }
            for (int i = 0; i < ST_ZHUHE_BINGO.size(); i++) {
                String Opt_Prize_Top_Left = "";
                String Opt_Prize_Top_Right = "";
                String Opt_Prize_Bottom_Left = "";
                String Opt_Prize_Bottom_Right = "";

                // A non-empty is_bingo prefixes corner text with opt_prize_zhu_n and a slash for n
                // from 2 to 5, with Top_Left taking index 2. For example, opt_prize_zhu_2 "8" with
                // opt_zhu_2 "3" yields "8/3", while an empty is_bingo leaves only the option
                // value.
                if (ST_ZHUHE_BINGO.get(i).is_bingo.equals("")) {//沒中獎就算了

                } else {
                    Opt_Prize_Top_Left = ST_ZHUHE_BINGO.get(i).opt_prize_zhu_2 + "/";
                    Opt_Prize_Top_Right = ST_ZHUHE_BINGO.get(i).opt_prize_zhu_3 + "/";
                    Opt_Prize_Bottom_Left = ST_ZHUHE_BINGO.get(i).opt_prize_zhu_4 + "/";
                    Opt_Prize_Bottom_Right = ST_ZHUHE_BINGO.get(i).opt_prize_zhu_5 + "/";
                }

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", ST_ZHUHE_BINGO.get(i));

                map.put("Index",i);
                map.put("Id",ST_ZHUHE_BINGO.get(i).id);
                // ST_ZHUHE rows use getGridViewCommonList unchanged; only ST_PHAO rows get the
                // extra yellow ball.
                map.put("GridViewList",MyRecordAdapterConventUtil.getGridViewCommonList(ST_ZHUHE_BINGO.get(i)));
                map.put("Is_Bingo",ST_ZHUHE_BINGO.get(i).is_bingo);
                map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_02), Opt_Prize_Top_Left + ST_ZHUHE_BINGO.get(i).opt_zhu_2));
                map.put("Top_Right",String.format(context.getString(R.string.recycler_list_pick_line3_03), Opt_Prize_Top_Right + ST_ZHUHE_BINGO.get(i).opt_zhu_3));
                map.put("Bottom_Left",String.format(context.getString(R.string.recycler_list_pick_line3_04), Opt_Prize_Bottom_Left + ST_ZHUHE_BINGO.get(i).opt_zhu_4));

                // Bottom_Right is put only when getRewardType() equals LI_HE_CHAI_38. For any
                // other type the row map has no Bottom_Right key at all, even though its prefix
                // was still computed above.
                if (getRewardType().equals("LI_HE_CHAI_38")) {
                    map.put("Bottom_Right",String.format(context.getString(R.string.recycler_list_pick_line3_05), Opt_Prize_Bottom_Right + ST_ZHUHE_BINGO.get(i).opt_zhu_5));
                }
                map.put("Remark",ST_ZHUHE_BINGO.get(i).remark);

                //回饋的 賠率
                String OutComeString = "";
                OutComeString = String.format(context.getString(R.string.BingoText_3), ST_ZHUHE_BINGO.get(i).prize_zhu_1,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_2,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_3,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_4,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_5,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_6,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_7,
                        ST_ZHUHE_BINGO.get(i).prize_zhu_8);

                listData.add(map);
            }
        }

        if (Action.equals("S_HAO") || Action.equals("ST_ZHUHE")) {//只有 六合 和 特選 顯示

        } else {
            //連碰
            if (ST_PHAO_BINGO.size() > 0) {
                // The ST_PHAO group comes last and is hidden when Action is S_HAO or ST_ZHUHE; its
                // title uses the same (record count, count) pair as the other groups.
                String Text = context.getString(R.string.recycler_tw_pick_ST_PHAO_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, ST_PHAO_BINGO.size(), ST_PHAO_ZhuAnd_Bingo));
                listData.add(map);
            }

            for (int i = 0; i < ST_PHAO_BINGO.size(); i++) {
                String Opt_Prize_Top_Left = "";
                String Opt_Prize_Top_Right = "";
                String Opt_Prize_Bottom_Left = "";
                String Opt_Prize_Bottom_Right = "";
                // On a non-empty is_bingo, the prefixes take opt_prize_zhu_2 to opt_prize_zhu_5
                // with a slash, and only the one matching the chosen option is used below.
                if (ST_PHAO_BINGO.get(i).is_bingo.equals("")) {//沒中獎就算了

                } else {
                    Opt_Prize_Top_Left = ST_PHAO_BINGO.get(i).opt_prize_zhu_2 + "/";
                    Opt_Prize_Top_Right = ST_PHAO_BINGO.get(i).opt_prize_zhu_3 + "/";
                    Opt_Prize_Bottom_Left = ST_PHAO_BINGO.get(i).opt_prize_zhu_4 + "/";
                    Opt_Prize_Bottom_Right = ST_PHAO_BINGO.get(i).opt_prize_zhu_5 + "/";
                }

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", ST_PHAO_BINGO.get(i));
                map.put("Index",i);
                map.put("Id",ST_PHAO_BINGO.get(i).id);
                //有號碼時 在最後補上一顆黃球
                List<HashMap<String, Object>> gridViewList = MyRecordAdapterConventUtil.getGridViewCommonList(ST_PHAO_BINGO.get(i));
                // Adding the last image of yellow_ballImage_2 as a final grid_image_item changes
                // the list returned by getGridViewCommonList, so that list must be modifiable. A
                // null or empty list is stored unchanged.
                if(gridViewList!=null&&gridViewList.size()>0){
                    HashMap<String, Object> zero_HashMap = new HashMap<String, Object>();
                    int[] yellow_ballImage_2 = yellow_ballImage.yellow_ballImage_2;
                    zero_HashMap.put("grid_image_item", yellow_ballImage_2[yellow_ballImage_2.length-1]);
                    gridViewList.add(zero_HashMap);
                }
                map.put("GridViewList",gridViewList);
                map.put("Is_Bingo",ST_PHAO_BINGO.get(i).is_bingo);


                // Top_Left takes the first of opt_zhu_2 to opt_zhu_5 that is not "0", paired with
                // the prefix of the same index. For example, on a non-empty is_bingo, opt_zhu_3
                // "2" with opt_prize_zhu_3 "1" gives "1/2" in the line3_03 format; no other corner
                // key is set.
                if (!ST_PHAO_BINGO.get(i).opt_zhu_2.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_02), Opt_Prize_Top_Left + ST_PHAO_BINGO.get(i).opt_zhu_2));
                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_3.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_03), Opt_Prize_Top_Right + ST_PHAO_BINGO.get(i).opt_zhu_3));

                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_4.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_04), Opt_Prize_Bottom_Left + ST_PHAO_BINGO.get(i).opt_zhu_4));

                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_5.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_05), Opt_Prize_Bottom_Right + ST_PHAO_BINGO.get(i).opt_zhu_5));
                } else {
                    map.put("Top_Left","");
                }
                map.put("Remark",ST_PHAO_BINGO.get(i).remark);

                //回饋的 賠率
                String OutComeString = "";
                OutComeString = String.format(context.getString(R.string.BingoText_3), ST_PHAO_BINGO.get(i).prize_zhu_1,
                        ST_PHAO_BINGO.get(i).prize_zhu_2,
                        ST_PHAO_BINGO.get(i).prize_zhu_3,
                        ST_PHAO_BINGO.get(i).prize_zhu_4,
                        ST_PHAO_BINGO.get(i).prize_zhu_5,
                        ST_PHAO_BINGO.get(i).prize_zhu_6,
                        ST_PHAO_BINGO.get(i).prize_zhu_7,
                        ST_PHAO_BINGO.get(i).prize_zhu_8);

                listData.add(map);
            }
        }
        // The output order is S_HAO, ST_ZHUHE, ST_PHAO, and an empty group adds neither title nor
        // rows.
        return listData;
    }


    /**
     * Gives the note total set by the latest is_bingo conversion, so read it after
     * ConvertRecyclerview_List.
     */
    public int getZong_Zhu() {
        return Zong_Zhu;
    }

    /**
     * Gives the record total set by the latest is_bingo conversion; other actions leave it as it
     * was.
     */
    public int getZong_jilu() {
        return Zong_jilu;
    }

    /**
     * Lets a caller reset or replace the total, which the next is_bingo conversion overwrites.
     */
    public void setZong_Zhu(int zong_Zhu) {
        Zong_Zhu = zong_Zhu;
    }

    /**
     * Lets a caller reset or replace the record total; the next is_bingo conversion overwrites it
     * as well.
     */
    public void setZong_jilu(int zong_jilu) {
        Zong_jilu = zong_jilu;
    }

}
