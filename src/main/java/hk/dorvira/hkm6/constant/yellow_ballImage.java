/*
 * Holds tables of Android drawable resource ids for yellow ball images. In each table the array
 * position equals the number or digit in the drawable's name. The interface fields are implicitly
 * public static final, so callers read them as yellow_ballImage.yellowBallImage and similar. The
 * references are fixed, but the int arrays themselves are shared and writable, so an element
 * change made through one field is seen by every reader. The two-digit tables cover 0 to 100,
 * except the grey one, which stops at 49. The single tables hold the ten digits 0 to 9, and a
 * lookup outside a table's range throws ArrayIndexOutOfBoundsException.
 */
package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the yellow lottery balls
public interface yellow_ballImage {

    /**
     * 101 ids, ball_yellow_00 through ball_yellow_100, so index n gives the image named with n:
     * yellowBallImage[7] is ball_yellow_07 and yellowBallImage[100] is ball_yellow_100. Valid
     * indices are 0 to 100; 101 or a negative index throws.
     */
    int[] yellowBallImage = new int[]{
            R.drawable.ball_yellow_00, R.drawable.ball_yellow_01, R.drawable.ball_yellow_02, R.drawable.ball_yellow_03, R.drawable.ball_yellow_04, R.drawable.ball_yellow_05, R.drawable.ball_yellow_06,
            R.drawable.ball_yellow_07, R.drawable.ball_yellow_08, R.drawable.ball_yellow_09, R.drawable.ball_yellow_10, R.drawable.ball_yellow_11, R.drawable.ball_yellow_12, R.drawable.ball_yellow_13, R.drawable.ball_yellow_14, R.drawable.ball_yellow_15,
            R.drawable.ball_yellow_16, R.drawable.ball_yellow_17, R.drawable.ball_yellow_18, R.drawable.ball_yellow_19, R.drawable.ball_yellow_20, R.drawable.ball_yellow_21, R.drawable.ball_yellow_22, R.drawable.ball_yellow_23, R.drawable.ball_yellow_24,
            R.drawable.ball_yellow_25, R.drawable.ball_yellow_26, R.drawable.ball_yellow_27, R.drawable.ball_yellow_28, R.drawable.ball_yellow_29, R.drawable.ball_yellow_30, R.drawable.ball_yellow_31, R.drawable.ball_yellow_32, R.drawable.ball_yellow_33,
            R.drawable.ball_yellow_34, R.drawable.ball_yellow_35, R.drawable.ball_yellow_36, R.drawable.ball_yellow_37, R.drawable.ball_yellow_38, R.drawable.ball_yellow_39, R.drawable.ball_yellow_40, R.drawable.ball_yellow_41, R.drawable.ball_yellow_42,
            R.drawable.ball_yellow_43, R.drawable.ball_yellow_44, R.drawable.ball_yellow_45, R.drawable.ball_yellow_46, R.drawable.ball_yellow_47, R.drawable.ball_yellow_48, R.drawable.ball_yellow_49, R.drawable.ball_yellow_50, R.drawable.ball_yellow_51,
            R.drawable.ball_yellow_52, R.drawable.ball_yellow_53, R.drawable.ball_yellow_54, R.drawable.ball_yellow_55, R.drawable.ball_yellow_56, R.drawable.ball_yellow_57, R.drawable.ball_yellow_58, R.drawable.ball_yellow_59, R.drawable.ball_yellow_60,
            R.drawable.ball_yellow_61, R.drawable.ball_yellow_62, R.drawable.ball_yellow_63, R.drawable.ball_yellow_64, R.drawable.ball_yellow_65, R.drawable.ball_yellow_66, R.drawable.ball_yellow_67, R.drawable.ball_yellow_68, R.drawable.ball_yellow_69,
            R.drawable.ball_yellow_70, R.drawable.ball_yellow_71, R.drawable.ball_yellow_72, R.drawable.ball_yellow_73, R.drawable.ball_yellow_74, R.drawable.ball_yellow_75, R.drawable.ball_yellow_76, R.drawable.ball_yellow_77, R.drawable.ball_yellow_78,
            R.drawable.ball_yellow_79, R.drawable.ball_yellow_80, R.drawable.ball_yellow_81, R.drawable.ball_yellow_82, R.drawable.ball_yellow_83, R.drawable.ball_yellow_84, R.drawable.ball_yellow_85, R.drawable.ball_yellow_86, R.drawable.ball_yellow_87,
            R.drawable.ball_yellow_88, R.drawable.ball_yellow_89, R.drawable.ball_yellow_90, R.drawable.ball_yellow_91, R.drawable.ball_yellow_92, R.drawable.ball_yellow_93, R.drawable.ball_yellow_94, R.drawable.ball_yellow_95, R.drawable.ball_yellow_96,
            R.drawable.ball_yellow_97, R.drawable.ball_yellow_98, R.drawable.ball_yellow_99, R.drawable.ball_yellow_100,
    };

    /**
     * Points to the very same array object as yellowBallImage rather than a copy, so both names
     * return identical ids and a write to an element through either name shows through the other.
     */
    int[] yellow_ballImage_2 = yellowBallImage;

    /**
     * 50 ids covering indices 0 to 49: slots 1 to 49 use the grey variants, but slot 0 reuses the
     * plain ball_yellow_00 image since no grey 00 entry is listed. Unlike the other two-digit
     * tables it ends at 49, so yellow_grey_ballImage[50] throws ArrayIndexOutOfBoundsException;
     * grey images for higher numbers have to be appended in order to keep index equal to number.
     */
    int[] yellow_grey_ballImage = new int[]{
            R.drawable.ball_yellow_00, R.drawable.ball_yellow_grey_01, R.drawable.ball_yellow_grey_02, R.drawable.ball_yellow_grey_03, R.drawable.ball_yellow_grey_04, R.drawable.ball_yellow_grey_05, R.drawable.ball_yellow_grey_06,
            R.drawable.ball_yellow_grey_07, R.drawable.ball_yellow_grey_08, R.drawable.ball_yellow_grey_09, R.drawable.ball_yellow_grey_10, R.drawable.ball_yellow_grey_11, R.drawable.ball_yellow_grey_12, R.drawable.ball_yellow_grey_13, R.drawable.ball_yellow_grey_14, R.drawable.ball_yellow_grey_15,
            R.drawable.ball_yellow_grey_16, R.drawable.ball_yellow_grey_17, R.drawable.ball_yellow_grey_18, R.drawable.ball_yellow_grey_19, R.drawable.ball_yellow_grey_20, R.drawable.ball_yellow_grey_21, R.drawable.ball_yellow_grey_22, R.drawable.ball_yellow_grey_23, R.drawable.ball_yellow_grey_24,
            R.drawable.ball_yellow_grey_25, R.drawable.ball_yellow_grey_26, R.drawable.ball_yellow_grey_27, R.drawable.ball_yellow_grey_28, R.drawable.ball_yellow_grey_29, R.drawable.ball_yellow_grey_30, R.drawable.ball_yellow_grey_31, R.drawable.ball_yellow_grey_32, R.drawable.ball_yellow_grey_33,
            R.drawable.ball_yellow_grey_34, R.drawable.ball_yellow_grey_35, R.drawable.ball_yellow_grey_36, R.drawable.ball_yellow_grey_37, R.drawable.ball_yellow_grey_38, R.drawable.ball_yellow_grey_39, R.drawable.ball_yellow_grey_40, R.drawable.ball_yellow_grey_41, R.drawable.ball_yellow_grey_42,
            R.drawable.ball_yellow_grey_43, R.drawable.ball_yellow_grey_44, R.drawable.ball_yellow_grey_45, R.drawable.ball_yellow_grey_46, R.drawable.ball_yellow_grey_47, R.drawable.ball_yellow_grey_48, R.drawable.ball_yellow_grey_49
    };

    /**
     * 101 ids from ball_yellow_grey_lose_00 to ball_yellow_grey_lose_100, aligned index for index
     * with yellowBallImage, so the same number n picks the matching image from either table: index
     * 42 gives ball_yellow_grey_lose_42 here and ball_yellow_42 there.
     */
    int[] yellow_grey_lose_ballImage = new int[]{
            R.drawable.ball_yellow_grey_lose_00, R.drawable.ball_yellow_grey_lose_01, R.drawable.ball_yellow_grey_lose_02, R.drawable.ball_yellow_grey_lose_03, R.drawable.ball_yellow_grey_lose_04, R.drawable.ball_yellow_grey_lose_05,
            R.drawable.ball_yellow_grey_lose_06, R.drawable.ball_yellow_grey_lose_07, R.drawable.ball_yellow_grey_lose_08, R.drawable.ball_yellow_grey_lose_09, R.drawable.ball_yellow_grey_lose_10, R.drawable.ball_yellow_grey_lose_11, R.drawable.ball_yellow_grey_lose_12, R.drawable.ball_yellow_grey_lose_13, R.drawable.ball_yellow_grey_lose_14,
            R.drawable.ball_yellow_grey_lose_15, R.drawable.ball_yellow_grey_lose_16, R.drawable.ball_yellow_grey_lose_17, R.drawable.ball_yellow_grey_lose_18, R.drawable.ball_yellow_grey_lose_19, R.drawable.ball_yellow_grey_lose_20, R.drawable.ball_yellow_grey_lose_21, R.drawable.ball_yellow_grey_lose_22, R.drawable.ball_yellow_grey_lose_23,
            R.drawable.ball_yellow_grey_lose_24, R.drawable.ball_yellow_grey_lose_25, R.drawable.ball_yellow_grey_lose_26, R.drawable.ball_yellow_grey_lose_27, R.drawable.ball_yellow_grey_lose_28, R.drawable.ball_yellow_grey_lose_29, R.drawable.ball_yellow_grey_lose_30, R.drawable.ball_yellow_grey_lose_31, R.drawable.ball_yellow_grey_lose_32,
            R.drawable.ball_yellow_grey_lose_33, R.drawable.ball_yellow_grey_lose_34, R.drawable.ball_yellow_grey_lose_35, R.drawable.ball_yellow_grey_lose_36, R.drawable.ball_yellow_grey_lose_37, R.drawable.ball_yellow_grey_lose_38, R.drawable.ball_yellow_grey_lose_39, R.drawable.ball_yellow_grey_lose_40, R.drawable.ball_yellow_grey_lose_41,
            R.drawable.ball_yellow_grey_lose_42, R.drawable.ball_yellow_grey_lose_43, R.drawable.ball_yellow_grey_lose_44, R.drawable.ball_yellow_grey_lose_45, R.drawable.ball_yellow_grey_lose_46, R.drawable.ball_yellow_grey_lose_47, R.drawable.ball_yellow_grey_lose_48, R.drawable.ball_yellow_grey_lose_49, R.drawable.ball_yellow_grey_lose_50,
            R.drawable.ball_yellow_grey_lose_51, R.drawable.ball_yellow_grey_lose_52, R.drawable.ball_yellow_grey_lose_53, R.drawable.ball_yellow_grey_lose_54, R.drawable.ball_yellow_grey_lose_55, R.drawable.ball_yellow_grey_lose_56, R.drawable.ball_yellow_grey_lose_57, R.drawable.ball_yellow_grey_lose_58, R.drawable.ball_yellow_grey_lose_59,
            R.drawable.ball_yellow_grey_lose_60, R.drawable.ball_yellow_grey_lose_61, R.drawable.ball_yellow_grey_lose_62, R.drawable.ball_yellow_grey_lose_63, R.drawable.ball_yellow_grey_lose_64, R.drawable.ball_yellow_grey_lose_65, R.drawable.ball_yellow_grey_lose_66, R.drawable.ball_yellow_grey_lose_67, R.drawable.ball_yellow_grey_lose_68,
            R.drawable.ball_yellow_grey_lose_69, R.drawable.ball_yellow_grey_lose_70, R.drawable.ball_yellow_grey_lose_71, R.drawable.ball_yellow_grey_lose_72, R.drawable.ball_yellow_grey_lose_73, R.drawable.ball_yellow_grey_lose_74, R.drawable.ball_yellow_grey_lose_75, R.drawable.ball_yellow_grey_lose_76, R.drawable.ball_yellow_grey_lose_77,
            R.drawable.ball_yellow_grey_lose_78, R.drawable.ball_yellow_grey_lose_79, R.drawable.ball_yellow_grey_lose_80, R.drawable.ball_yellow_grey_lose_81, R.drawable.ball_yellow_grey_lose_82, R.drawable.ball_yellow_grey_lose_83, R.drawable.ball_yellow_grey_lose_84, R.drawable.ball_yellow_grey_lose_85, R.drawable.ball_yellow_grey_lose_86,
            R.drawable.ball_yellow_grey_lose_87, R.drawable.ball_yellow_grey_lose_88, R.drawable.ball_yellow_grey_lose_89, R.drawable.ball_yellow_grey_lose_90, R.drawable.ball_yellow_grey_lose_91, R.drawable.ball_yellow_grey_lose_92, R.drawable.ball_yellow_grey_lose_93, R.drawable.ball_yellow_grey_lose_94, R.drawable.ball_yellow_grey_lose_95,
            R.drawable.ball_yellow_grey_lose_96, R.drawable.ball_yellow_grey_lose_97, R.drawable.ball_yellow_grey_lose_98, R.drawable.ball_yellow_grey_lose_99, R.drawable.ball_yellow_grey_lose_100,
    };

    /**
     * Ten ids with index equal to the digit; indexing with each digit of a number, for example 3
     * and then 7 for 37, yields ball_yellow_single_3 and ball_yellow_single_7.
     */
    int[] yellow_single_ballImage = new int[]{
            R.drawable.ball_yellow_single_0, R.drawable.ball_yellow_single_1, R.drawable.ball_yellow_single_2, R.drawable.ball_yellow_single_3, R.drawable.ball_yellow_single_4, R.drawable.ball_yellow_single_5, R.drawable.ball_yellow_single_6, R.drawable.ball_yellow_single_7, R.drawable.ball_yellow_single_8, R.drawable.ball_yellow_single_9,
    };

    /**
     * Grey counterpart of yellow_single_ballImage with the same ten-slot layout, so the same digit
     * index is valid in both tables; index 10 or above throws.
     */
    int[] yellow_grey_single_ballImage = new int[]{
            R.drawable.ball_yellow_grey_single_0, R.drawable.ball_yellow_grey_single_1, R.drawable.ball_yellow_grey_single_2, R.drawable.ball_yellow_grey_single_3,
            R.drawable.ball_yellow_grey_single_4, R.drawable.ball_yellow_grey_single_5, R.drawable.ball_yellow_grey_single_6, R.drawable.ball_yellow_grey_single_7,
            R.drawable.ball_yellow_grey_single_8, R.drawable.ball_yellow_grey_single_9,
    };


    /**
     * Third ten-slot digit table, ball_yellow_grey_single_lose_0 to _9, keeping the
     * index-equals-digit rule; all three single tables have to stay in step if digit images are
     * added or reordered.
     */
    int[] yellow_grey_single_lose_ballImage = new int[]{
            R.drawable.ball_yellow_grey_single_lose_0, R.drawable.ball_yellow_grey_single_lose_1, R.drawable.ball_yellow_grey_single_lose_2,
            R.drawable.ball_yellow_grey_single_lose_3, R.drawable.ball_yellow_grey_single_lose_4, R.drawable.ball_yellow_grey_single_lose_5,
            R.drawable.ball_yellow_grey_single_lose_6, R.drawable.ball_yellow_grey_single_lose_7, R.drawable.ball_yellow_grey_single_lose_8,
            R.drawable.ball_yellow_grey_single_lose_9,
    };
}
