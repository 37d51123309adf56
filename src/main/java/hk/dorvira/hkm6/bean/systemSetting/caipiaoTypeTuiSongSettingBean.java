/*
 * Keeps per-lottery on/off choices as one JSON object string under shared_name_2 in
 * SharedPreferencesUtil. Each enabled key maps to "Y", and disabled keys are simply absent. The
 * "activity_system_setting_diquwanfa" preference picks the arrays in use: "1" picks the
 * single-entry mainland pair, and any other value picks the seven-entry pair. Keys and label
 * resource ids are matched by index. Readers treat a missing key, a value other than "Y", or a
 * JSON parse failure as off.
 */
package hk.dorvira.hkm6.bean.systemSetting;

import android.content.Context;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class caipiaoTypeTuiSongSettingBean {
    static String shared_name_2 = "caipiaotuisongsetting_2";
    static String  shared_name_cum_select_setting_2 = "caipiaotuisongsettingcumselect_2";
    /**
     * Order must match caipiaoType_cn_2, because index i here is the key for label i there, both
     * when reading and when saving.
     */
    static String[] caipiaoType_2 = {

            "caipiaosetting_liuhecai",
            "caipiaosetting_jingcai",
            "caipiaosetting_daletou",
            "caipiaosetting_ttl",
            "caipiaosetting_weilicai",
            "caipiaosetting_sanxing",
            "caipiaosetting_xixing"

    };

    /**
     * Used with caipiaoType_cn_main_land when the diquwanfa preference is "1".
     */
    static String[] caipiaoType_mainland = {

            "caipiaosetting_liuhecai"

    };

    static int[] caipiaoType_cn_2 = {


            /*
               六合彩
             */
            R.string.liu_he_setting,
            /*
            精彩 539
             */
            R.string.jin_qi__setting,
            /*
            大乐透
             */
            R.string.da_le_tou_setting,

            /*
            天天乐
             */
            R.string.tian_tian_le_setting,

            /*
            威利彩
             */
            R.string.wei_li_chai_setting,
            /*
            三星彩
             */
            R.string.san_xing_setting,
            /*
            四星彩
             */
            R.string.xi_xing_setting,


    };


    static int[] caipiaoType_cn_main_land = {

           R.string.liu_he_setting

    };

    /**
     * Maps a code to its storage key; "STAR_3" becomes "caipiaosetting_sanxing", so a stored
     * {"caipiaosetting_sanxing":"Y"} returns true. An unmatched code falls to "unknowcaipiao",
     * which no method in this class writes. The argument must be non-null. The mode preference is
     * not consulted, so a stored seven-entry key still counts in mainland mode.
     */
    public static boolean CheckCaiPiaoPermission_2(String caipiao){
        String caipiaoKey = "unknowcaipiao";
        if(caipiao.equals("LIU_HE_CHAI")){
            caipiaoKey = "caipiaosetting_liuhecai";

        }else if(caipiao.equals("DA_LE_TOU")){
            caipiaoKey = "caipiaosetting_daletou";

        }else if(caipiao.equals("WEI_LI_CHAI")){
            caipiaoKey = "caipiaosetting_weilicai";

        }else if(caipiao.equals("JIN_QI_539")){
            caipiaoKey = "caipiaosetting_jingcai";

        }else if(caipiao.equals("STAR_3")){
            caipiaoKey = "caipiaosetting_sanxing";

        }else if(caipiao.equals("STAR_4")){
            caipiaoKey = "caipiaosetting_xixing";

        }else if(caipiao.equals("FANTASY_5")){
            caipiaoKey = "caipiaosetting_ttl";

        }
        // A null result skips parsing and returns false.
        String cum_setting  =  SharedPreferencesUtil.getInstance().getString(shared_name_2);

        if( cum_setting !=null){

            try {
                JSONObject jsonObject = new JSONObject(cum_setting);
                if(jsonObject.has(caipiaoKey)){

                    String s = jsonObject.getString(caipiaoKey);

                    // Only exact "Y" counts, so "y" or "N" is false.
                    if(s!=null && s.equals("Y") ){

                        return true;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Tests only whether the key exists, not its stored boolean, so a stored false still returns
     * true.
     */
    public static boolean cumstorSelectSetting_2(){
        return SharedPreferencesUtil.getInstance().exists(shared_name_cum_select_setting_2);

    }

    public static void cumstorSelectSetting_2(boolean bool){
        SharedPreferencesUtil.getInstance().putBoolean(shared_name_cum_select_setting_2,bool);


    }

    /**
     * The array has one slot per label in the current mode. Slot i is true only if key i is stored
     * as "Y". In seven-entry mode, {"caipiaosetting_liuhecai":"Y","caipiaosetting_ttl":"Y"} gives
     * true at 0 and 3. Malformed JSON fails on every pass, leaving all false.
     */
    public static boolean[] getCaipiaoDefualSelect_2(){
        String cum_setting_str = SharedPreferencesUtil.getInstance().getString(shared_name_2);
        boolean[] cum_setting_bool = new boolean[getCaipiaoType_cn_2().length];



        if( cum_setting_str !=null){
            for (int i = 0; i < getCaipiaoType_cn_2().length; i++) {


                try {
                    // Re-parsed on every loop pass rather than once.
                    JSONObject jsonObject = new JSONObject(cum_setting_str);
                    if(jsonObject.has(getCaipiaoType_2()[i])){
                        String s = jsonObject.getString(getCaipiaoType_2()[i]);
                        if(s!=null && s.equals("Y") ){
                            cum_setting_bool[i] = true;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return cum_setting_bool;
    }

    public static boolean isexist_2(  ){

        return SharedPreferencesUtil.getInstance().exists(shared_name_2);

    }

    public static String[] getCaipiaoType_2() {
        // Any value other than "1", including the "0" default, selects the seven-entry keys.
        if(!SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa","0").equals("1") ){
            return caipiaoType_2;
        }else {
            return caipiaoType_mainland;

        }
    }

    public static int[] getCaipiaoType_cn_2() {
        if(!SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa","0").equals("1") ){
            return caipiaoType_cn_2;
        }else {
            return caipiaoType_cn_main_land;

        }
    }

    /**
     * Labels come out in the same order as getCaipiaoType_2, so index i names key i.
     */
    public static String[] getCaipiaoType_cn_name_2(Context context) {
        String[] caipiaoType_cn_name = new String[getCaipiaoType_cn_2().length];
        for (int i = 0; i < getCaipiaoType_cn_2().length; i++) {
            caipiaoType_cn_name[i] = context.getString(getCaipiaoType_cn_2()[i]);
        }


        return caipiaoType_cn_name;
    }

    /**
     * Replaces the whole stored object. Unchecked entries are dropped rather than saved as "N". In
     * mainland mode, saving a one-slot array also drops the other six keys. The array must be no
     * longer than getCaipiaoType_2() for the current mode, or indexing it throws.
     */
    public static void setCaipiaoDefualSelect_2(boolean[] boolean_array){

        if(boolean_array ==  null){
            return;
        }

        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < boolean_array.length; i++) {
            if(boolean_array[i]){
                try {
                    jsonObject.put(getCaipiaoType_2()[i],"Y");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        SharedPreferencesUtil.getInstance().putString(shared_name_2, jsonObject.toString());

    }

    /**
     * Seeds all seven keys as "Y", regardless of mode, but only while nothing is stored yet, so it
     * never overwrites a saved choice.
     */
    public static void settingDefualApplication_2(  ){
        if(!SharedPreferencesUtil.getInstance().exists(shared_name_2)){


            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("caipiaosetting_liuhecai","Y");
                jsonObject.put("caipiaosetting_jingcai","Y");
                jsonObject.put("caipiaosetting_daletou","Y");
                jsonObject.put("caipiaosetting_ttl","Y");
                jsonObject.put("caipiaosetting_weilicai","Y");
                jsonObject.put("caipiaosetting_sanxing","Y");
                jsonObject.put("caipiaosetting_xixing","Y");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            SharedPreferencesUtil.getInstance().putString(shared_name_2, jsonObject.toString());


        }


    }

    /**
     * Exposes the preference key holding the JSON choices.
     */
    public static String getShared_name() {
        return shared_name_2;
    }

}
