/*
 * Request body that pairs an action with a calculate_tool_item. That item inherits game_name,
 * input_type and type from LotteryInfoBaseVo and adds an input summary and a special_include
 * string. The outer constructor's super call fills the shared header fields from the Context.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class CalculateToolVo extends RequestBaseVo {
    String action;
    calculate_tool_item calculate_tool_item = new calculate_tool_item();

    public CalculateToolVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public calculate_tool_item getCalculate_tool_item() {
        return calculate_tool_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCalculate_tool_item(calculate_tool_item calculate_tool_item) {
        this.calculate_tool_item = calculate_tool_item;
    }

    /**
     * Because it extends LotteryInfoBaseVo, the game, input type and type are set through the
     * inherited setters; as a non-static inner class, each new instance needs an enclosing
     * CalculateToolVo.
     */
    public class calculate_tool_item extends LotteryInfoBaseVo {
        String input_summary;
        String special_include;

        public String getInput_summary() {
            return input_summary;
        }

        public String getSpecial_include() {
            return special_include;
        }

        public void setInput_summary(String inputSummary) {
            input_summary = inputSummary;
        }

        public void setSpecial_include(String specialInclude) {
            special_include = specialInclude;
        }
    }
}
