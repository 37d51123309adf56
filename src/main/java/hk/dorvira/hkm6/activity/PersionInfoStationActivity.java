/*
 * Shows a user's profile page, either the signed-in user's own page (no "target_user_id" extra,
 * mode 0) or another user's page (mode 1), and lets the owner edit fields, change the avatar and
 * log out, or lets a visitor follow or unfollow. Every network call started here is given
 * messageHandler as its callback, and that one Handler tells the replies apart by msg.arg1 and
 * expects a JSON body with status_code, status_msg and show_status_msg. A user-info reply goes to
 * bindUserInfo, which updates the header view, the follow button and the settingItems list that
 * the RecyclerView adapter shares. Because onStart asks for the profile again each time the
 * activity becomes visible, edits made on other screens show up when the user comes back. The mode
 * and hasFollowed fields are read by handler branches, click listeners and list building, so they
 * must be set before those run.
 */
package hk.dorvira.hkm6.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import hk.dorvira.hkm6.R;
import com.jph.takephoto.model.TResult;

import org.greenrobot.eventbus.EventBus;

import app.net.FollowRequest;
import app.net.LogoutRequest;
import app.net.RegisterRequest;
import app.net.UserInfoRequest;

import hk.braderix.m6.obj.layout.Upload_UploadLayout;
import hk.braderix.m6.obj.layout.UserProfileItem;
import hk.braderix.m6.obj.layout.User_UserInfoLayout;
import hk.dorvira.hkm6.adapter.RecyclerViewPersionInfoAdapter;
import hk.dorvira.hkm6.base.BaseTakePhotoActivity;
import hk.dorvira.hkm6.bean.topic.RefreshPersionImageEven;
import hk.dorvira.hkm6.model.LoginChageData;
import hk.dorvira.hkm6.model.PersionGuanZhuVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.TakePhotoHelper;
import hk.dorvira.hkm6.widget.persionInfo.persionBaseInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the adapter's item-click listener so row taps come back to onItemClick, and
 * persionBaseInfoView's interface so the header can ask for an avatar change.
 */
public class PersionInfoStationActivity extends BaseTakePhotoActivity implements
        RecyclerViewPersionInfoAdapter.ItemClickListener,
        persionBaseInfoView.persionBaseInfoInterface {

    String imageMimeType = "image/*";

    ProgressDialog progressDialog = null;
    /**
     * Follow state of the viewed user as sent by the server. "Y" means already followed; any other
     * value, including null or empty, is treated as not followed. It is set in updateFollowButton
     * and toggled after a successful follow reply.
     */
    String hasFollowed = "";

    private String targetUserId;
    /**
     * The activity itself, stored in onCreate so that anonymous listeners and the Handler can use
     * it as a Context.
     */
    Context context14;

    /**
     * Row list owned by this activity and handed once to the adapter. buildSettingItems clears and
     * refills this same object, so the adapter always sees the current rows.
     */
    List settingItems = new ArrayList();
    RecyclerViewPersionInfoAdapter adapter;
    private AlertDialog.Builder dialogBuilder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.persionBaseInfoView)
    persionBaseInfoView persionBaseInfoView;

    @BindView(R.id.persion_rv)
    RecyclerView persionRv;

    @BindView(R.id.menu_bottom_ly)
    LinearLayout menuBottomLy;

    @BindView(R.id.jiaGuangzhu_ly)
    LinearLayout jiaGuangzhuLy;

    @BindView(R.id.jiaGuangzhu_tv)
    TextView jiaGuangzhuTv;

    @BindView(R.id.gobackBtRy)
    RelativeLayout gobackBtRy;

    @BindView(R.id.gobackBt)
    ImageView gobackBt;

    @BindView(R.id.gobackBtTv)
    TextView gobackBtTv;

    @BindView(R.id.mainActivityTitleTv)
    TextView mainActivityTitleTv;

    @BindView(R.id.mainActivityTitleRemarkTv)
    TextView mainActivityTitleRemarkTv;

    @BindView(R.id.toolbarRightTv)
    TextView toolbarRightTv;

    @BindView(R.id.toolbarRightBt)
    ImageView toolbarRightBt;

    @BindView(R.id.toolbarRight2Bt)
    ImageView toolbarRight2Bt;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.adView)
    AdView adView;

    private TakePhotoHelper takePhotoHelper;

    /**
     * 0 when viewing one's own profile and 1 when viewing another user, chosen in onCreate from
     * whether the target_user_id extra is present. It decides which rows exist, whether rows react
     * to taps and whether the follow button shows.
     */
    int mode = 0; // 0 self

    int modeOther = 1;
    int modeThird = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null extra means the signed-in user's own page; targetUserId then stays null and is
        // passed as null to every info request.
        targetUserId = getIntent().getStringExtra("target_user_id");
        if (targetUserId == null) {
            mode = 0;
        } else {
            mode = 1;
        }
        context14 = this;
        takePhotoHelper = new TakePhotoHelper();
        try {
            // Avatar limits come from stored preferences, with defaults of 800 and 2. The size is
            // stored in megabytes and converted to bytes, so "2" becomes 2 * 1024 * 1024 = 2097152
            // and is passed on as the string "2097152". The same long-side value is used for both
            // width and height.
            String image_long_max = SharedPreferencesUtil.getInstance().getString("avator_image_long_max", "800");
            String image_size_max_m = SharedPreferencesUtil.getInstance().getString("avator_image_size_max_m", "2");
            int image_size_max_m_int = Integer.valueOf(image_size_max_m).intValue();
            int image_size_max_byte = image_size_max_m_int * 1024 * 1024;
            String image_size_max_m_byte_str = String.valueOf(image_size_max_byte);
            takePhotoHelper.setImage_size(image_size_max_m_byte_str);
            takePhotoHelper.setImage_height(image_long_max);
            takePhotoHelper.setImage_width(image_long_max);
            takePhotoHelper.setIs_xy_no_change(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The setup above runs before super.onCreate, so targetUserId, mode and takePhotoHelper
        // are already set when the base class's creation logic runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back from an edit screen reloads the
        // profile. The handler dismisses the dim overlay when the reply or the failure arrives.
        ProgressHudHelper.showDim_background(context14);

        new UserInfoRequest(context14, messageHandler, targetUserId);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // If the result has no image, the empty path is still passed to the upload. The upload's
        // outcome comes back to messageHandler, which closes the progress dialog.
        String photoPath = "";
        if (result.getImage() != null) {
            photoPath = result.getImage().getCompressPath();
        }

        showUploadProgress();
        takePhotoHelper.UploadImage2ServerWithTakePhoto(context14,
                messageHandler, photoPath);
    }

    @Override
    public void initData() {
        enterFullscreen();

        setupSwipeRefresh();

        ((View) gobackBtRy.getParent()).setBackgroundColor(Color.parseColor("#00000000"));
        mainActivityTitleTv.setText("");
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        persionBaseInfoView.setActivity(PersionInfoStationActivity.this);

        // On one's own page the header targets the stored user_id (default "0") and the follow
        // button is hidden. On another user's page the header targets the passed id and the button
        // is shown.
        if (mode == 0) {
            persionBaseInfoView.setTarget_id(SharedPreferencesUtil.getInstance().getString("user_id", "0"));
            jiaGuangzhuLy.setVisibility(View.GONE);
            persionBaseInfoView.setIs_myself(true);
        } else {
            if (mode == 1) {
                persionBaseInfoView.setTarget_id(targetUserId);
                jiaGuangzhuLy.setVisibility(View.VISIBLE);
            }
        }
        jiaGuangzhuLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the follow reply or its failure arrives; both of
                // those handler branches turn it back on. This stops repeated taps from sending
                // overlapping requests.
                jiaGuangzhuLy.setClickable(false);

                PersionGuanZhuVo loginChageData = new PersionGuanZhuVo(context14);
                // The action is chosen from the current hasFollowed value, and the reply handler
                // toggles from that same value, so the toast it shows matches the action that was
                // sent.
                if (hasFollowed != null && hasFollowed.equals("Y")) {
                    loginChageData.setAction("remove_follow");
                } else {
                    loginChageData.setAction("add_follow");
                }

                loginChageData.setTarget_user_id(targetUserId);
                loginChageData.setPassword(SharedPreferencesUtil.getInstance().getString("password", ""));
                new FollowRequest(context14, messageHandler, loginChageData);
            }
        });
    }

    /**
     * One callback for every request started here. Each branch is a separate if on msg.arg1, so
     * only the branch whose code matches runs, and returning false lets default Handler processing
     * continue. Success branches parse msg.obj as JSON and call get on status_code, status_msg and
     * show_status_msg. A reply missing any of these keys, or holding a non-string there, therefore
     * throws and lands in that branch's catch.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // user info loaded
            if (msg.arg1 == 99999999) {
                try {
                    if (swipeRefreshLayout != null) {
                        // Ends a pull-to-refresh if one started this request; after the onStart
                        // request it has nothing to stop.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    // Status "0" is success. Any other code renders the page with an empty profile
                    // and shows the server's status_msg.
                    if (status_code.equals("0")) {
                        try {

                            // The same JSON string is parsed a second time with Gson into the
                            // typed layout. If that parse fails, the exception is only printed and
                            // the page stays as it was.
                            User_UserInfoLayout user_userInfoLayout = new Gson().fromJson((String) msg.obj, User_UserInfoLayout.class);
                            if (mode == 0) { // 自己的page
                                persionBaseInfoView.setIs_myself(true);
                            }

                            bindUserInfo(user_userInfoLayout);
                        } catch (Exception ex) {
                            System.out.println("Exception LoginEven(action,Success,user_userInfoLayout));" + ex.toString());
                        }
                    } else {
                        persionBaseInfoView.setIs_myself(false);
                        // Passing null makes bindUserInfo build an empty profile, so the header
                        // and the list are still laid out after a failed load.
                        bindUserInfo(null);
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            // user info request failed
            if (msg.arg1 == 99999997) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ProgressHudHelper.scheduleDismiss();
                persionBaseInfoView.setIs_myself(false);
                bindUserInfo(null);
                // The dialog cannot be cancelled and its confirm button's handler does nothing, so
                // the user must tap it to close the notice.
                AlertDialog.Builder builder_delete = new AlertDialog.Builder(context14, R.style.dialog_theme);
                builder_delete.setMessage(getString(R.string.connect_error_msg));
                builder_delete.setTitle(context14.getString(R.string.dialog_title_notice));
                builder_delete.setCancelable(false);
                builder_delete.setNegativeButton((context14.getString(R.string.dialog_confirm)), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder_delete.show();
            }

            // gender changed
            if (msg.arg1 == 99999993) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    // On success the profile is fetched again with the dim overlay shown, so the
                    // gender row reflects the value the server stored.
                    if (status_code.equals("0")) {
                        Toast.makeText(context14, getString(R.string.profile_update_success_toast), Toast.LENGTH_SHORT).show();
                        ProgressHudHelper.showDim_background(context14);

                        new UserInfoRequest(context14, messageHandler, targetUserId);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                    // Unlike the other parsing branches, a parse error here also shows the generic
                    // connection error.
                    AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.connect_error_msg));
                }
            }

            // Only shows the generic connection error; this branch does not dismiss the progress
            // overlay.
            if (msg.arg1 == 99999991) {
                AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.connect_error_msg));
            }

            // On status "0" this branch resets the stored user_id to "0", shows the logout toast
            // and closes the page. Unlike the 99999954 branch, it keeps the stored password and
            // posts no event.
            if (msg.arg1 == 99999982) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        SharedPreferencesUtil.getInstance().putString("user_id", "0");
                        Toast.makeText(context14, getString(R.string.logout_success_toast), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            if (msg.arg1 == 99999980) {
                AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.connect_error_msg));
            }

            // follow / unfollow result
            if (msg.arg1 == 99999979) {
                // Re-enabled before parsing so the button recovers even when the reply cannot be
                // read.
                jiaGuangzhuLy.setClickable(true);
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // Toggles from the state that chose the action. After an unfollow the
                        // label becomes follow and fensisub1 is called on the header; after a
                        // follow the reverse happens with fensiadd1. A non-zero status leaves
                        // hasFollowed unchanged.
                        if ("Y".equals(hasFollowed)) {
                            Toast.makeText(context14, getString(R.string.unfollow_success_toast), Toast.LENGTH_SHORT).show();
                            jiaGuangzhuTv.setText(R.string.follow_button);
                            hasFollowed = "N";
                            if (persionBaseInfoView != null) {
                                persionBaseInfoView.fensisub1();
                            }
                        } else {
                            Toast.makeText(context14, getString(R.string.follow_success_toast), Toast.LENGTH_SHORT).show();
                            jiaGuangzhuTv.setText(R.string.unfollow_button);
                            hasFollowed = "Y";
                            if (persionBaseInfoView != null) {
                                persionBaseInfoView.fensiadd1();
                            }
                        }
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            // This failure branch must also re-enable the follow button, or the button would stay
            // unclickable.
            if (msg.arg1 == 99999977) {
                jiaGuangzhuLy.setClickable(true);
                AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.connect_error_msg));
            }

            // logged out
            if (msg.arg1 == 99999954) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    // Clears the session: user_id goes back to "0" and the password is removed. An
                    // "exit" RefreshPersionImageEven with an empty image is then posted on the
                    // default EventBus for any subscribers before the page closes.
                    if (status_code.equals("0")) {
                        SharedPreferencesUtil.getInstance().putString("user_id", "0");
                        SharedPreferencesUtil.getInstance().remove("password");
                        EventBus.getDefault().post(new RefreshPersionImageEven("", "exit"));
                        finish();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            // Unlike the 99999991 and 99999980 branches, this failure branch also dismisses the
            // overlay.
            if (msg.arg1 == 99999952) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.connect_error_msg));
            }

            // avatar uploaded
            if (msg.arg1 == 99999967) {
                // Closes the upload spinner first so it goes away even when parsing fails.
                dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // 上传好了
                        dismissProgress();
                        Toast.makeText(context14, context14.getString(R.string.avatar_upload_success_toast), Toast.LENGTH_SHORT).show();
                        Upload_UploadLayout upload_UploadLayout = new Gson().fromJson((String) msg.obj, Upload_UploadLayout.class);

                        new SV(context14);
                        String sid = SV.getForumSid();
                        String smallUrl = "http://" + sid + upload_UploadLayout.pic_small;
                        persionBaseInfoView.setTouXianRefreshImage(smallUrl, upload_UploadLayout.pic_big);

                        try {
                            // Posting is wrapped in its own try, so a failure there does not
                            // affect the header update already made.
                            EventBus.getDefault().post(new RefreshPersionImageEven(upload_UploadLayout.pic_small, "refresh"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context14, status_msg);
                    }
                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            // Upload failure: closes the spinner and shows the upload-failed message instead of
            // the generic connection error.
            if (msg.arg1 == 99999965) {
                dismissProgress();
                AlertDialogNativeUtil.AlertDialogConnectERR(context14, getString(R.string.upload_failed_msg));
            }

            return false;
        }
    });


    /**
     * Renders a profile into the header and the row list. A null info is replaced by an empty
     * profile whose gender is null, which buildSettingItems shows as a blank gender row, so a
     * failed load still gives a laid-out page. The layout manager and adapter are created on the
     * first call only; later calls rely on buildSettingItems having refilled the shared
     * settingItems list and just notify the adapter.
     */
    private void bindUserInfo(User_UserInfoLayout info) {
        if (info == null) {
            UserProfileItem user_profile = new UserProfileItem();
            user_profile.gender = null;

            User_UserInfoLayout tmpUserInfo = new User_UserInfoLayout();
            tmpUserInfo.user_profile = user_profile;
            info = tmpUserInfo;
        }
        // Runs before the rows are built so hasFollowed is current for the next follow tap.
        updateFollowButton(info.user_profile);
        // Registering this activity lets the header call back into onClick_XiuGaiTouXian.
        persionBaseInfoView.setPersionBaseInfoInterface(this);
        persionBaseInfoView.SetData(info.user_profile);

        buildSettingItems(settingItems, info.user_profile);

        if (adapter == null) {
            persionRv.setLayoutManager(new LinearLayoutManager(context14));

            adapter = new RecyclerViewPersionInfoAdapter(context14, settingItems);
            adapter.setListener(this);
            persionRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * List index 0 picks from the album and 1 uses the camera, following the order of
     * R.array.photo_source_items. The chosen photo arrives later in takeSuccess, takeFail or
     * takeCancel.
     */
    private void showAvatarPicker() {
        dialogBuilder = new AlertDialog.Builder(PersionInfoStationActivity.this);
        dialogBuilder.setItems(R.array.photo_source_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int witch) {
                if (witch == 0) {
                    takePhotoHelper.getPhotoFromAlbum(getTakePhoto());
                } else if (witch == 1) {
                    takePhotoHelper.getPhotoFromCamera(getTakePhoto());
                }
                dialog.dismiss();
            }
        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int witch) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }


    /**
     * Rebuilds the rows in place. Each row is a map: type selects the adapter's view kind,
     * sub_setting_info_tag is the key onItemClick switches on, content is the text shown,
     * content_tag is the raw value and show_divi (Y or N) controls the divider. Another user's
     * page gets the five contact rows; one's own page adds blank separators, the email and
     * password rows and the logout row, eleven entries in all.
     */
    private void buildSettingItems(List settingItems, UserProfileItem item) {
        settingItems.clear();
        Map map = null;

        map = new HashMap();
        map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
        map.put("sub_setting_info_tag", "nicheng");
        map.put("left_image", R.drawable.persion_icon_nickname);

        map.put("title", getString(R.string.persion_nickname_title));
        map.put("content", item.nick_name);
        map.put("content_tag", item.nick_name);
        map.put("show_divi", "Y");

        settingItems.add(map);

        // Gender codes "M" and "F" become localized labels and "" becomes the unset label. Any
        // other code is shown as sent, and null shows a single space.
        String gender = item.gender;
        if (gender != null) {
            if (gender.equals("")) {
                gender = getString(R.string.gender_unset);
            } else if (gender.equals("M")) {
                gender = getString(R.string.gender_male);
            } else if (gender.equals("F")) {
                gender = getString(R.string.gender_female);
            }
        } else {
            gender = " ";
        }

        map = new HashMap();
        map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
        map.put("sub_setting_info_tag", "xingbie");
        map.put("left_image", R.drawable.persion_icon_gender);

        map.put("title", getString(R.string.persion_gender_title));
        map.put("content_tag", item.gender);
        map.put("content", gender);
        map.put("show_divi", "Y");

        settingItems.add(map);

        // The contact fields share one rule: an empty string shows the not-filled text and null
        // shows nothing. For example, wechat "" displays the not-filled text while content_tag
        // keeps "".
        String wechat = item.wechat;
        if (wechat != null) {
            if (wechat.equals("")) {
                wechat = getString(R.string.not_filled);
            }
        } else {
            wechat = "";
        }

        map = new HashMap();
        map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
        map.put("sub_setting_info_tag", "wechat");
        map.put("left_image", R.drawable.persion_icon_wechat);

        map.put("title", getString(R.string.persion_wechat_title));
        map.put("content_tag", item.wechat);
        map.put("content", wechat);
        map.put("show_divi", "Y");

        settingItems.add(map);

        String line = item.line;
        if (line != null) {
            if (line.equals("")) {
                line = getString(R.string.not_filled);
            }
        } else {
            line = "";
        }

        map = new HashMap();
        map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
        map.put("sub_setting_info_tag", "line");

        map.put("left_image", R.drawable.persion_icon_line);
        map.put("content_tag", item.line);
        map.put("title", getString(R.string.persion_line_title));
        map.put("content", line);
        map.put("show_divi", "Y");

        settingItems.add(map);

        String whatsapp = item.whatsapp;
        if (whatsapp != null) {
            if (whatsapp.equals("")) {
                whatsapp = getString(R.string.not_filled);
            }
        } else {
            whatsapp = "";
        }

        map = new HashMap();
        map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
        map.put("sub_setting_info_tag", "whatsapp");
        map.put("content_tag", item.whatsapp);
        map.put("left_image", R.drawable.persion_icon_whatsapp);

        // This title is a literal rather than a string resource, so it is not localized.
        map.put("title", "what's app");
        map.put("content", whatsapp);
        // This is the last contact row, so it has no divider below it.
        map.put("show_divi", "N");
        settingItems.add(map);

        // The rows below exist only on one's own page. Separators are TYPE_BLANK entries with the
        // fengge tag.
        if (mode == 0) {

            map = new HashMap();
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_BLANK);
            map.put("sub_setting_info_tag", "fengge");
            settingItems.add(map);

            String email = item.email;

            if (email != null) {
                if (email.equals("")) {
                    email = getString(R.string.not_filled);
                }
            } else {
                email = "";
            }

            map = new HashMap();
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
            map.put("sub_setting_info_tag", "bangdianemail");
            map.put("left_image", R.drawable.persion_icon_email);
            map.put("title", getString(R.string.persion_email_title));

            map.put("content", email);
            map.put("content_tag", email);
            map.put("show_divi", "N");

            settingItems.add(map);
            map = new HashMap();
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_BLANK);
            map.put("sub_setting_info_tag", "fengge");
            settingItems.add(map);

            map = new HashMap();
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_COMMON);
            map.put("sub_setting_info_tag", "xiugaimima");
            map.put("left_image", R.drawable.persion_icon_password);
            map.put("title", getString(R.string.persion_change_password_title));
            map.put("content", "");
            map.put("show_divi", "N");
            map.put("content_tag", email);
            settingItems.add(map);

            map = new HashMap();
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_BLANK);
            map.put("sub_setting_info_tag", "fengge");
            settingItems.add(map);

            map = new HashMap();
            // The logout row carries only a type and a tag; a tap on it is handled by the
            // tuichubutton case in onItemClick.
            map.put("type", RecyclerViewPersionInfoAdapter.TYPE_LOGOUT);
            map.put("sub_setting_info_tag", "tuichubutton");
            settingItems.add(map);
        }

    }

    @Override
    public void onItemClick(String sub_setting_info_tag, String content, int position) {
        // Rows on another user's page are read-only, so taps do nothing in mode 1.
        if (mode == 1) {
            return;
        }
        // Text fields open PersionChangeDataActivity, with type naming the field and data holding
        // the tapped row's content. Email and password have their own screens. Changes show after
        // the onStart reload when this page returns.
        if (sub_setting_info_tag.equals("nicheng")) {

            Intent intent = new Intent(context14, PersionChangeDataActivity.class);
            Map params = new HashMap();
            intent.putExtra("type", "nicheng");
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("xingbie")) {

            showGenderPicker(content);

        } else if (sub_setting_info_tag.equals("wechat")) {

            Intent intent = new Intent(context14, PersionChangeDataActivity.class);
            Map params = new HashMap();
            intent.putExtra("type", "wechat");
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("line")) {
            Intent intent = new Intent(context14, PersionChangeDataActivity.class);
            Map params = new HashMap();
            intent.putExtra("type", "line");
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("whatsapp")) {
            Intent intent = new Intent(context14, PersionChangeDataActivity.class);
            Map params = new HashMap();
            intent.putExtra("type", "whatsapp");
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("bangdianemail")) {
            Intent intent = new Intent(context14, PersionChangeEmailActivity.class);
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("xiugaimima")) {
            Intent intent = new Intent(context14, PersionChangePasswordActivity.class);
            intent.putExtra("data", content);
            this.startActivity(intent);
        } else if (sub_setting_info_tag.equals("tuichubutton")) {
            // Logout needs confirmation. Only the positive button sends LogoutRequest, whose reply
            // is handled in messageHandler.
            AlertDialog.Builder builder_delete = new AlertDialog.Builder(context14, R.style.dialog_theme);
            builder_delete.setMessage(context14.getString(R.string.logout_confirm_msg));
            builder_delete.setTitle(context14.getString(R.string.dialog_title_notice));
            builder_delete.setCancelable(false);
            builder_delete.setPositiveButton((context14.getString(R.string.confirm_ok)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ProgressHudHelper.showDim_background(context14);

                    new LogoutRequest(context14, messageHandler);

                    dialog.dismiss();
                }
            });
            builder_delete.setNegativeButton((context14.getString(R.string.cancel_button)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog_DeleteCircle = builder_delete.create();
            alertDialog_DeleteCircle.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_persion_info_station;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolbar() {

    }

    /**
     * Called by the header view through the interface registered in bindUserInfo.
     */
    @Override
    public void onClick_XiuGaiTouXian() {
        onAvatarEditClicked();
    }

    private void onAvatarEditClicked() {
        showAvatarPicker();
    }


    /**
     * progressDialog is only created by showUploadProgress, so it may still be null here.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Pull-to-refresh sends the profile request again without the dim overlay. The spinner is
     * stopped in the user-info success and failure branches.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_accent);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        new UserInfoRequest(context14, messageHandler, targetUserId);
                    }
                }
        );
    }

    /**
     * Stores the server's has_followed in every mode but only updates the label in mode 1. Null or
     * anything other than "Y" shows the follow label.
     */
    private void updateFollowButton(UserProfileItem item) {
        hasFollowed = item.has_followed;
        if (mode == 1) {
            if (hasFollowed != null && hasFollowed.equals("Y")) {
                jiaGuangzhuTv.setText(R.string.unfollow_button);
            } else {
                jiaGuangzhuTv.setText(R.string.follow_button);
            }
        }
    }

    /**
     * Preselects the entry of R.array.gender_values equal to current, falling back to index 0 when
     * none matches or current is null. The index picked from R.array.gender_labels is used to read
     * gender_values, so both arrays need the same length and order; for example, picking the
     * second label sends the second value.
     */
    private void showGenderPicker(String current) {
        if (current == null) {
            current = "";
        }
        String[] vals = getResources().getStringArray(R.array.gender_values);
        int selectIdx = 0;
        for (int i = 0; i < vals.length; i++) {
            if (current.equals(vals[i])) {
                selectIdx = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(PersionInfoStationActivity.this);
        builder.setTitle(R.string.gender_picker_title);
        builder.setSingleChoiceItems(R.array.gender_labels, selectIdx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int idx) {
                String[] vals = getResources().getStringArray(R.array.gender_values);

                // The edit_gender action is sent with the stored password. Its reply arrives in
                // messageHandler, and the dialog closes at once without waiting for it.
                LoginChageData loginChageData = new LoginChageData(context14);
                loginChageData.setPassword(SharedPreferencesUtil.getInstance().getString("password", ""));
                loginChageData.setAction("edit_gender");
                loginChageData.setGender(vals[idx]);

                new RegisterRequest(null, context14, messageHandler, loginChageData);

                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int idx) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Each call replaces progressDialog with a new spinner; dismissProgress closes the most recent
     * one.
     */
    private void showUploadProgress() {
        progressDialog = new ProgressDialog(context14);
        progressDialog.setProgress(0);
        progressDialog.setTitle(getString(R.string.uploading_title));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

}
