/*
 * Model for the ball-selection screen. It extends the shared activity base info with a menu of
 * selection types, a qishu string, a list of draw number intervals, the Fragment that shows the
 * selection, and a button-availability flag. The reward classes construct it with a Context, fill
 * it through setters and hand it out through getUtilSelectBall.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilSelectBall extends UtilRewardActivityBaseInfo {

    Fragment selectBallFragment;

    List select_ball_type_menu;

    String qishu;

    /**
     * Starts as an empty list, so the getter returns a non-null list until a setter replaces it.
     */
    List draw_number_interval = new ArrayList();

    boolean li_zhu_button_available;                            //立注按钮是否可以点击


    /**
     * Builds the menu as three entries in a fixed order, each a HashMap with a localized "Name"
     * and a "Type" code. The button flag starts as false.
     */
    public UtilSelectBall(Context context) {

        select_ball_type_menu = new ArrayList();

        li_zhu_button_available = false;

        HashMap item;

        item = new HashMap();
        item.put("Name", context.getString(R.string.UtilSelectBall_menu_1));
        item.put("Type", "S_HAO");
        select_ball_type_menu.add(item);


        item = new HashMap();
        item.put("Name", context.getString(R.string.UtilSelectBall_menu_2));
        item.put("Type", "ST_ZHUHE");
        select_ball_type_menu.add(item);

        item = new HashMap();
        item.put("Name", context.getString(R.string.UtilSelectBall_menu_3));
        item.put("Type", "ST_PHAO");
        select_ball_type_menu.add(item);


    }

    public List getDraw_number_interval() {
        return draw_number_interval;
    }

    public String getQishu() {
        return qishu;
    }

    public Fragment getSelectBallFragment() {
        return selectBallFragment;
    }

    public List getSelect_ball_type_menu() {
        return select_ball_type_menu;
    }

    public boolean isLi_zhu_button_available() {
        return li_zhu_button_available;
    }

    public void setDraw_number_interval(List draw_number_interval) {
        this.draw_number_interval = draw_number_interval;
    }

    public void setLi_zhu_button_available(boolean li_zhu_button_available) {
        this.li_zhu_button_available = li_zhu_button_available;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public void setSelectBallFragment(Fragment selectBallFragment) {
        this.selectBallFragment = selectBallFragment;
    }

    public void setSelect_ball_type_menu(List select_ball_type_menu) {
        this.select_ball_type_menu = select_ball_type_menu;
    }
}
