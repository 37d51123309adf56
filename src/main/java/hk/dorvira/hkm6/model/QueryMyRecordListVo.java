/*
 * Request body for listing records: an action plus a list_item naming game, draw, input type and
 * type. Unlike the list_item in DeleteMyRecordListVo, it has no id list. list_item is created with
 * the object, and its draw_kei starts null.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class QueryMyRecordListVo extends RequestBaseVo {
    String action;
    list_item list_item = new list_item();

    public QueryMyRecordListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public list_item getList_item() {
        return list_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setList_item(list_item list_item) {
        this.list_item = list_item;
    }

    public class list_item {
        String draw_kei;
        String game_name;
        String input_type;
        String type;

        /**
         * Assigning null only restates the default, so draw_kei stays null until setDraw_kei is
         * called.
         */
        public list_item() {
            draw_kei = null;
        }

        public String getDraw_kei() {
            return draw_kei;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getInput_type() {
            return input_type;
        }

        public String getType() {
            return type;
        }

        public void setDraw_kei(String drawKei) {
            draw_kei = drawKei;
        }

        public void setGame_name(String gameName) {
            game_name = gameName;
        }

        public void setInput_type(String inputType) {
            input_type = inputType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
