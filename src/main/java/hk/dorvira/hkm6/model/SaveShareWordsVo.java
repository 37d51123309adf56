/*
 * Holds an action string and one add_paste_item with draw_kei, game_name, type and an untyped
 * input_list; the constructor passes the Context to RequestBaseVo. The entry class input_list1 is
 * an inner class of add_paste_item, so entries are created through getinput_list1() on the held
 * item and then added to that item's list.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SaveShareWordsVo extends RequestBaseVo {

    String action;
    /**
     * Created with the object, so getAdd_paste_item() can be filled in at once without calling the
     * setter first.
     */
    add_paste_item add_paste_item = new add_paste_item();

    public SaveShareWordsVo(Context context) {
        super(context);
    }


    public String getAction() {
        return action;
    }

    public hk.dorvira.hkm6.model.SaveShareWordsVo.add_paste_item getAdd_paste_item() {
        return add_paste_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdd_paste_item(hk.dorvira.hkm6.model.SaveShareWordsVo.add_paste_item add_paste_item) {
        this.add_paste_item = add_paste_item;
    }

    public class add_paste_item {
        String draw_kei;
        String game_name;

        /**
         * Raw List started empty: it accepts elements of any type, so nothing here checks that
         * only input_list1 entries go in, and the getter returns this same list for direct
         * additions.
         */
        List input_list = new ArrayList();
        String type;

        public String getDraw_kei() {
            return draw_kei;
        }

        public String getGame_name() {
            return game_name;
        }

        public List getInput_list() {
            return input_list;
        }

        public String getType() {
            return type;
        }

        /**
         * Despite the get prefix, each call builds a new input_list1 tied to this add_paste_item
         * and keeps no reference to it.
         */
        public SaveShareWordsVo.add_paste_item.input_list1 getinput_list1(){
            return new SaveShareWordsVo.add_paste_item.input_list1();
        }

        public void setDraw_kei(String draw_kei) {
            this.draw_kei = draw_kei;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setInput_list(List input_list) {
            this.input_list = input_list;
        }

        public void setType(String type) {
            this.type = type;
        }

        public class input_list1 {
            String id;
            String remark;

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
