/*
 * Turns one layout of saved Mark Six entries into the flat list of row maps that a RecyclerView
 * adapter reads. The rows fall into up to five sections, keyed HKHAO, TWHAO, TIANDI, T3W and
 * TBHAO. ConvertRecyclerview_List reads each section's items from input_item, counts their zhu and
 * collects the winning ones. It then emits a Title map and one Content map per item for every
 * section the Filter admits. With Filter "is_bingo" it lists only winning items and stores their
 * totals in Zong_Zhu and Zong_jilu, which callers read through the getters after the call.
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
 * 新增工具--"我的记录(Mark Six)"RecyclerViewAdapter转换
 */
public class UtilMyRecordMark6RecyclerViewAdapterConvert extends UtilMyRecordCoverntBase {
    /**
     * Sum of zhu across all winning items, set only by an "is_bingo" conversion; any other filter
     * leaves the previous value, which starts at 0.
     */
    int Zong_Zhu = 0;
    /**
     * Number of winning items across all five sections, set together with Zong_Zhu and only under
     * the "is_bingo" filter.
     */
    int Zong_jilu = 0;

    /**
     * Filter picks what is emitted: "" gives every section, a section key such as "T3W" gives only
     * that section, "is_bingo" gives every section limited to winners, and any other value yields
     * an empty list. Filter must be non-null, since equals is called on it.
     */
    @Override
    public List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout input_TW_listLayout, String Filter) {

        // Output rows in display order, with title and content maps mixed in this one list.
        List list = new ArrayList();

        // A key absent from input_item gives null, so each section falls back to an empty list and
        // the size checks and loops below emit nothing for it.
        List<INPUT_TW_item> List_Ganghao = input_TW_listLayout.input_item.get("HKHAO");
        if (List_Ganghao == null) {
            List_Ganghao = new ArrayList<>();
        }
        List<INPUT_TW_item> List_TW3Wei = input_TW_listLayout.input_item.get("TBHAO");
        if (List_TW3Wei == null) {
            List_TW3Wei = new ArrayList<>();
        }
        List<INPUT_TW_item> List_TeSe3Wei = input_TW_listLayout.input_item.get("T3W");
        if (List_TeSe3Wei == null) {
            List_TeSe3Wei = new ArrayList<>();
        }
        List<INPUT_TW_item> List_TianDi = input_TW_listLayout.input_item.get("TIANDI");
        if (List_TianDi == null) List_TianDi = new ArrayList<>();
        List<INPUT_TW_item> List_TW18Ganghao = input_TW_listLayout.input_item.get("TWHAO");
        if (List_TW18Ganghao == null) List_TW18Ganghao = new ArrayList<>();

        // Filled by getZhuAndIsBingoList below with each section's winning items; nothing else
        // adds to these lists.
        List<INPUT_TW_item> List_HK_Ganghao_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_TW3Wei_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_TeSe3Wei_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_TianDi_Bingo = new ArrayList<>();
        List<INPUT_TW_item> List_TW18Ganghao_Bingo = new ArrayList<>();

        // 各玩法总注数，并取出猜中记录
        int List_HK_Ganghao_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_Ganghao, List_HK_Ganghao_Bingo);
        int List_TW3Wei_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_TW3Wei, List_TW3Wei_Bingo);
        int List_TeSe3Wei_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_TeSe3Wei, List_TeSe3Wei_Bingo);
        int List_TianDi_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_TianDi, List_TianDi_Bingo);
        int List_TW18Ganghao_Zhushu = MyRecordAdapterConventUtil.getZhuAndIsBingoList(List_TW18Ganghao, List_TW18Ganghao_Bingo);

        // Winner zhu counts are computed before the filter check, so they are ready if "is_bingo"
        // replaces the full counts.
        int List_HK_Ganghao_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_HK_Ganghao_Bingo);
        int List_TW3Wei_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_TW3Wei_Bingo);
        int List_TeSe3Wei_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_TeSe3Wei_Bingo);
        int List_TianDi_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_TianDi_Bingo);
        int List_TW18Ganghao_Bingo_Zhushu = MyRecordAdapterConventUtil.getZhu(List_TW18Ganghao_Bingo);

        // Swapping the list variables and their counts lets the unchanged section code below
        // render only winners, with titles showing winner counts. Example: take 3 HKHAO items, 1
        // of which wins and getZhu gives it 2, plus 1 winning T3W item with 1; that gives Zong_Zhu
        // 3 and Zong_jilu 2.
        if (Filter.equals("is_bingo")){
            List_Ganghao = List_HK_Ganghao_Bingo;
            List_TW3Wei = List_TW3Wei_Bingo;
            List_TeSe3Wei = List_TeSe3Wei_Bingo;
            List_TianDi = List_TianDi_Bingo;
            List_TW18Ganghao = List_TW18Ganghao_Bingo;

            int zhu_Total = List_HK_Ganghao_Bingo_Zhushu + List_TW3Wei_Bingo_Zhushu
                    + List_TeSe3Wei_Bingo_Zhushu + List_TianDi_Bingo_Zhushu
                    + List_TW18Ganghao_Bingo_Zhushu;

            List_HK_Ganghao_Zhushu = List_HK_Ganghao_Bingo_Zhushu;
            List_TW3Wei_Zhushu = List_TW3Wei_Bingo_Zhushu;
            List_TeSe3Wei_Zhushu = List_TeSe3Wei_Bingo_Zhushu;
            List_TianDi_Zhushu = List_TianDi_Bingo_Zhushu;
            List_TW18Ganghao_Zhushu = List_TW18Ganghao_Bingo_Zhushu;

            int jilu_Total = List_HK_Ganghao_Bingo.size() + List_TW3Wei_Bingo.size()
                    + List_TeSe3Wei_Bingo.size() + List_TianDi_Bingo.size()
                    + List_TW18Ganghao_Bingo.size();

            setZong_Zhu(zhu_Total);
            setZong_jilu(jilu_Total);
        }

        // Sections are emitted in the order HKHAO, TWHAO, TIANDI, T3W, TBHAO, which differs from
        // the order they were read above; moving these blocks reorders the rows.
        if(Filter.equals("HKHAO") || Filter.equals("") || Filter.equals("is_bingo")) {
            // A title is added only for a non-empty section. It is formatted with the item count
            // and the section zhu total, and it carries the section key as Anchor_ID.
            if(List_Ganghao.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_hkhao_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Anchor_ID", "HKHAO");
                map.put("Data", String.format(Text_Title_num_zhushu, List_Ganghao.size(), List_HK_Ganghao_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_Ganghao.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_Ganghao.get(i));
                // Index restarts at 0 in every section, so it is the item's position within its
                // section, not within the returned list.
                map.put("Index", i);
                map.put("Id", List_Ganghao.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewGanghaoList(List_Ganghao.get(i)));
                map.put("Is_Bingo", List_Ganghao.get(i).is_bingo);
                //开将后赔率+投注赔率
                String prefix_1 = "";
                String prefix_2 = "";
                String prefix_3 = "";
                String prefix_4 = "";
                // Only when is_bingo is non-empty does each corner put the opt_prize value before
                // the bet value; e.g. opt_prize_zhu_1 of 5 and opt_zhu_1 of 10 pass "5/10" to the
                // format. is_bingo must be non-null here, as equals is called on it.
                if (!List_Ganghao.get(i).is_bingo.equals("")){
                    prefix_1 = List_Ganghao.get(i).opt_prize_zhu_1 + "/";
                    prefix_2 = List_Ganghao.get(i).opt_prize_zhu_2 + "/";
                    prefix_3 = List_Ganghao.get(i).opt_prize_zhu_3 + "/";
                    prefix_4 = List_Ganghao.get(i).opt_prize_zhu_4 + "/";
                }
                // HKHAO fills all four corners from its four opt_zhu fields, while the other
                // sections fill fewer corners.
                map.put("Top_Left", String.format(context.getString(R.string.corner_top_left_format), prefix_1 + List_Ganghao.get(i).opt_zhu_1));
                map.put("Top_Right", String.format(context.getString(R.string.corner_top_right_format), prefix_2 + List_Ganghao.get(i).opt_zhu_2));
                map.put("Bottom_Left", String.format(context.getString(R.string.corner_bottom_left_format), prefix_3 + List_Ganghao.get(i).opt_zhu_3));
                map.put("Bottom_Right", String.format(context.getString(R.string.corner_bottom_right_format), prefix_4 + List_Ganghao.get(i).opt_zhu_4));

                map.put("Remark", List_Ganghao.get(i).remark);
                String.format(context.getString(R.string.prize_info_format), List_Ganghao.get(i).prize_zhu_1,
                        List_Ganghao.get(i).prize_zhu_2, List_Ganghao.get(i).prize_zhu_3, List_Ganghao.get(i).prize_zhu_4, List_Ganghao.get(i).prize_zhu_5,
                        List_Ganghao.get(i).prize_zhu_6, List_Ganghao.get(i).prize_zhu_7, List_Ganghao.get(i).prize_zhu_8);
                list.add(map);
            }
        }

        if(Filter.equals("TWHAO") || Filter.equals("") || Filter.equals("is_bingo")) {
            if(List_TW18Ganghao.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_twhao_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Anchor_ID", "TWHAO");
                map.put("Data", String.format(Text_Title_num_zhushu, List_TW18Ganghao.size(), List_TW18Ganghao_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_TW18Ganghao.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_TW18Ganghao.get(i));
                map.put("Index", i);
                map.put("Id", List_TW18Ganghao.get(i).id);
                // TWHAO uses the common grid builder and fills only Top_Left, through zhu_format.
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewCommonList(List_TW18Ganghao.get(i)));
                map.put("Is_Bingo", List_TW18Ganghao.get(i).is_bingo);
                //开将后赔率+投注赔率
                String prefix_1 = "";
                if (!List_TW18Ganghao.get(i).is_bingo.equals("")){
                    prefix_1 = List_TW18Ganghao.get(i).opt_prize_zhu_1 + "/";
                }
                map.put("Top_Left", String.format(context.getString(R.string.zhu_format), prefix_1 + List_TW18Ganghao.get(i).opt_zhu_1));
                map.put("Remark", List_TW18Ganghao.get(i).remark);
                list.add(map);
            }
        }
        if(Filter.equals("TIANDI") || Filter.equals("") || Filter.equals("is_bingo")) {
            if(List_TianDi.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_tiandi_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Anchor_ID", "TIANDI");
                map.put("Data", String.format(Text_Title_num_zhushu, List_TianDi.size(), List_TianDi_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_TianDi.size(); i ++) {
                Map map = new HashMap();
                // TIANDI rows have their own Type, Content_TianDiPeng, and carry a second grid:
                // the same builder is called with true for GridViewList and with false for
                // GridViewList_TianDiPeng.
                map.put("Type", "Content_TianDiPeng");
                map.put("Data", List_TianDi.get(i));
                map.put("Index", i);
                map.put("Id", List_TianDi.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewTianDiPengList(List_TianDi.get(i), true));
                map.put("GridViewList_TianDiPeng", MyRecordAdapterConventUtil.getGridViewTianDiPengList(List_TianDi.get(i),false));
                map.put("Is_Bingo", List_TianDi.get(i).is_bingo);
                //开将后赔率+投注赔率
                String prefix_2 = "";
                String prefix_3 = "";
                if (!List_TianDi.get(i).is_bingo.equals("")){
                    prefix_2 = List_TianDi.get(i).opt_prize_zhu_2 + "/";
                    prefix_3 = List_TianDi.get(i).opt_prize_zhu_3 + "/";
                }
                // Only the second and third opt fields are shown for TIANDI, in the top two
                // corners.
                map.put("Top_Left", String.format(context.getString(R.string.tiandi_opt2_format), prefix_2 + List_TianDi.get(i).opt_zhu_2));
                map.put("Top_Right", String.format(context.getString(R.string.tiandi_opt3_format), prefix_3 + List_TianDi.get(i).opt_zhu_3));
                map.put("Remark", List_TianDi.get(i).remark);
                list.add(map);
            }
        }
        if(Filter.equals("T3W") || Filter.equals("") || Filter.equals("is_bingo")) {
            if(List_TeSe3Wei.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_t3w_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Anchor_ID", "T3W");
                map.put("Data", String.format(Text_Title_num_zhushu, List_TeSe3Wei.size(), List_TeSe3Wei_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_TeSe3Wei.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_TeSe3Wei.get(i));
                map.put("Index", i);
                map.put("Id", List_TeSe3Wei.get(i).id);
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewTe3WeiList(List_TeSe3Wei.get(i)));
                map.put("Is_Bingo", List_TeSe3Wei.get(i).is_bingo);
                //开将后赔率+投注赔率
                String prefix_1 = "";
                if (!List_TeSe3Wei.get(i).is_bingo.equals("")){
                    prefix_1 = List_TeSe3Wei.get(i).opt_prize_zhu_1 + "/";
                }
                map.put("Top_Left", String.format(context.getString(R.string.zhu_format), prefix_1 + List_TeSe3Wei.get(i).opt_zhu_1));
                map.put("Remark", List_TeSe3Wei.get(i).remark);
                list.add(map);

            }
        }

        if(Filter.equals("TBHAO") || Filter.equals("") || Filter.equals("is_bingo")) {
            if(List_TW3Wei.size() > 0) {
                String Text_Title_num_zhushu = context.getString(R.string.section_title_tbhao_format);
                Map map = new HashMap();
                map.put("Type", "Title");
                map.put("Anchor_ID", "TBHAO");
                map.put("Data", String.format(Text_Title_num_zhushu, List_TW3Wei.size(), List_TW3Wei_Zhushu));
                list.add(map);
            }
            for(int i = 0; i < List_TW3Wei.size(); i ++) {
                Map map = new HashMap();
                map.put("Type", "Content");
                map.put("Data", List_TW3Wei.get(i));
                map.put("Index", i);
                map.put("Id", List_TW3Wei.get(i).id);
                // TBHAO items reuse the HKHAO grid builder, but only their first opt field is
                // shown.
                map.put("GridViewList", MyRecordAdapterConventUtil.getGridViewGanghaoList(List_TW3Wei.get(i)));
                map.put("Is_Bingo", List_TW3Wei.get(i).is_bingo);
                //开将后赔率+投注赔率
                String prefix_1 = "";
                if (!List_TW3Wei.get(i).is_bingo.equals("")){
                    prefix_1 = List_TW3Wei.get(i).opt_prize_zhu_1 + "/";
                }
                map.put("Top_Left", String.format(context.getString(R.string.zhu_format), prefix_1 + List_TW3Wei.get(i).opt_zhu_1));
                map.put("Remark", List_TW3Wei.get(i).remark);
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Valid only after a ConvertRecyclerview_List call with Filter "is_bingo"; calls with other
     * filters do not refresh it.
     */
    public int getZong_Zhu() {
        return Zong_Zhu;
    }

    /**
     * ConvertRecyclerview_List also writes this, so a value set here is overwritten by the next
     * "is_bingo" conversion.
     */
    public void setZong_Zhu(int zong_Zhu) {
        this.Zong_Zhu = zong_Zhu;
    }

    /**
     * Winning item count from the last "is_bingo" conversion, or 0 if none has run.
     */
    public int getZong_jilu() {
        return Zong_jilu;
    }

    public void setZong_jilu(int zong_jilu) {
        this.Zong_jilu = zong_jilu;
    }
}
