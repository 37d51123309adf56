/*
 * Request body for removing records: an action plus a delete_item of type list_item, which names
 * the game, draw, input type, type and a list of ids. delete_item is created with the object, but
 * its id_list and draw_kei start null, so a caller must set them before anything reads them.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.List;

public class DeleteMyRecordListVo extends RequestBaseVo {
    String action;
    /**
     * The field is named delete_item but its type is this file's list_item, a different type from
     * the list_item in QueryMyRecordListVo despite the shared name.
     */
    list_item delete_item = new list_item();

    public DeleteMyRecordListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public list_item getDelete_item() {
        return delete_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDelete_item(list_item delete_item) {
        this.delete_item = delete_item;
    }

    public class list_item {
        String draw_kei;
        String game_name;
        /**
         * This is a raw List with no element type, so nothing here limits what objects it holds.
         */
        List id_list;
        String input_type;
        String type;

        /**
         * Both assignments restate Java's default of null for reference fields; unlike
         * BuildShareWordsVo, no empty list is created here.
         */
        public list_item() {
            id_list = null;

            draw_kei = null;
        }

        public String getDraw_kei() {
            return draw_kei;
        }

        public String getGame_name() {
            return game_name;
        }

        public List getId_list() {
            return id_list;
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

        public void setId_list(List idList) {
            id_list = idList;
        }

        public void setInput_type(String inputType) {
            input_type = inputType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
