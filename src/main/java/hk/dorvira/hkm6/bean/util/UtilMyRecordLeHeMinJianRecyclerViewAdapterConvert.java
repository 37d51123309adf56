/*
 * Turns one record listing into the row maps a RecyclerView adapter reads, working on three record
 * groups keyed HKHAO, ST_ZHUHE and ST_PHAO and emitting them in that order, each as an optional
 * Title map followed by one Content map per record. The Action string sets both the mode and which
 * groups appear. "is_bingo" narrows each group to its _BINGO list and refreshes the Zong_Zhu and
 * Zong_jilu totals. "S_HAO", "ST_ZHUHE" or "ST_PHAO" each leave a single group visible, and any
 * other value shows all three groups in full. The totals live in fields, so callers read them
 * through the getters after ConvertRecyclerview_List returns.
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

public class UtilMyRecordLeHeMinJianRecyclerViewAdapterConvert extends UtilMyRecordCoverntBase {
    /**
     * Sum of getZhu over the three _BINGO lists. It is written only on an is_bingo call, so after
     * any other Action it still holds the value from the last is_bingo call, or 0 on a fresh
     * instance.
     */
    int Zong_Zhu=0;
    /**
     * Number of records across the three _BINGO lists, kept under the same is_bingo-only rule as
     * Zong_Zhu; for example, lists of sizes 2, 1 and 0 give 3.
     */
    int Zong_jilu=0;


    /**
     * Returns HashMap rows whose "Type" is "Title" or "Content". Content rows carry the
     * INPUT_TW_item under "Data" and its position within its own group under "Index", restarting
     * at 0 for each group. Action and input_item must be non-null, since equals and get are called
     * on them.
     */
    @Override
    public List ConvertRecyclerview_List(Context context,INPUT_TW_listLayout _input_tw_listLayout,String Action) {
        List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
        //分類
        List<INPUT_TW_item> HKHAO = _input_tw_listLayout.input_item.get("HKHAO");
        List<INPUT_TW_item> HKHAO_BINGO = new ArrayList<>();
        // A missing key becomes an empty list, so that group yields neither a title nor rows
        // instead of failing further down.
        if(HKHAO==null){//防null
            HKHAO = new ArrayList<>();
        }
        List<INPUT_TW_item> ST_PHAO = _input_tw_listLayout.input_item.get("ST_PHAO");
        // Each _BINGO list starts empty and is filled, if at all, only by getZhuAndIsBingoList.
        // getZhu and size() then read it, so whatever that call puts in is exactly what is_bingo
        // mode displays.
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
        int HKHAO_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(HKHAO,HKHAO_BINGO);
        int ST_PHAO_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(ST_PHAO,ST_PHAO_BINGO);
        int ST_ZHUHE_ZhuAnd_Bingo = MyRecordAdapterConventUtil.getZhuAndIsBingoList(ST_ZHUHE,ST_ZHUHE_BINGO);

        // getZhu runs whatever the Action, but its results are only used in the is_bingo branch
        // below.
        int HKHAO_Zhu = MyRecordAdapterConventUtil.getZhu(HKHAO_BINGO);
        int ST_PHAO_Zhu = MyRecordAdapterConventUtil.getZhu(ST_PHAO_BINGO);
        int ST_ZHUHE_Zhu = MyRecordAdapterConventUtil.getZhu(ST_ZHUHE_BINGO);

        // For example, if HKHAO_BINGO holds 2 records with a getZhu of 3, the HKHAO title is
        // formatted with (2, 3), and that 3 also goes into Zong_Zhu.
        if(Action.equals("is_bingo")){//過濾 全部 只有 中獎部份
            Zong_Zhu = HKHAO_Zhu+ST_PHAO_Zhu+ST_ZHUHE_Zhu;
            Zong_jilu = HKHAO_BINGO.size()+ST_PHAO_BINGO.size()+ST_ZHUHE_BINGO.size();
            //只顯示中獎
            HKHAO_ZhuAnd_Bingo=HKHAO_Zhu;//中獎的注數
            ST_PHAO_ZhuAnd_Bingo=ST_PHAO_Zhu;//中獎的注數
            ST_ZHUHE_ZhuAnd_Bingo=ST_ZHUHE_Zhu;//中獎的注數
        }else{
            // Otherwise the _BINGO names are pointed at the full lists, so the row-building code
            // below serves both modes and shows every record; the total fields are not touched.
            HKHAO_BINGO=HKHAO;
            ST_PHAO_BINGO=ST_PHAO;
            ST_ZHUHE_BINGO=ST_ZHUHE;
        }


        //HKHAO=滾球幫我 ST_PHAO=連碰 ST_ZHUHE=組合

        if (Action.equals("ST_ZHUHE")||Action.equals("ST_PHAO")) {//只有 特選 組合顯示
        } else {
            //滾球幫我
            if (HKHAO_BINGO.size() > 0) {
                // The HKHAO group is skipped when Action is ST_ZHUHE or ST_PHAO. Its title row is
                // added only when the group has records, and it is formatted with the record count
                // and then the count chosen above.
                String Text = context.getString(R.string.recycler_tw_pick_HKHAO_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, HKHAO_BINGO.size(), HKHAO_ZhuAnd_Bingo));
                listData.add(map);
            }
            for (int i=0;i<HKHAO_BINGO.size();i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", HKHAO_BINGO.get(i));

                map.put("Index",i);
                map.put("Id",HKHAO_BINGO.get(i).id);
                // HKHAO rows take their grid from getGridViewMinjianList, while the other two
                // groups use getGridViewCommonList.
                map.put("GridViewList",MyRecordAdapterConventUtil.getGridViewMinjianList(HKHAO_BINGO.get(i)));
                map.put("Is_Bingo",HKHAO_BINGO.get(i).is_bingo);

                String Opt_Prize_Top_Left = "";
                String Opt_Prize_Top_Right = "";
                String Opt_Prize_Bottom_Left = "";
                String Opt_Prize_Bottom_Right = "";

                // An empty is_bingo leaves all four prefixes empty. Otherwise corner n, for n from
                // 1 to 4, gets opt_prize_zhu_n plus a slash; for example, opt_prize_zhu_1 "10"
                // with opt_zhu_1 "4" passes "10/4" into the Top_Left format.
                if (HKHAO_BINGO.get(i).is_bingo.equals("")) {//沒中獎就算了

                } else {
                    Opt_Prize_Top_Right = HKHAO_BINGO.get(i).opt_prize_zhu_2 + "/";
                    Opt_Prize_Bottom_Left = HKHAO_BINGO.get(i).opt_prize_zhu_3 + "/";
                    Opt_Prize_Bottom_Right = HKHAO_BINGO.get(i).opt_prize_zhu_4 + "/";
                    Opt_Prize_Top_Left = HKHAO_BINGO.get(i).opt_prize_zhu_1 + "/";
                }

                // The four line2 formats each receive a single string argument, the prefix joined
                // to the option value, so a record that is not a win shows only the bare opt_zhu
                // value.
                map.put("Top_Left", String.format(context.getString(R.string.recycler_list_pick_line2_01), Opt_Prize_Top_Left + HKHAO_BINGO.get(i).opt_zhu_1));
                map.put("Top_Right", String.format(context.getString(R.string.recycler_list_pick_line2_02), Opt_Prize_Top_Right + HKHAO_BINGO.get(i).opt_zhu_2));
                map.put("Bottom_Left", String.format(context.getString(R.string.recycler_list_pick_line2_03), Opt_Prize_Bottom_Left + HKHAO_BINGO.get(i).opt_zhu_3));
                map.put("Bottom_Right", String.format(context.getString(R.string.recycler_list_pick_line2_04), Opt_Prize_Bottom_Right + HKHAO_BINGO.get(i).opt_zhu_4));
                map.put("Remark", HKHAO_BINGO.get(i).remark);

                //回饋的 賠率
                String OutComeString = "";
                OutComeString = String.format(context.getString(R.string.BingoText_3), HKHAO_BINGO.get(i).prize_zhu_1,
                        HKHAO_BINGO.get(i).prize_zhu_2,
                        HKHAO_BINGO.get(i).prize_zhu_3,
                        HKHAO_BINGO.get(i).prize_zhu_4,
                        HKHAO_BINGO.get(i).prize_zhu_5,
                        HKHAO_BINGO.get(i).prize_zhu_6,
                        HKHAO_BINGO.get(i).prize_zhu_7,
                        HKHAO_BINGO.get(i).prize_zhu_8);

                listData.add(map);
            }
        }


        if (Action.equals("S_HAO") || Action.equals("ST_PHAO")) {//S_HAO 和 連碰 不顯示

        } else {
            //特選組合
            if (ST_ZHUHE_BINGO.size() > 0) {
                // The ST_ZHUHE group is hidden when Action is S_HAO or ST_PHAO, and it is placed
                // after HKHAO in the output.
                String Text = context.getString(R.string.recycler_tw_pick_ST_ZHUHE_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, ST_ZHUHE_BINGO.size(), ST_ZHUHE_ZhuAnd_Bingo));
                listData.add(map);
            }
            for (int i = 0; i < ST_ZHUHE_BINGO.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", ST_ZHUHE_BINGO.get(i));

                map.put("Index",i);
                map.put("Id",ST_ZHUHE_BINGO.get(i).id);
                map.put("GridViewList",MyRecordAdapterConventUtil.getGridViewCommonList(ST_ZHUHE_BINGO.get(i)));
                map.put("Is_Bingo",ST_ZHUHE_BINGO.get(i).is_bingo);
                // ST_ZHUHE rows get no prize prefix. Their four corners show opt_zhu_2 to
                // opt_zhu_5 through the line3_02 to line3_05 formats, so opt_zhu_1 is not
                // displayed here.
                map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_02), ST_ZHUHE_BINGO.get(i).opt_zhu_2));
                map.put("Top_Right",String.format(context.getString(R.string.recycler_list_pick_line3_03), ST_ZHUHE_BINGO.get(i).opt_zhu_3));
                map.put("Bottom_Left",String.format(context.getString(R.string.recycler_list_pick_line3_04), ST_ZHUHE_BINGO.get(i).opt_zhu_4));
                map.put("Bottom_Right",String.format(context.getString(R.string.recycler_list_pick_line3_05), ST_ZHUHE_BINGO.get(i).opt_zhu_5));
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


        if (Action.equals("S_HAO") || Action.equals("ST_ZHUHE")) {//S_HAO 和 組合 不顯示

        } else {
            //連碰
            if(ST_PHAO_BINGO.size()>0) {
                // The ST_PHAO group is built last and is hidden when Action is S_HAO or ST_ZHUHE.
                String Text = context.getString(R.string.recycler_tw_pick_ST_PHAO_Top_Title);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Title");
                map.put("Data", String.format(Text, ST_PHAO_BINGO.size(), ST_PHAO_ZhuAnd_Bingo));
                listData.add(map);
            }
            for (int i=0;i<ST_PHAO_BINGO.size();i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "Content");
                map.put("Data", ST_PHAO_BINGO.get(i));

                map.put("Index",i);
                map.put("Id",ST_PHAO_BINGO.get(i).id);
                //有號碼時 在最後補上一顆黃球
                List<HashMap<String, Object>> gridViewList = MyRecordAdapterConventUtil.getGridViewCommonList(ST_PHAO_BINGO.get(i));
                // Appending the last image of yellow_ballImage_2 as one more grid_image_item entry
                // changes the list returned by getGridViewCommonList, so that list must be
                // modifiable. A null or empty list gets nothing appended and is stored as it is.
                if(gridViewList!=null&&gridViewList.size()>0){
                    HashMap<String, Object> zero_HashMap = new HashMap<String, Object>();
                    int[] yellow_ballImage_2 = yellow_ballImage.yellow_ballImage_2;
                    zero_HashMap.put("grid_image_item", yellow_ballImage_2[yellow_ballImage_2.length-1]);
                    gridViewList.add(zero_HashMap);
                }
                map.put("GridViewList",gridViewList);

                map.put("Is_Bingo",ST_PHAO_BINGO.get(i).is_bingo);

                // ST_PHAO rows set only Top_Left, chosen from the first of opt_zhu_2 to opt_zhu_5
                // that is not "0", with its matching line3 format. For example, opt_zhu_2 "0" and
                // opt_zhu_3 "6" format line3_03 with "6", and all four at "0" give an empty
                // string.
                if (!ST_PHAO_BINGO.get(i).opt_zhu_2.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_02), ST_PHAO_BINGO.get(i).opt_zhu_2));
                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_3.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_03), ST_PHAO_BINGO.get(i).opt_zhu_3));
                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_4.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_04), ST_PHAO_BINGO.get(i).opt_zhu_4));
                } else if (!ST_PHAO_BINGO.get(i).opt_zhu_5.equals("0")) {
                    map.put("Top_Left",String.format(context.getString(R.string.recycler_list_pick_line3_05), ST_PHAO_BINGO.get(i).opt_zhu_5));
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
        // Rows come out in group order HKHAO, ST_ZHUHE, ST_PHAO, and a group with no records adds
        // nothing, not even a title.
        return listData;
    }


    /**
     * Gives the note total from the latest is_bingo conversion, so call it after
     * ConvertRecyclerview_List.
     */
    public int getZong_Zhu() {
        return Zong_Zhu;
    }

    /**
     * Gives the record total from the latest is_bingo conversion; it is not updated by other
     * actions.
     */
    public int getZong_jilu() {
        return Zong_jilu;
    }


    /**
     * Lets a caller reset or override the total; the next is_bingo conversion overwrites it.
     */
    public void setZong_Zhu(int zong_Zhu) {
        Zong_Zhu = zong_Zhu;
    }

    /**
     * Same rule as setZong_Zhu: the next is_bingo conversion overwrites the value set here.
     */
    public void setZong_jilu(int zong_jilu) {
        Zong_jilu = zong_jilu;
    }

}
