/*
 * Renders a settings screen in a RecyclerView from a list of HashMaps, each holding a "type" code
 * from 1 to 5 plus title, preference-key and display entries. onCreateViewHolder picks a layout
 * and holder per type. onBindViewHolder fills the static text and stores each row's preference key
 * as a view tag. It then runs fillDefaultValues, bindSettingValues and bindClickListeners in that
 * order, so the later steps can read those tags. Choice rows open a DialogPlus list through
 * showChoiceDialog, whose ChoiceClickListener writes the picked index back and redraws the row.
 * Switch rows write booleans straight to preferences.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.ShowWebSiteActivity;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SettingsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The single preference store behind every getter and setter here. It is package-visible
     * because ChoiceClickListener reads it through its adapter reference.
     */
    SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();

    private Map settingMap = new HashMap();

    /**
     * Package-visible so the dialog listeners can show dialogs, read strings and start activities
     * through the adapter.
     */
    Context context;
    /**
     * Each element must be a HashMap with an int "type". onBindViewHolder casts without a
     * fallback, so a bad entry throws there even though getItemViewType would return 1.
     */
    private List items;

    public SettingsAdapter(Context context,List items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        try{
            // Unboxes the map's "type" value. A non-map item, a missing key or a non-Integer value
            // lands in the catch, which logs it and treats the row as a type-1 title.
            return Integer.valueOf((int) ((HashMap)items.get(position)).get("type"));
        }catch (Exception e){
            e.printStackTrace();
            return 1;
        }
    }


    /**
     * Absent keys read as false, so switch rows start off until the user turns them on.
     */
    public Boolean getBooleanSetting(String settingTag){
        return prefs.getBoolean(settingTag,false);
    }

    /**
     * Absent keys read as "", which bindSettingValues replaces with a per-key default index for
     * the choice rows.
     */
    public String getStringSetting(String settingTag){
        return prefs.getString(settingTag,"");
    }

    public void setBooleanSetting(String settingTag,boolean settingValue){
        prefs.putBoolean(settingTag,settingValue);
    }

    public void setStringSetting(String settingTag,String settingValue){
        prefs.putString(settingTag,settingValue);
    }

    /**
     * Type codes are 1 simple title, 5 group header, 2 row that opens a choice or page, 3 switch
     * and 4 info text. Each block casts holder to the class onCreateViewHolder made for that code,
     * so the two methods must agree on the mapping.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i){
        //設置選項物件
        HashMap settingObject = (HashMap) items.get(i);
        //設置選項類型
        int settingItemViewType = (int) settingObject.get("type");
        //設置中的一行標題設置
        if(settingItemViewType == 1){
            TitleViewHolder titleView = (TitleViewHolder)holder;
            titleView.titleView.setText(settingObject.get("title").toString());
        }

        //一組設置的標題
        if(settingItemViewType == 5){
            TitleViewHolder titleView = (TitleViewHolder)holder;
            // A header entry without "title" hides the header text. The visible branch restores
            // it, because a recycled holder may arrive hidden.
            if(settingObject.containsKey("title")) {
                titleView.headerView.setVisibility(View.VISIBLE);
                titleView.headerView.setText(settingObject.get("title").toString());
            }else{
                titleView.headerView.setVisibility(View.GONE);
            }
        }

        //處理跳轉類型的選項
        if(settingItemViewType == 2){
            // The tag set on valueView below is the preference key that bindSettingValues reads
            // and that the click listener passes to showChoiceDialog. "sub_setting_info_tag" must
            // be present, since it is read with toString.
            SettingViewHolder settingView = (SettingViewHolder)holder;

            //設置標題
            settingView.titleView.setText(settingObject.get("title").toString());
            //記錄當前每個子設置的Key
            settingView.valueView.setTag(settingObject.get("sub_setting_info_tag").toString());
            //判斷並設置特別的顏色
            if(settingObject.get("title").toString().indexOf(context.getString(R.string.systemSetting_fankui)) != -1){
                // Titles containing the systemSetting_fankui string get the app_theme colour. The
                // else branch resets the colour so a recycled holder does not keep that highlight.
                settingView.titleView.setTextColor(ContextCompat.getColor(context, R.color.app_theme));
            }else{
                settingView.titleView.setTextColor(ContextCompat.getColor(context, R.color.ZHU_bgcolor_3));
            }

            //判斷是否顯示分割線
            updateDividerVisibility(settingView.arrowView,settingObject);

        }

        //開關類型選項
        if(settingItemViewType == 3){
            // The switch's tag becomes its preference key. It is set here, before
            // bindSettingValues reads it and before any change listener fires.
            SwitchViewHolder switchView = (SwitchViewHolder)holder;
            //設置選項標題
            switchView.titleView.setText(settingObject.get("title").toString());
            //獲取並記錄當前的SharePreferences的標籤
            switchView.switchButton.setTag(settingObject.get("sub_switch_button_tag").toString());
            //判斷是否顯示長分割線
            updateDividerVisibility(switchView.dividerView,settingObject);
            //設置 開通提醒 等label類的字符
            if(settingObject.containsKey("sub_remind")){
                switchView.remindView.setText(settingObject.get("sub_remind").toString());
            }else{
                switchView.remindView.setText("");
            }

        }

        //信息顯示類型選項
        if(settingItemViewType == 4){
            // Info rows need "title", "sub_setting_info_tag" and "content" entries, each read with
            // toString.
            InfoViewHolder infoView = (InfoViewHolder)holder;
            //設置標題
            infoView.titleView.setText(settingObject.get("title").toString());
            //記錄當前每個子設置的Key
            infoView.contentView.setTag(settingObject.get("sub_setting_info_tag").toString());
            //設置內容
            infoView.contentView.setText(settingObject.get("content").toString());
            //判斷並設置特別的顏色
            if(settingObject.get("title").toString().indexOf(context.getString(R.string.systemSetting_lianxi)) != -1){
                infoView.contentView.setTextColor(ContextCompat.getColor(context, R.color.app_theme));
            }else{
                // Restores the colours captured when the holder was built, undoing the highlight
                // when this holder is reused for another row.
                infoView.contentView.setTextColor(infoView.defaultContentColors);
            }
            //判斷並設置特別的字號
            if(settingObject.get("title").toString().indexOf(context.getString(R.string.systemSetting_Beizhu)) != -1){
                // getDimension yields pixels, and the else branch restores the pixel size recorded
                // in the constructor, so both branches use COMPLEX_UNIT_PX.
                infoView.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_24));
            }else{
                infoView.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoView.defaultContentSize);
            }
            //判斷是否顯示分割線
            updateDividerVisibility(infoView.dividerView,settingObject);

        }

        //填充默認數據
        fillDefaultValues(holder, i, settingItemViewType);


        //獲取SharePreference中保存的參數
        bindSettingValues(holder, i, settingItemViewType);

        //設置按鈕的監聽器和所有點擊事件
        bindClickListeners(holder, i, settingItemViewType);
    }

    /**
     * Listeners are set anew on every bind, replacing those from the holder's previous row. The
     * closures capture the adapter position i and the holder's views, and read titles and tags at
     * click time.
     */
    private void bindClickListeners(RecyclerView.ViewHolder holder, int i, int settingItemViewType) {
        if(settingItemViewType == 2){
            SettingViewHolder settingView = (SettingViewHolder)holder;
            final TextView titleView = settingView.titleView;
            final View clickArea = settingView.clickArea;
            final TextView valueView = settingView.valueView;
            /**
             * 選項的點擊使用此監聽器
             */
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks the option array by comparing the row title with string resources.
                    // Every choice dialog here passes mode 1, so ChoiceClickListener stores the
                    // picked index rather than the label.
                    if(titleView.getText().equals(context.getString(R.string.systemSetting_fashengyuyan))){
                        //显示选择窗口
                        showChoiceDialog((String) valueView.getTag(),R.array.languageSetting,i,1);
                    }else if(titleView.getText().equals(context.getString(R.string.systemSetting_jiaozhuritishi))){
                        //显示选择窗口
                        showChoiceDialog((String) valueView.getTag(),R.array.xiaoIconSetting,i,1);
                    }else if(titleView.getText().equals(context.getString(R.string.zitidaxiao))){
                        //显示选择窗口
                        showChoiceDialog((String) valueView.getTag(),R.array.youhuatongzhichangdu,i,1);
                    }else if(titleView.getText().equals(context.getString(R.string.systemSetting_diquxuanze))){
                        showChoiceDialog((String) valueView.getTag(),R.array.ageSetting,i,1);
                    }else if(titleView.getText().equals(context.getString(R.string.choiceSubView_caiXing))){
                        // This title opens a checkbox dialog instead of a single-choice list. Its
                        // result goes to caipiaoTypeTuiSongSettingBean, not to this row's
                        // preference key.
                        showMultiChoiceDialog();
                    }

                }
            });

            /**
             * 表示是點擊了意見反饋
             */
            if(titleView.getText().toString().indexOf(context.getString(R.string.systemSetting_fankui)) != -1){
                // Replaces the listener set just above for feedback rows, because a view keeps
                // only its last click listener. The match uses indexOf, so any title containing
                // the feedback string qualifies.
                clickArea.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The default locale's country code picks the page. "CN" appends
                        // site_url_cn to classroom_website; any other code, including an empty
                        // one, appends site_url_hk.
                        String country = Locale.getDefault().getCountry();
                        Intent intent = new Intent();
                        if(country.equals("CN")){
                            intent.setClass(context, ShowWebSiteActivity.class);
                            intent.putExtra("Title", context.getString(R.string.systemSetting_fankui));
                            intent.putExtra("url", context.getString(R.string.classroom_website) + context.getString(R.string.site_url_cn));
                            context.startActivity(intent);
                        }else {
                            intent.setClass(context, ShowWebSiteActivity.class);
                            intent.putExtra("Title", context.getString(R.string.systemSetting_fankui));
                            intent.putExtra("url", context.getString(R.string.classroom_website) + context.getString(R.string.site_url_hk));
                            context.startActivity(intent);
                        }


                    }
                });
            }
        }

        if(settingItemViewType == 3){
            SwitchViewHolder switchView = (SwitchViewHolder)holder;
            final SwitchButton switchButton = switchView.switchButton;
            /**
             * 開關狀態改變時保存設置
             */
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Each toggle writes straight to preferences under the switch's tag key, with
                    // no dialog or row refresh.
                    setBooleanSetting((String) switchButton.getTag(),isChecked);
                }
            });
        }

        if(settingItemViewType == 4){
            InfoViewHolder infoView = (InfoViewHolder)holder;
            final TextView titleView = infoView.titleView;
            final View clickArea = infoView.clickArea;
            final TextView contentView = infoView.contentView;

            // Only titles containing the systemSetting_lianxi string start anything on click;
            // other info rows do nothing visible.
            clickArea.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    /**
                     * 表示是點擊了聯繫我們
                     */
                    if(titleView.getText().toString().indexOf(context.getString(R.string.systemSetting_lianxi)) != -1){
                        // Builds a mail intent typed message/rfc822, with recipient, subject and
                        // body taken from string resources, and offers it through a chooser.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.senduserlike)});
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback));
                        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_message));
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choiceSoftware)));
                        return;
                    }

                    titleView.getText().toString().indexOf(context.getString(R.string.systemSetting_banBen));
                }
            });
        }
    }

    /**
     * Turns each stored choice, an index saved as a string, into the label shown in valueView. It
     * also syncs each switch with its stored boolean.
     */
    private void bindSettingValues(RecyclerView.ViewHolder holder, int i, int settingItemViewType) {
        if(settingItemViewType == 2){
            SettingViewHolder settingView = (SettingViewHolder)holder;
            // Keys other than the four handled below show the raw stored string, which is "" when
            // unset. The final setText replaces whatever fillDefaultValues put in valueView.
            final TextView valueView = settingView.valueView;

            //傳入當前的Key獲得當前Key的設置值
            String settingValue = getStringSetting((String) valueView.getTag());
            //判斷當前是否是語言setting　語言switch選項
            if(((String)valueView.getTag()).equals("activity_system_setting_fashengyuyan")){
                // An unset language value falls back to index "0". This key has no length check,
                // so an out-of-range or non-numeric value is caught below and shows the first
                // label.
                String languageSettingValueDefaultValue = "0" ;
                if(settingValue.equals("")){
                    settingValue = languageSettingValueDefaultValue;
                }

                String[] languageSettingItems =
                        context.getResources().getStringArray(R.array.languageSetting);
                try{
                    settingValue = languageSettingItems[Integer.valueOf(settingValue)];
                }catch (Exception e){
                    //索引無效時使用默認值
                    settingValue = languageSettingItems[0];
                }
            }else if(((String)valueView.getTag()).equals("activity_system_setting_jiaozhuritishi")){
                // Same index-to-label mapping with default "0". An index at or past the array
                // length is reset first; for example, a stored "9" with a shorter array shows item
                // 0. A negative index is caught and also shows item 0.
                String logoSettingValueDefaultValue = "0" ;
                if(settingValue.equals("")){
                    settingValue = logoSettingValueDefaultValue;
                }
                String[] xiaoIconSettingItems =
                        context.getResources().getStringArray(R.array.xiaoIconSetting);
                if(Integer.valueOf(settingValue) >= xiaoIconSettingItems.length){
                    settingValue = logoSettingValueDefaultValue;
                }
                try{
                    settingValue = xiaoIconSettingItems[Integer.valueOf(settingValue)];
                }catch (Exception e){
                    //索引無效時使用默認值
                    settingValue = xiaoIconSettingItems[0];
                }
            }else if(((String)valueView.getTag()).equals("activity_system_setting_zitidaxiao")){
                // This key defaults to index "1", both when unset and when out of range. An unset
                // value becomes "1" and shows ziTiDaXiaoItems[1].
                String tiSettingValueDefaultValue = "1" ;

                if(settingValue.equals("")){
                    settingValue = tiSettingValueDefaultValue;
                }

                String[] ziTiDaXiaoItems =
                        context.getResources().getStringArray(R.array.youhuatongzhichangdu);
                if(Integer.valueOf(settingValue) >= ziTiDaXiaoItems.length){
                    settingValue = tiSettingValueDefaultValue;
                }
                try{
                    settingValue = ziTiDaXiaoItems[Integer.valueOf(settingValue)];
                }catch (Exception e){
                    //索引無效時使用默認值
                    settingValue = ziTiDaXiaoItems[1];
                }
            }else if(((String)valueView.getTag()).equals("activity_system_setting_diquwanfa")){
                // Same pattern with default "0". The stored value changes only after the restart
                // prompt is confirmed, so the old label stays until then.
                String areaSettingValueDefaultValue = "0" ;

                if(settingValue.equals("")){
                    settingValue = areaSettingValueDefaultValue;
                }
                String[] areaSettingItems =
                        context.getResources().getStringArray(R.array.ageSetting);
                if(Integer.valueOf(settingValue) >= areaSettingItems.length){
                    settingValue = areaSettingValueDefaultValue;
                }
                try{
                    settingValue = areaSettingItems[Integer.valueOf(settingValue)];
                }catch (Exception e){
                    //索引無效時使用默認值
                    settingValue = areaSettingItems[0];
                }
            }
            //刷新子設置的設置值
            valueView.setText(settingValue);
        }

        //開關式選項的默認值
        if(settingItemViewType == 3){
            SwitchViewHolder switchView = (SwitchViewHolder)holder;
            final SwitchButton switchButton = switchView.switchButton;
            Boolean settingValue = getBooleanSetting((String) switchButton.getTag());
            // setChecked is called only when the switch differs from the stored state. A listener
            // left from an earlier bind would read the tag already set for this row, so any
            // callback it fires writes this row's own stored value back.
            if(settingValue){
                if(!switchButton.isChecked()){
                    switchButton.setChecked(true);
                }
            }else {
                if(switchButton.isChecked()){
                    switchButton.setChecked(false);
                }
            }
        }
    }

    /**
     * Gives the four choice rows a first label when valueView is empty, matching on title text
     * rather than the key. The fashengyuyan, jiaozhuritishi and diquxuanze titles take item 0 and
     * the zitidaxiao title takes item 1, the same defaults bindSettingValues uses.
     */
    private void fillDefaultValues(RecyclerView.ViewHolder holder, int i, int settingItemViewType) {
        if(settingItemViewType == 2){
            SettingViewHolder settingView = (SettingViewHolder)holder;
            TextView titleView = settingView.titleView;
            TextView valueView = settingView.valueView;
            if(titleView.getText().equals(context.getString(R.string.systemSetting_fashengyuyan))){
                String[] languageSettingItems =
                        context.getResources().getStringArray(R.array.languageSetting);
                if(valueView.getText().toString().equals("")){
                    valueView.setText(languageSettingItems[0]);
                }
            }

            if(titleView.getText().equals(context.getString(R.string.systemSetting_jiaozhuritishi))){
                String[] xiaoIconSettingItems =
                        context.getResources().getStringArray(R.array.xiaoIconSetting);
                if(valueView.getText().toString().equals("")){
                    valueView.setText(xiaoIconSettingItems[0]);
                }
            }

            if(titleView.getText().equals(context.getString(R.string.zitidaxiao))){
                String[] ziTiDaXiaoItems =
                        context.getResources().getStringArray(R.array.youhuatongzhichangdu);
                if(valueView.getText().toString().equals("")){
                    valueView.setText(ziTiDaXiaoItems[1]);
                }
            }

            if(titleView.getText().equals(context.getString(R.string.systemSetting_diquxuanze))){
                String[] areaSettingItems =
                        context.getResources().getStringArray(R.array.ageSetting);
                if(valueView.getText().toString().equals("")){
                    valueView.setText(areaSettingItems[0]);
                }
            }
        }
    }

    /**
     * 根據參數設置，決定是否顯示下方的長分割線
     * @param dividerView 分割線物件
     * @param settingObject 設置選項物件map類型,內包含該項設定的所有信息
     */
    private void updateDividerVisibility(ImageView dividerView,HashMap settingObject) {
        //會不會顯示長分割線
        if(settingObject.containsKey("show_divi")){
            //看看選項類型中指定了不顯示分割線
            if(settingObject.get("show_divi") == null || !settingObject.get("show_divi").equals("N")) {
                // Only the exact string "N" hides the divider. A null value, any other value or a
                // missing key keeps it visible.
                dividerView.setVisibility(View.VISIBLE);
            }else{
                dividerView.setVisibility(View.GONE);
            }
        }else{
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a checkbox list whose names and initial ticks come from caipiaoTypeTuiSongSettingBean.
     * setMultiChoiceItems pairs the two arrays by index, so they are expected to be the same
     * length.
     */
    private void showMultiChoiceDialog() {
        final String[] caiPiaoTypeNameItems = caipiaoTypeTuiSongSettingBean.getCaipiaoType_cn_name_2(context);
        final boolean[] caiPiaoTypeChecked = caipiaoTypeTuiSongSettingBean.getCaipiaoDefualSelect_2();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);

        alertDialogBuilder.setTitle(R.string.defualCaiXing_title);
        alertDialogBuilder.setIcon(R.drawable.icon_app_8);
        alertDialogBuilder.setMultiChoiceItems(caiPiaoTypeNameItems, caiPiaoTypeChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Ticks edit the local flags array in place. Only the OK button passes the array
                // to setCaipiaoDefualSelect_2.
                caiPiaoTypeChecked[which] = isChecked;
            }
        });
        alertDialogBuilder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                caipiaoTypeTuiSongSettingBean.setCaipiaoDefualSelect_2(caiPiaoTypeChecked);
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.notReceiveLotteryPushNotification, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Types 1 and 5 share TitleViewHolder with different layouts; type 1 binding uses only
     * titleView and type 5 only headerView. A viewChoice outside 1 to 5 leaves holder null, so
     * every item's type must be one of these.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewChoice){
        RecyclerView.ViewHolder holder = null;
        //分組標題
        if(viewChoice == 5) holder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_title_view,viewGroup,false));

        //一級標題
        if(viewChoice == 1) holder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_simple_title_view,viewGroup,false));

        //如果是直接跳轉內容類型的選項
        if(viewChoice == 2) holder = new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_jump_view,viewGroup,false));

        //如果是開關類型的選項
        if(viewChoice == 3) holder = new SwitchViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_switch_view,viewGroup,false));

        //如果是信息顯示類型的選項
        if(viewChoice == 4) holder = new InfoViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_info_view,viewGroup,false));
        return holder;
    }

    //設置領域中一排內容的子控件
    class  SettingViewHolder extends RecyclerView.ViewHolder{
        //每個setting item的標題
        TextView titleView;
        //每個setting的當前狀態的對應文字提示
        TextView valueView;
        //底部分割線
        ImageView arrowView;
        //每個setting的LinearLayout
        LinearLayout clickArea;

        /**
         * Views are looked up once per inflated row. arrowView is the bottom divider that
         * updateDividerVisibility toggles.
         */
        public SettingViewHolder(View itemView){
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.setting_item_title);
            valueView = (TextView)itemView.findViewById(R.id.setting_item_value);
            arrowView = (ImageView)itemView.findViewById(R.id.divider_bottom);
            clickArea = (LinearLayout)itemView.findViewById(R.id.normal_main_view);

        }
    }

    //標題類型
    class  TitleViewHolder extends RecyclerView.ViewHolder{
        //現在設置組的名稱
        TextView titleView;
        //分組標題
        TextView headerView;

        /**
         * Both lookups run for either layout; each type's binding touches only the view its own
         * layout supplies.
         */
        public TitleViewHolder(View itemView){
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.setting_item_title);
            headerView = (TextView)itemView.findViewById(R.id.title);

        }
    }

    class  InfoViewHolder extends RecyclerView.ViewHolder{
        //每個setting item的標題
        TextView titleView;
        //每個setting item的右側的文字
        TextView contentView;
        //右側文字在佈局中的原始顏色與字號
        ColorStateList defaultContentColors;
        float defaultContentSize;
        //底部分割線
        ImageView dividerView;
        //每個setting的LinearLayout
        LinearLayout clickArea;

        public InfoViewHolder(View itemView){
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.setting_item_title);
            contentView = (TextView)itemView.findViewById(R.id.setting_item_value);
            // Captured before any binding changes the view, so recycled holders can get the
            // layout's own colour and size back. getTextSize returns pixels, matching the
            // COMPLEX_UNIT_PX used on restore.
            defaultContentColors = contentView.getTextColors();
            defaultContentSize = contentView.getTextSize();
            dividerView = (ImageView)itemView.findViewById(R.id.divider_bottom);
            clickArea = (LinearLayout)itemView.findViewById(R.id.normal_main_view);

        }
    }


    //開關型的
    class  SwitchViewHolder extends RecyclerView.ViewHolder{
        //設置組的名稱
        TextView titleView;
        //開關 Switch
        SwitchButton switchButton;
        //底部分割線
        ImageView dividerView;
        //每個setting的Remaind文字提示
        TextView remindView;

        public SwitchViewHolder(View itemView){
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.setting_item_title);
            switchButton = (SwitchButton)itemView.findViewById(R.id.switch_button);
            dividerView = (ImageView)itemView.findViewById(R.id.divider_bottom);
            remindView = (TextView)itemView.findViewById(R.id.setting_item_remind);
        }
    }


    /**
     * Lists the labels of the given array resource. ChoiceClickListener stores the picked item's
     * index, so the array order must stay stable for saved choices to keep their labels. The
     * position argument is the adapter row to redraw, and isShowSubItem becomes the listener's
     * mode.
     */
    private void showChoiceDialog(String settingKey, int items, final int position ,int isShowSubItem) {


        // The dialog is built non-cancelable, and ChoiceClickListener dismisses it after handling
        // a pick.
        String[] ageSettingItems = context.getResources().getStringArray(items);
        //使用系統列表項佈局創建適配器
        ArrayAdapter dialogAdapter = new ArrayAdapter(
                context,R.layout.select_dialog_item_material,ageSettingItems);


        /**
         * 創建並顯示選擇對話框
         */
        com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                .setAdapter(dialogAdapter)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnItemClickListener(new ChoiceClickListener(this,isShowSubItem,settingKey,position))
                .create()
                .show();
    }



}
