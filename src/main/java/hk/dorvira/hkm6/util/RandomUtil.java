/*
 * Draws distinct random integers from 0 to maxnum inclusive, with a caller-owned map recording
 * numbers already taken, so passing one map across calls keeps later draws off earlier ones. Three
 * methods skip mapped keys; the remove variant picks only mapped keys and deletes them.
 */
package hk.dorvira.hkm6.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomUtil {

    /**
     * Each accepted number is stored with i as its value, tagging which group took it; with maxnum
     * 4 the loop ends once all five values 0 to 4 are keys, even if count is larger.
     */
    public static List getRandomDanTuoList(int maxnum, HashMap<Integer, Integer> hs_5bo, int count, int i) {
        List list = new ArrayList();
        Random random = new Random();
        do {
            int n = random.nextInt(maxnum + 1);
            if (hs_5bo != null) {
                if (!hs_5bo.containsKey(n)) {
                    list.add(n);
                    hs_5bo.put(n, i);
                }
            }
        }
        while (list.size() < count && hs_5bo.size() <= maxnum);
        return list;
    }

    public static List getRandomFanList(int maxnum, HashMap<Integer, Integer> hs_5bo, int count) {
        List list = new ArrayList();
        Random random = new Random();
        // temp blocks repeats within this call without writing to the caller's map, which this
        // method leaves unchanged.
        HashMap<Integer, Integer> temp = new HashMap<>();
        do {
            int n = random.nextInt(maxnum + 1);
            if (hs_5bo != null) {
                if (!hs_5bo.containsKey(n) && !temp.containsKey(n)) {
                    list.add(n);
                    temp.put(n, n);
                }
            }
        }
        while (list.size() < count && hs_5bo.size() + temp.size() <= maxnum);
        return list;
    }

    public static List getRandomList(int maxnum, Map<Integer, Integer> hs_5bo, int count) {
        List list = new ArrayList();
        Random random = new Random();
        do {
            int n = random.nextInt(maxnum + 1);
            if (hs_5bo != null) {
                if (!hs_5bo.containsKey(n)) {
                    list.add(n);
                    hs_5bo.put(n, n);
                }
            }
        }
        while (list.size() < count && hs_5bo.size() <= maxnum);
        return list;
    }

    public static List getRandomRemoveList(int maxnum, HashMap<Integer, Integer> hs_5bo, int count) {
        List list = new ArrayList();
        Random random = new Random();
        HashMap<Integer, Integer> temp = new HashMap<>();
        do {
            int n = random.nextInt(maxnum + 1);
            if (hs_5bo != null) {
                // Only numbers present in the map qualify, and each pick is removed from it, so
                // the loop ends when count is met or the map is empty.
                if (hs_5bo.containsKey(n) && !temp.containsKey(n)) {
                    list.add(n);
                    temp.put(n, n);
                    hs_5bo.remove(n);
                }
            }
        }
        while (list.size() < count && hs_5bo.size() > 0);
        return list;
    }
}
