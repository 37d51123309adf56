/*
 * Backs the WIN_WIN calculator, GUANGFANG type, starting from one untitled Content row. Like the
 * LeHeCai49 calculator, it uses the GangHao refresh after add and delete, cleanGangHao for
 * clearing, and calculateDaLeTou for the calculation. Its popup follows the WeiLiCai layout, with
 * the overall total_zhu as detail and the prize name plus winning count per row.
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

public class WinWinCalculate implements Calculator {
    Context context;
    List RecyclerView_List;
    CalculateInfo calculateInfo;

    public WinWinCalculate(final Context context) {
        this.context = context;
        calculateInfo = new CalculateInfo() {
        };
        calculateInfo.setActivityName(context.getString(R.string.activity_win_win));
        calculateInfo.setRewardType("WIN_WIN");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("WIN_WIN");

        String teMaFormat = context.getString(R.string.te_ma);
        String maString = context.getString(R.string.ma);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean mCells1 = new CalculateInfoItemInfoBean();
        // Only Data_Type is set, so the row has no title.
        mCells1.setData_Type("Content");

        RecyclerView_List.add(mCells1);
    }

    @Override
    public CalculateInfo getCalculateInfo() {
        return calculateInfo;
    }

    @Override
    public void add() {
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        // The GangHao refresh follows the add so it runs over the extended list; onDeleteClick
        // uses the same refresh.
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler) {
        // The handler goes to calculateDaLeTou with the rows and calculateInfo, and nothing is
        // returned here.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);
    }

    @Override
    public void clean() {
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);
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
        // With total_zhu 8 the detail reads zhu_shu:8 plus the zhu string. json must decode to a
        // non-null object for this line to succeed.
        String mDetail = context.getString(R.string.zhu_shu)+":"+calculate_tool_layout.total_zhu+context.getString(R.string.zhu);
        List<Map<String,Object>> list = new ArrayList<>();
        // Builds one two-key map per prize in prize_list order; a null prize_list throws
        // NullPointerException here.
        for (int i = 0 ; i < calculate_tool_layout.prize_list.size() ; i ++){
            CalculatePrizeItem calculatePrizeItem = calculate_tool_layout.prize_list.get(i);
            String calculate_item = calculatePrizeItem.prize_name + " ";
            String calculate_item2 = context.getString(R.string.win_zhu)+":"+calculatePrizeItem.bingo_zhu+context.getString(R.string.zhu);
            Map<String,Object> ListItem = new HashMap<>();
            ListItem.put("calculate_item2",calculate_item2);
            ListItem.put("calculate_item",calculate_item);
            list.add(ListItem);
        }
        // The popup receives the title from calculateInfo, the detail string and the prize maps.
        // The stored context, not mContext, supplies the strings.
        new UtilCalculatePopupWindow(mContext,rl_LayoutTop,mTitle,mDetail,list);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // remove(int) drops the row at index position, which must be within 0 to size-1.
        RecyclerView_List.remove(position);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }
}
