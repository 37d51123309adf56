/*
 * Request body with an action and a calculate_item holding an input string and a type; the nested
 * item is created with the object, so callers fill it through getCalculate_item.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class JiShuanZhuShuVo extends RequestBaseVo {
    String action;
    calculate_item calculate_item = new calculate_item();

    public JiShuanZhuShuVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public calculate_item getCalculate_item() {
        return calculate_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCalculate_item(calculate_item calculate_item) {
        this.calculate_item = calculate_item;
    }

    /**
     * Unlike calculate_tool_item in CalculateToolVo, this item does not extend LotteryInfoBaseVo,
     * so it has no game name or input type; it is a non-static inner class tied to its enclosing
     * instance.
     */
    public class calculate_item {
        String input;
        String type;

        public String getInput() {
            return input;
        }

        public String getType() {
            return type;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
