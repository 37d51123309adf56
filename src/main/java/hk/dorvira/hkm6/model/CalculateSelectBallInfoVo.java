package hk.dorvira.hkm6.model;

import android.content.Context;

/**
 * Request body of calculate: the entered selection with its game, type and options.
 */
public class CalculateSelectBallInfoVo extends RequestBaseVo {
    String action;
    calculate_item calculate_item = new calculate_item();

    public CalculateSelectBallInfoVo(Context context) {
        super(context);
    }

    public calculate_item getCalculate_Item() {
        return calculate_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCalculate_Item(calculate_item calculate_item) {
        this.calculate_item = calculate_item;
    }

    /**
     * Non-static inner class. game_name, input_type and type come from LotteryInfoBaseVo, and
     * each opt_ is "Y" when that option is chosen.
     */
    public class calculate_item extends LotteryInfoBaseVo {
        String input;
        String opt_1, opt_2, opt_3, opt_4, opt_5, opt_dui, opt_zheng, opt_zu;

        public void setInput(String input) {
            this.input = input;
        }

        public void setOpt_1(String opt_1) {
            this.opt_1 = opt_1;
        }

        public void setOpt_2(String opt_2) {
            this.opt_2 = opt_2;
        }

        public void setOpt_3(String opt_3) {
            this.opt_3 = opt_3;
        }

        public void setOpt_4(String opt_4) {
            this.opt_4 = opt_4;
        }

        public void setOpt_5(String opt_5) {
            this.opt_5 = opt_5;
        }

        public void setOpt_dui(String opt_dui) {
            this.opt_dui = opt_dui;
        }

        public void setOpt_zheng(String opt_zheng) {
            this.opt_zheng = opt_zheng;
        }

        public void setOpt_zu(String opt_zu) {
            this.opt_zu = opt_zu;
        }
    }
}
