/*
 * Builds the calculator tagged HKHAO for reward type, MARK6 for game and MINJIAN for type,
 * starting its row list with a Content row and an Add row. Every edit goes through
 * CalculateConvertUtil on that one list. Structural changes (add, clean, delete) are followed by
 * RefreshDataIndexAndDelete4GangHao. calculate hands off to calculateDaLeTou, the same call the
 * other calculators use, with this class's info carrying the MARK6 tags. showCalculateResult
 * parses the returned JSON and lists each prize's total and bingo counts in a popup.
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

public class GangHaoCalculate implements Calculator {

    CalculateInfo calculateInfo;
    Context context;
    /**
     * Raw list of rows shared by all the edit methods; its reference comes from
     * calculateInfo.getRecyclerview_list in the constructor.
     */
    List RecyclerView_List;

    public GangHaoCalculate(Context context){

        this.context = context;

        // Anonymous subclass with an empty body; no behaviour of CalculateInfo is changed.
        calculateInfo = new CalculateInfo(){
        };

        calculateInfo.setActivityName(context.getString(R.string.string_gangcai));
        calculateInfo.setRewardType("HKHAO");
        calculateInfo.setGuangfangOrMingjianType("MINJIAN");
        calculateInfo.setGameName("MARK6");

        String content = context.getString(R.string.string_content);
        context.getString(R.string.string_search_tiandipeng);
        String add = context.getString(R.string.string_add);

        // The 1 fills the format placeholder in the content resource, numbering the first Content
        // row as entry 1.
        String String_set = String.format(content,1);

        RecyclerView_List = calculateInfo.getRecyclerview_list();

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Content = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Content.setTitle(String_set);
        calculateInfoItemInfoBean_Content.setData_Type("Content");

        CalculateInfoItemInfoBean calculateInfoItemInfoBean_Add = new CalculateInfoItemInfoBean();
        calculateInfoItemInfoBean_Add.setTitle(add);
        calculateInfoItemInfoBean_Add.setData_Type("Add");

        // Content goes in first, so index 0 is the first entry and the Add row is last at index 1.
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
        // Follows the clear so the refresh sees the list as cleanGangHao left it.
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void add(){
        // Appends through addTianDiPengData, then refreshes, the same sequence used by the other
        // calculators here.
        CalculateConvertUtil.addTianDiPengData(context,RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);
    }

    @Override
    public void calculate(Handler handler){

        // The game and reward tags set in the constructor travel inside calculateInfo; the Handler
        // is passed through unchanged.
        CalculateConvertUtil.calculateDaLeTou(context,RecyclerView_List,calculateInfo,handler);

    }

    @Override
    public void showCalculateResult(Context context, String result, View view){

        Gson g = new Gson();
        // The result string must hold a prize_list; an empty string makes fromJson return null and
        // the loop below would then fail.
        INPUT_TW_calculate_tool_Layout inputTwCalculateToolLayout = g.fromJson(result, INPUT_TW_calculate_tool_Layout.class);
        String Title = calculateInfo.getActivityName();
        // No total line: the per-prize rows carry each total_zhu themselves.
        String Zhu = null;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for(int i = 0 ; i < inputTwCalculateToolLayout.prize_list.size() ; i++){
            CalculatePrizeItem calculatePrizeItem = inputTwCalculateToolLayout.prize_list.get(i);
            // For prize_name "B", total_zhu 5 and bingo_zhu 0, the rows read "B:5" and the bingo
            // text plus ":0", each ending with the string_zhu text.
            String s = calculatePrizeItem.prize_name + ":" + calculatePrizeItem.total_zhu + this.context.getString(R.string.string_zhu);
            String s2 = this.context.getString(R.string.string_bingo) + ":" + calculatePrizeItem.bingo_zhu + this.context.getString(R.string.string_zhu);

            Map<String, String> item1;
            item1 = new HashMap<String, String>();
            item1.put("calculate_item", s);
            item1.put("calculate_item2", s2);
            data.add(item1);
        }
        // Built with the context parameter; the strings come from the field context.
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

        // An int argument selects remove(int), which deletes by position rather than by matching
        // an element.
        RecyclerView_List.remove(postion);

        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context,RecyclerView_List);

    }
}
