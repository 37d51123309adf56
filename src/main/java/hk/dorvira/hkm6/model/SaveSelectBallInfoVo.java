/*
 * Holds an action string and one add_item, which carries a draw_kei and a list of input_list
 * entries, each made of seven String fields; the constructor only passes the Context on to
 * RequestBaseVo. Because add_item and input_list are inner (non-static) classes, every instance of
 * them is tied to an enclosing SaveSelectBallInfoVo. Callers therefore build entries with
 * newInput_List() and append them to getAdd_item().getInput_list().
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SaveSelectBallInfoVo extends RequestBaseVo {

    String action;
    /**
     * Created together with the object, so getAdd_item() returns a usable item without a prior
     * setAdd_item call; it stays non-null unless a caller sets null.
     */
    add_item add_item = new add_item();

    public SaveSelectBallInfoVo(Context context) {
        super(context);
    }


    public String getAction() {
        return action;
    }

    public hk.dorvira.hkm6.model.SaveSelectBallInfoVo.add_item getAdd_item() {
        return add_item;
    }

    /**
     * Each call returns a fresh entry bound to this object but adds it to no list, so it is held
     * here only once the caller adds it to getAdd_item().getInput_list().
     */
    public hk.dorvira.hkm6.model.SaveSelectBallInfoVo.input_list newInput_List() {
        return new input_list();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdd_item(hk.dorvira.hkm6.model.SaveSelectBallInfoVo.add_item add_item) {
        this.add_item = add_item;
    }

    public class add_item {
        String draw_kei;
        /**
         * Starts empty, and the getter hands back this same list, so additions made through it
         * change this object directly.
         */
        List<input_list> input_list = new ArrayList<>();

        public String getDraw_kei() {
            return draw_kei;
        }

        public List<input_list> getInput_list() {
            return input_list;
        }

        public void setDraw_kei(String draw_kei) {
            this.draw_kei = draw_kei;
        }

        public void setInput_list(List<input_list> input_list) {
            this.input_list = input_list;
        }
    }


    /**
     * Every field is a String, including the is_ flags, so each holds whatever text the caller
     * sets; fields never set stay null.
     */
    public class input_list {
        String duo_kei_over_prize;
        String input;
        String is_duo_kei;
        String is_duo_kei_jin_duo_bao;
        String is_duo_kei_over_prize;
        String remark;
        String type;

        public String getDuo_kei_over_prize() {
            return duo_kei_over_prize;
        }

        public String getInput() {
            return input;
        }

        public String getIs_duo_kei() {
            return is_duo_kei;
        }

        public String getIs_duo_kei_jin_duo_bao() {
            return is_duo_kei_jin_duo_bao;
        }

        public String getIs_duo_kei_over_prize() {
            return is_duo_kei_over_prize;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public void setDuo_kei_over_prize(String duo_kei_over_prize) {
            this.duo_kei_over_prize = duo_kei_over_prize;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public void setIs_duo_kei(String is_duo_kei) {
            this.is_duo_kei = is_duo_kei;
        }

        public void setIs_duo_kei_jin_duo_bao(String is_duo_kei_jin_duo_bao) {
            this.is_duo_kei_jin_duo_bao = is_duo_kei_jin_duo_bao;
        }

        public void setIs_duo_kei_over_prize(String is_duo_kei_over_prize) {
            this.is_duo_kei_over_prize = is_duo_kei_over_prize;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
