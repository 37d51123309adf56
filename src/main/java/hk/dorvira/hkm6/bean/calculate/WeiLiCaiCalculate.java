/*
 * Configures the WEI_LI_CHAI calculator, GUANGFANG type, with two Content rows and no Add row in
 * the starting list; the second row includes TeMa. Row changes go through the TianDiPeng variants
 * of the CalculateConvertUtil helpers, while calculate uses calculateWeiLiCai. The result popup
 * differs from the single-line layouts: the overall total_zhu goes into the detail line, and each
 * prize row carries only the prize name and its winning count.
 */
package hk.dorvira.hkm6.bean.calculate;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.CalculatePrizeItem;
import hk.braderix.m6.obj.layout.INPUT_TW_calculate_tool_Layout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.calculate.UtilCalculatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calculator.Calculator;

public class WeiLiCaiCalculate implements Calculator {
    Context context;
    List RecyclerView_List;
    CalculateInfo calculateInfo;

    public WeiLiCaiCalculate(Context context) {
        this.context = context;
        calculateInfo = new CalculateInfo() {
        };
        calculateInfo.setActivityName(context.getString(R.string.activity_wei_li_cai));
        calculateInfo.setRewardType("WEI_LI_CHAI");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("WEI_LI_CHAI");

        String teMaFormat = context.getString(R.string.te_ma);
        String maString = context.getString(R.string.ma);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean mCells1 = new CalculateInfoItemInfoBean();
        // The first row is titled with the se string and is a plain Content row without the TeMa
        // flag.
        mCells1.setTitle(context.getString(R.string.se));
        mCells1.setData_Type("Content");

        CalculateInfoItemInfoBean mCells2 = new CalculateInfoItemInfoBean();
        mCells2.setTitle(context.getString(R.string.weilicai_second_area_title));
        mCells2.setData_Type("Content");
        // The second-area row is the only one marked to include TeMa.
        mCells2.setIs_Include_TeMa(true);

        RecyclerView_List.add(mCells1);
        RecyclerView_List.add(mCells2);
    }

    @Override
    public CalculateInfo getCalculateInfo() {
        return calculateInfo;
    }

    @Override
    public void add() {
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        // addTianDiPengData runs first and the TianDiPeng refresh second, so the refresh covers
        // the newly extended list.
        CalculateConvertUtil.RefreshDataIndexAndDelete4TianDiPeng(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler) {
        CalculateConvertUtil.calculateWeiLiCai(context,RecyclerView_List,calculateInfo,handler);
    }

    @Override
    public void clean() {
        CalculateConvertUtil.cleanTianDiPeng(RecyclerView_List);
    }

    @Override
    public void includeTeHaoMa(String mString, boolean is_checked, int position) {
        CalculateConvertUtil.TeHaoMa(mString,is_checked,position,RecyclerView_List);
    }

    @Override
    public void editText(String part, String number, int position) {
        CalculateConvertUtil.EditText(RecyclerView_List,part,number,position);
    }

    @Override
    public void showCalculateResult(Context mContext,String json,View rl_LayoutTop) {
        Gson gson = new Gson();
        INPUT_TW_calculate_tool_Layout calculate_tool_layout = gson.fromJson(json,INPUT_TW_calculate_tool_Layout.class);
        String mTitle = calculateInfo.getActivityName();
        // The detail shows the combined count: with total_zhu 30 it reads zhu_shu:30 followed by
        // the zhu string.
        String mDetail = context.getString(R.string.zhu_shu)+":"+calculate_tool_layout.total_zhu+context.getString(R.string.zhu);
        List<Map<String,Object>> list = new ArrayList<>();
        for (int i = 0 ; i < calculate_tool_layout.prize_list.size() ; i ++){
            CalculatePrizeItem calculatePrizeItem = calculate_tool_layout.prize_list.get(i);
            // The first line is just the prize name plus a trailing space, since total_zhu appears
            // in the detail above.
            String calculate_item = calculatePrizeItem.prize_name + " ";
            String calculate_item2 = context.getString(R.string.win_zhu)+":"+calculatePrizeItem.bingo_zhu+context.getString(R.string.zhu);
            Map<String,Object> ListItem = new HashMap<>();
            // HashMap keeps no insertion order, so putting calculate_item2 first changes nothing
            // in the map's contents.
            ListItem.put("calculate_item2",calculate_item2);
            ListItem.put("calculate_item",calculate_item);
            list.add(ListItem);
        }
        new UtilCalculatePopupWindow(mContext,rl_LayoutTop,mTitle,mDetail,list);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        RecyclerView_List.remove(position);
        // Removes by index on the raw List, then runs the TianDiPeng refresh over the remaining
        // rows; position must be within 0 to size-1.
        CalculateConvertUtil.RefreshDataIndexAndDelete4TianDiPeng(context,RecyclerView_List);
    }
}
