/*
 * Builds the JIN_QI_539 calculator with the GUANGFANG type. It starts with a single untitled
 * Content row and no Add row. Later edits still reach the list through CalculateConvertUtil. add
 * and delete refresh the list afterwards, and clean only clears. calculate passes the list, info
 * and Handler to calculateDaLeTou. showCalculateResult shows one overall total line and, for each
 * prize, its name and bingo count.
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

public class JinCai539Calculate implements Calculator {

    CalculateInfo calculateInfo;
    Context context;
    /**
     * Raw row list taken from calculateInfo; every edit method changes this one reference.
     */
    List RecyclerView_List;

    public JinCai539Calculate(Context context){

        this.context = context;

        // Empty anonymous subclass; it adds and overrides nothing.
        calculateInfo = new CalculateInfo(){
        };

        calculateInfo.setActivityName(context.getString(R.string.string_big539));
        calculateInfo.setRewardType("JIN_QI_539");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("JIN_QI_539");

        context.getString(R.string.string_content);
        context.getString(R.string.string_search_tiandipeng);

        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Content = new CalculateInfoItemInfoBean();
        // setTitle is never called here, so the row keeps whatever title the bean starts with.
        calculateInfoItemInfoBean_Content.setData_Type("Content");

        // The list starts with just this one row; nothing is placed at a second index.
        RecyclerView_List.add(calculateInfoItemInfoBean_Content);

    }

    @Override
    public CalculateInfo getCalculateInfo(){
        return calculateInfo;
    }

    @Override
    public void clean(){
        // Clears only; unlike add and delete, no refresh call follows here.
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);
    }

    @Override
    public void add(){
        // New rows are appended and then refreshed, so add works even though the list began
        // without an Add row.
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler){

        // Hands the GUANGFANG-tagged info to calculateDaLeTou along with the rows and the Handler.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);

    }

    @Override
    public void showCalculateResult(Context context, String result, View view){

        Gson g = new Gson();
        // Requires a JSON object with prize_list and total_zhu; empty input gives null from Gson.
        INPUT_TW_calculate_tool_Layout inputTwCalculateToolLayout = g.fromJson(result, INPUT_TW_calculate_tool_Layout.class);
        String Title = calculateInfo.getActivityName();
        // Total line: with total_zhu 12 it reads the string_total text, then ":12", then the
        // string_zhu text.
        String Zhu = this.context.getString(R.string.string_total) + ":" + inputTwCalculateToolLayout.total_zhu + this.context.getString(R.string.string_zhu);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for(int i = 0 ; i < inputTwCalculateToolLayout.prize_list.size() ; i++){
            CalculatePrizeItem calculatePrizeItem = inputTwCalculateToolLayout.prize_list.get(i);
            // Only the name and a trailing space go here; the count shown per prize is the bingo
            // count in s2.
            String s = calculatePrizeItem.prize_name + " ";
            String s2 = this.context.getString(R.string.string_bingo) + ":" + calculatePrizeItem.bingo_zhu + this.context.getString(R.string.string_zhu);

            Map<String, String> item1;
            item1 = new HashMap<String, String>();
            // Put order does not matter, because HashMap keeps no insertion order.
            item1.put("calculate_item2", s2);
            item1.put("calculate_item", s);
            data.add(item1);
        }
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

        // Removes by index through remove(int); an index of size or more throws before the
        // refresh.
        RecyclerView_List.remove(postion);

        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);

    }
}
