/*
 * Request body for saving a selection: an action plus an Input_item. Input_item inherits
 * game_name, input_type and type from LotteryInfoBaseVo and adds the draw, the input string, five
 * numbered options, opt_dui, opt_zheng, opt_zu and a remark. It is created with the outer object,
 * so callers fill it through getInput_item; every String in it starts null, and nothing here
 * validates or combines the values.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class SaveSelectBallInfoTwVo extends RequestBaseVo {
    String action;
    Input_item input_item = new Input_item();

    public SaveSelectBallInfoTwVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public Input_item getInput_item() {
        return input_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setInput_item(Input_item input_item) {
        this.input_item = input_item;
    }

    /**
     * Non-static inner class, so a new Input_item needs an enclosing SaveSelectBallInfoTwVo;
     * unlike the other nested types in this package, its name starts with a capital letter.
     */
    public class Input_item extends LotteryInfoBaseVo {
        String draw_kei;
        String input;
        /**
         * These are five separate numbered strings rather than an array, so each option has its
         * own getter and setter, and a caller setting several options must call each setter in
         * turn.
         */
        String opt_1;
        String opt_2;
        String opt_3;
        String opt_4;
        String opt_5;
        String opt_dui;
        String opt_zheng;
        String opt_zu;
        /**
         * Free text stored exactly as given, with no length or content check here.
         */
        String remark;

        public String getDraw_kei() {
            return draw_kei;
        }

        public String getInput() {
            return input;
        }

        public String getOpt_1() {
            return opt_1;
        }

        public String getOpt_2() {
            return opt_2;
        }

        public String getOpt_3() {
            return opt_3;
        }

        public String getOpt_4() {
            return opt_4;
        }

        public String getOpt_5() {
            return opt_5;
        }

        public String getOpt_dui() {
            return opt_dui;
        }

        public String getOpt_zheng() {
            return opt_zheng;
        }

        public String getOpt_zu() {
            return opt_zu;
        }

        public String getRemark() {
            return remark;
        }

        public void setDraw_kei(String drawKei) {
            draw_kei = drawKei;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public void setOpt_1(String opt1) {
            opt_1 = opt1;
        }

        public void setOpt_2(String opt2) {
            opt_2 = opt2;
        }

        public void setOpt_3(String opt3) {
            opt_3 = opt3;
        }

        public void setOpt_4(String opt4) {
            opt_4 = opt4;
        }

        public void setOpt_5(String opt5) {
            opt_5 = opt5;
        }

        public void setOpt_dui(String optDui) {
            opt_dui = optDui;
        }

        public void setOpt_zheng(String optZheng) {
            opt_zheng = optZheng;
        }

        public void setOpt_zu(String optZu) {
            opt_zu = optZu;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
