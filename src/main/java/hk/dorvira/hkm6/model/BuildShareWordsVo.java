/*
 * Builds on RequestBaseVo's constructor, which fills the device, version and user header fields
 * from the Context and shared preferences. On top of that it adds an action and one share_item.
 * The share_item is created with the object, so getShare_item returns a usable item unless
 * setShare_item was given null.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for building share text. share_item holds the game, the draw, the selected ids
 * and the selected records themselves (they live on the device, so the server learns them here).
 */
public class BuildShareWordsVo extends RequestBaseVo {
    String action;
    share_item share_item = new share_item();

    public BuildShareWordsVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public share_item getShare_item() {
        return share_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setShare_item(share_item share_item) {
        this.share_item = share_item;
    }

    /**
     * This is a non-static inner class, so a replacement passed to setShare_item must be created
     * from an existing BuildShareWordsVo instance.
     */
    public class share_item {
        String draw_kei;
        String game_name;
        /**
         * Both lists start empty rather than null. The setters store the caller's own list
         * reference, so later changes to that list show through this object.
         */
        List id_list = new ArrayList();
        List input_list = new ArrayList();
        String type;

        public String getDraw_kei() {
            return this.draw_kei;
        }

        public String getGame_name() {
            return this.game_name;
        }

        public List getId_list() {
            return this.id_list;
        }

        public String getType() {
            return this.type;
        }

        public void setDraw_kei(String drawKei) {
            this.draw_kei = drawKei;
        }

        public void setGame_name(String gameName) {
            this.game_name = gameName;
        }

        public void setId_list(List idList) {
            this.id_list = idList;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setInput_list(List inputList) {
            this.input_list = inputList;
        }
    }
}
