/*
 * Drives a calculator whose CalculateInfo is titled by joining two activity strings, tagged
 * FANTASY_5 with type MINJIAN, and seeded with a numbered Content row and an Add row. Each user
 * action is forwarded to a CalculateConvertUtil static method together with RecyclerView_List, so
 * this class only chooses which helper to call. showCalculateResult decodes the JSON result with
 * Gson and opens UtilCalculatePopupWindow, listing each prize's total and winning counts.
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

public class TTLMingJianCalculate implements Calculator {
    Context context;
    List RecyclerView_List;
    CalculateInfo calculateInfo;

    public TTLMingJianCalculate(final Context context) {
        this.context = context;
        calculateInfo = new CalculateInfo() {
        };
        // The activity name is the shi_guang_fang string followed by the min_jian string, and it
        // is reused as the popup title.
        calculateInfo.setActivityName(context.getString(R.string.activity_ttl_shi_guang_fang) + context.getString(R.string.activity_ttl_min_jian));
        calculateInfo.setRewardType("FANTASY_5");
        calculateInfo.setGuangfangOrMingjianType("MINJIAN");
        calculateInfo.setGameName("FANTASY_5");

        String teMaFormat = context.getString(R.string.te_ma);
        String maString = context.getString(R.string.ma);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean mCells1 = new CalculateInfoItemInfoBean();
        // The ma pattern is formatted with 1 to title the first input row.
        mCells1.setTitle(String.format(maString, 1));
        mCells1.setData_Type("Content");

        CalculateInfoItemInfoBean mCells2 = new CalculateInfoItemInfoBean();
        mCells2.setTitle(context.getString(R.string.add_tian_di_peng));
        // Data_Type Add sets this row apart from the Content row; it is added second, so it sits
        // at index 1.
        mCells2.setData_Type("Add");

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
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler) {
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);
    }

    @Override
    public void clean() {
        // Clearing is followed by the same refresh used by add and delete, so the list is
        // processed again after cleanGangHao.
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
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
        // No detail line for this game, so only the title and per-prize rows reach the popup.
        String mDetail = null;
        List<Map<String,Object>> list = new ArrayList<>();
        for (int i = 0 ; i < calculate_tool_layout.prize_list.size() ; i ++){
            CalculatePrizeItem calculatePrizeItem = calculate_tool_layout.prize_list.get(i);
            String calculate_item = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + context.getString(R.string.zhu);
            // For total_zhu 10 and bingo_zhu 2, the two entries read name:10 and win_zhu:2, each
            // followed by the zhu string.
            String calculate_item2 = context.getString(R.string.win_zhu)+":"+calculatePrizeItem.bingo_zhu+context.getString(R.string.zhu);
            Map<String,Object> ListItem = new HashMap<>();
            ListItem.put("calculate_item",calculate_item);
            ListItem.put("calculate_item2",calculate_item2);
            list.add(ListItem);
        }
        new UtilCalculatePopupWindow(mContext,rl_LayoutTop,mTitle,mDetail,list);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Removes by index, so position must be in 0 to size-1; the refresh afterwards works on
        // the shortened list.
        RecyclerView_List.remove(position);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }
}
