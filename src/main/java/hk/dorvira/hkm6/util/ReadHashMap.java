/*
 * Reads keys and values out of maps into arrays, lists, comma-joined strings and JSON arrays, and
 * checks whether a string appears in an array or comma-separated list. The list helpers add into a
 * list the caller supplies and return it, so results build up across calls. Output order follows
 * the map's iteration order.
 */
package hk.dorvira.hkm6.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class ReadHashMap {

    public static String[] Hash2List(Map<Integer, String> hs_5) {
        Map<Integer, String> tempTxt = new HashMap();
        String[] txtArray = new String[hs_5.size()];
        int i = 0;
        for (int key : hs_5.keySet()) {
            // Keys are shifted by one, so a key 0 appears as "1".
            txtArray[i] = String.valueOf(key + 1);
            i++;
        }
        return txtArray;

    }

    public static List getIntKeys(Map<Integer, Integer> hs_5bo, List list) {
        for (int key : hs_5bo.keySet()) {
            list.add(key);
        }
        return list;
    }

    public static List getStringKeys(Map<String, String> hs_5bo, List list) {
        for (String key : hs_5bo.keySet()) {
            list.add(key);
        }
        return list;
    }

    /**
     * Splits keys by value: matching keys are appended to sel, and all others go into the new list
     * that is returned.
     */
    public static List getStringKeysByValue(HashMap<String, String> hs_rec, String value, List sel) {
        List not_sel = new ArrayList();
        for (String key : hs_rec.keySet()) {
            if (hs_rec.get(key).equals(value)) {
                sel.add(key);
            } else {
                not_sel.add(key);
            }
        }
        return not_sel;
    }


    public static boolean isThere(String[] strs, String value) {
        int i;
        boolean f_chk = false;
        for (i = 0; i < strs.length; i++) {
            if (strs[i].equals(value)) {
                f_chk = true;
            }
        }
        return f_chk;
    }

    public String getSelectUserList(Map<String, Integer> hsSelUser) {
        String master_list = "";
        Iterator iter = hsSelUser.keySet().iterator();

        while (iter.hasNext()) {
            // Values, not keys, are joined, each followed by a comma; values 3 and 7 give "3,7,"
            // or "7,3," depending on iteration order.
            master_list = master_list + hsSelUser.get(iter.next()) + ",";
        }
        return master_list;
    }

    public static boolean isThere(String inlist, String value) {
        if (inlist == null) {
            return false;
        }
        boolean f_chk = false;
        // Matching is exact per piece, so a space after a comma makes "a, b" miss "b".
        String[] strs = inlist.split(",");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals(value)) {
                f_chk = true;
            }
        }
        return f_chk;
    }

    public static JSONArray getStringKeys(HashMap<String, String> mapScheme) {
        Set<String> set = mapScheme.keySet();
        JSONArray jsArr = new JSONArray();
        for (String key : set) {
            jsArr.put(key);
        }
        return jsArr;
    }
}
