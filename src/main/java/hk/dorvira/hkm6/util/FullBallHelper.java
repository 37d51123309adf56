package hk.dorvira.hkm6.util;

import hk.dorvira.hkm6.constant.null_Image;

import java.util.HashMap;
import java.util.List;

/**
 * Pads a ball grid's list with empty slots.
 */
public class FullBallHelper {

    /**
     * Adds empty slots until the list fills whole rows of count balls, so that what is added next
     * starts a new row. 6 balls and a count of 8 get 2 slots; 8 balls get none.
     */
    public static void fullBall(int count, List inputMap) {
        while (inputMap.size() % count != 0) {
            HashMap map = new HashMap();
            map.put("grid_image_item", null_Image.null_Image_image[0]);
            inputMap.add(map);
        }
    }
}
