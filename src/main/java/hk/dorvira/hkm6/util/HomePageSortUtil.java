/*
 * Stores the user's ordering of home page entries as a JSON list under one preference key and
 * reads it back with some types filtered out. It also builds a default list of seven entries and
 * shows a multi-choice dialog for push content. A caller can check isexistsHomepageSort_2, fall
 * back to getDefultHomepageSort_2 when nothing is stored, and save with putHomepageSort_2. Reads
 * return null when no value is stored or the JSON cannot be parsed.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import hk.braderix.utils.CollectionUtils;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePageSortUtil {
    /**
     * Preference key shared by the exists, put and get methods, so all three see the same stored
     * value.
     */
    static String Homepage_2="homepage_sort_2";


    /**
     * Types dropped only when reading, not when saving. For example, a stored list of LIU_HE_CHAI,
     * WIN_WIN, TTL reads back as LIU_HE_CHAI, TTL.
     */
    static List<String> excludeGameList= Arrays.asList("DA_FU_CHAI_NEW","WIN_WIN");



    public static boolean isexistsHomepageSort_2(){
        return  SharedPreferencesUtil.getInstance().exists(Homepage_2);
    }

    public static void putHomepageSort_2(List<HomePageSortBean> homePageSortBeans){
        // A null or empty list writes nothing, so any order stored earlier stays in place.
        if (homePageSortBeans!=null&&homePageSortBeans.size()>0) {
            Gson gson = new Gson();
            String data = gson.toJson(homePageSortBeans);
            SharedPreferencesUtil.getInstance().putString(Homepage_2, data);
        }
    }


    /**
     * Returns null when no value is stored or the JSON is malformed. Otherwise it returns a new
     * list in stored order without excluded types, which is empty when every entry was excluded.
     */
    public static List<HomePageSortBean> getHomePageSortData_2(){

        try {
            String data=SharedPreferencesUtil.getInstance().getString(Homepage_2,null);
            if(data==null)return null;
            Gson gson =new Gson();
            List<HomePageSortBean>  lists = new ArrayList<>();
            List<HomePageSortBean>  oldlists = null;
            oldlists=gson.fromJson(data,new TypeToken<List<HomePageSortBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(oldlists)){
                for (HomePageSortBean homePageSortBean:oldlists){
                    if (!excludeGameList.contains(homePageSortBean.getType())){
                        lists.add(homePageSortBean);
                    }
                }
            }


            return lists;
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Appends seven entries in fixed order to the given list, or to a new list when it is null,
     * and returns that same list. Existing entries stay in front and no duplicate check is made,
     * so calling twice on one list adds fourteen entries.
     */
    public static List<HomePageSortBean> getDefultHomepageSort_2(List<HomePageSortBean> caipiaoTypeList_2,Context context){


        if (caipiaoTypeList_2==null)caipiaoTypeList_2=new ArrayList<>();

        HomePageSortBean homePageSortBean_2 =new HomePageSortBean();
        // The display name comes from string resources, while the type is a fixed code compared
        // against excludeGameList and the codes in HowToPlayTipUtil.
        homePageSortBean_2.setCn_name(context.getString(R.string.liuhechai));
        homePageSortBean_2.setType("LIU_HE_CHAI");
        caipiaoTypeList_2.add(homePageSortBean_2);

        HomePageSortBean homePageSortBean_6 =new HomePageSortBean();
        homePageSortBean_6.setCn_name(context.getString(R.string.jinqi));
        homePageSortBean_6.setType("JIN_QI_539");
        caipiaoTypeList_2.add(homePageSortBean_6);

        HomePageSortBean homePageSortBean_8 =new HomePageSortBean();
        homePageSortBean_8.setCn_name(context.getString(R.string.dale_tou));
        homePageSortBean_8.setType("DA_LE_TOU");
        caipiaoTypeList_2.add(homePageSortBean_8);

        HomePageSortBean homePageSortBean_11 =new HomePageSortBean();
        homePageSortBean_11.setCn_name(context.getString(R.string.tian_t_3));
        homePageSortBean_11.setType("TTL");
        caipiaoTypeList_2.add(homePageSortBean_11);

        HomePageSortBean homePageSortBean_17 =new HomePageSortBean();
        homePageSortBean_17.setCn_name(context.getString(R.string.weilichai));
        homePageSortBean_17.setType("WEI_LI_CHAI");
        caipiaoTypeList_2.add(homePageSortBean_17);

        HomePageSortBean homePageSortBean_13 =new HomePageSortBean();
        homePageSortBean_13.setCn_name(context.getString(R.string.san_xing));
        homePageSortBean_13.setType("STAR_3");
        caipiaoTypeList_2.add(homePageSortBean_13);

        HomePageSortBean homePageSortBean_15 =new HomePageSortBean();
        homePageSortBean_15.setCn_name(context.getString(R.string.simple_si_xing));
        homePageSortBean_15.setType("STAR_4");
        caipiaoTypeList_2.add(homePageSortBean_15);


        return caipiaoTypeList_2;
    }


    /*
    * 推送内容 选择对话框
    * */

    public static void caipiaoTypeTuiSongSettingDailog(Context context){
        // Labels and initial check states are matched by index, so both arrays need one slot per
        // item.
        String[] listItems = caipiaoTypeTuiSongSettingBean.getCaipiaoType_cn_name_2(context);
        final boolean[] selected =caipiaoTypeTuiSongSettingBean.getCaipiaoDefualSelect_2();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDailgaCustom);
        builder.setTitle(R.string.tuisong_neirong);
        builder.setIcon(R.drawable.caipiao_tuisong);
        builder.setMultiChoiceItems(listItems, selected, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Writes into the array given as initial state, so selected always holds the live
                // choices while the dialog is open.
                selected[which]=isChecked;
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Choices are saved only on OK: the selection is stored first, then
                // cumstorSelectSetting_2(true) is called.
                caipiaoTypeTuiSongSettingBean.setCaipiaoDefualSelect_2(selected);
                caipiaoTypeTuiSongSettingBean.cumstorSelectSetting_2(true);
            }
        });
        // Cancel saves nothing, so edits made in the dialog are dropped.
        builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
