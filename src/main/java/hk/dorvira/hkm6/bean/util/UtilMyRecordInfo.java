/*
 * Abstract record info that keeps a Context, a qishu string, an anchor key and a menu of ball
 * types used to choose a section. The constructor fills the menu with three maps, each holding a
 * localized Name and a Type of S_HAO, ST_ZHUHE or ST_PHAO, in that order. These Type values match
 * the selectType values the converters filter on. Subclasses implement MyRecordCoverntList to turn
 * a layout into rows.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract  class UtilMyRecordInfo extends UtilRewardActivityBaseInfo {
    String qishu;
    List select_ball_type_menu=new ArrayList();
    /**
     * Stays null until setSelect_Anchor_Key is called.
     */
    String Select_Anchor_Key=null;
    Context context;

    public UtilMyRecordInfo(Context context){
        this.context=context;

        // context must be non-null, because getString is called on it during construction.
        HashMap map0=new HashMap();
        map0.put("Name",context.getString(R.string.KeyB_99));
        map0.put("Type","S_HAO");
        select_ball_type_menu.add(map0);

        HashMap map1=new HashMap();
        map1.put("Name",context.getString(R.string.KeyB_101));
        map1.put("Type","ST_ZHUHE");
        select_ball_type_menu.add(map1);

        HashMap map2=new HashMap();
        map2.put("Name",context.getString(R.string.KeyB_100));
        map2.put("Type","ST_PHAO");
        select_ball_type_menu.add(map2);

    }

    public abstract List MyRecordCoverntList(INPUT_TW_listLayout myrecordActivityInput_tw_list, String selectType);

    public String getQishu() {
        return qishu;
    }

    public List getSelect_ball_type_menu() {
        return select_ball_type_menu;
    }

    public String getSelect_Anchor_Key() {
        return Select_Anchor_Key;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public void setSelect_ball_type_menu(List select_ball_type_menu) {
        this.select_ball_type_menu = select_ball_type_menu;
    }

    public void setSelect_Anchor_Key(String select_Anchor_Key) {
        Select_Anchor_Key = select_Anchor_Key;
    }
}
