/*
 * Extends BaseSound with the extra fields of one sound request. Int fields start at -1, boolean
 * flags at false, and lists and strings at null. Three list setters also raise a flag:
 * setTebiehaoma_list raises tebiehaoma, setDiyiqu_List raises diyiqu and setTWhaoma_list raises
 * TWhaoma. setDierqu_List sets dierqu to 0. Order of calls therefore matters: a plain flag setter
 * called after its list setter overrides the value the list setter wrote. Instances travel inside
 * SpeakerServiceIntent, so their lists need serializable elements for the whole object to
 * serialize.
 */
package hk.dorvira.hkm6.bean.speaker;

import java.io.Serializable;
import java.util.List;

public class HkLiuHeCaiSound extends BaseSound implements Serializable {


    /**
     * -1 is the untouched default for this and the other int fields, distinct from any value a
     * caller sets explicitly.
     */
    int star_kong = -1;
    boolean tebiehaoma = false;
    int jiaozhujieguo = -1;
    String next_date = null;

    int ball_sort = -1;
    List tebiehaoma_list = null;


    /**
     * Paired with diyiqu_List; setDiyiqu_List forces this to true.
     */
    boolean diyiqu = false;
    List diyiqu_List = null;
    /**
     * An int rather than a flag. It holds -1 until set, and becomes 0 once setDierqu_List runs.
     */
    int dierqu = -1;
    List dierqu_List = null;


    /**
     * Paired with TWhaoma_list; setTWhaoma_list forces this to true. TW_ball_sort sits beside it
     * the way ball_sort sits beside tebiehaoma_list.
     */
    boolean TWhaoma = false;
    int TW_ball_sort = -1;

    List TWhaoma_list = null;

    int haoma_index_list = -1;


    int diyiqu_haoma_index_list = -1;
    String week = null;

    List pinghao_no_hao_list = null;


    public int getBall_sort() {
        return ball_sort;
    }

    public int getDierqu() {
        return dierqu;
    }

    public List getDierqu_List() {
        return dierqu_List;
    }

    public List getDiyiqu_List() {
        return diyiqu_List;
    }

    public int getDiyiqu_haoma_index_list() {
        return diyiqu_haoma_index_list;
    }

    public int getHaoma_index_list() {
        return haoma_index_list;
    }

    public int getJiaozhujieguo() {
        return jiaozhujieguo;
    }

    public String getNext_date() {
        return next_date;
    }

    public List getPinghao_no_hao_list() {
        return pinghao_no_hao_list;
    }

    public int getStar_kong() {
        return star_kong;
    }

    public int getTW_ball_sort() {
        return TW_ball_sort;
    }

    public List getTWhaoma_list() {
        return TWhaoma_list;
    }

    public List getTebiehaoma_list() {
        return tebiehaoma_list;
    }

    public String getWeek() {
        return week;
    }

    public boolean isDiyiqu() {
        return diyiqu;
    }

    public boolean isTWhaoma() {
        return TWhaoma;
    }

    public boolean isTebiehaoma() {
        return tebiehaoma;
    }

    public void setBall_sort(int ball_sort) {
        this.ball_sort = ball_sort;
    }

    public void setDierqu(int dierqu) {
        this.dierqu = dierqu;
    }

    public void setDierqu_List(List dierqu_List) {
        // Resets dierqu to 0 before storing the list. A later setDierqu call overwrites that 0.
        this.dierqu = 0;

        this.dierqu_List = dierqu_List;
    }

    public void setDiyiqu(boolean diyiqu) {
        this.diyiqu = diyiqu;
    }

    public void setDiyiqu_List(List diyiqu_List) {
        // The flag turns true even when the given list is null or empty.
        this.diyiqu = true;
        this.diyiqu_List = diyiqu_List;
    }

    public void setDiyiqu_haoma_index_list(int diyiqu_haoma_index_list) {
        this.diyiqu_haoma_index_list = diyiqu_haoma_index_list;
    }

    public void setHaoma_index_list(int haoma_index_list) {
        this.haoma_index_list = haoma_index_list;
    }

    public void setJiaozhujieguo(int jiaozhujieguo) {
        this.jiaozhujieguo = jiaozhujieguo;
    }

    public void setNext_date(String next_date) {
        this.next_date = next_date;
    }

    public void setPinghao_no_hao_list(List pinghao_no_hao_list) {
        this.pinghao_no_hao_list = pinghao_no_hao_list;
    }

    public void setStar_kong(int star_kong) {
        this.star_kong = star_kong;
    }

    public void setTW_ball_sort(int TW_ball_sort) {
        this.TW_ball_sort = TW_ball_sort;
    }

    public void setTWhaoma(boolean TWhaoma) {
        this.TWhaoma = TWhaoma;
    }

    public void setTWhaoma_list(List TWhaoma_list) {
        // Raises TWhaoma whatever the list holds, null included.
        this.TWhaoma = true;
        this.TWhaoma_list = TWhaoma_list;
    }

    public void setTebiehaoma(boolean tebiehaoma) {
        this.tebiehaoma = tebiehaoma;
    }

    public void setTebiehaoma_list(List tebiehaoma_list) {
        // Raises tebiehaoma whatever the list holds. Calling setTebiehaoma(false) afterwards keeps
        // the list but clears the flag.
        this.tebiehaoma = true;
        this.tebiehaoma_list = tebiehaoma_list;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
