package hk.braderix.m6.obj;

import hk.braderix.m6.obj.layout.DrawInfoItem;

import java.util.List;

/**
 * One draw push: the DrawInfoItem fields plus the push sequence, the snow ball and the jia cai
 * (extra) numbers of the Taiwan games.
 */
public class Hkm6ResultPushObj extends DrawInfoItem {
    public String seq = "";
    public String snow_ball = "";
    public List<Integer> sort_jiacai;
    public List<Integer> unsort_jiacai;
}
