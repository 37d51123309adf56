package hk.dorvira.hkm6.util.mockserverside.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date to text and back, with a given pattern.
 */
public class DateUtils {

    public static String datePattern = "yyyy-MM-dd";

    public String convert2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Throws IllegalArgumentException when the text does not fit the pattern.
     */
    public Date convert2date(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException(value + " does not fit " + pattern, e);
        }
    }

    /**
     * Like convert2date, but null for empty or unreadable text.
     */
    public Date convert2DateNull(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
