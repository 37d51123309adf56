/*
 * Template base for screens. onCreate applies the stored font theme, inflates getLayoutId(), binds
 * ButterKnife and calls initToolbar only when a toolbar view exists. It then starts the banner ad
 * if the layout has adView, and calls initView and initData last. The banner follows the
 * lifecycle: paused in onPause, resumed and possibly re-requested in onResume, destroyed in
 * onDestroy. Helpers cover fullscreen toggling, the loading dialog, an interstitial timer kept in
 * preferences, and opening another installed app or its store page.
 */
package hk.dorvira.hkm6.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import hk.dorvira.hkm6.R;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.loadding.CustomDialog;

import java.util.Iterator;
import java.util.Map;

public abstract class BaseActivity extends Edge2edgeBaseActivity {




	protected Context context;
	/**
	 * Preference key under which saveInterstitialTime stores the last interstitial time in
	 * milliseconds.
	 */
	private static String interstitialLoadedKey = "Interstitial_Loaded_Key";
	/** 1 hour */
	private static long interstitialIntervalMs = 60 * 60 * 1000;
	Unbinder unbinder;
	public Toolbar toolbar;

	private CustomDialog loadingDialog;
	private LinearLayout adContainer;
	private AdView adView;
	/**
	 * With lastResumeTime, this measures how long the screen was paused; both are set only when
	 * the layout has an ad container.
	 */
	private long lastPauseTime;
	private long lastResumeTime;
	/**
	 * True from the end of onResume until onPause.
	 */
	protected boolean resumed;
	/**
	 * Restored by exitFullscreen; backgroundView stays null unless a subclass sets it, and both
	 * fullscreen helpers then leave colours alone.
	 */
	protected int backgroundColor = Color.TRANSPARENT;
	protected View backgroundView = null;

	/**
	 * Requires a non-null adView, which onCreate checks. With no container the ad is requested at
	 * once.
	 */
	private void loadAd() {
		if (adContainer == null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			// No request is made in this branch. The container stays hidden until the listener's
			// onAdLoaded() shows it, and onResume handles requests while it is hidden.
			adContainer.setVisibility(View.GONE);
			adView.setAdListener(new AdListener(){
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					KLog.d("onAdClosed");
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					KLog.d("onAdFailedToLoad error " + loadAdError.getMessage());
					// Hiding the container on failure makes the next onResume see it as not
					// visible and request again.
					adContainer.setVisibility(View.GONE);
				}

				@Override
				public void onAdImpression() {
					super.onAdImpression();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					adContainer.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
					KLog.d("onAdClicked");
				}
			});
		}
	}
	/**
	 * Builds a fresh AdRequest for each load.
	 */
	private void requestAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Clearing the field makes later calls, including the one in onDestroy, do nothing.
	 */
	public void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	protected void enterFullscreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// The OR sets only the fullscreen bit and keeps the other window flags.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		if(backgroundView!=null) {
			backgroundView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	protected void applyTextSize() {
		int textSize = 1;
		try{
			// Stored as a string index with default "1". An index above the last index of
			// youhuatongzhichangdu falls back to 1; with a three-entry array, "5" becomes 1. A
			// parse failure also leaves 1, and a negative index matches no branch, so no theme is
			// set.
			textSize = Integer.valueOf(SharedPreferencesUtil.getInstance().getString("activity_system_setting_zitidaxiao","1"));
			if(textSize > (getResources().getStringArray(R.array.youhuatongzhichangdu).length-1))
				textSize = 1;
		}catch(Exception e){
			e.printStackTrace();
		}
		if(0==textSize) {
			setTheme(R.style.app_theme_font_small);
		}
		else if(1==textSize) {
			setTheme(R.style.app_theme_font_default);
		}
		else if(2==textSize) {
			setTheme(R.style.app_theme_font_large);
		}
	}

	/**
	 * True when more than 55 minutes have passed since the last stored time: 60 min minus 5 min is
	 * 3,300,000 ms. With no stored time, lastTime is 0, so it is true.
	 */
	protected boolean shouldShowInterstitial() {
		long lastTime = SharedPreferencesUtil.getInstance().getLong(interstitialLoadedKey, 0L);
		return System.currentTimeMillis() - lastTime > ( interstitialIntervalMs  - 60 * 5 * 1000 );
	}

	protected void exitFullscreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// ANDing with the complement clears only the fullscreen bit.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		if(backgroundView!=null) {
			backgroundView.setBackgroundColor(backgroundColor);
		}
	}

	/**
	 * Resource inflated by onCreate before any view lookups.
	 */
	public abstract int getLayoutId();

	public abstract void initView();

	public abstract void initData();

	public abstract void initToolbar();

	/**
	 * A null launch intent, or an exception while getting it, counts as not installed and shows a
	 * dialog offering the store page. Every extras value must be a String, because each one is
	 * cast.
	 */
	public void launchApp(final Activity activity, final String packageName, Map extras) {
		// 检测是否已安装该应用
		Intent intent = null;
		try {
			intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);

		} catch (Exception ignored) {
		}
		if (intent != null) {
			if (extras != null) {
				Iterator<String> key = extras.keySet().iterator();
				while (key.hasNext()) {
					String k = key.next();
					intent.putExtra(k, (String) extras.get(k));
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try{
				activity.startActivity(intent);
				// The transition is applied to this activity, not to the activity passed in.
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}catch(Exception e){
				KLog.e("no activity found to handle error",e);
			}
		} else {
			DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						Uri uri = Uri.parse("market://details?id=" + packageName);
						Intent intent2 = new Intent(Intent.ACTION_VIEW).setData(uri);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent2);
					} catch (Exception e) {
						KLog.e("install click", e);
					}
				}
			};

			// This listener and the cancel listener do nothing, so the dialog just closes.
			DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			};
			DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity,
					R.style.dialog_theme);
			builder.setMessage(activity.getString(R.string.app_not_installed_msg));
			builder.setTitle(activity.getString(R.string.app_not_installed_title));
			builder.setCancelable(true);
			builder.setNegativeButton(getString(R.string.app_not_installed_cancel),
					negativeListener);
			builder.setPositiveButton(getString(R.string.app_install_button),
					positiveListener);
			builder.setOnCancelListener(cancelListener);
			builder.show();

		}

	}


	protected void saveInterstitialTime() {
		SharedPreferencesUtil.getInstance().putLong(interstitialLoadedKey, System.currentTimeMillis());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so the theme is set before any view is inflated.
		applyTextSize();

		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		context = this;

		// Bound after setContentView so the views exist; onDestroy releases the binding.
		unbinder = ButterKnife.bind(this);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Both lookups return null when the layout lacks these ids, which turns off the ad code
		// paths.
		adContainer = (LinearLayout) findViewById(hk.dorvira.hkm6.R.id.include_ad);
		adView = findViewById(hk.dorvira.hkm6.R.id.adView);
		if (toolbar != null) {
			// initToolbar runs before setSupportActionBar, so the toolbar is set up before it
			// becomes the action bar.
			initToolbar();
			setSupportActionBar(toolbar);
		}
		if(adView!=null) {
			loadAd();
		}
		// Called last, after binding, toolbar and ad setup, so subclasses can rely on them.
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		if(adView!=null) {
			// The ad is destroyed before super.onDestroy; the views are unbound and the dialog
			// dismissed afterwards.
			adView.destroy();
		}
		super.onDestroy();
		unbinder.unbind();
		dismissLoadingDialog();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The home/up button closes the screen; in AnimationBaseActivity subclasses this also
		// plays the exit slide.
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		resumed = false;
		if(adContainer==null) {
			if (adView != null) {
				adView.pause();
			}
		}else{
			// Only the container path records the pause time that onResume compares against.
			lastPauseTime = System.currentTimeMillis();
			if (adView != null) {
				adView.pause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adContainer==null) {
			if (adView != null) {
				adView.resume();
			}
		}else{
			lastResumeTime = System.currentTimeMillis();
			try {
				if (adContainer != null && adView != null) {
					// When the container is hidden (not loaded yet or failed), a new ad is
					// requested unless one is loading. When it is visible, a reload happens only
					// after a pause longer than one whole minute: 119 s gives 1 minute and no
					// request, while 120 s gives 2 and a request. Every path calls resume.
					if (adContainer.getVisibility() != View.VISIBLE) {
						KLog.d("includeAd not visible");
						if (!adView.isLoading()) {
							adView.resume();
							requestAd();
						}else{
							adView.resume();
						}
					} else {
						if (lastResumeTime > 0 && lastPauseTime > 0 && lastResumeTime > lastPauseTime) {
							long pausedMinutes = (((lastResumeTime - lastPauseTime) / 1000) / 60);
							if (pausedMinutes > 1) {
								if (!adView.isLoading()) {
									adView.resume();
									requestAd();
								} else {
									adView.resume();
								}
							}else{
								adView.resume();
							}
						}else{
							adView.resume();
						}
					}
				}
			} catch (Exception e) {
				// Errors are only logged, so resumed still becomes true.
				KLog.e("onResume adview error", e);
			}
		}
		resumed = true;

	}
}
