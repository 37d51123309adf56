package hk.dorvira.hkm6.util;

import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;

public class UtilRewardConvert {

    /**
     * The next draw's number in its very short form, the part from index 6, as the saved-ticket
     * list shows it: "113000045" gives "045".
     */
    public static String convertTWriqi(Custom_LotteryInfoDLTItem item) {
        return item.next_draw_kei.substring(6);
    }
}
