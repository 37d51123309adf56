package hk.dorvira.hkm6.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the draw calendars. Dates are "dd/MM/yyyy" strings (day and month may have
 * one digit); months are "M/yyyy" strings.
 */
public class CalendarCalculate {

    private static Calendar toCalendar(String date) {
        try {
            Date d = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a dd/MM/yyyy date: " + date, e);
        }
    }

    /**
     * 1 when date1 is after date2, -1 when before, 0 when the same day.
     */
    public static int big0rSmall(String date1, String date2) {
        int cp = toCalendar(date1).compareTo(toCalendar(date2));
        return cp > 0 ? 1 : (cp < 0 ? -1 : 0);
    }

    /**
     * Whole months from the month of date1 to the month of date2, e.g. 1 for 31/01 and 01/02.
     */
    public static int getMonth(String date1, String date2) {
        Calendar c1 = toCalendar(date1);
        Calendar c2 = toCalendar(date2);
        return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
                + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
    }

    /**
     * The month that is months after the month of date, as "M/yyyy": "15/11/2024" and 2 give
     * "1/2025".
     */
    public static String getMonthCalculate(String date, int months) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }

    /**
     * Day of the week, 0 for Sunday to 6 for Saturday.
     */
    public static int getWeekOfDateInt(String date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getDaysOfMonth(String date) {
        return toCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same month number, whatever the year.
     */
    public static boolean isSameMonth(String date1, String date2) {
        return toCalendar(date1).get(Calendar.MONTH) == toCalendar(date2).get(Calendar.MONTH);
    }

    public static boolean isSameMonthYear(String date1, String date2) {
        Calendar c1 = toCalendar(date1);
        Calendar c2 = toCalendar(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }
}
