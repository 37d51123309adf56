/*
 * Sets up process-wide state when the app starts. It wraps the default crash handler so a crash
 * clears the static isRunning flag, then initialises SharedPreferencesUtil and resets the
 * has_update flag. Next it fills in missing setting defaults and clears cached keys when the
 * stored data version is older than the app's, then seeds the homepage order and push settings.
 * Last it registers the notification channel and configures the shared HTTP client and the LitePal
 * database.
 */
package hk.dorvira.hkm6.application;

import hk.dorvira.hkm6.R;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zhy.http.okhttp.OkHttpUtils;

import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

import compat.NotificationChannelFactory;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class HKM6Application extends Application {
	/**
	 * The crash handler installed in onCreate resets this to false before passing the crash on.
	 */
	public static boolean isRunning = false;

	/**
	 * Holds the platform handler captured before it is replaced, so every crash still reaches it
	 * after isRunning is cleared.
	 */
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;
	private Thread.UncaughtExceptionHandler exceptionHandler;

	/**
	 * NotificationChannel exists only from API 26, so this is reached only through the SDK check
	 * in createNotificationChannels.
	 */
	private void createNotificationChannel2(String id, String name, int importance) {
		NotificationChannel channel = NotificationChannelFactory.create(id, name, importance);
		channel.setShowBadge(true);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(channel);
	}

	/**
	 * Writes the default order only when none is stored, so a custom order survives restarts.
	 */
	private void initHomepageSort() {
		boolean hasHomepageSort = HomePageSortUtil.isexistsHomepageSort_2();
		if (!hasHomepageSort) {
			HomePageSortUtil.putHomepageSort_2(HomePageSortUtil.getDefultHomepageSort_2(null, this));
		}
	}
	
	private void initDefaultSettings() {
		caipiaoTypeTuiSongSettingBean.settingDefualApplication_2();
	}
	
	/**
	 * 迁移旧版本设置：确保新增的设置项在升级后生效
	 */
	private void migrateSettings() {
		// Uses the same file name and mode that initSharedPreferences passes to
		// SharedPreferencesUtil.init.
		SharedPreferences prefs = getSharedPreferences("hkm6", Context.MODE_PRIVATE);
		boolean hasNewKey1 = prefs.contains("activity_system_setting_taicaijiaozhuzhongtishi");
		boolean hasNewKey2 = prefs.contains("activity_system_setting_liuhecaijiaozhuzhongtishi");
		boolean hasNewKey3 = prefs.contains("activity_system_setting_tishizhendong");
		boolean hasKey4 = prefs.contains("activity_system_setting_haomaxianggechuxiancishu");
		boolean hasKey5 = prefs.contains("activity_system_setting_huifuwodetishi");
		boolean hasKey6 = prefs.contains("activity_system_setting_wodeguanzhutishi");
		boolean hasKey7 = prefs.contains("activity_system_setting_jiaozhuritishi");
		// Falls back to an empty string when no data version is stored, and the version step below
		// is then skipped.
		String dV = prefs.getString("DataVersion","");
		SharedPreferences.Editor editor = prefs.edit();
		// Each default is written only when its key is absent, so a value the user already set,
		// even false, is kept across upgrades.
		if (!hasNewKey1) {
			editor.putBoolean("activity_system_setting_taicaijiaozhuzhongtishi", true);
		}
		if (!hasNewKey2) {
			editor.putBoolean("activity_system_setting_liuhecaijiaozhuzhongtishi", true);
		}
		if (!hasNewKey3) {
			editor.putBoolean("activity_system_setting_tishizhendong", true);
		}
		if (!hasKey4) {
			editor.putBoolean("activity_system_setting_haomaxianggechuxiancishu", true);
		}
		if (!hasKey5) {
			editor.putBoolean("activity_system_setting_huifuwodetishi", true);
		}
		if (!hasKey6) {
			editor.putBoolean("activity_system_setting_wodeguanzhutishi", true);
		}

		if (!hasKey5) {
			editor.putBoolean("activity_system_setting_huifuwodetishi", true);
		}
		if (!hasKey6) {
			editor.putBoolean("activity_system_setting_wodeguanzhutishi", true);
		}
		if (!hasKey7) {
			// Unlike the flags above, this default is stored as the string "13".
			editor.putString("activity_system_setting_jiaozhuritishi","13");
		}
		// Runs only when a data version exists and is below the local version; for example, a
		// stored "5" with local version 6 removes the cached keys and rewrites system_domains.
		if(!dV.equals("") && Integer.valueOf(dV)<LoaclVersionUtil.getLoaclVersion(this)){
			if (prefs.contains("DXAX")){
				editor.remove("DXAX");
			}
			if (prefs.contains("lhc_fixture")){
				editor.remove("lhc_fixture");
			}
			if (prefs.contains("lhc_history")){
				editor.remove("lhc_history");
			}
			if (prefs.contains("occurrence")){
				editor.remove("occurrence");
			}
			if (prefs.contains("interval")){
				editor.remove("interval");
			}
			// The two built-in domains are joined with a comma into a single string.
			editor.putString("system_domains",getString(R.string.system_domain_1) + "," + getString(R.string.system_domain_2));
		}
		// commit writes synchronously, so the migrated values are stored before initHomepageSort
		// and later steps run.
		editor.commit();
	}

	private void createNotificationChannels() {
		// Channels exist only from Android O (API 26); older versions skip this.
		if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
			String id = "default";
			String name = this.getString(R.string.notification_channel_default_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			createNotificationChannel2(id, name, importance);
		}
	}
	protected void initSharedPreferences() {
		SharedPreferencesUtil.init(getApplicationContext(), "hkm6", Context.MODE_PRIVATE);

	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The current handler must be read before setDefaultUncaughtExceptionHandler replaces it,
		// or the wrapper would end up delegating to itself.
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 自定义异常捕获
		exceptionHandler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// The flag is cleared first, then the platform handler still reports the crash and
				// ends the process as usual.
				isRunning = false;
				defaultExceptionHandler.uncaughtException(thread, ex);
			}
		};
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

		// 放在其他界面前
		initSharedPreferences();

		// Every launch resets has_update to "N".
		SharedPreferences.Editor editor = getSharedPreferences("hkm6", Context.MODE_PRIVATE).edit();
		editor.putString("has_update", "N");
		editor.commit();

		//迁移旧版本设置，确保新增设置项升级后生效
		migrateSettings();
		// Runs after migrateSettings, so these steps see the migrated preferences.
		initHomepageSort();
		initDefaultSettings();
		createNotificationChannels();

		// All three OkHttpUtils timeouts are 5 seconds; any failure is only printed, so startup
		// continues.
		try {
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(5L, TimeUnit.SECONDS)
					.writeTimeout(5L, TimeUnit.SECONDS)
					.readTimeout(5L, TimeUnit.SECONDS)
					.build();

			OkHttpUtils.initClient(okHttpClient);

		} catch (Exception e) {
			e.printStackTrace();
		}

		//初始化数据库
		try {

			// A failure here is only printed; the app still starts, without an initialised
			// database.
			LitePal.initialize(this);
		}catch (Exception e){
			System.out.println("初始化数据库 出错");
			e.printStackTrace();
		}
	}
 }
