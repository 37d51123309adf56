/*
 * Builds and shows the settings screen as a one-column list of rows described by maps. buildItems
 * appends maps to itemList in display order. Each map holds an integer "type" (2, 3, 4 or 5) and
 * may hold a title, a tag string, content text and a "show_divi" flag, and SettingsAdapter renders
 * the rows from them. onCreate calls initViews, setupRecyclerView and setListeners in that order,
 * because the later two use views that initViews looks up. A message handler reacts to two
 * msg.arg1 codes by scheduling the progress HUD's dismissal.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.SettingsAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SystemSettingActivity extends AnimationBaseActivity {

	RecyclerView recyclerView;
	SettingsAdapter adapter;
	Context context20;
	/**
	 * Raw list of HashMap rows in display order. buildItems only appends to it and never clears
	 * it.
	 */
	List itemList=new ArrayList();

	ViewGroup gobackBtRy;
	TextView gobackBtTv;
	TextView toolbarTitleTv;
	ImageView toolbarRightBt;
	TextView toolbarRightTv;




	private void buildItems()
	{
		HashMap hashMap;

		hashMap = new HashMap();
		hashMap.put("type", 5);
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 3);
		hashMap.put("title", getString(R.string.s_09) );
		// Type-3 rows carry a "sub_switch_button_tag" string, and type-2 and type-4 rows carry a
		// "sub_setting_info_tag". These strings are passed to SettingsAdapter with the row.
		hashMap.put("sub_switch_button_tag", "activity_system_setting_wuyaomoshi");
		hashMap.put("sub_remind", getString(R.string.s_08));
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 3);
		hashMap.put("title", getString(R.string.s_07) );
		hashMap.put("sub_switch_button_tag", "activity_system_setting_tishizhendong");
		// Every row just before a type-5 entry, and the final row, gets show_divi "N". Rows
		// followed by another row get no flag.
		hashMap.put("show_divi", "N");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 5);
		hashMap.put("title",  getString(R.string.s_04) );
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 2);
		hashMap.put("title", getString(R.string.s_05) );
		hashMap.put("sub_setting_info_tag", "activity_system_setting_jiaozhitongshishezhi");
		itemList.add(hashMap);

		// When the stored value is "0", or nothing is stored, a type-5 entry and one switch row
		// are added after the reminder row. Any other value leaves those two out, and the later
		// rows move up by two.
		String diquwanfa =SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0");
		hashMap = new HashMap();
		hashMap.put("type", 3);
		hashMap.put("title", getString(R.string.s_33) );
		hashMap.put("sub_switch_button_tag", "activity_system_setting_tishifasheng");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 2);
		hashMap.put("title", getString(R.string.s_20) );
		hashMap.put("sub_setting_info_tag", "activity_system_setting_jiaozhuritishi");
		hashMap.put("show_divi", "N");
		itemList.add(hashMap);

		if(diquwanfa.equals("0")) {
			hashMap = new HashMap();
			hashMap.put("type", 5);
			hashMap.put("title",  getString(R.string.s_37) );
			itemList.add(hashMap);

			hashMap = new HashMap();
			hashMap.put("type", 3);
			hashMap.put("title",  getString(R.string.s_11) );
			hashMap.put("sub_switch_button_tag", "activity_system_setting_haomaxianggechuxiancishu");
			hashMap.put("show_divi", "N");
			itemList.add(hashMap);
		}

		hashMap = new HashMap();
		hashMap.put("type", 5);
		hashMap.put("title",  getString(R.string.s_43) );
		itemList.add(hashMap);


		hashMap = new HashMap();
		hashMap.put("type", 3);
		hashMap.put("title", getString(R.string.s_14) );
		hashMap.put("sub_switch_button_tag", "activity_system_setting_xianshibofanganniu");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 2);
		hashMap.put("title", getString(R.string.s_02) );
		hashMap.put("sub_setting_info_tag", "activity_system_setting_fashengyuyan");
		hashMap.put("show_divi", "N");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 5);
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 2);
		hashMap.put("title", getString(R.string.s_55) );
		hashMap.put("sub_setting_info_tag", "activity_system_setting_diquwanfa");
		hashMap.put("show_divi", "N");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 5);
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 4);
		hashMap.put("title", getString(R.string.s_49));
		hashMap.put("content", getString(R.string.app_version));
		hashMap.put("sub_setting_info_tag", "activity_system_setting_guangyuyingyong");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 2);
		hashMap.put("title", getString(R.string.s_35) );
		hashMap.put("sub_setting_info_tag", "activity_system_setting_siyinzhengce");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 4);
		hashMap.put("title", getString(R.string.s_29));
		hashMap.put("content", getString(R.string.app_news_url));
		hashMap.put("sub_setting_info_tag", "activity_system_setting_lianxiwomen");
		itemList.add(hashMap);

		hashMap = new HashMap();
		hashMap.put("type", 4);
		hashMap.put("title", getString(R.string.s_27));
		hashMap.put("content", getString(R.string.app_tech_url));
		hashMap.put("sub_setting_info_tag", "activity_system_setting_jishuzhiyuan");
		itemList.add(hashMap);

		String appInfo=SharedPreferencesUtil.getInstance().getString("hkm6_install_id","");
		// The install id gets parentheses only when present. A stored "42" gives the suffix
		// "(42)", and an empty value gives no suffix.
		if(!appInfo.equals(""))
		{
			appInfo="("+appInfo+")";
		}
		hashMap = new HashMap();
		hashMap.put("type", 4);
		hashMap.put("title", getString(R.string.s_50));
		// title_right and content hold the same string.
		hashMap.put("title_right",  getString(R.string.s_51)+appInfo);
		hashMap.put("content",  getString(R.string.s_51)+appInfo);
		hashMap.put("sub_setting_info_tag", "activity_system_setting_yingyongmingcengapp");
		hashMap.put("show_divi", "N");
		itemList.add(hashMap);
	}

	private void setupRecyclerView() {
		// buildItems runs on every call and appends a full set of rows again. The layout manager
		// and adapter are created only on the first call.
		buildItems();
		if (adapter == null) {
			// A grid with a span count of 1 lays out the rows as a single vertical list.
			recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
			adapter = new SettingsAdapter(context20,itemList);
			recyclerView.setAdapter(adapter);

		}
	}

	private void setListeners()
	{
		gobackBtRy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});

		toolbarRightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	private void initViews()
	{
		recyclerView = findViewById(R.id.recyclerView);


		toolbarTitleTv = findViewById(R.id.main_activity_title_tv);
		toolbarTitleTv.setText(getString(R.string.s_78));

		gobackBtRy=findViewById(R.id.goback_bt_ry);
		gobackBtTv =findViewById(R.id.goback_bt_tv);
		gobackBtTv.setText(getString(R.string.s_00));

		toolbarRightTv=findViewById(R.id.toolbar_right_tv);
		toolbarRightTv.setText(getString(R.string.s_06));
		toolbarRightTv.setVisibility(View.GONE);
		toolbarRightBt=findViewById(R.id.toolbar_right_bt);
	}

	Handler messageHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String returnData;
			// msg.arg1 picks the case. Every branch returns false.
			switch (msg.arg1)
			{
				case 99999999:
					try {
						// For 99999999, msg.obj must be a JSON string whose status_code,
						// status_msg and show_status_msg values are strings. A failed cast, bad
						// JSON or a missing key raises an exception, which the empty catch
						// swallows.
						returnData = (String)msg.obj;
						JSONObject jsonObject = new JSONObject(returnData);
						String status_code=(String) jsonObject.get("status_code");
						String status_msg=(String) jsonObject.get("status_msg");
						String show_status_msg=(String) jsonObject.get("show_status_msg");
						if (status_code.equals("0")) {


						}
					}
					catch (Exception ex)
					{
					}

					// The HUD dismissal is scheduled whether or not the parsing succeeded.
					ProgressHudHelper.scheduleDismiss();
					return false;

				// 99999997 only schedules the HUD dismissal. Any other arg1 value does nothing.
				case 99999997:
					ProgressHudHelper.scheduleDismiss();
					return false;

				default:
					return false;
			}
		}
	});


	@Override
	public void initToolbar() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// context20 must be set before setupRecyclerView, which passes it to the SettingsAdapter
		// constructor.
		context20=this;
		// initViews must run first, because setupRecyclerView uses recyclerView and setListeners
		// uses gobackBtRy and toolbarRightTv.
		initViews();
		setupRecyclerView();
		setListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_system_setting;
	}

	@Override
	public void initView() {


	}


}
