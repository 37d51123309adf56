/*
 * Lets the user change the account password with a code sent by email. The email comes in as the
 * launching intent's "data" extra and is shown on screen. One button asks the server for a code,
 * and another sends the code with the new password typed twice. Both requests report back through
 * one Handler, which reads the JSON status and shows either the server message or a generic
 * connection error. A successful code request starts a 60-second countdown that keeps the code
 * button locked. A successful change stores the new password and closes the screen, and finish and
 * onDestroy both cancel the countdown.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import app.net.RegisterRequest;
import app.net.VerifyCodeRequest;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.model.LoginRegisterVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONObject;

public class PersionChangePasswordActivity extends AnimationBaseActivity {

    @BindView(R.id.show_mail_tv)
    TextView showMailTv;
    @BindView(R.id.change_verify_code_bt)
    Button changeVerifyCodeBt;
    @BindView(R.id.password_xiugaimima_bt)
    Button passwordXiugaimimaBt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.password1_et)
    EditText password1Et;
    @BindView(R.id.password2_et)
    EditText password2Et;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_right_2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;

    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.go_back_bt)
    ImageView gobackBt;
    @BindView(R.id.go_back_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.go_back_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.adView)
    AdView adView;


    /**
     * Wires the three buttons. Both request buttons show the dimmed progress HUD first, and only
     * the Handler dismisses it, when a reply or error message arrives.
     */
    @Override
    public void initData() {
        mainActivityTitleTv.setText(getString(R.string.persionActivity_xiugaimima));
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changeVerifyCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressHudHelper.showDim_background(context13);
                // The request object is not kept, so its result reaches this screen only through
                // handler, matched on msg.arg1.
                VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(context13, handler,"get_edit_verify_code",email);
            }
        });

        passwordXiugaimimaBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressHudHelper.showDim_background(context13);

                // The code and both password fields are sent as typed, with no check here.
                // Mismatched or empty input is left for the server's status_code and status_msg to
                // report.
                LoginRegisterVo loginRegisterRequest = new LoginRegisterVo(context13);
                loginRegisterRequest.setPassword(password1Et.getText().toString());
                loginRegisterRequest.setConfirm_password(password2Et.getText().toString());
                loginRegisterRequest.setEmail(email);
                loginRegisterRequest.setVerify_code(verifyCodeEt.getText().toString());
                loginRegisterRequest.setAction("reset_password");
                new RegisterRequest(null,context13,handler,loginRegisterRequest);
            }
        });


    }


    /**
     * context13 and email are read only inside listeners, the Handler and the timer, so setting
     * them in onCreate is early enough.
     */
    Context context13;
    String email;
   @Override
    public int getLayoutId() {
        return R.layout.activity_persion_change_password;
    };

    /**
     * One callback serves both requests, and each reply kind is matched on msg.arg1. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {

            if (msg.arg1 == 99999982) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    // If the reply is not JSON, lacks status_code, status_msg or show_status_msg,
                    // or holds a non-string there, it throws, and the catch shows the generic
                    // connection error.
                    JSONObject json1 = new JSONObject((String) msg.obj);
                    String status_code = (String) json1.get("status_code");
                    String status_msg = (String) json1.get("status_msg");
                    String show_status_msg = (String) json1.get("show_status_msg");
                    // A status_code of "0" means the code was sent. The server message is still
                    // shown, and the countdown starts so the button cannot be pressed again for 60
                    // seconds.
                    if (status_code.equals("0")){
                        AlertDialogNativeUtil.AlertDialogConnectERR(context13,status_msg);
                        codeTimer.start();
                    }else{
                        AlertDialogNativeUtil.AlertDialogConnectERR(context13,status_msg);
                    }

                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context13, getString(R.string.globa_error_connecting));
                }
            }


            if (msg.arg1 == 99999980) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context13, getString(R.string.globa_error_connecting));
            }


            if (msg.arg1 == 99999993) {//註冊帳號改密碼
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject json1 = new JSONObject((String) msg.obj);
                    String status_code = (String) json1.get("status_code");
                    String status_msg = (String) json1.get("status_msg");
                    String show_status_msg = (String) json1.get("show_status_msg");
                    // On "0", the text of password1Et is stored under "password" before the toast
                    // and finish. Any other code keeps the screen open with the server's
                    // status_msg.
                    if (status_code.equals("0")){
                        SharedPreferencesUtil.getInstance().putString("password", password1Et.getText().toString());
                        Toast.makeText(context13, getString(R.string.log_reg_pasword_change_ok), Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        AlertDialogNativeUtil.AlertDialogConnectERR(context13,status_msg);
                    }

                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context13, getString(R.string.globa_error_connecting));
                }
            }



            if (msg.arg1 == 99999991) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context13, getString(R.string.globa_error_connecting));
            }
            return false;
        }
    });

    /**
     * Cancelling here as well as in onDestroy stops onTick and onFinish from changing the button
     * once the screen is closing.
     */
    @Override
    public void finish() {
        codeTimer.cancel();
        super.finish();
    }

    @Override
    public void onDestroy() {
        codeTimer.cancel();
        super.onDestroy();
    }

    CodeCountDownTimer codeTimer;


   @Override
    public void initToolbar() {

    };

    @Override
    public void initView() {

    }

    /**
     * context13 and email are set before super.onCreate. ButterKnife.bind must run before
     * showMailTv is used, because the bound fields are null until then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        context13 = this;

        Intent intent = getIntent();
        email = intent.getStringExtra("data");

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showMailTv.setText(email);
        // A 60 000 ms span with a 1 000 ms step gives one tick per second for a minute.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);

    }

    /**
     * Drives the code button's text, clickability and background, and is started only by a
     * successful code reply.
     */
    private class CodeCountDownTimer extends android.os.CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            changeVerifyCodeBt.setClickable(true);
            changeVerifyCodeBt.setText(getString(R.string.reset_password_resend_code));
            changeVerifyCodeBt.setBackgroundDrawable(context13.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            changeVerifyCodeBt.setClickable(false); //防止重複點擊
            changeVerifyCodeBt.setText((millisUntilFinished / 1000) + "s");
            changeVerifyCodeBt.setBackgroundDrawable(context13.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt_grey));
        }
    }


}
