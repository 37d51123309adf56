/*
 * Builds the calculator for DA_LE_TOU with the MINJIAN type: the CalculateInfo carries those tags,
 * and its row list starts with one Content row followed by one Add row. That row list is the only
 * state the methods work on. add, clean, editText, includeTeHaoMa and onDeleteClick change it
 * through CalculateConvertUtil. add, clean and delete each end with
 * RefreshDataIndexAndDelete4GangHao. calculate hands the list, the info and the caller's Handler
 * to calculateDaLeTou. showCalculateResult turns the JSON result it is given into popup rows.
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

public class DaLeTouMingJianCalculate implements Calculator {

    CalculateInfo calculateInfo;
    Context context;
    /**
     * Raw List holding the reference returned by getRecyclerview_list, so the compiler checks no
     * element type; the rows this class adds are CalculateInfoItemInfoBean instances.
     */
    List RecyclerView_List;


    public DaLeTouMingJianCalculate(Context context){

        this.context = context;

        // Empty anonymous subclass that overrides nothing, so it behaves as a plain CalculateInfo.
        calculateInfo = new CalculateInfo(){
        };

        calculateInfo.setActivityName(context.getString(R.string.string_daletou)+context.getString(R.string.string_minjian));
        calculateInfo.setRewardType("DA_LE_TOU");
        calculateInfo.setGuangfangOrMingjianType("MINJIAN");
        calculateInfo.setGameName("DA_LE_TOU");

        String content = context.getString(R.string.string_content);
        context.getString(R.string.string_search_tiandipeng);
        String add = context.getString(R.string.string_add);

        // Fills the content resource's format argument with 1, so a resource such as "No.%d" would
        // title the first row "No.1".
        String String_set = String.format(content,1);

        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Content = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Content.setTitle(String_set);
        calculateInfoItemInfoBean_Content.setData_Type("Content");

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Add = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Add.setTitle(add);
        calculateInfoItemInfoBean_Add.setData_Type("Add");

        // Insertion order fixes the positions: Content at index 0 and Add at index 1, with the Add
        // row at the tail.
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
        // Comes after cleanGangHao so the cleared list gets the same refresh that add and delete
        // apply.
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void add(){
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        // The refresh runs after the new data is appended, so the appended rows are included in
        // it.
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler){

        // The work and the delivery of its result happen inside calculateDaLeTou; this method only
        // supplies the list, the info and the Handler.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);

    }

    @Override
    public void showCalculateResult(Context context, String result, View view){

        Gson g = new Gson();
        // result must parse to an object that has a prize_list; Gson yields null for empty input,
        // and the loop reads prize_list without a check.
        INPUT_TW_calculate_tool_Layout inputTwCalculateToolLayout = g.fromJson(result, INPUT_TW_calculate_tool_Layout.class);
        String Title = calculateInfo.getActivityName();
        // Null Zhu means no total line is passed to the popup for this calculator.
        String Zhu = null;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for(int i = 0 ; i < inputTwCalculateToolLayout.prize_list.size() ; i++){
            CalculatePrizeItem calculatePrizeItem = inputTwCalculateToolLayout.prize_list.get(i);
            // With prize_name "A", total_zhu 10 and bingo_zhu 2, s reads "A:10" plus the
            // string_zhu text, and s2 reads the bingo text plus ":2" plus the string_zhu text.
            String s = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + this.context.getString(R.string.string_zhu);
            String s2 = this.context.getString(R.string.string_bingo) + ":" + calculatePrizeItem.bingo_zhu + this.context.getString(R.string.string_zhu);

            Map<String, String> item1;
            item1 = new HashMap<String, String>();
            item1.put("calculate_item", s);
            item1.put("calculate_item2", s2);
            data.add(item1);
        }
        // The texts above come from the field context, while the popup is built with the context
        // parameter.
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

        // postion is an int, so the raw List's remove(int) deletes by index; any value outside
        // 0..size-1 throws IndexOutOfBoundsException before the refresh runs.
        RecyclerView_List.remove(postion);

        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);

    }
}
