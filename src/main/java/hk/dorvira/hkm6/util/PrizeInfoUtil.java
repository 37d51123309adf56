/*
 * Picks a localized prize-description template by game key and fills it with the item's prize
 * amounts; a key it doesn't recognize gets the caller's fallback string back unchanged.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.dorvira.hkm6.R;

public class PrizeInfoUtil {
    public static String getPrize_Info(String str, Context context, INPUT_TW_item inputTW_item, String s, String inkey) {
        // Each branch passes as many amounts as its template expects, seven here and four in the
        // next; fewer values than placeholders would make String.format throw.
        if (s.equals("DA_FU_CHAI_NEW")) {
            return String.format(context.getString(R.string.str_dfc_info),
                    inputTW_item.prize_zhu_1,
                    inputTW_item.prize_zhu_2,
                    inputTW_item.prize_zhu_3,
                    inputTW_item.prize_zhu_4,
                    inputTW_item.prize_zhu_5,
                    inputTW_item.prize_zhu_6,
                    inputTW_item.prize_zhu_7);
        } else if(s.equals("JIN_QI_539")||s.equals("WIN_WIN")){
            String format = String.format(context.getString(R.string.str_jinqi_info),
                    inputTW_item.prize_zhu_1,
                    inputTW_item.prize_zhu_2,
                    inputTW_item.prize_zhu_3,
                    inputTW_item.prize_zhu_4);
            return s.equals("MINJIAN") ?null:  format;
        }else if(s.equals("JIN_QI_5392")){
            return String.format(
                    context.getString(R.string.str_dfc_info),
                    inputTW_item.prize_zhu_1,
                    inputTW_item.prize_zhu_2,
                    inputTW_item.prize_zhu_3,
                    inputTW_item.prize_zhu_4,
                    inputTW_item.prize_zhu_5,
                    inputTW_item.prize_zhu_6,
                    inputTW_item.prize_zhu_7);
        }else{
            // For example, an unlisted key returns str exactly as given, with no formatting.
            return str;
        }
    }
}
