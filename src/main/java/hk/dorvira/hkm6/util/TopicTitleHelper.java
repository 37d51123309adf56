/*
 * Maps a short region code to its Discussion tab string resource. It checks for null first because
 * a switch on a null string throws NullPointerException.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import hk.dorvira.hkm6.R;

/**
 * The board title of a topic region, as the Discussion tab names it.
 */
public class TopicTitleHelper {

    /**
     * An unknown or missing region gives "".
     */
    public static String getTitleString(Context context, String region) {
        if (region == null) {
            return "";
        }
        // Codes match exactly, with case: "tw" gives the tw tab title, while "TW" gives "" as an
        // unknown code.
        switch (region) {
            case "tw":
                return context.getString(R.string.discussion_tab_tw);
            case "gd":
                return context.getString(R.string.discussion_tab_gd);
            case "38":
                return context.getString(R.string.discussion_tab_38);
            case "tw_han":
                return context.getString(R.string.discussion_tab_tw_han);
            case "cai_han":
                return context.getString(R.string.discussion_tab_cai_han);
            case "pk":
                return context.getString(R.string.discussion_tab_pk);
            case "re":
                return context.getString(R.string.discussion_tab_re);
            default:
                return "";
        }
    }
}
