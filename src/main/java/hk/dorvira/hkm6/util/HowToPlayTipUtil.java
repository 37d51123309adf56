/*
 * Maps a lottery type code and a draw mode to two values for a how-to-play web page: an anchor
 * fragment and a title string. A null code or mode is treated as an empty string. An unknown code
 * gives an empty anchor or the default title.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import hk.dorvira.hkm6.R;

public class HowToPlayTipUtil {

    /**
     * DA_LE_TOU and JIN_QI_539 depend on the draw mode; every other code ignores it. For example,
     * ("JIN_QI_539", "MINJIAN") gives "#a6" and ("STAR_3", anything) gives "#a10". A dual-mode
     * code with any mode other than GUANGFANG or MINJIAN gives "".
     */
    public static String getFlagBySelectBall(String soure_type,String autoDrowType){
        String flag_webview = "";
        // Null inputs become "" so the equals calls below run on a non-null receiver.
        autoDrowType=autoDrowType==null?"":autoDrowType;
        soure_type=soure_type==null?"":soure_type;
        if (soure_type.equals("DA_LE_TOU")){ // 大乐透
            if (autoDrowType.equals("GUANGFANG")) {  // 官方
                flag_webview ="#a1";
            } else if (autoDrowType.equals("MINJIAN")) { // 民间
                flag_webview ="#a3";
            }

        } else if (soure_type.equals("STAR_3")) { // 三星

            flag_webview ="#a10";

        } else if (soure_type.equals("STAR_4")) { // 四星

            flag_webview ="#a11";

        }else if (soure_type.equals("DA_FU_CHAI_NEW")) {

            flag_webview ="#a9";

        } else if (soure_type.equals("LI_HE_CHAI_49")) {
            flag_webview ="#a2";
        } else if (soure_type.equals("LI_HE_CHAI_39")) {
            flag_webview ="#a5";
        } else if (soure_type.equals("LI_HE_CHAI_38")) {
            flag_webview ="#a8";
        } else if (soure_type.equals("JIN_QI_539")) {

            if (autoDrowType.equals("GUANGFANG")) { // 官方
                flag_webview ="#a4";

            } else if (autoDrowType.equals("MINJIAN")) { // 民间
                flag_webview ="#a6";
            }


        } else if (soure_type.equals("WEI_LI_CHAI")) { // 威力彩

            flag_webview ="#a7";

        } else if (soure_type.equals("HKHAO")) {
            // HKHAO, TBHAO and MARK6 share the "#b1" anchor.
            flag_webview ="#b1";
        } else if (soure_type.equals("TWHAO")) {
            flag_webview ="#b2";
        } else if (soure_type.equals("TIANDI")) {
            flag_webview ="#b3";
        } else if (soure_type.equals("T3W")) {
            flag_webview ="#b4";
        } else if (soure_type.equals("TBHAO")) {
            flag_webview ="#b1";
        } else if (soure_type.equals("MARK6")) {
            flag_webview ="#b1";
        }

        return flag_webview;

    }

    /**
     * Every branch before HKHAO returns the same liuhechai_usre_manual string as the default. So
     * the result is lhc_play_help only for HKHAO, TWHAO, TIANDI, T3W, TBHAO and MARK6, and the
     * manual string for anything else. For example, ("WEI_LI_CHAI", null) gives the manual string
     * and ("T3W", null) gives lhc_play_help.
     */
    public static String getWebTypeBySelectBall(Context context, String soure_type, String autoDrowType){

        // Default for unknown or null codes, and for dual-mode codes with an unmatched mode.
        String webview_type=context.getString(R.string.liuhechai_usre_manual);
        soure_type=soure_type==null?"":soure_type;
        autoDrowType=autoDrowType==null?"":autoDrowType;
        if (soure_type.equals("DA_LE_TOU")){ // 大乐透

            if (autoDrowType.equals("GUANGFANG")) { // 官方
                webview_type=context.getString(R.string.liuhechai_usre_manual);

            } else if (autoDrowType.equals("MINJIAN")) { // 民间
                webview_type=context.getString(R.string.liuhechai_usre_manual);

            }

        } else if (soure_type.equals("STAR_3")) { // 三星

            webview_type=context.getString(R.string.liuhechai_usre_manual);

        } else if (soure_type.equals("STAR_4")) { // 四星

            webview_type=context.getString(R.string.liuhechai_usre_manual);

        }else if (soure_type.equals("DA_FU_CHAI_NEW")) {

            webview_type=context.getString(R.string.liuhechai_usre_manual);

        } else if (soure_type.equals("LI_HE_CHAI_49")) {

            webview_type=context.getString(R.string.liuhechai_usre_manual);
        } else if (soure_type.equals("LI_HE_CHAI_39")) {

            webview_type=context.getString(R.string.liuhechai_usre_manual);
        } else if (soure_type.equals("LI_HE_CHAI_38")) {

            webview_type=context.getString(R.string.liuhechai_usre_manual);
        } else if (soure_type.equals("JIN_QI_539")) {

            if (autoDrowType.equals("GUANGFANG")) { // 官方
                webview_type=context.getString(R.string.liuhechai_usre_manual);

            } else if (autoDrowType.equals("MINJIAN")) { // 民间
                webview_type=context.getString(R.string.liuhechai_usre_manual);

            }


        } else if (soure_type.equals("WEI_LI_CHAI")) { // 威力彩

            webview_type=context.getString(R.string.liuhechai_usre_manual);

        } else if (soure_type.equals("HKHAO")) {
            webview_type=context.getString(R.string.lhc_play_help);
        } else if (soure_type.equals("TWHAO")) {
            webview_type=context.getString(R.string.lhc_play_help);
        } else if (soure_type.equals("TIANDI")) {
            webview_type=context.getString(R.string.lhc_play_help);
        } else if (soure_type.equals("T3W")) {
            webview_type=context.getString(R.string.lhc_play_help);
        } else if (soure_type.equals("TBHAO")) {
            webview_type=context.getString(R.string.lhc_play_help);
        } else if (soure_type.equals("MARK6")) {
            webview_type=context.getString(R.string.lhc_play_help);
        }

        return webview_type;
    }



}
