/*
 * Flattens the five item lists of an INPUT_TW_pasteLayout into one list of adapter row maps.
 * Sections appear in the fixed order HKHAO, TWHAO, TBHAO, T3W, TIANDI. Each non-empty section gets
 * a Title map with its record count, zhu total and Anchor_ID, followed by one Content map per
 * item. Any null list is treated as empty. As a side effect, the call stores the overall totals in
 * Zong_Zhu and Zong_jilu, which callers read through the getters after conversion.
 */
package hk.dorvira.hkm6.bean.share;

import hk.dorvira.hkm6.R;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_pasteLayout;
import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;
import hk.dorvira.hkm6.util.ShowShareAdapterConventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowShareRecordMark6RecyclerViewAdapterConvert extends ShowShareRecordCoverntBase {
    @Override
    public List ConvertRecyclerview_List(Context context,INPUT_TW_pasteLayout layout) {
        // layout itself is dereferenced without a check, so a null layout throws here.
        List HKHAO_List = layout.hkhao_item;
//        存放adapter中的数据
        List temp_list = new ArrayList();

        // Replacing null with an empty list lets the size() calls and loops below run without
        // special cases.
        if(HKHAO_List==null)
            HKHAO_List=new ArrayList();

        List TWHAO_List = layout.twhao_item;
        if(TWHAO_List==null)
            TWHAO_List=new ArrayList();

        List T3W_List = layout.t3w_item;
        if(T3W_List==null)
            T3W_List=new ArrayList();

        List TIANDI_List = layout.tiandi_item;
        if(TIANDI_List==null)
            TIANDI_List=new ArrayList();

        List TBHAO_List = layout.tbhao_item;
        if(TBHAO_List==null)
            TBHAO_List=new ArrayList();
        // tb_zhu is computed from TIANDI_List and td_zhu from TBHAO_List; the TBHAO and TIANDI
        // titles below use td_zhu and tb_zhu respectively, so each title shows its own list's
        // count.
        int hk_zhu = ShowShareAdapterConventUtil.getZhu(HKHAO_List);
        int tw_zhu = ShowShareAdapterConventUtil.getZhu(TWHAO_List);
        int t3w_zhu = ShowShareAdapterConventUtil.getZhu(T3W_List);
        int tb_zhu = ShowShareAdapterConventUtil.getZhu(TIANDI_List);
        int td_zhu = ShowShareAdapterConventUtil.getZhu(TBHAO_List);

//        得出总注数
        Zong_Zhu = hk_zhu+tw_zhu+t3w_zhu+tb_zhu+td_zhu;
        // This counts items across all five lists; for example, sizes 2, 1, 0, 0 and 3 give 6.
        Zong_jilu = HKHAO_List.size()+TWHAO_List.size()+T3W_List.size()+TIANDI_List.size()+TBHAO_List.size();

        // A section with no items adds neither a title nor rows, so an empty layout yields an
        // empty list.
        if (HKHAO_List.size()>0){
            String str_res=context.getString(R.string.section_title_hkhao_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "HKHAO");
//            data为2组数据，
            Title.put("Data", String.format(str_res,HKHAO_List.size(),hk_zhu));
            temp_list.add(Title);
        }

        // Rows follow their title directly, so the order of these blocks is the display order, and
        // Anchor_ID marks where each section starts.
        for (int i = 0; i < HKHAO_List.size(); i++) {
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) HKHAO_List.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            Content.put("Type", "Content");
            Content.put("Data", HKHAO_List.get(i));
            // Index restarts at 0 in every section, so it is unique only within one section; Id
            // comes from the item itself.
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) HKHAO_List.get(i)).id);
            // HKHAO rows use the Ganghao grid builder and are the only rows here that fill all
            // four corner labels.
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewGanghaoList((INPUT_TW_paste_item) HKHAO_List.get(i)));

            // Each corner pairs getOpt_prize_zhu_N() with the item's opt_zhu_N for the same N.
            Content.put("Top_Left", String.format(context.getString(R.string.corner_top_left_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_1));
            Content.put("Top_Right", String.format(context.getString(R.string.corner_top_right_format), convert.getOpt_prize_zhu_2()+one_Data.opt_zhu_2));
            Content.put("Bottom_Left", String.format(context.getString(R.string.corner_bottom_left_format), convert.getOpt_prize_zhu_3()+one_Data.opt_zhu_3));
            Content.put("Bottom_Right", String.format(context.getString(R.string.corner_bottom_right_format), convert.getOpt_prize_zhu_4()+one_Data.opt_zhu_4));

            Content.put("Remark",one_Data.remark);

            Content.put("Prize_Info","");
            temp_list.add(Content);
        }

        // TWHAO rows fill only Top_Left, formatted with zhu_format, and have no other corner keys.
        if (TWHAO_List.size()>0){
            String str_res=context.getString(R.string.section_title_twhao_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "TWHAO");
//            data为2组数据，
            Title.put("Data", String.format(str_res,TWHAO_List.size(),tw_zhu));
            temp_list.add(Title);
        }

        for (int i = 0; i < TWHAO_List.size(); i++) {
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) TWHAO_List.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            Content.put("Type", "Content");
            Content.put("Data", TWHAO_List.get(i));
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) TWHAO_List.get(i)).id);
            // TWHAO uses the common grid builder.
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewCommonList((INPUT_TW_paste_item) TWHAO_List.get(i)));

            Content.put("Top_Left", String.format(context.getString(R.string.zhu_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_1));
            Content.put("Remark",one_Data.remark);

            Content.put("Prize_Info","");
            temp_list.add(Content);
        }

        // TBHAO is emitted before T3W and TIANDI, which differs from the order in which the lists
        // were read above.
        if (TBHAO_List.size()>0){
            String str_res=context.getString(R.string.section_title_tbhao_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "TBHAO");
//            data为2组数据，
            Title.put("Data", String.format(str_res,TBHAO_List.size(),td_zhu));
            temp_list.add(Title);
        }

        for (int i = 0; i < TBHAO_List.size(); i++) {
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) TBHAO_List.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            Content.put("Type", "Content");
            Content.put("Data", TBHAO_List.get(i));
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) TBHAO_List.get(i)).id);
            // TBHAO reuses the Ganghao grid builder, the same one HKHAO uses, but shows only a
            // Top_Left label.
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewGanghaoList((INPUT_TW_paste_item) TBHAO_List.get(i)));

            Content.put("Top_Left", String.format(context.getString(R.string.zhu_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_1));
            Content.put("Remark",one_Data.remark);

            Content.put("Prize_Info","");
            temp_list.add(Content);
        }

        // The T3W section also fills only Top_Left, with zhu_format.
        if (T3W_List.size()>0){
            String str_res=context.getString(R.string.section_title_t3w_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "T3W");
//            data为2组数据，
            Title.put("Data", String.format(str_res,T3W_List.size(),t3w_zhu));
            temp_list.add(Title);
        }

        for (int i = 0; i < T3W_List.size(); i++) {
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) T3W_List.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            Content.put("Type", "Content");
            Content.put("Data", T3W_List.get(i));
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) T3W_List.get(i)).id);
            // T3W rows use their own Te3Wei grid builder.
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewTe3WeiList((INPUT_TW_paste_item) T3W_List.get(i)));

            Content.put("Top_Left", String.format(context.getString(R.string.zhu_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_1));
            Content.put("Remark",one_Data.remark);

            Content.put("Prize_Info","");
            temp_list.add(Content);
        }

        // TIANDI is the last section, and its rows differ in Type, grid lists and corner pairing.
        if (TIANDI_List.size()>0){
            String str_res=context.getString(R.string.section_title_tiandi_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "TIANDI");
//            data为2组数据，
            Title.put("Data", String.format(str_res,TIANDI_List.size(),tb_zhu));
            temp_list.add(Title);
        }

        for (int i = 0; i < TIANDI_List.size(); i++) {
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) TIANDI_List.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            // Unlike every other section, these rows carry Type "Content_TianDiPeng" instead of
            // "Content".
            Content.put("Type", "Content_TianDiPeng");
            Content.put("Data", TIANDI_List.get(i));
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) TIANDI_List.get(i)).id);
            // The same item is built twice, once with flag true for GridViewList and once with
            // flag false for GridViewList_TianDiPeng.
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewTianDiPengList((INPUT_TW_paste_item) TIANDI_List.get(i),true));
            Content.put("GridViewList_TianDiPeng", ShowShareAdapterConventUtil.getGridViewTianDiPengList((INPUT_TW_paste_item) TIANDI_List.get(i),false));

            // These corners are offset: Top_Left pairs getOpt_prize_zhu_1() with opt_zhu_2, and
            // Top_Right pairs getOpt_prize_zhu_2() with opt_zhu_3.
            Content.put("Top_Left", String.format(context.getString(R.string.tiandi_opt2_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_2));
            Content.put("Top_Right", String.format(context.getString(R.string.tiandi_opt3_format), convert.getOpt_prize_zhu_2()+one_Data.opt_zhu_3));

            Content.put("Remark",one_Data.remark);

            Content.put("Prize_Info","");
            temp_list.add(Content);
        }
        // The list holds at most five title rows plus one row per item, giving Zong_jilu plus the
        // number of non-empty sections in total.
        return temp_list;
    }

    /**
     * Both totals are overwritten on each call and stay 0 until the first conversion.
     */
    int Zong_Zhu = 0;

    int Zong_jilu = 0;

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
