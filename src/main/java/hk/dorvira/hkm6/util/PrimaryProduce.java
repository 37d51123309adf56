/*
 * Builds two strings from the current clock: the calendar year in the default time zone, and a
 * numeric identifier made of the millisecond time followed by a random integer.
 */
package hk.dorvira.hkm6.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class PrimaryProduce {

    public static String getSystemYear(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int i = cal.get(Calendar.YEAR);
        return String.valueOf(i);
    }

    public static void main(String[] args) {
        System.out.println(getSystemYear());
    }

    // 以當前毫秒時間加上隨機數產生編號
    public static String produce() {
        long number = System.currentTimeMillis();
        Random random = new Random();
        float num;
        // nextFloat is in [0,1), so the truncated value runs from 0 to 99999999 with no zero
        // padding, and the identifier's length can vary.
        num = random.nextFloat()*100000000;
        int num1 = (int) num;
        String str = new Integer(num1).toString();
        String member_no= number + str;
        return member_no;
    }
}
