/*
 * Maps an index from 0 to 12 to a zodiac drawable resource id.
 */
package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the zodiac images
public interface zodiacImage {

    /**
     * Thirteen ids, zodiac_00 to zodiac_12, with index n giving zodiac_n; index 13 throws.
     */
    int[] zodiac_image = new int[] {
            R.drawable.zodiac_00, R.drawable.zodiac_01, R.drawable.zodiac_02,
            R.drawable.zodiac_03, R.drawable.zodiac_04, R.drawable.zodiac_05,
            R.drawable.zodiac_06, R.drawable.zodiac_07, R.drawable.zodiac_08,
            R.drawable.zodiac_09, R.drawable.zodiac_10, R.drawable.zodiac_11,
            R.drawable.zodiac_12,
    };
}
