package hk.dorvira.hkm6.widget.dragRecyclerview.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache in the app's cache directory: each value is stored serialized in a file
 * named after its key.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode()))))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
