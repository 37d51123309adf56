/*
 * Produces Glide cache keys tied to the installed app version, so cached entries stop matching
 * when the version changes. getSignature memoizes one Key per package name in a concurrent map,
 * and createSignature builds it from the package's versionCode.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.Key;

/**
 * 版本管理
 */
public abstract class AppVersionSignature {
    private static final ConcurrentHashMap signatureCache = new ConcurrentHashMap();

    public static Key getSignature(Context context) {
        String packageNname = context.getPackageName();
        ConcurrentHashMap memoized = signatureCache;
        Key result = (Key)memoized.get(packageNname);
        if(result == null) {
            result = createSignature(context);
            // putIfAbsent settles races. If two threads both miss, the first Key stored wins and
            // the other thread returns that Key, so every caller shares one.
            Key currentValue = (Key)memoized.putIfAbsent(packageNname, result);
            if(currentValue != null) {
                result = currentValue;
            }
        }

        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo versionCode = null;

        try {
            PackageInfo packageKey = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageKey;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to a random signature when the package info is unavailable
        String signature = versionCode != null?String.valueOf(versionCode.versionCode):UUID.randomUUID().toString();
        // A fallback UUID key is cached like any other. It stays fixed for the life of the process
        // but differs on the next launch.
        return new StringSignature(signature);
    }
}
