/*
 * Flattens one list of INPUT_TW_paste_item into adapter rows. When the list is non-empty, the
 * result starts with a Title map holding the record count and total zhu, followed by one Content
 * map per item. Each Content map carries the item itself, its index, its id, a grid list, four
 * corner labels and its remark. As a side effect, the call stores the totals in Zong_Zhu and
 * Zong_jilu, so their getters are only meaningful after ConvertRecyclerview_List has run. Unlike
 * the Mark6 converter, this class takes the list directly and does not extend
 * ShowShareRecordCoverntBase.
 */
package hk.dorvira.hkm6.bean.share;

import hk.dorvira.hkm6.R;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;
import hk.dorvira.hkm6.util.ShowShareAdapterConventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowShareRecordLeHeMinJianRecyclerViewAdapterConvert {
    //    此对象是由转换器传来的数据
    List HKHAO_List;

    /**
     * 转化成适配器所需的list
     * @param min_jian_item 需要转化的数据
     */
    public List ConvertRecyclerview_List(Context context,List min_jian_item) {
        // This keeps the caller's reference before the null replacement below, so HKHAO_List stays
        // null when null is passed in.
        this.HKHAO_List = min_jian_item;
//        存放adapter中的数据
        List temp_list = new ArrayList();
        if(min_jian_item==null)
            min_jian_item=new ArrayList();
        // Both totals are overwritten on every call and reflect only the latest list; an empty or
        // null list sets both to 0.
        Zong_Zhu = ShowShareAdapterConventUtil.getZhu(min_jian_item);
        Zong_jilu = min_jian_item.size();
        // No title row is added for an empty list, so empty input returns an empty list.
        if (min_jian_item.size()>0){
            String str_res=context.getString(R.string.section_title_minjian_format);
            Map Title = new HashMap();
            Title.put("Type", "Title");
            Title.put("Anchor_ID", "DA_LE_TOU");
//            data为2组数据，
            Title.put("Data", String.format(str_res,min_jian_item.size(),Zong_Zhu));
            temp_list.add(Title);
        }

        for (int i = 0; i < min_jian_item.size(); i++) {
            // Every element must be an INPUT_TW_paste_item; any other type throws
            // ClassCastException here.
            INPUT_TW_paste_item one_Data = (INPUT_TW_paste_item) min_jian_item.get(i);
            opt_prize_zhu_convert convert = new opt_prize_zhu_convert(one_Data);
            Map Content = new HashMap();
            Content.put("Type", "Content");
            Content.put("Data", min_jian_item.get(i));
            // Index is the 0-based position within min_jian_item, not within temp_list, which is
            // offset by the title row.
            Content.put("Index", i);

            Content.put("Id",((INPUT_TW_paste_item) min_jian_item.get(i)).id);
            Content.put("GridViewList", ShowShareAdapterConventUtil.getGridViewMinjianList((INPUT_TW_paste_item) min_jian_item.get(i)));

            // Each corner formats getOpt_prize_zhu_N() joined by + with the item's own opt_zhu_N,
            // using the same N for the same corner.
            Content.put("Top_Left", String.format(context.getString(R.string.corner_top_left_format), convert.getOpt_prize_zhu_1()+one_Data.opt_zhu_1));
            Content.put("Top_Right", String.format(context.getString(R.string.corner_top_right_format), convert.getOpt_prize_zhu_2()+one_Data.opt_zhu_2));
            Content.put("Bottom_Left", String.format(context.getString(R.string.corner_bottom_left_format), convert.getOpt_prize_zhu_3()+one_Data.opt_zhu_3));
            Content.put("Bottom_Right", String.format(context.getString(R.string.corner_bottom_right_format), convert.getOpt_prize_zhu_4()+one_Data.opt_zhu_4));

            Content.put("Remark",one_Data.remark);


            // Prize_Info is always an empty string in this converter.
            Content.put("Prize_Info","");

            temp_list.add(Content);
        }
        return temp_list;
    }

    /**
     * Both totals stay 0 until ConvertRecyclerview_List runs.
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
