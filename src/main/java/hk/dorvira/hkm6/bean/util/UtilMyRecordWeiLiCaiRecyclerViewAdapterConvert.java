/*
 * Turns one layout of saved Wei Li Cai entries into the flat row list that a RecyclerView adapter
 * reads, in three sections keyed S_HAO, ST_ZHUHE and ST_PHAO. ConvertRecyclerview_List reads each
 * section from input_item, counts zhu and collects winning items. It then emits a Title map and
 * one Content map per item for each section the Filter does not exclude. Under "is_bingo" only
 * winners are listed, and their totals go to Zong_Zhu and Zong_jilu, read back through the
 * getters.
 */
package hk.dorvira.hkm6.bean.util;

import hk.dorvira.hkm6.R;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.dorvira.hkm6.util.MyRecordAdapterConventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增工具--"我的记录(Wei Li Cai)"RecyclerViewAdapter转换
 */
public class UtilMyRecordWeiLiCaiRecyclerViewAdapterConvert extends UtilMyRecordCoverntBase {
    /**
     * Zhu total of winning items, written only by an "is_bingo" conversion; otherwise it keeps its
     * last value, which starts at 0.
     */
    int Zong_Zhu = 0;
    int Zong_jilu = 0;

    /**
     * Filter works by exclusion: naming one section key hides the other two, while "", "is_bingo"
     * or any other value shows all three. Filter must be non-null. Missing keys in input_item
     * become empty lists, so a section with no data adds no rows.
     */
    @Override
    public List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout input_item_listLayout, String Filter) {

        List list = new ArrayList();

        List<INPUT_TW_item> List_Ganghao = input_item_listLayout.input_item.get("S_HAO");
        if (List_Ganghao == null) {
            List_Ganghao = new ArrayList<>();
        }
        List<INPUT_TW_item> List_P = input_item_listLayout.input_item.get("ST_PHAO");
        if (List_P == null) {
            List_P = new ArrayList<>();
        }
        List<INPUT_TW_item> List_H = input_item_listLayout.input_item.get("ST_ZHUHE");
        if (List_H == null) {
            List_H = new ArrayList<>();
        }

        // Empty lists that getZhuAndIsBingoList fills with each section's winners while it returns
        // the section's full zhu count.
        List<INPUT_TW_item> List_S_HAO_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_ST_PHAO_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_ST_ZHUHE_Bingo = new ArrayList<>();
        int List_S_HAO_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_Ganghao, List_S_HAO_Bingo);
        int List_ST_PHAO_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_P, List_ST_PHAO_Bingo);
        int List_ST_ZHUHE_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_H, List_ST_ZHUHE_Bingo);

        int List_S_HAO_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_S_HAO_Bingo);
        int List_ST_PHAO_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_ST_PHAO_Bingo);
        int List_ST_ZHUHE_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_ST_ZHUHE_Bingo);

        // Replacing the lists and counts lets the three section blocks below show only winners
        // unchanged. Example: 2 winning S_HAO items and 1 winning ST_PHAO item give Zong_jilu 3,
        // and Zong_Zhu is the sum of getZhu over those three.
        if(Filter.equals("is_bingo")){
            List_Ganghao = List_S_HAO_Bingo;
            List_P = List_ST_PHAO_Bingo;
            List_H = List_ST_ZHUHE_Bingo;

            List_S_HAO_Zhushu = List_S_HAO_Bingo_Zhushu;
            List_ST_PHAO_Zhushu = List_ST_PHAO_Bingo_Zhushu;
            List_ST_ZHUHE_Zhushu = List_ST_ZHUHE_Bingo_Zhushu;

            int zhu_Total = List_S_HAO_Bingo_Zhushu
                    + List_ST_PHAO_Bingo_Zhushu
                    + List_ST_ZHUHE_Bingo_Zhushu;
            int jilu_Total = List_S_HAO_Bingo.size()
                    + List_ST_PHAO_Bingo.size()
                    + List_ST_ZHUHE_Bingo.size();
            setZong_Zhu(zhu_Total);
            setZong_jilu(jilu_Total);
        }

        // S_HAO comes first, then ST_ZHUHE, then ST_PHAO. Unlike the Mark Six converter, titles
        // here carry no Anchor_ID.
        if(!Filter.equals("ST_ZHUHE") && !Filter.equals("ST_PHAO")) {
            if(List_Ganghao.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_s_hao_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Data", String.format(Text_Title_num_zhushu, List_Ganghao.size(), List_S_HAO_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_Ganghao.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_Ganghao.get(i));
                map.put("Index", i);
                map.put("Id", List_Ganghao.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewWeiLiCaiList(List_Ganghao.get(i), false));
                map.put("Is_Bingo", List_Ganghao.get(i).is_bingo);
                // S_HAO rows show no corner value, yet Top_Left is still put as an empty string
                // rather than left out.
                map.put("Top_Left", "");
                map.put("Remark", List_Ganghao.get(i).remark);
                // The prize text is built for every row but attached only to winners, so a row
                // without a "Prize_Info" entry has an is_bingo other than "Y"; a null is_bingo is
                // checked before equals.
                String Prize_Info = String.format(context.getString(R.string.prize_info_format), List_Ganghao.get(i).prize_zhu_1,
                        List_Ganghao.get(i).prize_zhu_2, List_Ganghao.get(i).prize_zhu_3,
                        List_Ganghao.get(i).prize_zhu_4, List_Ganghao.get(i).prize_zhu_5,
                        List_Ganghao.get(i).prize_zhu_6, List_Ganghao.get(i).prize_zhu_7,
                        List_Ganghao.get(i).prize_zhu_8);
                // 中奖时附上奖金信息
                if (List_Ganghao.get(i).is_bingo != null && List_Ganghao.get(i).is_bingo.equals("Y")){
                    map.put("Prize_Info", Prize_Info);
                }
                list.add(map);
            }
        }

        if(!Filter.equals("S_HAO") && !Filter.equals("ST_PHAO")) {
            if(List_H.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_st_zhuhe_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Data", String.format(Text_Title_num_zhushu, List_H.size(), List_ST_ZHUHE_Zhushu));
                list.add(map);
            }
            // Index restarts at 0 in each section, so it gives the position within ST_ZHUHE only.
            for(int i = 0; i < List_H.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_H.get(i));
                map.put("Index", i);
                map.put("Id", List_H.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewWeiLiCaiList(List_H.get(i), false));
                map.put("Is_Bingo", List_H.get(i).is_bingo);
                // Top_Left shows the item's zhu field through zhu_format, not the opt fields used
                // by the Mark Six converter.
                map.put("Top_Left", String.format(context.getString(R.string.zhu_format), List_H.get(i).zhu));
                map.put("Remark", List_H.get(i).remark);
                String Prize_Info = String.format(context.getString(R.string.prize_info_format), List_H.get(i).prize_zhu_1,
                        List_H.get(i).prize_zhu_2, List_H.get(i).prize_zhu_3, List_H.get(i).prize_zhu_4, List_H.get(i).prize_zhu_5,
                        List_H.get(i).prize_zhu_6, List_H.get(i).prize_zhu_7, List_H.get(i).prize_zhu_8);
                // 中奖时附上奖金信息
                if (List_H.get(i).is_bingo != null && List_H.get(i).is_bingo.equals("Y")){
                    map.put("Prize_Info", Prize_Info);
                }
                list.add(map);
            }
        }

        if(!Filter.equals("S_HAO") && !Filter.equals("ST_ZHUHE")) {
            if(List_P.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_st_phao_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Data", String.format(Text_Title_num_zhushu, List_P.size(), List_ST_PHAO_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_P.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_P.get(i));
                map.put("Index", i);
                map.put("Id", List_P.get(i).id);
                // ST_PHAO is the only section that passes true to getGridViewWeiLiCaiList; the
                // other two pass false.
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewWeiLiCaiList(List_P.get(i), true));
                map.put("Is_Bingo", List_P.get(i).is_bingo);
                map.put("Top_Left", String.format(context.getString(R.string.zhu_format), List_P.get(i).zhu));
                map.put("Remark", List_P.get(i).remark);
                String Prize_Info = String.format(context.getString(R.string.prize_info_format), List_P.get(i).prize_zhu_1,
                        List_P.get(i).prize_zhu_2, List_P.get(i).prize_zhu_3, List_P.get(i).prize_zhu_4, List_P.get(i).prize_zhu_5,
                        List_P.get(i).prize_zhu_6, List_P.get(i).prize_zhu_7, List_P.get(i).prize_zhu_8);
                // 中奖时附上奖金信息
                if (List_P.get(i).is_bingo != null && List_P.get(i).is_bingo.equals("Y")){
                    map.put("Prize_Info", Prize_Info);
                }
                list.add(map);
            }
        }

        return list;
    }

    /**
     * Meaningful only after an "is_bingo" call to ConvertRecyclerview_List.
     */
    public int getZong_Zhu() {
        return Zong_Zhu;
    }

    public void setZong_Zhu(int zong_Zhu) {
        this.Zong_Zhu = zong_Zhu;
    }

    /**
     * Count of winning items from the last "is_bingo" conversion, or 0 if none has run.
     */
    public int getZong_jilu() {
        return Zong_jilu;
    }

    public void setZong_jilu(int zong_jilu) {
        this.Zong_jilu = zong_jilu;
    }
}
