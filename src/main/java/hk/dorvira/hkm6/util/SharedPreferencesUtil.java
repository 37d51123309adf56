/*
 * Wraps one SharedPreferences file in a static singleton. init builds it from a context, a file
 * name and a mode, and getInstance returns it. Each getter passes its default straight through,
 * and each put opens an editor for one value and applies it.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. init must run once (the Application does it) before
 * getInstance is used. Writes are applied at once to the in-memory copy and saved in the
 * background.
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    private final Context context;
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesUtil(Context context, String name, int mode) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(name, mode);
    }

    public static void init(Context context, String name, int mode) {
        // A second call replaces the instance, so later getInstance calls see the new file while
        // code holding the old instance keeps it.
        instance = new SharedPreferencesUtil(context, name, mode);
    }

    public static SharedPreferencesUtil getInstance() {
        // Returns null until init has run.
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public boolean exists(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * A missing key gives null.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        // Reading a key that was stored as another type throws ClassCastException.
        return sharedPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        // apply returns at once with no result, so the caller is not told when a disk write fails.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
