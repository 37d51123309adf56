package hk.dorvira.hkm6.constant;

// Drawable resource ids of the zodiac images
public interface zodiacImage {

    /**
     * Holds 13 ids, so valid indexes are 0 to 12.
     */
    int[] zodiac_image = new int[] {
            2131231521, 2131231522, 2131231286,
            2131230947, 2131231641, 2131230870,
            2131231520, 2131231158, 2131231715,
            2131230945, 2131230982, 2131231435,
            2131231830,
    };
}
