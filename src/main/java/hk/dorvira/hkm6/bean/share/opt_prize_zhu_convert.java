/*
 * Copies the four opt_prize_zhu values out of an INPUT_TW_paste_item at construction and returns
 * each as a display fragment. A value comes back with a trailing slash, or as an empty string when
 * it is exactly "0".
 */
package hk.dorvira.hkm6.bean.share;

import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;

public class opt_prize_zhu_convert {
    INPUT_TW_paste_item input_tw_paste_item;
    String opt_prize_zhu_1;
    String opt_prize_zhu_2;
    String opt_prize_zhu_3;
    String opt_prize_zhu_4;

    /**
     * The item and its four fields must be non-null, because the item is dereferenced here and the
     * getters call equals on the fields.
     */
    public opt_prize_zhu_convert(INPUT_TW_paste_item input_tw_paste_item) {
        this.input_tw_paste_item = input_tw_paste_item;
        this.opt_prize_zhu_1 = input_tw_paste_item.opt_prize_zhu_1;
        this.opt_prize_zhu_2 = input_tw_paste_item.opt_prize_zhu_2;
        this.opt_prize_zhu_3 = input_tw_paste_item.opt_prize_zhu_3;
        this.opt_prize_zhu_4 = input_tw_paste_item.opt_prize_zhu_4;
    }

    /**
     * "12" gives "12/" and "0" gives "". Joining all four getters therefore yields a
     * slash-separated run that skips zero entries. "00" is not treated as zero.
     */
    public String getOpt_prize_zhu_1() {
        if (this.opt_prize_zhu_1.equals("0")) {
            return "";
        }
        return this.opt_prize_zhu_1 + "/";
    }

    public String getOpt_prize_zhu_2() {
        if (this.opt_prize_zhu_2.equals("0")) {
            return "";
        }
        return this.opt_prize_zhu_2 + "/";
    }

    public String getOpt_prize_zhu_3() {
        if (this.opt_prize_zhu_3.equals("0")) {
            return "";
        }
        return this.opt_prize_zhu_3 + "/";
    }

    public String getOpt_prize_zhu_4() {
        if (this.opt_prize_zhu_4.equals("0")) {
            return "";
        }
        return this.opt_prize_zhu_4 + "/";
    }
}
