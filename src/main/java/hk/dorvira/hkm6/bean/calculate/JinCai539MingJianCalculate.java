/*
 * Builds the JIN_QI_539 calculator with the MINJIAN type. Its title is "539" followed by the
 * minjian string, and it starts with one numbered Content row and one Add row. All edits run
 * through CalculateConvertUtil on that list. add, clean and delete each end with
 * RefreshDataIndexAndDelete4GangHao. calculate sends the list, the info and the caller's Handler
 * to calculateDaLeTou. showCalculateResult lists each prize's total and bingo counts in a popup
 * and shows no overall total.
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

public class JinCai539MingJianCalculate implements Calculator {

    CalculateInfo calculateInfo;
    Context context;
    /**
     * Raw list of rows; the reference comes from getRecyclerview_list and is reused by every
     * method below.
     */
    List RecyclerView_List;


    public JinCai539MingJianCalculate(Context context){

        this.context = context;

        // Empty-bodied anonymous subclass; it behaves as CalculateInfo.
        calculateInfo = new CalculateInfo(){
        };

        // The literal "539" is joined to the minjian resource, and the joined text is the popup
        // title later.
        calculateInfo.setActivityName("539"+context.getString(R.string.string_minjian));

        calculateInfo.setRewardType("JIN_QI_539");
        calculateInfo.setGuangfangOrMingjianType("MINJIAN");
        calculateInfo.setGameName("JIN_QI_539");

        String content = context.getString(R.string.string_content);
        context.getString(R.string.string_search_tiandipeng);
        String add = context.getString(R.string.string_add);

        // Formats the content resource with 1, so the starting row is numbered as the first entry.
        String String_set = String.format(content,1);

        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Content = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Content.setTitle(String_set);
        calculateInfoItemInfoBean_Content.setData_Type("Content");

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Add = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Add.setTitle(add);
        calculateInfoItemInfoBean_Add.setData_Type("Add");


        // Content lands at index 0 and Add at index 1, leaving Add at the end.
        RecyclerView_List.add(calculateInfoItemInfoBean_Content);
        RecyclerView_List.add(calculateInfoItemInfoBean_Add);

    }

    @Override
    public CalculateInfo getCalculateInfo(){
        return calculateInfo;
    }

    @Override
    public void clean(){
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);
        // The refresh after cleanGangHao handles the list in its cleared state.
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void add(){
        // Appending then refreshing keeps the sequence used by delete and clean.
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler){

        // The same calculateDaLeTou entry point is used; this call differs from the others only by
        // the MINJIAN and JIN_QI_539 tags in calculateInfo.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);

    }

    @Override
    public void showCalculateResult(Context context, String result, View view){

        Gson g = new Gson();
        // A missing or empty result makes this null, and prize_list is read below without a check.
        INPUT_TW_calculate_tool_Layout inputTwCalculateToolLayout = g.fromJson(result, INPUT_TW_calculate_tool_Layout.class);
        String Title = calculateInfo.getActivityName();
        // No overall total is shown; each prize row carries its own total.
        String Zhu = null;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for(int i = 0 ; i < inputTwCalculateToolLayout.prize_list.size() ; i++){
            CalculatePrizeItem calculatePrizeItem = inputTwCalculateToolLayout.prize_list.get(i);
            // Example: prize_name "C", total_zhu 3 and bingo_zhu 1 give "C:3" and the bingo text
            // plus ":1", each with the string_zhu text appended.
            String s = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + this.context.getString(R.string.string_zhu);
            String s2 = this.context.getString(R.string.string_bingo) + ":" + calculatePrizeItem.bingo_zhu + this.context.getString(R.string.string_zhu);

            Map<String, String> item1;
            item1 = new HashMap<String, String>();
            item1.put("calculate_item", s);
            item1.put("calculate_item2", s2);
            data.add(item1);
        }
        // Popup texts come from the field context, but the popup receives the context parameter.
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

        // remove(int) applies because postion is a primitive int; a bad index throws
        // IndexOutOfBoundsException.
        RecyclerView_List.remove(postion);

        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);

    }
}
