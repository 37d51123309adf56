/*
 * Base helpers for classes that handle submitted entries: key building, separator trimming, random
 * ids, emptiness checks and weekday names. The dummy IP, install id and user id constants are
 * placeholders for callers without real values.
 */
package hk.dorvira.hkm6.util.mockserverside;

import android.content.Context;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.mockserverside.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 收注基礎工具類
 * 
 */
public class ServletInputBase {



    /** 空IP */
    public static final String dummy_ip = "0.0.0.0";
    /** 空手機IMEL */
    public static final String dummy_install_id = "dummy";

    /** 廣發用戶 */
    public static final String dummy_user_id = "99999";

    protected DateUtils dateUtils = new DateUtils();

    /**
     * 組裝 KEY
     * 
     * @param date
     * @param position
     * @param number
     * @return KEY 字符串
     */
    public static synchronized String convert2key(String date, String position, String number) {
        // Parts are joined as given, so convert2key("D", "3", "12") gives "D-3-12" and a null part
        // appears as "null".
        return date + "-" + position + "-" + number;
    }

    /**
     * 去掉空格及首尾的分隔符（/ , : x X）
     */
    protected String trimInput(String input) {
        // Spaces go first; then each separator check strips at most one character in this fixed
        // order, so "5,x" becomes "5," because the comma check ran before the x was removed. A
        // null input throws NullPointerException.
        String returnVal = input.replaceAll(" ", "");
        if (returnVal.endsWith("/")) {
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        }
        if (returnVal.endsWith(",")) {
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        }
        if (returnVal.endsWith(":")) {
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        }
        if (returnVal.endsWith("x") || returnVal.endsWith("X")) {
            returnVal = returnVal.substring(0, returnVal.length() - 1);
        }
        if (returnVal.startsWith("/")) {
            returnVal = returnVal.substring(1);
        }
        if (returnVal.startsWith(",")) {
            returnVal = returnVal.substring(1);
        }
        if (returnVal.startsWith(":")) {
            returnVal = returnVal.substring(1);
        }
        if (returnVal.startsWith("x") || returnVal.startsWith("X")) {
            returnVal = returnVal.substring(1);
        }
        return returnVal;
    }

    protected String getId() {
        return UUID.randomUUID().toString();
    }

    /**
     * 判斷字符串是否是空
     * 
     * @param value
     * @return true - 是空的
     */
    protected boolean isEmpty(String value) {
        // Null and zero-length count as empty, and so does the literal "(null)" in any letter
        // case; whitespace-only text does not.
        if (StringUtils.isEmpty(value)) {
            return true;
        }

        if ("(null)".equalsIgnoreCase(value)) {
            return true;
        }

        return false;
    }

    protected String toWeekTxt(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 of R.array.week must be
        // Sunday and the array needs seven entries; the calendar uses the default time zone.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return context.getResources().getStringArray(R.array.week)[dayOfWeek - 1];
    }
}
