/*
 * Picks a server domain at random from comma-separated lists in shared preferences. The
 * constructor sets the static preferences field that the static getters read, so an SV must be
 * built before they are called. getsid prefers the stored system domain list, then a per-country
 * entry in the install-time JSON, then resource defaults chosen by environment.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import hk.braderix.utils.Acs;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;

import org.json.JSONException;
import org.json.JSONObject;

import common.ArrayJoiner;

public class SV {

    static SharedPreferencesUtil sharedPreferencesUtil;

    Context context;

    public SV(Context con) {
        this.context = con;
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
    }

    //SID回傳
    public static String getForumSid() {
        String tempData = sharedPreferencesUtil.getString("hkm6_forum_SV", "");
        String[] dataArr = tempData.split(",");
        int total_server = dataArr.length;
        // Math.random is in [0,1), so with three entries the product truncates to index 0, 1 or 2
        // with equal odds.
        String sid = dataArr[(int) (total_server * Math.random())];
        return sid;
    }

    public static void main(String[] args) {
    }

    public static String getsid() {
        String sid = "";
        String country_code = sharedPreferencesUtil.getString("hkm6_install_country_code", "");
        String tag = "";

        // CN, HK and TW each select their own key in the install JSON; any other code uses the
        // other-region key.
        if (country_code.equals("CN")) {
            tag = "https_cn_draw_domain";
        } else if (country_code.equals("HK")) {
            tag = "https_hk_draw_domain";
        } else if (country_code.equals("TW")) {
            tag = "https_tw_draw_domain";
        } else {
            tag = "https_other_draw_domain";
        }

        String tempData = sharedPreferencesUtil.getString("system_domains", "");

        // 沒有系統域名時，改用安裝時保存的域名
        if (ArrayJoiner.isEmpty(tempData)) {
            JSONObject jsonObject;
            String installData = sharedPreferencesUtil.getString("hkm6_install_SV", "");

            try {
                jsonObject = new JSONObject(installData);
                tempData = jsonObject.getString(tag);
            } catch (JSONException e) {
                // A malformed install JSON or a missing key for this region both land here, and
                // the list is replaced with two domains from string resources.
                KLog.e("getsid domain error", e);
                Context con = sharedPreferencesUtil.getContext();

                if (Acs.env_production)
                    tempData = con.getString(R.string.https_draw_domain_hk1) + "," + con.getString(R.string.https_draw_domain_hk);
                else
                    tempData = con.getString(R.string.demo_https_draw_domain_hk1) + "," + con.getString(R.string.demo_https_draw_domain_hk);

            }
        }

        String[] dataArr = tempData.split(",");
        int total_server = dataArr.length;
        sid = dataArr[(int) (total_server * Math.random())];
        return sid;
    }
}
