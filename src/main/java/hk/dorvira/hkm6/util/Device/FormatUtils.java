package hk.dorvira.hkm6.util.Device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * How long ago the date was: 剛剛 under a minute, then minutes, hours and days up to a week,
     * then the date itself.
     */
    public static String getDescriptionTimeFromDate(Date date) {
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "剛剛";
        } else if (minutes < 60) {
            return minutes + "分鐘前";
        } else if (minutes < 24 * 60) {
            return (minutes / 60) + "小時前";
        } else if (minutes < 7 * 24 * 60) {
            return (minutes / (24 * 60)) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
