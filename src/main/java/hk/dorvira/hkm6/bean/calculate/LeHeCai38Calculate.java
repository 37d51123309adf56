/*
 * Builds the LI_HE_CHAI_38 calculator with the GUANGFANG type. It starts with a single untitled
 * Content row and no Add row. add and delete refresh the list through
 * RefreshDataIndexAndDelete4GangHao, and clean only clears. calculate passes the list, info and
 * Handler to calculateDaLeTou. showCalculateResult lists each prize's total and bingo counts with
 * no overall total line.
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

public class LeHeCai38Calculate implements Calculator {

    CalculateInfo calculateInfo;
    Context context;
    /**
     * Raw row list obtained from calculateInfo; every edit method works on this reference.
     */
    List RecyclerView_List;

    public LeHeCai38Calculate(Context context){

        this.context = context;

        // Empty anonymous subclass; nothing is overridden.
        calculateInfo = new CalculateInfo(){
        };

        calculateInfo.setActivityName(context.getString(R.string.string_lehecai38));
        calculateInfo.setRewardType("LI_HE_CHAI_38");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("LI_HE_CHAI_38");

        context.getString(R.string.string_content);
        context.getString(R.string.string_search_tiandipeng);

        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Content = new CalculateInfoItemInfoBean();
        // No title is set, so the bean's starting title is left as it is.
        calculateInfoItemInfoBean_Content.setData_Type("Content");

        // The list holds only this Content row at index 0 after construction.
        RecyclerView_List.add(calculateInfoItemInfoBean_Content);

    }

    @Override
    public CalculateInfo getCalculateInfo(){
        return calculateInfo;
    }

    @Override
    public void clean(){
        // Clears without a following refresh call, unlike add and onDeleteClick.
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);
    }

    @Override
    public void add(){
        // add appends and then refreshes, even though no Add row was placed in the starting list.
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler){

        // The LI_HE_CHAI_38 tags reach calculateDaLeTou inside calculateInfo.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);

    }

    @Override
    public void showCalculateResult(Context context, String result, View view){

        Gson g = new Gson();
        // Expects JSON with a prize_list; empty input gives null.
        INPUT_TW_calculate_tool_Layout inputTwCalculateToolLayout = g.fromJson(result, INPUT_TW_calculate_tool_Layout.class);
        String Title = calculateInfo.getActivityName();
        // Null total line; the per-prize rows carry the counts.
        String Zhu = null;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for(int i = 0 ; i < inputTwCalculateToolLayout.prize_list.size() ; i++){
            CalculatePrizeItem calculatePrizeItem = inputTwCalculateToolLayout.prize_list.get(i);
            // With prize_name "D", total_zhu 7 and bingo_zhu 4, s reads "D:7" and s2 reads the
            // bingo text plus ":4", each followed by the string_zhu text.
            String s = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + this.context.getString(R.string.string_zhu);
            String s2 = this.context.getString(R.string.string_bingo) + ":" + calculatePrizeItem.bingo_zhu + this.context.getString(R.string.string_zhu);

            Map<String, String> item1;
            item1 = new HashMap<String, String>();
            item1.put("calculate_item", s);
            item1.put("calculate_item2", s2);
            data.add(item1);
        }
        // The popup gets the context parameter; the strings above were read from the field
        // context.
        new UtilCalculatePopupWindow(context,view,Title,Zhu,data);
    }

    @Override
    public void editText(String getText, String inputText, int position){
        CalculateConvertUtil.EditText(RecyclerView_List,getText,inputText,position);
    }

    @Override
    public void includeTeHaoMa(String getText, boolean isChecked, int position){
        CalculateConvertUtil.TeHaoMa(getText,isChecked,position,RecyclerView_List);
    }

    @Override
    public void onDeleteClick(View view, final int postion) {

        // Removes by index via remove(int); an out-of-range postion throws before the refresh
        // runs.
        RecyclerView_List.remove(postion);

        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);

    }
}
