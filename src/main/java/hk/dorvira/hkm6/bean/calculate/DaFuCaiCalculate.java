/*
 * Runs the DA_FU_CHAI_NEW calculator. The constructor seeds one input row, and the Calculator
 * methods forward list edits to CalculateConvertUtil using its GangHao renumbering and DaLeTou
 * summary format. showCalculateResult turns the JSON reply into popup text. The row list is the
 * same object that calculateInfo holds, so changes made here are seen by whoever reads
 * getCalculateInfo.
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

public class DaFuCaiCalculate implements Calculator {

    Context context;

    /**
     * Anonymous subclass, since CalculateInfo is abstract.
     */
    CalculateInfo calculateInfo = new CalculateInfo() {
    };
    List RecyclerView_List;


    public DaFuCaiCalculate(Context context) {
        this.context = context;
        calculateInfo.setActivityName("-");
        calculateInfo.setRewardType("DA_FU_CHAI_NEW");
        calculateInfo.setGuangfangOrMingjianType("GUANGFANG");
        calculateInfo.setGameName("DA_FU_CHAI_NEW");

        String Title_Format = context.getString(R.string.calculate_title_suoxuanhaoma_format);
        String TianDiPeng_FirstTitle = context.getString(R.string.calculate_tiandipeng_firsttitle);
        RecyclerView_List = calculateInfo.getRecyclerview_list();

        // The seed row shows the include checkbox and starts with no title and no counts.
        CalculateInfoItemInfoBean item = new CalculateInfoItemInfoBean();
        item.setData_Type("Content");
        item.setIs_Show_Include_TeMa(true);
        RecyclerView_List.add(item);

    }

    @Override
    public void add() {
        // Insert first, then renumber, so that titles and delete buttons reflect the new size.
        CalculateConvertUtil.addTianDiPengData(context, RecyclerView_List);
        CalculateConvertUtil.RefreshDataIndexAndDelete4GangHao(context, RecyclerView_List);
    }

    @Override
    public void calculate(Handler mUtilHandler) {
        CalculateConvertUtil.calculateDaLeTou(context, RecyclerView_List, calculateInfo, mUtilHandler);

    }

    @Override
    public void clean() {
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
        // Renumbering after removal updates the titles; dropping to two rows hides row 0's delete
        // button.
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
