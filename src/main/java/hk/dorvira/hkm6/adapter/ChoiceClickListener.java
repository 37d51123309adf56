package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.font.ChangeStyleEven;

import androidx.appcompat.app.AlertDialog;

/**
 * Mode 1 or 2 stores the chosen index. Any other mode stores the chosen item's text.
 */
class ChoiceClickListener implements j2.m_2{
    final SettingsAdapter adapter;
    final int mode;
    final String settingKey;
    final int position;

    ChoiceClickListener(SettingsAdapter adapter, int mode, String settingKey, int position) {
        this.adapter = adapter;
        this.mode = mode;
        this.settingKey = settingKey;
        this.position = position;
    }

    @Override
    public void a(j2.a_2 dialog, Object itemData, View view, int position) {
        //获取当前选择项的文本
        String itemText = (String) ((TextView) view).getText();

        if(mode == 1 || mode == 2){
            String areaSettingValue = null ;
            String areaSettingValueDefaultValue = "0" ;

            // The region index is not saved here. The old value, "0" if unset, is kept to compare
            // against.
            if(settingKey.equals("activity_system_setting_diquwanfa")){
                areaSettingValue = adapter.prefs.getString("activity_system_setting_diquwanfa",
                        areaSettingValueDefaultValue);
            }
            if(!settingKey.equals("activity_system_setting_diquwanfa")){
                adapter.setStringSetting(settingKey,String.valueOf(position));
            }

            if(settingKey.equals("activity_system_setting_zitidaxiao")){
                // The font-size index is already stored before ChangeStyleEven is created.
                y3.c_2.c().i(new ChangeStyleEven());
            }else if(settingKey.equals("activity_system_setting_diquwanfa")){
                // Choosing the same region does nothing. A different one asks before saving.
                if(areaSettingValue!= null && !areaSettingValue.equals(String.valueOf(position))){
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(
                            adapter.context, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder2.j(adapter.context.getString(R.string.systemSetting_restartCD));
                    builder2.w(adapter.context.getString(R.string.systemSetting_restartINFO));
                    builder2.d(true) ;
                    builder2.m(adapter.context.getString(R.string.cancel), new DismissClickListener(this));
                    builder2.r(adapter.context.getString(R.string.OK),new RestartClickListener(this,position));
                    builder2.y();
                }
            }

        }else{
            adapter.setStringSetting(settingKey,itemText);
        }
        dialog.l();

        //刷新當前選項
        adapter.notifyItemRangeChanged(this.position,1);
    }
}
