/*
 * Base of most request bodies here. Its constructor tries to set each of thirteen header fields
 * from the package info, shared preferences, AppUtils and fixed values, so every subclass built
 * with a Context carries them. Subclasses only add their own fields and call super(context). The
 * public setters let callers change any header value after construction.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;
import android.content.pm.PackageManager;

import hk.dorvira.hkm6.util.AppUtils;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.Locale;

public class RequestBaseVo {
    private String app_version;
    private String choose_loc;
    private String country_code;
    private String dev_id;
    private String install_id;
    private String last_connect_date;
    private String os;
    private String subversion;
    private String token;
    private String user_id;
    private String version;
    private String version_code;
    private String version_secret;

    /**
     * The SharedPreferencesUtil instance and the Context are used without null checks, so both
     * must be usable when any request object is built.
     */
    public RequestBaseVo(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        try {
            // Both values come from the package info for this fixed package name. If the lookup
            // throws NameNotFoundException, the catch only prints the trace, so app_version and
            // version_code stay null and construction still succeeds. A failure on this line also
            // skips the next one.
            setApp_version(context.getPackageManager().getPackageInfo("hk.dorvira.hkm6", 0).versionName);
            // versionCode is an int turned into text, for example 42 becomes "42".
            setVersion_code(String.valueOf(context.getPackageManager().getPackageInfo("hk.dorvira.hkm6", 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            int versionCode = context.getPackageManager().getPackageInfo("hk.dorvira.hkm6", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing preference keys fall back to their defaults: country_code, last_connect_date and
        // install_id become empty strings.
        setCountry_code(sp.getString("hkm6_install_country_code", ""));
        setOs("android");
        // The same fixed string is sent as version_secret on every request built from this class.
        setVersion_secret("VERSION_SECRET_PLACEHOLDER");
        setDev_id(new AppUtils(context).getUniqueID());
        // The token always starts empty here, so a request that needs one must call setToken after
        // construction.
        setToken("");
        setLast_connect_date(sp.getString("hkm6_install_last_time_date", ""));
        setInstall_id(sp.getString("hkm6_install_id", ""));
        if (Locale.getDefault().toString().equals("CN")) {
        }
        setSubversion("");
        setVersion("hkm6");
        // With no stored user_id, the value defaults to "0" rather than empty.
        setUser_id(sp.getString("user_id", "0"));
        try {
            // A stored value of "1" gives "CN", and any other value gives "TW", including the
            // default "0" when the key is absent. If getString throws, the catch prints the trace
            // and choose_loc stays null.
            if (SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0").equals("1")) {
                setChoose_loc("CN");
            } else {
                setChoose_loc("TW");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getApp_version() {
        return app_version;
    }

    public String getChoose_loc() {
        return choose_loc;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDev_id() {
        return dev_id;
    }

    public String getInstall_id() {
        return install_id;
    }

    public String getLast_connect_date() {
        return last_connect_date;
    }

    public String getOs() {
        return os;
    }

    public String getSubversion() {
        return subversion;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_secret() {
        return version_secret;
    }

    public void setApp_version(String appVersion) {
        app_version = appVersion;
    }

    public void setChoose_loc(String chooseLoc) {
        choose_loc = chooseLoc;
    }

    public void setCountry_code(String countryCode) {
        country_code = countryCode;
    }

    public void setDev_id(String devId) {
        dev_id = devId;
    }

    public void setInstall_id(String installId) {
        install_id = installId;
    }

    public void setLast_connect_date(String lastConnectDate) {
        last_connect_date = lastConnectDate;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSubversion(String subversion) {
        this.subversion = subversion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String userId) {
        user_id = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(String versionCode) {
        version_code = versionCode;
    }

    public void setVersion_secret(String versionSecret) {
        version_secret = versionSecret;
    }
}
