/*
 * Screen for changing the account email in two requests. The code button sends the entered email
 * to VerifyCodeRequest. The change button sends password, email and code as an "edit_email" action
 * through RegisterRequest. Both show a dimmed progress overlay and report back through one
 * handler, which tells the replies apart by arg1. A successful code reply starts a 60-second
 * countdown that greys out and disables the code button while showing the seconds left, then
 * restores it as a resend button. A successful change reply shows a toast and closes the screen;
 * finish and onDestroy cancel the countdown.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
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

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import app.net.RegisterRequest;
import app.net.VerifyCodeRequest;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.model.LoginRegisterVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;

import org.json.JSONObject;

public class PersionChangeEmailActivity extends AnimationBaseActivity {
    /**
     * This activity, set in onCreate before super.onCreate; used for the overlay, the requests,
     * the dialogs and the timer's drawables.
     */
    Context context12;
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
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_email_et)
    EditText loginEmailEt;
    @BindView(R.id.change_verify_code_bt)
    Button changeVerifyCodeBt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.password1_et)
    EditText password1Et;

    @BindView(R.id.email_change_bt)
    Button emailChangeBt;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    public void initData() {
        mainActivityTitleTv.setText(getString(R.string.change_email_title));
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The email box text is sent as typed, even when empty, with the
        // "get_change_email_verify_code" action.
        changeVerifyCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressHudHelper.showDim_background(context12);
                new VerifyCodeRequest(context12,handler,"get_change_email_verify_code",loginEmailEt.getText().toString());
            }
        });

        emailChangeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressHudHelper.showDim_background(context12);
                // All three inputs are sent as typed; a rejection comes back as status_msg and is
                // shown in the error dialog.
                LoginRegisterVo loginRegisterVo = new LoginRegisterVo(context12);
                loginRegisterVo.setPassword(password1Et.getText().toString());
                loginRegisterVo.setEmail(loginEmailEt.getText().toString());
                loginRegisterVo.setVerify_code(verifyCodeEt.getText().toString());

                loginRegisterVo.setAction("edit_email");

                new RegisterRequest(null,context12,handler,loginRegisterVo);

            }
        });


    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // arg1 99999982 carries a JSON reply in obj. On status "0" the server's status_msg is
            // still shown through the dialog helper, and the countdown starts. Any other status
            // only shows the message. A parse failure or missing key falls to the generic
            // connection error.
            if (message.arg1 == 99999982) {

                try {
                    ProgressHudHelper.scheduleDismiss();

                    String responseStr = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {

                        AlertDialogNativeUtil.AlertDialogConnectERR(context12,status_msg);
                        // Begins the 60-second lockout of the code button, with a tick every 1000
                        // ms.
                        countDownTimer.start();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context12,status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context12,getString(R.string.connect_error_msg));
                }
            }
            // 99999980 and 99999991 both dismiss the overlay and show the generic connection
            // error. The checks are separate ifs, so each message is tested against all four codes
            // but can match at most one.
            if (message.arg1 == 99999980) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context12,getString(R.string.connect_error_msg));
            }

            // arg1 99999993 carries a JSON reply. Status "0" shows a success toast and calls
            // finish, which also cancels the countdown.
            if (message.arg1 == 99999993) {

                try {
                    ProgressHudHelper.scheduleDismiss();

                    String responseStr = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {

                        Toast.makeText(context12, getString(R.string.change_success_toast), Toast.LENGTH_SHORT).show();

                        finish();

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context12,status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context12,getString(R.string.connect_error_msg));
                }
            }
            if (message.arg1 == 99999991) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context12,getString(R.string.connect_error_msg));
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_persion_change_email;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initView() {

    }
    /**
     * Created in onCreate with 60000 ms in total and a 1000 ms interval. finish and onDestroy
     * cancel it so its callbacks stop changing the button once the screen closes.
     */
    CodeCountDownTimer countDownTimer;
    @Override
    public void finish() {
        // Cancelling here as well as in onDestroy stops the ticks as soon as the screen starts to
        // close.
        countDownTimer.cancel();
        super.finish();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context12 = this;
        super.onCreate(savedInstanceState);
        // Example: integer division in onTick truncates, so 59999 ms left shows "59s", then "58s"
        // and so on, until onFinish restores the button.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the last tick, restores the clickable state, the resend label and the normal
            // background.
            changeVerifyCodeBt.setClickable(true);
            changeVerifyCodeBt.setText(getString(R.string.reset_password_resend_code));
            changeVerifyCodeBt.setBackgroundDrawable(context12.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick re-applies the disabled state and grey background, so the button stays
            // locked for the whole countdown.
            changeVerifyCodeBt.setClickable(false);
            changeVerifyCodeBt.setText((millisUntilFinished / 1000) + "s");
            changeVerifyCodeBt.setBackgroundDrawable(context12.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt_grey));
        }
    }
}
