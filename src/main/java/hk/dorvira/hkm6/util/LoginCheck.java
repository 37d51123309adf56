/*
 * Treats any stored user_id other than "0" as logged in; a missing key counts as "0".
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

/*
* 用来检查是否用用户登录
* */

public class LoginCheck {
    public static boolean isLogin(Context context){
       return  !SharedPreferencesUtil.getInstance().getString("user_id","0").equals("0");
    }
}
