/*
 * Each public method formats one string resource with the game's display name from gameTitle and
 * fields of the push object. The ball title scans the unsorted result, and the finish message
 * joins the sorted one with spaces.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.dorvira.hkm6.R;

import java.util.List;

/**
 * Titles and texts of the draw notifications built from the draw push socket
 * (DrawingPushController): the draw starts, each ball, the draw is finished. game is the push's
 * name of the game (MARK6, DA_LE_TOU, ...).
 */
public class DrawingPushMessageUtil {

    public static String getPushDrawStartTitle(Context context, String game, Hkm6ResultPushObj obj) {
        return context.getString(R.string.push_draw_start_title, gameTitle(context, game), obj.draw_kei);
    }

    public static String getPushDrawStartMsg(Context context, String game, Hkm6ResultPushObj obj) {
        return context.getString(R.string.push_draw_start_msg, gameTitle(context, game), obj.draw_kei,
                obj.draw_date, obj.draw_date_week);
    }

    /**
     * Names the last ball drawn so far (0 marks a ball not drawn yet) and its place in the draw.
     */
    public static String getPushBallNumTitle(Context context, String game, List<Integer> unsort_result) {
        // Both stay 0 when no ball has been drawn yet, so the title then reads position 0 and ball
        // 0.
        int position = 0;
        int ball = 0;
        // Scans the whole list and keeps the last non-zero entry, so [12, 5, 0, 0, 0, 0, 0] gives
        // position 2 and ball 5.
        for (int i = 0; i < unsort_result.size(); i++) {
            // The Integer is unboxed for the comparison, so a null element throws
            // NullPointerException.
            if (unsort_result.get(i) != 0) {
                position = i + 1;
                ball = unsort_result.get(i);
            }
        }
        return context.getString(R.string.push_ball_num_title, gameTitle(context, game), position, ball);
    }

    public static String getPushDrawFinishTitle(Context context, String game, Hkm6ResultPushObj obj) {
        return context.getString(R.string.push_draw_finish_title, gameTitle(context, game), obj.draw_kei);
    }

    public static String getPushDrawFinishMsg(Context context, String game, Hkm6ResultPushObj obj) {
        StringBuilder numbers = new StringBuilder();
        for (Object n : obj.sort_result) {
            // A space goes before every number but the first, so [3, 17, 42] gives "3 17 42", and
            // an empty result gives an empty string.
            numbers.append(numbers.length() == 0 ? "" : " ").append(n);
        }
        return context.getString(R.string.push_draw_finish_msg, numbers);
    }

    private static String gameTitle(Context context, String game) {
        // Maps the push's game names to the settings-screen titles, and an unknown name is shown
        // as it is. A null game throws NullPointerException in the switch.
        switch (game) {
            case "MARK6":
                return context.getString(R.string.activity_system_setting_mark6_title);
            case "DA_LE_TOU":
                return context.getString(R.string.activity_system_setting_taicaiduletou_title);
            case "WEI_LI_CHAI":
                return context.getString(R.string.activity_system_setting_taicaiweilicai_title);
            case "JIN_QI_539":
                return context.getString(R.string.activity_system_setting_jinqicai_title);
            case "DA_FU_CHAI_NEW":
                return context.getString(R.string.str_1_2_0_DaFuCaiRewardResultInfo_title);
            case "STAR_3":
                return context.getString(R.string.activity_system_setting_taicaixingcai3_title);
            case "STAR_4":
                return context.getString(R.string.activity_system_setting_taicaixingcai4_title);
            case "WIN_WIN":
                return context.getString(R.string.activity_system_setting_taicaiweiweicai_title);
            case "FANTASY_5":
                return context.getString(R.string.activity_system_setting_ttl_title);
            default:
                return game;
        }
    }
}
