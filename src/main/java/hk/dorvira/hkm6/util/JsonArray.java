package hk.dorvira.hkm6.util;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray {

    /**
     * A new array with the elements in reverse order.
     */
    public JSONArray exchange(JSONArray array) throws JSONException {
        JSONArray reversed = new JSONArray();
        for (int i = array.length() - 1; i >= 0; i--) {
            reversed.put(array.get(i));
        }
        return reversed;
    }
}
