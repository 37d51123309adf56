/*
 * Sets up the TIANDI calculator for game MARK6 with three starting rows: a di Content row, a
 * Content row titled from the te_ma and ma patterns that includes TeMa, and a trailing Add row.
 * Unlike the calculators above, add, clean and delete here refresh with
 * RefreshDataIndexAndDelete4TianDiPeng, and calculate calls calculateTianDiPeng. Every operation
 * passes RecyclerView_List to CalculateConvertUtil, and the JSON result is shown through
 * UtilCalculatePopupWindow with one entry per prize.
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

public class TiandiCalculate implements Calculator {
    Context context;
    List RecyclerView_List;
    CalculateInfo calculateInfo;

    public TiandiCalculate(Context context) {
        this.context = context;
        calculateInfo = new CalculateInfo() {
        };
        calculateInfo.setActivityName(context.getString(R.string.activity_td_tian_di));
        calculateInfo.setRewardType("TIANDI");
        calculateInfo.setGuangfangOrMingjianType("MINJIAN");
        calculateInfo.setGameName("MARK6");

        String teMaFormat = context.getString(R.string.te_ma);
        String maString = context.getString(R.string.ma);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean mCells1 = new CalculateInfoItemInfoBean();
        mCells1.setTitle(context.getString(R.string.di));
        mCells1.setData_Type("Content");

        CalculateInfoItemInfoBean mCells2 = new CalculateInfoItemInfoBean();
        // te_ma and ma are joined with a colon into one pattern, which String.format then fills
        // with the argument 2.
        mCells2.setTitle(String.format(teMaFormat + ":" + maString, 2));
        mCells2.setData_Type("Content");
        // Only this second row has Is_Include_TeMa set here; the di row leaves it unset.
        mCells2.setIs_Include_TeMa(true);

        CalculateInfoItemInfoBean mCells3 = new CalculateInfoItemInfoBean();
        mCells3.setTitle(context.getString(R.string.add_tian_di_peng));
        // Added last, so the Add row follows both Content rows at index 2.
        mCells3.setData_Type("Add");

        RecyclerView_List.add(mCells1);
        RecyclerView_List.add(mCells2);
        RecyclerView_List.add(mCells3);
    }

    @Override
    public CalculateInfo getCalculateInfo() {
        return calculateInfo;
    }

    @Override
    public void add() {
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        // The TianDiPeng refresh, not the GangHao one, runs after every add, clean and delete in
        // this class.
        CalculateConvertUtil.RefreshDataIndexAndDelete4TianDiPeng(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler) {
        // The handler is passed through unchanged. This method returns nothing and leaves delivery
        // of the result to calculateTianDiPeng.
        CalculateConvertUtil.calculateTianDiPeng(context,RecyclerView_List,calculateInfo,handler);
    }

    @Override
    public void clean() {
        CalculateConvertUtil.cleanTianDiPeng(RecyclerView_List);
        // Refreshing after cleanTianDiPeng runs the list through the same step used after add and
        // delete.
        CalculateConvertUtil.RefreshDataIndexAndDelete4TianDiPeng(context,RecyclerView_List);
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
        String mDetail = null;
        List<Map<String,Object>> list = new ArrayList<>();
        // json must decode to an object whose prize_list is not null, or this loop throws
        // NullPointerException.
        for (int i = 0 ; i < calculate_tool_layout.prize_list.size() ; i ++){
            CalculatePrizeItem calculatePrizeItem = calculate_tool_layout.prize_list.get(i);
            String calculate_item = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + context.getString(R.string.zhu);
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
        // remove(int) removes by index on this raw List, so position must fall in 0 to size-1 or
        // IndexOutOfBoundsException is thrown.
        RecyclerView_List.remove(position);
        CalculateConvertUtil.RefreshDataIndexAndDelete4TianDiPeng(context,RecyclerView_List);
    }
}
