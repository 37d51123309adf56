/*
 * Handles a pick in the single-choice list opened by SettingsAdapter.showChoiceDialog. It saves
 * the choice under the row's preference key and posts a style-change event for the zitidaxiao key.
 * For the diquwanfa key it waits for a restart prompt before saving. It then closes the list and
 * redraws the one adapter row.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.font.ChangeStyleEven;

import androidx.appcompat.app.AlertDialog;
import org.greenrobot.eventbus.EventBus;

class ChoiceClickListener implements com.orhanobut.dialogplus.OnItemClickListener{
    final SettingsAdapter adapter;
    final int mode;
    final String settingKey;
    /**
     * This is the adapter row to redraw. The position parameter of onItemClick shadows it and
     * holds the index of the picked list item instead.
     */
    final int position;

    ChoiceClickListener(SettingsAdapter adapter, int mode, String settingKey, int position) {
        this.adapter = adapter;
        this.mode = mode;
        this.settingKey = settingKey;
        this.position = position;
    }

    @Override
    public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object itemData, View view, int position) {
        //获取当前选择项的文本
        String itemText = (String) ((TextView) view).getText();

        // Modes 1 and 2 store the item index as a string, so picking the third item saves "2". Any
        // other mode stores the item's text.
        if(mode == 1 || mode == 2){
            String areaSettingValue = null ;
            String areaSettingValueDefaultValue = "0" ;

            // The diquwanfa value already stored (default "0") is compared with the pick. Only a
            // different index opens the restart prompt; re-picking the same index changes nothing.
            if(settingKey.equals("activity_system_setting_diquwanfa")){
                areaSettingValue = adapter.prefs.getString("activity_system_setting_diquwanfa",
                        areaSettingValueDefaultValue);
            }
            if(!settingKey.equals("activity_system_setting_diquwanfa")){
                adapter.setStringSetting(settingKey,String.valueOf(position));
            }

            if(settingKey.equals("activity_system_setting_zitidaxiao")){
                EventBus.getDefault().post(new ChangeStyleEven());
            }else if(settingKey.equals("activity_system_setting_diquwanfa")){
                if(areaSettingValue!= null && !areaSettingValue.equals(String.valueOf(position))){
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(
                            adapter.context, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder2.setMessage(adapter.context.getString(R.string.systemSetting_restartCD));
                    builder2.setTitle(adapter.context.getString(R.string.systemSetting_restartINFO));
                    builder2.setCancelable(true) ;
                    builder2.setNegativeButton(adapter.context.getString(R.string.cancel), new DismissClickListener(this));
                    builder2.setPositiveButton(adapter.context.getString(R.string.OK),new RestartClickListener(this,position));
                    builder2.show();
                }
            }

        }else{
            adapter.setStringSetting(settingKey,itemText);
        }
        // Redrawing rebinds the row from preferences, so a diquwanfa row keeps showing the old
        // choice until RestartClickListener saves the new one.
        dialog.dismiss();

        //刷新當前選項
        adapter.notifyItemRangeChanged(this.position,1);
    }
}
