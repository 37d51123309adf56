/*
 * Request body that adds action, filename and password strings to the header RequestBaseVo builds
 * from the Context and shared preferences; only the file's name is carried, no file content.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class ImageUpLoadVo extends RequestBaseVo {
    String action;
    String filename;
    String password;

    public ImageUpLoadVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getFilename() {
        return filename;
    }

    public String getPassword() {
        return password;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
