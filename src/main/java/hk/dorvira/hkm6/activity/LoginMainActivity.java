/*
 * Login screen. Submitting shows a dimmed progress HUD and hands the typed email, the password and
 * the handler to LoginRequest; results are handled as Messages on that handler, told apart by
 * arg1. A status_code of "0" stores the user id and password in shared preferences, posts a
 * LoginEven and a RefreshPersionImageEven on the EventBus, and finishes. Other codes show
 * status_msg in an alert. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and any LoginSuccessEven also closes it. Two text links open the reset-password and
 * register screens.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import app.net.LoginRequest;
import hk.braderix.m6.obj.layout.User_UserInfoLayout;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.login.LoginEven;
import hk.dorvira.hkm6.bean.login.LoginSuccessEven;
import hk.dorvira.hkm6.bean.topic.RefreshPersionImageEven;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.EditText_Clear;
import hk.dorvira.hkm6.widget.login.PasswordEditText;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class LoginMainActivity extends BaseActivity {
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbarRightBt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbarRightTv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zhaohuimima_tv)
    TextView zhaohuimimaTv;
    @BindView(R.id.xianzaizhuce_tv)
    TextView xianzaizhuceTv;
    @BindView(R.id.login_commit_bt)
    Button loginCommitBt;
    @BindView(R.id.login_email)
    EditText_Clear loginEmail;
    @BindView(R.id.login_password)
    PasswordEditText loginPassword;
    Context context;
    /**
     * Taken from the "action" intent extra and forwarded unchanged in the LoginEven; null when the
     * extra is absent.
     */
    String action = null;

    @Override
    public void initData() {
        // Uses context, which onCreate assigns before super.onCreate runs.
        mainActivityTitleTv.setText(context.getString(R.string.login_title));
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginCommitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HUD stays up until a handler branch calls scheduleDismiss.
                ProgressHudHelper.showDim_background(context);
                // The request object is not kept; it receives the handler and the field texts as
                // they are at the moment of the click.
                new LoginRequest(context, handler,loginEmail.getText().toString(),loginPassword.getText().toString());
            }
        });
        zhaohuimimaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,LoginResetPasswordActivity.class);
                LoginMainActivity.this.startActivity(intent);
            }
        });
        xianzaizhuceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,LoginRegisterActivity.class);
                LoginMainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both steps run before super.onCreate, so context and the EventBus registration already
        // exist for anything the base class triggers.
        context = this;
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        action = getIntent().getStringExtra("action");
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity.
     */
    Handler handler = new Handler(new android.os.Handler.Callback() {
        // A null payload saves nothing. If parsing fails, the exception is printed and any put
        // calls not yet reached are skipped.
        private void saveUserInfo(String data) {
            if (data == null) {
                return;
            }
            User_UserInfoLayout user_userInfoLayout;
            try {
                Gson gson = new Gson();
                user_userInfoLayout = gson.fromJson(data, User_UserInfoLayout.class);
                SharedPreferencesUtil defaultSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
                defaultSharedPreferencesUtil.putString("user_id", user_userInfoLayout.user_id);
                // The password is read from the field when the response arrives, not taken from
                // the value sent with the request.
                defaultSharedPreferencesUtil.putString("password",loginPassword.getText().toString());
            } catch (Exception e) {
                System.out.println("Exception saveData2Phone" + e.toString());
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Messages with this arg1 carry a JSON string in obj.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject dataJson = new JSONObject((String) msg.obj);
                    // All three keys must be present with string values. A missing key throws
                    // JSONException and a non-string value throws ClassCastException, and both
                    // lead to the generic connection-error alert.
                    String status_code = (String) dataJson.get("status_code");
                    String status_msg = (String) dataJson.get("status_msg");
                    String show_status_msg = (String) dataJson.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // obj is parsed twice: once inside saveUserInfo for storage, and again
                        // here for the events.
                        saveUserInfo((String) msg.obj);
                        try {
                            User_UserInfoLayout user_userInfoLayout = new Gson().fromJson((String) msg.obj, User_UserInfoLayout.class);
                            EventBus.getDefault().post(new LoginEven(action,"Success",user_userInfoLayout));
                            // If user_profile is null, this line throws after LoginEven has
                            // already been posted; the inner catch prints the error and finish
                            // still runs.
                            EventBus.getDefault().post(new RefreshPersionImageEven(user_userInfoLayout.user_profile.avatar_small,"dengru"));
                        } catch (Exception e) {
                            System.out.println("Exception LoginEven(action,Success,user_userInfoLayout));" + e.toString());
                        }

                        finish();
                    } else if (status_code.equals("3021")) {
                        // Only for this code, the password field's icon visibility is toggled
                        // before the same alert is shown.
                        loginPassword.togglePasswordIconVisi();
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
                }
            }

            // This arg1 carries no payload and always shows the generic connection error.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInfoEventBus(LoginEven loginEven) {
        loginEven.getAction();
        loginEven.getState();
        loginEven.getUser_userInfoLayout();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEven(LoginSuccessEven loginSuccessEven) {
        finish();

    }

}
