/*
 * Maps the default locale's country to a language tag: "CN" gives "zh-CN", and any other country,
 * including an empty one, gives "zh-TW".
 */
package hk.dorvira.hkm6.util;

import java.util.Locale;

public class LanguageUtil {

    public static String getCountryName(){
        String countryName ="zh-CN";
        //获取当前区域
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        if (country.equals("CN")){ //中国
            countryName="zh-CN";
        }else{
            countryName = "zh-TW";
        }

        return   countryName;
    }

}
