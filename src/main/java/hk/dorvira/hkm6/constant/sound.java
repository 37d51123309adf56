/*
 * Maps each announcer clip to its raw resource id, in arrays that callers index by the value to be
 * spoken. Interface fields are implicitly public static final, so each array is one shared
 * instance whose reference cannot be reassigned, though its elements can, and a write would change
 * what every reader gets. The offset differs per array: the day, month and ball-position arrays
 * start at 1, so day 15 is sound_putong_date_day[14] and position 12 is
 * sound_putong_haoma_index[11]. The number arrays start at 0, so number 7 is
 * sound_putong_draw_haoma[7], and the week array puts Sunday at 0 and Saturday at 6. An index
 * outside an array's length throws ArrayIndexOutOfBoundsException; no array falls back to a
 * default clip.
 */
package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Raw resource ids of the announcer clips
public interface sound {

    /**
     * Days 1 to 31.
     */
    int[] sound_putong_date_day = new int[]{
            R.raw.sound_putong_date_day_1, R.raw.sound_putong_date_day_2,
            R.raw.sound_putong_date_day_3, R.raw.sound_putong_date_day_4,
            R.raw.sound_putong_date_day_5, R.raw.sound_putong_date_day_6,
            R.raw.sound_putong_date_day_7, R.raw.sound_putong_date_day_8,
            R.raw.sound_putong_date_day_9, R.raw.sound_putong_date_day_10,
            R.raw.sound_putong_date_day_11, R.raw.sound_putong_date_day_12,
            R.raw.sound_putong_date_day_13, R.raw.sound_putong_date_day_14,
            R.raw.sound_putong_date_day_15, R.raw.sound_putong_date_day_16,
            R.raw.sound_putong_date_day_17, R.raw.sound_putong_date_day_18,
            R.raw.sound_putong_date_day_19, R.raw.sound_putong_date_day_20,
            R.raw.sound_putong_date_day_21, R.raw.sound_putong_date_day_22,
            R.raw.sound_putong_date_day_23, R.raw.sound_putong_date_day_24,
            R.raw.sound_putong_date_day_25, R.raw.sound_putong_date_day_26,
            R.raw.sound_putong_date_day_27, R.raw.sound_putong_date_day_28,
            R.raw.sound_putong_date_day_29, R.raw.sound_putong_date_day_30,
            R.raw.sound_putong_date_day_31,
    };

    /**
     * Months 1 to 12.
     */
    int[] sound_putong_date_month = new int[]{
            R.raw.sound_putong_date_month_1, R.raw.sound_putong_date_month_2,
            R.raw.sound_putong_date_month_3, R.raw.sound_putong_date_month_4,
            R.raw.sound_putong_date_month_5, R.raw.sound_putong_date_month_6,
            R.raw.sound_putong_date_month_7, R.raw.sound_putong_date_month_8,
            R.raw.sound_putong_date_month_9, R.raw.sound_putong_date_month_10,
            R.raw.sound_putong_date_month_11, R.raw.sound_putong_date_month_12,
    };

    /**
     * Sunday to Saturday.
     */
    int[] sound_putong_date_week = new int[]{
            R.raw.sound_putong_date_week_0, R.raw.sound_putong_date_week_1,
            R.raw.sound_putong_date_week_2, R.raw.sound_putong_date_week_3,
            R.raw.sound_putong_date_week_4, R.raw.sound_putong_date_week_5,
            R.raw.sound_putong_date_week_6,
    };

    /**
     * Numbers 0 to 49.
     */
    int[] sound_putong_draw_haoma = new int[]{
            R.raw.sound_putong_draw_haoma_0, R.raw.sound_putong_draw_haoma_1,
            R.raw.sound_putong_draw_haoma_2, R.raw.sound_putong_draw_haoma_3,
            R.raw.sound_putong_draw_haoma_4, R.raw.sound_putong_draw_haoma_5,
            R.raw.sound_putong_draw_haoma_6, R.raw.sound_putong_draw_haoma_7,
            R.raw.sound_putong_draw_haoma_8, R.raw.sound_putong_draw_haoma_9,
            R.raw.sound_putong_draw_haoma_10, R.raw.sound_putong_draw_haoma_11,
            R.raw.sound_putong_draw_haoma_12, R.raw.sound_putong_draw_haoma_13,
            R.raw.sound_putong_draw_haoma_14, R.raw.sound_putong_draw_haoma_15,
            R.raw.sound_putong_draw_haoma_16, R.raw.sound_putong_draw_haoma_17,
            R.raw.sound_putong_draw_haoma_18, R.raw.sound_putong_draw_haoma_19,
            R.raw.sound_putong_draw_haoma_20, R.raw.sound_putong_draw_haoma_21,
            R.raw.sound_putong_draw_haoma_22, R.raw.sound_putong_draw_haoma_23,
            R.raw.sound_putong_draw_haoma_24, R.raw.sound_putong_draw_haoma_25,
            R.raw.sound_putong_draw_haoma_26, R.raw.sound_putong_draw_haoma_27,
            R.raw.sound_putong_draw_haoma_28, R.raw.sound_putong_draw_haoma_29,
            R.raw.sound_putong_draw_haoma_30, R.raw.sound_putong_draw_haoma_31,
            R.raw.sound_putong_draw_haoma_32, R.raw.sound_putong_draw_haoma_33,
            R.raw.sound_putong_draw_haoma_34, R.raw.sound_putong_draw_haoma_35,
            R.raw.sound_putong_draw_haoma_36, R.raw.sound_putong_draw_haoma_37,
            R.raw.sound_putong_draw_haoma_38, R.raw.sound_putong_draw_haoma_39,
            R.raw.sound_putong_draw_haoma_40, R.raw.sound_putong_draw_haoma_41,
            R.raw.sound_putong_draw_haoma_42, R.raw.sound_putong_draw_haoma_43,
            R.raw.sound_putong_draw_haoma_44, R.raw.sound_putong_draw_haoma_45,
            R.raw.sound_putong_draw_haoma_46, R.raw.sound_putong_draw_haoma_47,
            R.raw.sound_putong_draw_haoma_48, R.raw.sound_putong_draw_haoma_49,
    };

    /**
     * Holds a single clip, so the only valid index is 0, and indexing it by any count or position
     * above 0 throws ArrayIndexOutOfBoundsException. Keeping it an int[], like the one-entry
     * sound_putong_kong and sound_putong_draw_special, gives it the same type as the longer lists,
     * so any code that takes an int[] of clip ids accepts it as well.
     */
    int[] sound_putong_draw_next_draw = new int[]{
            R.raw.sound_putong_draw_next_draw_0,
    };

    /**
     * Three clips at indices 0, 1 and 2, each at the index its resource name ends in; no offset
     * applies here as it does for days, months and positions, so sound_putong_draw_order_1 is
     * element 1. An index of 3 or more throws ArrayIndexOutOfBoundsException.
     */
    int[] sound_putong_draw_order = new int[]{
            R.raw.sound_putong_draw_order_0, R.raw.sound_putong_draw_order_1,
            R.raw.sound_putong_draw_order_2,
    };

    /**
     * First and second zone.
     */
    int[] sound_putong_draw_qu = new int[]{
            R.raw.sound_putong_draw_qu_0, R.raw.sound_putong_draw_qu_1,
    };

    /**
     * Three clips, indices 0 to 2, each at the index its name ends in, so
     * sound_putong_draw_result_2 is element 2. The length of 3 bounds any loop over the array, and
     * adding an entry needs its raw resource as well, since an R.raw id with no resource behind it
     * does not compile.
     */
    int[] sound_putong_draw_result = new int[]{
            R.raw.sound_putong_draw_result_0, R.raw.sound_putong_draw_result_1,
            R.raw.sound_putong_draw_result_2,
    };

    /**
     * One clip at index 0. As with every field here, the reference is fixed but element 0 can
     * still be overwritten at run time, and the new id would then be seen by every reader of the
     * array.
     */
    int[] sound_putong_draw_special = new int[]{
            R.raw.sound_putong_draw_special_0,
    };

    /**
     * Ball positions 1 to 12.
     */
    int[] sound_putong_haoma_index = new int[]{
            R.raw.sound_putong_haoma_index_1, R.raw.sound_putong_haoma_index_2,
            R.raw.sound_putong_haoma_index_3, R.raw.sound_putong_haoma_index_4,
            R.raw.sound_putong_haoma_index_5, R.raw.sound_putong_haoma_index_6,
            R.raw.sound_putong_haoma_index_7, R.raw.sound_putong_haoma_index_8,
            R.raw.sound_putong_haoma_index_9, R.raw.sound_putong_haoma_index_10,
            R.raw.sound_putong_haoma_index_11, R.raw.sound_putong_haoma_index_12,
    };

    /**
     * Pause.
     */
    int[] sound_putong_kong = new int[]{
            R.raw.sound_putong_kong_0,
    };

    /**
     * Numbers 0 to 49, read digit by digit.
     */
    int[] sound_putong_tw_draw_haoma = new int[]{
            R.raw.sound_putong_tw_draw_haoma_0, R.raw.sound_putong_tw_draw_haoma_1,
            R.raw.sound_putong_tw_draw_haoma_2, R.raw.sound_putong_tw_draw_haoma_3,
            R.raw.sound_putong_tw_draw_haoma_4, R.raw.sound_putong_tw_draw_haoma_5,
            R.raw.sound_putong_tw_draw_haoma_6, R.raw.sound_putong_tw_draw_haoma_7,
            R.raw.sound_putong_tw_draw_haoma_8, R.raw.sound_putong_tw_draw_haoma_9,
            R.raw.sound_putong_tw_draw_haoma_10, R.raw.sound_putong_tw_draw_haoma_11,
            R.raw.sound_putong_tw_draw_haoma_12, R.raw.sound_putong_tw_draw_haoma_13,
            R.raw.sound_putong_tw_draw_haoma_14, R.raw.sound_putong_tw_draw_haoma_15,
            R.raw.sound_putong_tw_draw_haoma_16, R.raw.sound_putong_tw_draw_haoma_17,
            R.raw.sound_putong_tw_draw_haoma_18, R.raw.sound_putong_tw_draw_haoma_19,
            R.raw.sound_putong_tw_draw_haoma_20, R.raw.sound_putong_tw_draw_haoma_21,
            R.raw.sound_putong_tw_draw_haoma_22, R.raw.sound_putong_tw_draw_haoma_23,
            R.raw.sound_putong_tw_draw_haoma_24, R.raw.sound_putong_tw_draw_haoma_25,
            R.raw.sound_putong_tw_draw_haoma_26, R.raw.sound_putong_tw_draw_haoma_27,
            R.raw.sound_putong_tw_draw_haoma_28, R.raw.sound_putong_tw_draw_haoma_29,
            R.raw.sound_putong_tw_draw_haoma_30, R.raw.sound_putong_tw_draw_haoma_31,
            R.raw.sound_putong_tw_draw_haoma_32, R.raw.sound_putong_tw_draw_haoma_33,
            R.raw.sound_putong_tw_draw_haoma_34, R.raw.sound_putong_tw_draw_haoma_35,
            R.raw.sound_putong_tw_draw_haoma_36, R.raw.sound_putong_tw_draw_haoma_37,
            R.raw.sound_putong_tw_draw_haoma_38, R.raw.sound_putong_tw_draw_haoma_39,
            R.raw.sound_putong_tw_draw_haoma_40, R.raw.sound_putong_tw_draw_haoma_41,
            R.raw.sound_putong_tw_draw_haoma_42, R.raw.sound_putong_tw_draw_haoma_43,
            R.raw.sound_putong_tw_draw_haoma_44, R.raw.sound_putong_tw_draw_haoma_45,
            R.raw.sound_putong_tw_draw_haoma_46, R.raw.sound_putong_tw_draw_haoma_47,
            R.raw.sound_putong_tw_draw_haoma_48, R.raw.sound_putong_tw_draw_haoma_49,
    };

    /**
     * Double digits 00 to 99.
     */
    int[] sound_putong_twdouble = new int[]{
            R.raw.sound_putong_twdouble_0, R.raw.sound_putong_twdouble_1,
            R.raw.sound_putong_twdouble_2, R.raw.sound_putong_twdouble_3,
            R.raw.sound_putong_twdouble_4, R.raw.sound_putong_twdouble_5,
            R.raw.sound_putong_twdouble_6, R.raw.sound_putong_twdouble_7,
            R.raw.sound_putong_twdouble_8, R.raw.sound_putong_twdouble_9,
    };
}
