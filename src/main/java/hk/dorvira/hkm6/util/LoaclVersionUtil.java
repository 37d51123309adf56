package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class LoaclVersionUtil {
    //获取版本号
    public static int getLoaclVersion(Context ctx) {
        // Reads versionCode of the fixed package "hk.dorvira.hkm6", not of ctx's own package. It
        // falls back to 1 when that package is not found.
        int versionCode = 1;
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();

            PackageInfo pi = pm.getPackageInfo("hk.dorvira.hkm6",0);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("getLoaclVersionErr"+e.toString());
        }
        return versionCode;
    }

    /**
     * Same lookup for versionName, which gives "" when the package is not found.
     */
    public static String getLoaclVersionName(Context ctx) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();

            PackageInfo pi = pm.getPackageInfo("hk.dorvira.hkm6",0);
            versionName = pi.versionName;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("getLoaclVersionName"+e.toString());
        }
        return versionName;
    }
}
