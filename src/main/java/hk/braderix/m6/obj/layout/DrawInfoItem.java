package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * The latest Mark Six result. The last element of unsort_result is the special number. xiao are
 * zodiac indexes, wx five-element indexes and tw the tail numbers. String fields start empty, the
 * lists start null.
 */
public class DrawInfoItem {
    public String status = "";
    public String draw_date = "";
    public String draw_date_week = "";
    public String draw_kei = "";
    public String next_date = "";
    public String next_date_week = "";
    public String next_kei = "";
    public List<Integer> sort_result;
    public List<Integer> unsort_result;
    public String special = "";
    public List<Integer> sort_xiao;
    public List<Integer> unsort_xiao;
    public List<Integer> sort_wx;
    public List<Integer> unsort_wx;
    public List<String> sort_tw;
    public List<String> unsort_tw;
    public String te3wei = "";
    public String animal = "";
    public String score = "";
    public String is_new = "";
    public String last_update = "";
    public String time2draw = "";
    public String time2draw_sec = "";
    public String timestamp = "";
}
