/*
 * Runs the DA_LE_TOU calculator with the same flow as DaFuCaiCalculate. It seeds one input row,
 * delegates list edits and renumbering to CalculateConvertUtil, sends a DaLeTou summary request,
 * and builds a popup from the JSON reply. The popup heading is the localized game name, set as the
 * activity name.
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

public class DaLeTouCalculate implements Calculator {

    Context context;

    /**
     * Anonymous subclass of the abstract CalculateInfo; its row list is the one this class edits.
     */
    CalculateInfo calculateInfo = new CalculateInfo() {
    };
    List RecyclerView_List;


    public DaLeTouCalculate(Context context) {
        this.context = context;
        calculateInfo.setActivityName(context.getString(R.string.game_name_dle));
        calculateInfo.setRewardType("DA_LE_TOU");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("DA_LE_TOU");

        String Title_Format = context.getString(R.string.calculate_title_suoxuanhaoma_format);
        String TianDiPeng_FirstTitle = context.getString(R.string.calculate_tiandipeng_firsttitle);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        // Starting with one row keeps row 0 present. calculateDaLeTou reads row 0, and add needs a
        // non-empty list because it inserts at size - 1.
        CalculateInfoItemInfoBean item = new CalculateInfoItemInfoBean();
        item.setData_Type("Content");
        item.setIs_Show_Include_TeMa(true);
        RecyclerView_List.add(item);

    }

    @Override
    public void add() {
        CalculateConvertUtil.addTianDiPengData(context, RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context, RecyclerView_List);
    }

    @Override
    public void calculate(Handler mUtilHandler) {
        // Row 0's include flag decides whether the special-include value is Y or N.
        CalculateConvertUtil.calculateDaLeTou(context, RecyclerView_List, calculateInfo, mUtilHandler);

    }

    @Override
    public void clean() {
        // Keeps and blanks row 0 and removes every later Content row.
        CalculateConvertUtil.cleanGangHao(RecyclerView_List);

    }

    @Override
    public void editText(String tag, String content, int position) {
        CalculateConvertUtil.EditText(RecyclerView_List, tag, content, position);

    }

    @Override
    public CalculateInfo getCalculateInfo() {
        return calculateInfo;
    }

    @Override
    public void includeTeHaoMa(String tag, boolean ischecked, int position) {
        CalculateConvertUtil.TeHaoMa(tag, ischecked, position, RecyclerView_List);

    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Position must be a valid index; renumbering afterwards keeps the titles consecutive.
        RecyclerView_List.remove(position);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context, RecyclerView_List);
    }

    @Override
    public void showCalculateResult(Context context, String calculate_object_string, View view) {


        Gson mGson = new Gson();
        INPUT_TW_calculate_tool_Layout result = mGson.fromJson(calculate_object_string, INPUT_TW_calculate_tool_Layout.class);

        String div1_text = calculateInfo.getActivityName();
        String div2_text = this.context.getString(R.string.calculate_result_total_zhu) + ":" + result.total_zhu + this.context.getString(R.string.calculate_zhu);


        List div3_list = new ArrayList();

        for (int i = 0; i < result.prize_list.size(); i++) {
            CalculatePrizeItem item = result.prize_list.get(i);

            String item1 = item.prize_name + " ";
            String item2 = this.context.getString(R.string.calculate_result_bingo_zhu) + ":" + item.bingo_zhu + this.context.getString(R.string.calculate_zhu);

            Map callculate_map = new HashMap();
            callculate_map.put("calculate_item2", item2);
            callculate_map.put("calculate_item", item1);
            div3_list.add(callculate_map);
        }

        new UtilCalculatePopupWindow(context, view, div1_text, div2_text, div3_list);

    }
}
