/*
 * Runs the app's main screen: a bottom tab bar whose tabs swap fragments inside one frame layout,
 * plus a toolbar whose buttons change meaning with the selected tab. The stored region preference
 * "activity_system_setting_diquwanfa" ("0" or "1") decides which home and utility fragment
 * variants are shown and which Firebase region topic the device is subscribed to. onCreate
 * registers a broadcast receiver and EventBus, initialises the Mobile Ads SDK muted, binds views,
 * checks for updates and Play services, and may ask for a region and for notification permission.
 * Network replies come back through the shared handler, which dispatches on msg.arg1. Interstitial
 * ads load on resume and show only once a stored timestamp is more than adIntervalMillis old; the
 * review prompt runs only after an interstitial has been shown.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import hk.dorvira.hkm6.R;

import hk.braderix.utils.Acs;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.application.HKM6Application;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.font.ChangeStyleEven;
import hk.dorvira.hkm6.bean.homepage.RefreshNotificationReceiverEven;
import hk.dorvira.hkm6.bean.homepage.RefreshPageDataEven;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.bean.topic.RefreshPersionImageEven;
import hk.dorvira.hkm6.fragment.DiscussionFragment;
import hk.dorvira.hkm6.fragment.HomePageFragment;
import hk.dorvira.hkm6.fragment.HomePageYueGangFragment;
import hk.dorvira.hkm6.fragment.UtilFragment;
import hk.dorvira.hkm6.fragment.YueGangUtilFragment;
import hk.dorvira.hkm6.model.SharedAppVo;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.receiver.CIMPushManagerReceiver;
import hk.dorvira.hkm6.server.MainActivityInfoFirebaseMessagingService;
import hk.dorvira.hkm6.server.SpeakerService;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.socket.drawing.DrawingResultListener;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.Device.ScreenUtils;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.UpdateManager;
import hk.dorvira.hkm6.util.mockserverside.utils.DateUtils;
import hk.dorvira.hkm6.widget.ads.ShowAdsPopupWindow;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.fragment.AboutFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import ads.AdsInitializer;
import app.settings.DrawResultSync;
import app.settings.SettingsFetcher;
import app.net2.SharedAppRequest;
import common.ArrayJoiner;

/**
 * Implements the click listener for the tab bar and toolbar, and the interaction interfaces of the
 * hosted fragments, so each fragment can call back into this activity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener
        , HomePageFragment.OnFragmentInteractionListener
        , AboutFragment.OnFragmentInteractionListener
        , UtilFragment.OnFragmentInteractionListener
        , DiscussionFragment.OnDiscussionInteractionListener
        , HomePageYueGangFragment.FragmentInteractionListener {


    /**
     * Set to true only in maybeShowInterstitial and never reset in this class, so one activity
     * instance shows at most one interstitial. requestReview also requires it to be true before it
     * asks for a review.
     */
    boolean interstitialShown = false;
    @BindView(R.id.toolbar)
    public Toolbar Toolbar;
    /**
     * Each bottom tab has an icon button, a label and a container layout. The container is the
     * click target registered in setClickListeners, while selectTab toggles the selected state and
     * colour of the button and label.
     */
    @BindView(R.id.HomePageButton)
    ImageButton HomePageButton;
    @BindView(R.id.HomePageTv)
    TextView HomePageTv;
    @BindView(R.id.HomePageButtonLy)
    LinearLayout HomePageButtonLy;
    @BindView(R.id.UtilButton)
    ImageButton UtilButton;
    @BindView(R.id.UtilTv)
    TextView UtilTv;
    @BindView(R.id.UtilButtonLy)
    LinearLayout UtilButtonLy;
    @BindView(R.id.DiscussionButton)
    ImageButton DiscussionButton;
    @BindView(R.id.DiscussionTv)
    TextView DiscussionTv;
    @BindView(R.id.DiscussionButtonLy)
    LinearLayout DiscussionButtonLy;
    @BindView(R.id.MyInfoButton)
    ImageButton MyInfoButton;
    @BindView(R.id.MyInfoTv)
    TextView MyInfoTv;
    @BindView(R.id.MyInfoButtonLy)
    LinearLayout MyInfoButtonLy;
    /**
     * Besides its hidden default role, this view shows the user's circular avatar on the
     * discussion tab. loadToolbarImage and the RefreshPersionImageEven handler set its image, and
     * selectTab(3) gives it a click handler that opens the profile or login screen.
     */
    @BindView(R.id.gobackBt)
    ImageView gobackBt;
    @BindView(R.id.gobackBtTv)
    TextView gobackBtTv;
    /**
     * Its action depends on the tab. onClick shares the app while the home button is selected and
     * otherwise opens the notification centre. toolbarRight2Bt below opens home-page sorting on
     * tab 1 and a user search list otherwise.
     */
    @BindView(R.id.toolbarRightBt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbarRight2Bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbarRightTv)
    TextView toolbarRightTv;
    @BindView(R.id.mainActivityTitleTv)
    TextView mainActivityTitleTv;

    /**
     * Red dot whose visibility updateNewMessageIndicator sets. Its container newMessageLy is
     * hidden by hideToolbarButtons and shown again only on tab 3.
     */
    @BindView(R.id.newMessage)
    ImageView newMessage;
    @BindView(R.id.newMessageLy)
    LinearLayout newMessageLy;



    /**
     * Each fragment is created lazily by its show method on first use, added to
     * mainPageFragmentFramelayout, and then reused through hide and show. ChangeStyleEventBus sets
     * discussionFragment back to null to force a new instance.
     */
    HomePageFragment homePageFragment;
    DiscussionFragment discussionFragment;
    AboutFragment myInfoFragment;
    UtilFragment utilFragment;
    HomePageYueGangFragment yueGangHomeFragment;
    YueGangUtilFragment yueGangUtilFragment;

    @BindView(R.id.mainPageFragmentFramelayout)
    FrameLayout mainPageFragmentFramelayout;

    /**
     * Always this activity. It is assigned first thing in onCreate and used as the Context for
     * dialogs, intents, Glide and the request helpers.
     */
    Context context9;
    /**
     * onKeyDown reads this field: while it is non-null and isShow() is true, the back key is
     * ignored here.
     */
    public ShowAdsPopupWindow adsPopupWindow;
    /**
     * Holds what DrawingPushController.startWatching returns when startCimSocket runs from
     * onCreate.
     */
    DrawingResultListener cimConnection;
    /**
     * Overwritten with the "id" field of each successful 99999939 reply before it is compared with
     * the stored lottie_show_id.
     */
    String popupId = "";

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast instead of exiting.
     */
    private long lastBackPressTime = 0;
    String imageUrl = null;

    @BindView(R.id.toolbarRightBtRl)
    RelativeLayout toolbarRightBtRl;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms. maybeShowInterstitial shows an ad only when strictly more
     * than this has passed since the stored admob_first_time.
     */
    private long adIntervalMillis = 30 * 60 * 1000L; // 半小时

    // --- 是否讨论区被选中 ---
    private boolean discussionSelected; // 用来记录是否在讨论区


    /**
     * 通知权限处理*/
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // The result is only logged, and nothing else in the class reacts to a
                        // denial. The launcher is registered as a field initializer, so
                        // registration happens while the activity is being constructed, before it
                        // reaches STARTED as AndroidX requires.
                        if (isGranted) {
                            KLog.d("notification permission is granted", this);
                        } else {
                            KLog.d("notification permission is NOT granted", this);
                        }
                    });
    /**
     * Returns at once below API 33, where POST_NOTIFICATIONS is not a runtime permission. If the
     * permission is not yet granted, it shows an explanation dialog when the system says a
     * rationale is due and otherwise requests the permission directly. When the permission is
     * already granted, nothing happens.
     */
    private void requestNotificationPermission() {
        // Only check for Android 13+ (API 33)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;

        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show rationale?
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {

                // Explain why you need the permission
                DialogInterface.OnClickListener yesListener =
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts the system permission prompt, whose answer arrives in the
                                // permissionLauncher callback.
                                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                        };
                // Closes the dialog without requesting anything. The permission stays ungranted,
                // and the check runs again on the next onCreate.
                DialogInterface.OnClickListener noListener =
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        };
                // Uses context9, which onCreate sets before it calls
                // requestNotificationPermission.
                AlertDialog.Builder b = new AlertDialog.Builder(context9, R.style.DialogStyle);
                b.setTitle(R.string.notification_permission);
                b.setMessage(R.string.notification_permission_explanation);
                // Not cancelable, so back or an outside tap cannot dismiss it; the user has to
                // answer yes or no.
                b.setCancelable(false);
                b.setPositiveButton(R.string.yes, yesListener);
                b.setNegativeButton(R.string.no, noListener);
                b.show();
            } else {
                // Directly request the permission without explanation
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    /**
     * All tab changes inside this class go through here; selectTab itself is public and can also
     * be called directly.
     */
    private void switchTab(int tabId) {
        selectTab(tabId);
    }

    /**
     * A missing user_id reads as the default "0", so an absent key and a stored "0" both count as
     * logged out. For example, "0" returns false and "123" returns true.
     */
    private boolean isLoggedIn() {
        String user_id = SharedPreferencesUtil.getInstance().getString("user_id", "0");
        return !user_id.equals("0");
    }

    /**
     * Resets the toolbar controls that differ per tab. selectTab calls this first and then makes
     * the current tab's controls visible again. gobackBtTv is not touched here.
     */
    private void hideToolbarButtons() {
        gobackBt.setVisibility(View.GONE);
        toolbarRightBt.setVisibility(View.GONE);
        toolbarRight2Bt.setVisibility(View.GONE);
        newMessageLy.setVisibility(View.GONE);
    }

    /**
     * Dims the screen with a progress HUD and builds a share request carrying action "share" and
     * the shared handler. The request object is not stored; constructing it is the only call made.
     * The handler branch for 99999985 handles share replies and dismisses the HUD.
     */
    private void shareApp() {
        ProgressHudHelper.showDim_background(context9);
        SharedAppVo sharedAppVo = new SharedAppVo(context9);
        sharedAppVo.setAction("share");
        SharedAppRequest sharedAppRequest = new SharedAppRequest(context9, handler, sharedAppVo);
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Hides every fragment created so far, including the one about to be shown. Each show
        // method then calls show on its target in the same transaction, so after the commit only
        // that fragment is visible.
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (myInfoFragment != null) {
            transaction.hide(myInfoFragment);
        }
        if (utilFragment != null) {
            transaction.hide(utilFragment);
        }
        if (discussionFragment != null) {
            transaction.hide(discussionFragment);
        }
        if (yueGangHomeFragment != null) {
            transaction.hide(yueGangHomeFragment);
        }
        if (yueGangUtilFragment != null) {
            transaction.hide(yueGangUtilFragment);
        }
    }

    /**
     * Same pattern as the other show methods: on first use the fragment is created and added, then
     * everything is hidden and the target shown. The add, hide and show are committed as one
     * transaction, so a newly added fragment never appears alongside the others. commit() throws
     * if the activity state has already been saved.
     */
    private void showDiscussionFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (discussionFragment == null) {
            discussionFragment = DiscussionFragment.newInstance("a", "b");
            transaction.add(R.id.mainPageFragmentFramelayout, discussionFragment);
        }
        hideAllFragments(transaction);
        transaction.show(discussionFragment);
        transaction.commit();
    }

    /**
     * Home fragment for region "0"; selectTab chooses it when the stored region is "0".
     */
    private void showHomePageFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homePageFragment == null) {
            homePageFragment = HomePageFragment.newInstance("11", "22");
            transaction.add(R.id.mainPageFragmentFramelayout, homePageFragment);
        }
        hideAllFragments(transaction);
        transaction.show(homePageFragment);
        transaction.commit();
    }

    private void doNothing() {
    }

    /**
     * Fragment for tab 4, created on first use and reused afterwards.
     */
    private void showMyInfoFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myInfoFragment == null) {
            myInfoFragment = AboutFragment.newInstance("11", "22");
            transaction.add(R.id.mainPageFragmentFramelayout, myInfoFragment);
        }
        hideAllFragments(transaction);
        transaction.show(myInfoFragment);
        transaction.commit();
    }

    /**
     * Runs on the main thread via EventBus. It reapplies the text size, then removes the
     * discussion fragment and sets the field to null, so the next showDiscussionFragment creates
     * and adds a new instance. Any exception is printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeStyleEventBus(ChangeStyleEven even) {
        try {
            applyTextSize();
            if (discussionFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(discussionFragment);
                // commitAllowingStateLoss lets the removal go through even if this event arrives
                // after the activity state has been saved, where commit() would throw.
                transaction.commitAllowingStateLoss();
                discussionFragment = null;
            }

        } catch (Exception e) {
            System.out.println("Exception" + e.toString());
        }
    }

    /**
     * Recomputes the new-message dot whenever another component posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNotificationReceiverEven(RefreshNotificationReceiverEven even) {
        updateNewMessageIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPersionImageEven(RefreshPersionImageEven even) {
        SV sSt = new SV(context9);
        this.imageUrl = "http://" + SV.getForumSid() + even.getImage_url();
        String type = even.getType();
        // Null-safe comparison: a null type goes to the loading branch.
        if (type != null && type.equals("exit")) {
            imageUrl = null;
            gobackBt.setImageResource(R.drawable.ic_default_avatar);
            // Padding of 10, 15, 7 and 15 dp (left, top, right, bottom) for the default icon.
            // loadToolbarImage later replaces it with 10 dp on the left only.
            gobackBt.setPadding(ScreenUtils.dpToPxInt(10, context9), ScreenUtils.dpToPxInt(15, context9), ScreenUtils.dpToPxInt(7, context9), ScreenUtils.dpToPxInt(15, context9));
        } else {
            loadToolbarImage(imageUrl, type);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Counts SUCCESS and SERVICE_VERSION_UPDATE_REQUIRED as available and returns false for any
     * other result code. Both available cases return true. Every outcome is logged at error level
     * under the tag "YXH".
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (ConnectionResult.SUCCESS != resultCode && ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED != resultCode) {
            Log.e("YXH", "GooglePlayServicesUtil service is NOT available.");
            return false;
        } else {
            Log.e("YXH", "GooglePlayServicesUtil service is available.");
            if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == resultCode) {
                Log.e("YXH", "GooglePlayServicesUtil service is 更新.");
                return true;
            }
            return true;
        }
    }

    /**
     * Glide decodes the image as a bitmap that is centre-cropped and sized to 32 × 32 dp, showing
     * the default avatar while it loads. The target wraps the bitmap in a circular
     * RoundedBitmapDrawable and sets it on gobackBt. The type argument is not read.
     */
    public void loadToolbarImage(String imageUrl, String type) {
        //相冊頭像顯示
        com.bumptech.glide.Glide.with(context9).load(imageUrl).asBitmap()
                .centerCrop().placeholder(R.drawable.ic_default_avatar)
                .override(ScreenUtils.dpToPxInt(32, context9), ScreenUtils.dpToPxInt(32, context9)).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                RoundedBitmapDrawable roundedDrawable =
                        RoundedBitmapDrawableFactory.create(context9.getResources(), loadedImage);
                roundedDrawable.setCircular(true);
                gobackBt.setImageDrawable(roundedDrawable);
                // Sets 10 dp of left padding and 0 on the other sides, undoing the 15 dp vertical
                // padding that the "exit" branch applies to the default icon.
                gobackBt.setPadding(ScreenUtils.dpToPxInt(10, context9), 0, 0, 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Selects the home tab, hides the back arrow and its text, and sets the default avatar and the
     * main title. It then starts one of two requests that report back through handler.
     */
    @Override
    public void initView() {
        switchTab(1);
        // 后退按钮
        gobackBt.setVisibility(View.GONE);
        gobackBtTv.setVisibility(View.GONE);
        gobackBt.setImageResource(R.drawable.ic_default_avatar);
        mainActivityTitleTv.setText(context9.getString(R.string.zhushuti));
        String v = SharedPreferencesUtil.getInstance().getString("hkm6_install_id", "");
        // When no install id is stored (the default "" is returned), the settings are fetched;
        // otherwise draw results are synced. Neither object is kept, since each is only
        // constructed with context9 and handler.
        if (v.equals("")) {
            SettingsFetcher ast = new SettingsFetcher(context9, handler);
        } else {
            DrawResultSync ast = new DrawResultSync(context9, handler);
        }
    }
    // ========== GooglePlay评价相关 ==========

    private ReviewManager reviewManager;
    /**
     * In-memory guard for one activity instance. The persisted show_review_date limits prompts
     * across launches.
     */
    private boolean hadShownReview = false;

    /**
     * Returns early unless all of the following hold: a review manager exists (it is created at
     * the end of onCreate), the activity is resumed, an interstitial has been shown, and no
     * attempt has been made yet in this instance. It then respects the stored next-review date and
     * asks Google Play for a review flow. It is synchronized so that two callers cannot both pass
     * the hadShownReview check.
     */
    public synchronized void requestReview() {
        KLog.d("requestReview reviewManager " + reviewManager);
        if (reviewManager == null) {
            return;
        }
        KLog.d("requestReview isForeground " + resumed);
        if (!resumed) {
            return;
        }
        KLog.d("requestReview mInterstitialAd_is_show " + interstitialShown);
        if (!interstitialShown) {
            return;
        }
        KLog.d("requestReview hadShownReview " + hadShownReview);
        if (hadShownReview) {
            return;
        }
        // Set before the date check, so even when the stored date is still in the future, this
        // instance will not try again.
        hadShownReview = true;
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

        String reviewDateStr = sp.getString("show_review_date");

        DateUtils dateUtils = new DateUtils();

        KLog.d("requestReview reviewDateStr " + reviewDateStr);

        // An absent or empty show_review_date means no previous prompt, so the date gate is
        // skipped.
        if (ArrayJoiner.isNotEmpty(reviewDateStr)) {
            Date reviewDate = dateUtils.convert2date(reviewDateStr,
                    DateUtils.datePattern);
            Calendar cal = Calendar.getInstance(); // 创建Calendar
            Date current = cal.getTime();
            // compareTo is negative only when now is before the stored date. For example, a stored
            // date 3 days ahead returns here, while the same day or any later moment carries on to
            // the request.
            int cp = current.compareTo(reviewDate);
            if (cp < 0) { // 未到下次评价日期
                KLog.d("next review date is " + reviewDateStr);
                return;
            }
        }


        KLog.d("requestReview requestReviewFlow start");

        // requestReviewFlow is asynchronous; the listener runs when Play answers.
        Task<ReviewInfo> manager = reviewManager.requestReviewFlow();
        // launchReviewFlow needs the Activity itself, held here for use inside the listener.
        MainActivity activity = this;
        manager.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                KLog.e("reviewInfo got success");
                // 获取ReviewInfo对象
                ReviewInfo reviewInfo = task.getResult();

                // 启动应用内评论弹窗

                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    if (task2.isSuccessful()) {
                        KLog.d("review dislog box disappeared");

                        // After a completed flow, the next allowed date is today + 14 days. A flow
                        // finishing on the 1st stores the 15th, and the check above blocks prompts
                        // until then.
                        Calendar cal = Calendar.getInstance(); // 创建Calendar
                        cal.add(Calendar.DATE, 14); // 日历加14天
                        Date date = cal.getTime(); // 取得日历加14天后的时间

                        sp.putString("show_review_date", dateUtils.convert2String(date,
                                DateUtils.datePattern));
                    } else {
                        KLog.e("review error " + task2.getException());
                    }
                });
            } else {
                // Logs the Play review error code and message taken from the task's exception.
                KLog.e("reviewErrorCode " + ((ReviewException) task.getException()).getErrorCode() + ", " + ((ReviewException) task.getException()).getMessage());
            }
        });
    }


    /**
     * The loaded interstitial waiting to be shown. It is null when none is loaded, after a failed
     * load, after dismissal, and after a failed show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the ad only if one is loaded, none has been shown in this instance, admob_first_time
     * exists and more than adIntervalMillis has passed since it. The stored value is compared with
     * System.currentTimeMillis() directly, so it has to be in milliseconds for the 30-minute
     * interval to hold. For example, stored 1,000,000 and now 2,900,000 give 1,900,000 >
     * 1,800,000, so the ad shows.
     */
    private void maybeShowInterstitial() {
        if (mInterstitialAd != null && !interstitialShown) {
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            long first = sharedPreferencesUtil.getLong("admob_first_time", 0);
            // Without the key, show is false, because the default 0 alone would make any current
            // time look far past the interval.
            boolean exists = SharedPreferencesUtil.getInstance().exists("admob_first_time");
            boolean show = exists && System.currentTimeMillis() - first > adIntervalMillis;
            if (show) {
                // The flag is set before the isRunning check, so when the app is not in the
                // foreground the ad is skipped and this instance does not try again.
                interstitialShown = true;
                // This activity sets isRunning to true in onResume and false in onPause.
                if (HKM6Application.isRunning) {
                    // 显示广告
                    mInterstitialAd.show(this);
                }
            }
        }
    }

    /**
     * 重新请求广告
     */
    private void requestNewInterstitial() {
        // Loads an interstitial asynchronously with the ad unit id from resources. The outcome
        // arrives in one of the two callbacks below.
        KLog.d("requestNewInterstitial", this);
        InterstitialAd.load(this,
                getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaves no ad loaded; because the field is null, the next onResume goes
                        // to the branch that requests a new one.
                        mInterstitialAd = null;
                        KLog.d("interstitialAd onAdFailedToLoad " + String.format(
                                "onAdFailedToLoad (%s)",
                                loadAdError.getMessage()), this);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        KLog.d("interstitialAd onAdLoaded", this);
                        // Records the load time and attaches the full-screen callback before
                        // storing the ad, so a show triggered at once by maybeShowInterstitial
                        // already reports dismiss and failure.
                        saveInterstitialTime();
                        setInterstitialCallback(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        // Tries to show immediately. The interval and the interstitialShown flag
                        // still decide whether anything appears.
                        maybeShowInterstitial();
                    }
                });

    }


    /**
     * An interstitial object is single-use. On dismissal the field is cleared and the next ad is
     * loaded right away; on a failed show it is only cleared, and onResume later requests a
     * replacement. The other callbacks only log.
     */
    private void setInterstitialCallback(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                KLog.d("interstitialAd onAdClicked", this);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                KLog.d("interstitialAd onAdDismissedFullScreenContent",
                        this);
                mInterstitialAd = null;
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                KLog.d("interstitialAd onAdFailedToShowFullScreenContent " + adError.getMessage(),
                        this);
                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                KLog.d("interstitialAd onAdImpression", this);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                KLog.d("interstitialAd onAdShowedFullScreenContent", this);
            }
        });
    }

    /**
     * One CIMPushManagerReceiver instance is registered for connectivity changes, the app's own
     * connection and message actions, screen unlock and power plug changes. onDestroy unregisters
     * the same instance.
     */
    private void registerConnectionReceiver() {
        // 注册网络状态改变广播接收器
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION still reaches receivers registered from code, like this one, on
        // newer Android versions.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("MESSAGE_RECEIVED");
        filter.addAction("SENT_FAILED");
        filter.addAction("SENT_SUCCESSED");
        filter.addAction("CONNECTION_RECOVERY");
        filter.addAction("CONNECTION_CLOSED");
        filter.addAction("CONNECTION_ERR");
        filter.addAction("CONNECTION_FAILED");
        filter.addAction("CONNECTION_SUCCESSED");
        filter.addAction("REPLY_RECEIVED");
        filter.addAction("android.intent.action.USER_PRESENT");
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Android 14 (API 34) or later, 要注册为RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system, so
            // the custom action strings above must be sent from inside the app.
            registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter);
        }
    }

    /**
     * Must be paired with registerConnectionReceiver; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. onDestroy calls it to match
     * the registration in onCreate.
     */
    private void unregisterConnectionReceiver() {
        unregisterReceiver(pushReceiver);
    }


    /**
     * Created with the activity instance, so it already exists when onCreate registers it.
     */
    private CIMPushManagerReceiver pushReceiver = new CIMPushManagerReceiver();

    /**
     * Refreshing the dot on every start updates it when the user comes back from another screen,
     * such as the notification centre.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateNewMessageIndicator();
    }

    /**
     * Shows the red icon when has_update is "Y" or has_five_star is "N"; both default to "N", so a
     * fresh install shows red. Only has_update "N" together with has_five_star "Y" gives the black
     * icon.
     */
    private void updateMyInfoIcon() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        String update = sp.getString("has_update", "N");
        String five_star = sp.getString("has_five_star", "N");

        if (update.equals("Y") || five_star.equals("N")) {
            MyInfoButton.setImageResource(R.drawable.ic_update_red);
        } else {
            MyInfoButton.setImageResource(R.drawable.ic_update_black);
        }
    }

    /**
     * Shows the dot when the newest stored message for the current user is not older than the last
     * time messages were marked read. With no messages the dot is hidden. If anything fails, for
     * example a non-numeric read_message_time, the exception is printed and the dot keeps its
     * previous state.
     */
    private void updateNewMessageIndicator() {
        try {
            String where = "user_id = ? or user_id = 0 ";
            String user_id = SharedPreferencesUtil.getInstance().getString("user_id", "0");
            // For LitePal, the first element is the condition and the rest are its ? arguments.
            // The query matches rows whose user_id is the current id or 0; when logged out the id
            // is "0", so both conditions match the same rows.
            String[] whereArgs = {where, user_id};
            String read_message_time = SharedPreferencesUtil.getInstance().getString("read_message_time", "0");
            // Ordering by create_time descending with a limit of 1 fetches only the newest
            // message.
            List<MessageRemote> messages = DataSupport.where(whereArgs).order("create_time desc").limit(1).find(MessageRemote.class);
            if (messages != null && messages.size() > 0) {
                MessageRemote message = messages.get(0);
                Date create_time = message.getCreate_time();
                long last_time = create_time.getTime();
                // Strictly greater hides the dot. For example, read at 1000 with newest at 900
                // hides it, while newest at 1000 still shows it.
                if (Long.valueOf(read_message_time) > last_time) {
                    newMessage.setVisibility(View.GONE);
                } else {
                    newMessage.setVisibility(View.VISIBLE);
                }
            } else {
                newMessage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            System.out.println("显示最新消息出错" + e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any code that super.onCreate runs can already use
        // context9.
        context9 = this;

        // The receiver and EventBus are registered here, and onDestroy releases both.
        registerConnectionReceiver();
        EventBus.getDefault().register(this); //注册
        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        KLog.d("onInitializationComplete " + initializationStatus);
                    }
                }
        );

        // Ads play at zero volume and muted.
        MobileAds.setAppVolume(0.0F);
        MobileAds.setAppMuted(true);

        // Resets the static AdsInitializer.loading flag to false for this launch.
        AdsInitializer.loading = false;

        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate; every call below that touches views depends
        // on this order.
        ButterKnife.bind(this);
        setClickListeners();


        // Runs the update check, sets googleServicesAvailable, and either shows the update dialog
        // or subscribes Firebase topics.
        checkUpdateAndServices();


        // The region dialog shows only on first run, and its buttons call
        // checkDefaultRegionSetting themselves. On later runs, checkRegionSetting below does the
        // same check, so it happens once per launch either way.
        showDefaultRegionDialog();
        startCimSocket();
        doNothing();

        // Skipped on first run, where the key does not exist yet and the region dialog handles it
        // instead.
        checkRegionSetting();

        // 获取通知栏权限
        requestNotificationPermission();

        // 创建 reviewManager 对象
        reviewManager = ReviewManagerFactory.create(getApplicationContext());

    }

    /**
     * Non-cancelable choice. The negative button stores region "1" and the positive button stores
     * "0". Both reselect tab 1 so that the home variant for the chosen region replaces the one
     * initView showed, then check the notification type setting.
     */
    private void showDefaultRegionDialog() {
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        boolean exists = sharedPreferencesUtil.exists("activity_system_setting_diquwanfa");
        if (!exists) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context9,
                    R.style.DialogStyle);
            builder.setMessage(
                    context9.getString(R.string.default_region_setting));
            builder.setTitle(context9.getString(R.string.region_setting_label));
            builder.setCancelable(false);
            builder.setNegativeButton(context9.getString(R.string.cantonese), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "1");
                    switchTab(1);
                    checkDefaultRegionSetting();
                }
            });
            builder.setPositiveButton(context9.getString(R.string.taiwan), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "0");
                    switchTab(1);
                    checkDefaultRegionSetting();
                }
            });
            builder.show();

        }
    }

    /**
     * 设置通知的时候，先检查默认区的设置
     */
    private void checkDefaultRegionSetting() {
        // 檢查通知有無設置
        boolean selected = caipiaoTypeTuiSongSettingBean.cumstorSelectSetting_2();
        // When the bean reports no saved selection, defaults are written through
        // settingDefualApplication_2 and the dialog from HomePageSortUtil is then shown.
        if (!selected) {
            caipiaoTypeTuiSongSettingBean.settingDefualApplication_2();
            HomePageSortUtil.caipiaoTypeTuiSongSettingDailog(context9);
        }
    }

    /**
     * Runs the notification type check only once a region has been stored.
     */
    private void checkRegionSetting() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        boolean exists = sp.exists("activity_system_setting_diquwanfa");
        if (exists) {
            // 设置通知的时候，先检查默认区的设置
            checkDefaultRegionSetting();
        }
    }


    /**
     * The update check runs first. The two availability branches exclude each other: an
     * unavailable device gets the update dialog, and an available one gets the topic
     * subscriptions.
     */
    private void checkUpdateAndServices() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();
        googleServicesAvailable = this.isGooglePlayServicesAvailable(
                getApplicationContext());
        if (!googleServicesAvailable) {
            showUpdateDialog();
        }
        if (googleServicesAvailable) {
            subscribeFirebaseTopics();
        }
    }

    /**
     * Stays false until checkUpdateAndServices runs in onCreate, so resubscribeTopics does nothing
     * before that.
     */
    private boolean googleServicesAvailable = false;

    /**
     * 切换版本時重新設定Topic訂閱
     */
    public void resubscribeTopics() {
        // Public so that callers changing the region can refresh the region topic; it does nothing
        // without Play services.
        if (googleServicesAvailable) {
            subscribeFirebaseTopics();
        }
    }

    /**
     * Acs.env_production picks the production or dev topic set. Each call subscribes the two base
     * topics, then subscribes the region topic and unsubscribes the other one. Region "1" selects
     * the cn topic, and any other value, including the default "0", selects tw, so after a
     * successful call the device is on one region topic per environment.
     */
    private void subscribeFirebaseTopics() {
        // firebase push notification topic register
        if (Acs.env_production) {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin);
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin_android);
        } else {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin);
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin_android);
        }
        // Only the region part is wrapped; an exception there is printed, and the base
        // subscriptions above stay in place.
        try {
            //记录当前选择的是哪一个版本
            String topic_language = SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0");
            if ("1".equals(topic_language)) {

                if (Acs.env_production) {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin_android_cn);
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin_android_tw);
                } else {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin_android_cn);
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin_android_tw);
                }
            } else {
                if (Acs.env_production) {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin_android_tw);
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(MainActivityInfoFirebaseMessagingService.pro_topic_tintin_android_cn);
                } else {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin_android_tw);
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(MainActivityInfoFirebaseMessagingService.dev_topic_tintin_android_cn);
                }
            }
        } catch (Exception topic_e) {
            topic_e.printStackTrace();
        }
    }


    /**
     * Refreshes both home variants if they exist, whichever one is visible.
     */
    private void refreshHomeFragments() {
        if (homePageFragment != null) {
            homePageFragment.refreshAll();
        }
        if (yueGangHomeFragment != null) {
            yueGangHomeFragment.refreshAll();
        }
    }

    /**
     * Created on the thread that constructs the activity, so callbacks run on the main thread.
     * Each arg1 value is tested by its own if, not else-if, and the HUD dismissal is scheduled for
     * every message. For the 99999999, 99999985 and 99999939 branches, msg.obj must be a JSON
     * string.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ProgressHudHelper.scheduleDismiss();
            // Stops the home refresh animation and shows a non-cancelable dialog. Exit finishes
            // the activity. Retry shows the HUD again and builds a new SettingsFetcher with this
            // same handler, so its outcome returns here.
            if (msg.arg1 == 99999987) {
                // 停止刷新动画
                if (homePageFragment != null) {
                    homePageFragment.stopRefreshing();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context9,
                        R.style.DialogStyle);
                builder.setMessage(context9.getString(R.string.settings_fetch_failed_msg));
                builder.setTitle(context9.getString(R.string.warn));
                builder.setCancelable(false);
                builder.setNegativeButton(getString(R.string.settings_fetch_exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                });
                builder.setPositiveButton(getString(R.string.settings_fetch_retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // 重新请求设置
                        ProgressHudHelper.showDim_background(context9);
                        SettingsFetcher ast = new SettingsFetcher(context9, handler);
                    }
                }).show();
            }
            // On status_code "0", refreshes both home variants and stores admob_first_time from
            // lhc_result.timestamp. Any other status stops the refresh animation and, when
            // show_status_msg is "Y", shows status_msg. Any exception, such as a missing key or
            // bad JSON, shows the connection error dialog.
            if (msg.arg1 == 99999999) {
                try {
                    // Each field is cast to String, so a non-string value throws into the catch
                    // below, which shows the connection error dialog.
                    JSONObject jsonObj = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObj.get("status_code");
                    String status_msg = (String) jsonObj.get("status_msg");
                    String show_status_msg = (String) jsonObj.get("show_status_msg");
                    if (status_code.equals("0")) {
                        refreshHomeFragments();
                        ProgressHudHelper.scheduleDismiss();

                        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
                        JSONObject j = jsonObj.getJSONObject("lhc_result");
                        // Long.valueOf throws NumberFormatException for a non-numeric timestamp;
                        // the catch below turns that into the connection error dialog.
                        long server_time = Long.valueOf(j.getString("timestamp"));

                        boolean admob_first_time_exists = sharedPreferencesUtil.exists("admob_first_time");
                        // Written only when absent, so the first successful reply fixes the time
                        // the ad interval is measured from, and later replies leave it unchanged.
                        if (!admob_first_time_exists) {
                            sharedPreferencesUtil.putLong("admob_first_time", server_time);
                        }
                        long admob_first_time = SharedPreferencesUtil.getInstance().getLong("admob_first_time", 0);
                    } else {
                        // 停止刷新动画
                        if (homePageFragment != null) {
                            homePageFragment.stopRefreshing();
                        }
                        if (show_status_msg.equals("Y")) {//其他错误
                            AlertDialog.Builder builder = new AlertDialog.Builder(context9,
                                    R.style.DialogStyle);
                            builder.setMessage(status_msg);
                            builder.setTitle(context9.getString(R.string.warn));
                            builder.setCancelable(true);
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            });
                            builder.show();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("Exception MainActivity Connect_Success" + e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context9);
                }
            }

            // Only stops the home refresh animation and dismisses the HUD.
            if (msg.arg1 == 99999997) {
                // 停止刷新动画
                if (homePageFragment != null) {
                    homePageFragment.stopRefreshing();
                }
                ProgressHudHelper.scheduleDismiss();
            }
            /**分享*/
            if (msg.arg1 == 99999985) {
                // On status_code "0", copies content to the clipboard and opens a share chooser
                // with content as the text and title as the title; otherwise status_msg is shown
                // in a dialog. Only JSONException is caught here.
                ProgressHudHelper.scheduleDismiss();
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObj.get("status_code");//分享app跳出弹窗判断依据连接口回的欄位
                    String status_msg = (String) jsonObj.get("status_msg");
                    String show_status_msg = (String) jsonObj.get("show_status_msg");
                    if (status_code.equals("0")) {
                        String title = (String) jsonObj.get("title");
                        String content = (String) jsonObj.get("content");
                        // The legacy android.text.ClipboardManager, whose setText stores plain
                        // text.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(content);
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                        sendIntent.putExtra(Intent.EXTRA_TITLE, title);
                        sendIntent.setType("text/plain");
                        // createChooser lets the user pick the target app each time.
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context9,
                                R.style.DialogStyle);
                        builder.setMessage(status_msg);
                        builder.setTitle(context9.getString(R.string.warn));
                        builder.setCancelable(true);
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                        builder.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**无法连接网络*/
            if (msg.arg1 == 99999983) {
                // Shows a short connection-failure toast after dismissing the HUD.
                ProgressHudHelper.scheduleDismiss();
                Toast.makeText(context9, R.string.cinnectfail2, Toast.LENGTH_SHORT).show();
            }

            // On status_code "0", stores the reply's id in popupId and reads the json field. When
            // the id is non-empty and equals the stored lottie_show_id, it only logs. Exceptions
            // are printed.
            if (msg.arg1 == 99999939) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObj.get("status_code");
                    String status_msg = (String) jsonObj.get("status_msg");
                    String show_status_msg = (String) jsonObj.get("show_status_msg");
                    if (status_code.equals("0")) {
                        popupId = jsonObj.getString("id");
                        String jsonUrl = jsonObj.getString("json");
                        if (popupId != null && !popupId.equals("") && SharedPreferencesUtil.getInstance().getString("lottie_show_id", "").equals(popupId)) {
                            System.out.println("ID相同 同一个弹幕不显示");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well; this plain
            // Handler's version does nothing.
            return false;
        }
    });

    /**
     * Shown by checkUpdateAndServices when Play services are unusable. The update button opens the
     * first URL that some installed activity can handle, tries the second URL next, and shows a
     * toast if neither resolves. Cancel only closes the dialog.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context9, R.style.DialogStyle);
        builder.setTitle(context9.getString(R.string.versionUpdateTitle));
        builder.setMessage(context9.getString(R.string.version_updates));
        builder.setCancelable(true);
        builder.setNegativeButton(context9.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.setPositiveButton(context9.getString(R.string.goto_update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(context9.getString(R.string.google_play_url)));
                // resolveActivity returns null when no installed activity can handle the intent,
                // which avoids an ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(context9.getPackageManager()) != null) {
                    context9.startActivity(intent);
                } else {
                    intent.setData(Uri.parse(context9.getString(R.string.games_url)));
                    if (intent.resolveActivity(context9.getPackageManager()) != null) {
                        context9.startActivity(intent);
                    } else {
                        Toast.makeText(context9, context9.getString(R.string.goto_update_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Clears the selection and orange colour on all four tabs, resets the toolbar, then sets up
     * the requested tab. A value outside 1 to 4 leaves all tabs unselected and the visible
     * fragment unchanged. For tabs 1 and 2, a stored region other than "0" or "1" also leaves the
     * fragment unchanged.
     */
    public void selectTab(int tab) {

        UtilButton.setSelected(false);
        MyInfoButton.setSelected(false);
        DiscussionButton.setSelected(false);
        HomePageButton.setSelected(false);
        UtilTv.setSelected(false);
        MyInfoTv.setSelected(false);
        DiscussionTv.setSelected(false);
        HomePageTv.setSelected(false);

        HomePageTv.setTextColor(getResources().getColor(R.color.gray));
        DiscussionTv.setTextColor(getResources().getColor(R.color.gray));
        MyInfoTv.setTextColor(getResources().getColor(R.color.gray));
        UtilTv.setTextColor(getResources().getColor(R.color.gray));

        // Tabs 2 and 4 turn nothing back on after this, so their toolbar buttons stay hidden.
        hideToolbarButtons();

        if (tab == 1) {
            toolbarRightBt.setVisibility(View.VISIBLE);
            HomePageButton.setSelected(true);
            HomePageTv.setTextColor(getResources().getColor(R.color.orange));
            mainActivityTitleTv.setText(getString(R.string.zhushuti));
            toolbarRightBt.setImageResource(R.drawable.ic_discuss);
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
            String diqu = sp.getString("activity_system_setting_diquwanfa", "0"); //台灣0 廣東1
            if (diqu.equals("0")) {
                showHomePageFragment();
                toolbarRight2Bt.setImageResource(R.drawable.ic_search);
                toolbarRight2Bt.setVisibility(View.VISIBLE);
            } else if (diqu.equals("1")) {
                showYueGangHomeFragment();
                // INVISIBLE keeps the button's space in the toolbar, so the layout does not shift
                // between region variants.
                toolbarRight2Bt.setVisibility(View.INVISIBLE);
            }
        }
        if (tab == 2) {
            UtilButton.setSelected(true);
            UtilTv.setTextColor(getResources().getColor(R.color.orange));
            mainActivityTitleTv.setText(getString(R.string.util));
            SharedPreferencesUtil sp1 = SharedPreferencesUtil.getInstance();
            String diqu = sp1.getString("activity_system_setting_diquwanfa", "0"); //台灣0 廣東1
            if (diqu.equals("0")) {
                showUtilFragment();
            } else if (diqu.equals("1")) {
                showYueGangUtilFragment();
            }
        }
        // onClick sends the discussion button to launchApp instead of switchTab, so within this
        // class this branch runs only when selectTab(3) is called directly.
        if (tab == 3) {
            DiscussionButton.setSelected(true);
            mainActivityTitleTv.setText(context9.getString(R.string.liaotian));
            gobackBt.setVisibility(View.VISIBLE);
            toolbarRightBt.setVisibility(View.VISIBLE);
            toolbarRight2Bt.setVisibility(View.VISIBLE);
            toolbarRightBt.setImageResource(R.drawable.ic_setting_white);
            toolbarRight2Bt.setImageResource(R.drawable.ic_stamp);
            newMessageLy.setVisibility(View.VISIBLE);

            // Set again each time tab 3 is selected, replacing the earlier listener.
            gobackBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfileOrLogin();
                }
            });
            showDiscussionFragment();
        }
        if (tab == 4) {
            MyInfoButton.setSelected(true);
            MyInfoTv.setTextColor(getResources().getColor(R.color.orange));
            mainActivityTitleTv.setText(getString(R.string.myinfo));
            showMyInfoFragment();
        }

        // true only while tab 3 is selected, and reset by every other tab value.
        discussionSelected = tab == 3;
    }


    /**
     * Utility fragment for region "0", created on first use and reused afterwards.
     */
    private void showUtilFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (utilFragment == null) {
            utilFragment = UtilFragment.newInstance("a", "b");
            transaction.add(R.id.mainPageFragmentFramelayout, utilFragment);
        }
        hideAllFragments(transaction);
        transaction.show(utilFragment);
        transaction.commit();
    }


    /**
     * Home fragment for region "1", added to the same container as the other fragments.
     */
    private void showYueGangHomeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (yueGangHomeFragment == null) {
            yueGangHomeFragment = HomePageYueGangFragment.newInstance("11", "22");
            transaction.add(R.id.mainPageFragmentFramelayout, yueGangHomeFragment);
        }
        hideAllFragments(transaction);
        transaction.show(yueGangHomeFragment);
        transaction.commit();
    }

    /**
     * Utility fragment for region "1", following the same create, hide and show steps.
     */
    private void showYueGangUtilFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (yueGangUtilFragment == null) {
            yueGangUtilFragment = YueGangUtilFragment.newInstance("11", "22");
            transaction.add(R.id.mainPageFragmentFramelayout, yueGangUtilFragment);
        }
        hideAllFragments(transaction);
        transaction.show(yueGangUtilFragment);
        transaction.commit();
    }


    /**
     * The first back press, or one more than 2000 ms after the previous toast, shows a toast and
     * records the time. A press within 2000 ms of it shuts down. For example, a toast at 10,000
     * and a press at 11,500 (difference 1,500) exit, while a press at 12,500 (difference 2,500)
     * only shows the toast again.
     */
    public void exit() {

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

        } else {
            // Stops the speaker service and all drawing push watchers before finishing.
            stopService(new Intent(MainActivity.this, SpeakerService.class));
            DrawingPushController.stopAll(this);
            finish();
            // System.exit(0) ends the whole process after finish(), not just this activity.
            System.exit(0);
        }
    }


    /**
     * Called for the four tab containers and the two right toolbar buttons registered in
     * setClickListeners; any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.HomePageButtonLy:
                switchTab(1);
                break;

            case R.id.UtilButtonLy:
                switchTab(2);
                break;

            case R.id.DiscussionButtonLy:
                // The region becomes the default_region parameter: "1" maps to "gd", and "0" or
                // any other value maps to "tw". It is passed with call_by_app "tintin" to
                // launchApp for the other package.
                SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
                String diqu = sp.getString("activity_system_setting_diquwanfa", "0"); //台灣0 廣東1
                Map<String, String> param = new HashMap<>();
                param.put("call_by_app", "tintin");
                if (diqu.equals("0")) {
                    param.put("default_region", "tw");
                } else if (diqu.equals("1")) {
                    param.put("default_region", "gd");
                } else {
                    param.put("default_region", "tw");
                }
                // 讨论按钮
                launchApp(this, "hk.dorvira.forum",
                        param);
                break;

            case R.id.MyInfoButtonLy:
                switchTab(4);
                break;

            case R.id.toolbarRight2Bt:
                // The home button's selected state marks tab 1. There the button opens home-page
                // sorting; on any other tab it opens UserListActivity with Type "shousuoyonghu".
                if (HomePageButton.isSelected()) {
                    Intent sort_intent = new Intent(context9, SettingSortHomePageActivity.class);
                    context9.startActivity(sort_intent);
                } else {
                    Intent intent7 = new Intent(context9,
                            UserListActivity.class);
                    intent7.putExtra("Type", "shousuoyonghu");
                    context9.startActivity(intent7);
                }
                break;

            // On tab 1 this shares the app. Otherwise it first stores the current time as
            // read_message_time, so the immediate updateNewMessageIndicator hides the dot (now is
            // later than the newest message), and then opens the notification centre.
            case R.id.toolbarRightBt:
                if (HomePageButton.isSelected()) {
                    shareApp();
                } else {
                    SharedPreferencesUtil sp2 = SharedPreferencesUtil.getInstance();
                    sp2.putString("read_message_time", String.valueOf(new Date().getTime()));
                    updateNewMessageIndicator();
                    Intent message_intent = new Intent(context9, NotificationCenterActivity.class);
                    context9.startActivity(message_intent);
                }
                break;

        }
    }

    private void startCimSocket() {
        System.out.println("MainActivity 启动");
        // Starts watching for drawing pushes; stopAll in exit ends them.
        cimConnection = DrawingPushController.startWatching(this);


    }

    /**
     * Requires bound views, so it has to run after ButterKnife.bind. gobackBt is not included
     * because selectTab(3) gives it its own listener.
     */
    private void setClickListeners() {
        this.HomePageButtonLy.setOnClickListener(this);
        this.UtilButtonLy.setOnClickListener(this);
        this.DiscussionButtonLy.setOnClickListener(this);
        this.MyInfoButtonLy.setOnClickListener(this);
        this.toolbarRightBt.setOnClickListener(this);
        this.toolbarRight2Bt.setOnClickListener(this);
    }

    /**
     * A logged-in user goes to the profile screen. A logged-out user goes to login with the value
     * "MainActivity" under the extra key "'action", written exactly as here.
     */
    private void openProfileOrLogin() {
        if (isLoggedIn()) { //已经登录
            Intent intent = new Intent(context9,
                    PersionInfoStationActivity.class);
            context9.startActivity(intent);
        } else {
            //没登录
            Intent intent = new Intent(context9,
                    LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            context9.startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is sent to exit() and super.onKeyDown is not called for it, so the default back
        // handling in the superclass is skipped. While adsPopupWindow reports that it is showing,
        // the key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // 广告弹窗显示时不处理返回键
                if (adsPopupWindow != null && adsPopupWindow.isShow()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            exit();
            return false;
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases what onCreate registered. Without this, the receiver and EventBus would keep
     * references to the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectionReceiver();
        EventBus.getDefault().unregister(this); //解绑
    }

    /**
     * Marks the app as running and refreshes the My Info icon. If an ad is loaded and
     * shouldShowInterstitial() returns false, it tries to show that ad; in every other case any
     * held ad is dropped and a new one requested. It then asks an existing home fragment to reload
     * its data, printing any exception.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HKM6Application.isRunning = true;
        updateMyInfoIcon();
        if (mInterstitialAd != null && !shouldShowInterstitial()) {
            maybeShowInterstitial();
        } else {
            mInterstitialAd = null;
            requestNewInterstitial();
        }

        if (homePageFragment != null) {
            try {
                // Calls the fragment's event handler directly with an empty RefreshPageDataEven
                // instead of posting through EventBus.
                homePageFragment.RefreshPageDatanEventBus(new RefreshPageDataEven(""));
            } catch (Exception e) {
                System.out.println("Exception" + e.toString());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here, so a maybeShowInterstitial call that runs while paused marks the ad as
        // shown without displaying it.
        HKM6Application.isRunning = false;
    }

}
