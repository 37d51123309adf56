/*
 * Runs the password-reset screen, where the user enters an email, requests a verify code, then
 * submits the code with a new password typed twice. Both requests report back to one Handler
 * through arg1 codes. A successful code reply starts a 60-second VerifyCodeTimer that locks the
 * code button. A successful reset reply saves the user id and new password, posts login and
 * avatar-refresh events and opens PersionInfoStationActivity. Unlike sign-up, the request-error
 * branches and the parse catch blocks show the connect_error_msg dialog, and the reply fields are
 * read strictly.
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

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import org.greenrobot.eventbus.EventBus;

import hk.braderix.m6.obj.layout.User_UserInfoLayout;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.login.LoginSuccessEven;
import hk.dorvira.hkm6.bean.topic.RefreshPersionImageEven;
import hk.dorvira.hkm6.model.LoginRegisterVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONObject;

import app.net.RegisterRequest;
import app.net.VerifyCodeRequest;

public class LoginResetPasswordActivity extends AnimationBaseActivity {


	@BindView(R.id.adView)
	AdView adView;
	@BindView(R.id.login_email_et)
	EditText loginEmailEt;
	@BindView(R.id.change_verify_code_bt)
	Button changeVerifyCodeBt;
	@BindView(R.id.verify_code_et)
	EditText verifyCodeEt;
	@BindView(R.id.password1_et)
	EditText password1Et;
	@BindView(R.id.password2_et)
	EditText password2Et;
	@BindView(R.id.reset_password_commit_bt)
	Button resetPasswordCommitBt;
	Context context;
	LoginResetPasswordActivity.VerifyCodeTimer verifyCodeTimer;
	/**
	 * Uses the same arg1 dispatch as LoginRegisterActivity. Each if is independent, and returning
	 * false lets Handler's own handleMessage run afterwards.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			//验证码请求返回
			if (message.arg1 == 99999982) {
				try {
					ProgressHudHelper.scheduleDismiss();
					JSONObject jsonObject = new JSONObject((String) message.obj);
					// get throws JSONException on a missing key, and the String cast throws
					// ClassCastException for a non-string value. So a reply carrying status_code 0
					// as a JSON number lands in the catch and shows the connection-error dialog
					// instead of succeeding.
					String status_code = (String) jsonObject.get("status_code");//状态吗
					String status_msg = (String) jsonObject.get("status_msg");
					// get requires this key too, so a reply without show_status_msg falls into the
					// catch even when status_code is "0".
					String show_status_msg = (String) jsonObject.get("show_status_msg");
					if (status_code.equals("0")) {//成功
						AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
						// The countdown starts only after the status dialog is shown, and it keeps
						// the code button locked for about 60 seconds.
						verifyCodeTimer.start();
					} else {
						AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
					}
				} catch (Exception e) {
					System.out.println("Exception" + e.toString());
					AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
				}

			}
			//验证码请求出错
			if (message.arg1 == 99999980) {
				ProgressHudHelper.scheduleDismiss();
				AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
			}
			//重置密码请求返回
			if (message.arg1 == 99999993) {
				try {
					ProgressHudHelper.scheduleDismiss();
					JSONObject jsonObject = new JSONObject((String) message.obj);
					String status_code = (String) jsonObject.get("status_code");//状态吗
					String status_msg = (String) jsonObject.get("status_msg");
					String show_status_msg = (String) jsonObject.get("show_status_msg");
					if (status_code.equals("0")) {//成功
						// Called before the events and the new screen, so preferences already hold
						// the new user id and password when those steps run.
						saveUserInfo((String) message.obj);
						EventBus.getDefault().post(new LoginSuccessEven(""));
						Intent intent_chongzhi = new Intent(context, PersionInfoStationActivity.class);
						context.startActivity(intent_chongzhi);
						Toast.makeText(context, getString(R.string.change_success_toast), Toast.LENGTH_SHORT).show();
						// Unlike sign-up, finish comes after startActivity and the toast, and the
						// new screen is pushed onto the existing stack rather than a rebuilt one.
						finish();
					} else {
						AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
					}
				} catch (Exception e) {
					System.out.println("Exception" + e.toString());
					AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
				}
			}
			//重置密码请求出错
			if (message.arg1 == 99999991) {
				ProgressHudHelper.scheduleDismiss();
				AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.connect_error_msg));
			}
			return false;
		}
	});
	@BindView(R.id.goback_bt)
	ImageView gobackBt;
	@BindView(R.id.goback_bt_ry)
	RelativeLayout gobackBtRy;
	@BindView(R.id.goback_bt_tv)
	TextView gobackBtTv;
	@BindView(R.id.main_activity_title_tv)
	TextView mainActivityTitleTv;
	@BindView(R.id.main_activity_title_remark_tv)
	TextView mainActivityTitleRemarkTv;
	@BindView(R.id.toolbar_right_bt)
	ImageView toolbarRightBt;
	@BindView(R.id.toolbar_right_tv)
	TextView toolbarRightTv;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * Parses the reply as User_UserInfoLayout and saves user_id and the first password field. All
	 * steps share one try, so if user_profile is null the id and password are already saved, the
	 * avatar event is skipped and only a console line is printed.
	 */
	private void saveUserInfo(String userInfo) {
		if (userInfo == null) {
			return;
		}
		try {
			User_UserInfoLayout userinfo = new Gson().fromJson(userInfo, User_UserInfoLayout.class);
			SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance();
			spUtil.putString("user_id", userinfo.user_id);
			spUtil.putString("password", password1Et.getText().toString());
			EventBus.getDefault().post(new RefreshPersionImageEven(userinfo.user_profile.avatar_small,"xiugai"));
		} catch (Exception e) {
			System.out.println("Exception saveData2Phone" + e.toString());
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		mainActivityTitleTv.setText(getString(R.string.reset_password_title));
		//重置密码提交
		resetPasswordCommitBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The HUD shown here is dismissed only by the handler's reply or error branches.
				ProgressHudHelper.showDim_background(context);
				// Same value object as sign-up but with no nickname, and the action
				// "forget_password" sets it apart from sign-up's "register" on the same API URL.
				LoginRegisterVo loginRegisterVo = new LoginRegisterVo(context);
				loginRegisterVo.setPassword(password1Et.getText().toString());
				loginRegisterVo.setConfirm_password(password2Et.getText().toString());
				loginRegisterVo.setEmail(loginEmailEt.getText().toString());
				loginRegisterVo.setVerify_code(verifyCodeEt.getText().toString());
				loginRegisterVo.setAction("forget_password");

				new RegisterRequest(context.getResources().getString(R.string.url_forum_user_api), context, handler, loginRegisterVo);
			}
		});
		//获取验证码
		changeVerifyCodeBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProgressHudHelper.showDim_background(context);
				// Requests a code of type "get_forget_verify_code", which differs from sign-up's
				// code type, for the email as typed at click time.
				new VerifyCodeRequest(context, handler, "get_forget_verify_code", loginEmailEt.getText().toString());

			}
		});
		//返回
		gobackBtRy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login_reset_password;
	}

	@Override
	public void initToolbar() {

	}
	/**
	 * Cancels the countdown so that its callbacks stop updating the button after close; unlike
	 * sign-up, the keyboard is not hidden here.
	 */
	@Override
	public void finish() {
		verifyCodeTimer.cancel();
		super.finish();
	}

	@Override
	public void onDestroy() {
		// A second cancel covers destruction without finish, and cancelling a stopped timer has no
		// effect.
		verifyCodeTimer.cancel();
		super.onDestroy();
	}

	//验证码计时器
	private class VerifyCodeTimer extends CountDownTimer {


		/**
		 * @param millisInFuture    The number of millis in the future from the call
		 *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
		 *                          is called.
		 *                          单位是毫秒。
		 * @param countDownInterval The interval along the way to receive
		 *                          {@link #onTick(long)} callbacks.
		 */
		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			//millisInFuture:这个表示倒计时总的时长 countDownInterval：表示间隔时间（即每隔多少毫秒执行一次 onTick() 这个函数）
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Unlocks the button and restores the resend text and normal background once the 60
		 * seconds have run out.
		 */
		@Override
		public void onFinish() {
			//表示当所有时间全部结束的时候调用的方法
			changeVerifyCodeBt.setClickable(true);
			changeVerifyCodeBt.setText(getString(R.string.reset_password_resend_code));
			changeVerifyCodeBt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			//表示每次时间减去 countDownInterval 都调用一次，直到 millisUntilFinished = 0，整个OnTick结束
			//millisUntilFinished：表示当前剩下的时长
			changeVerifyCodeBt.setClickable(false);
			// Integer division truncates, so 30999 ms left shows "30s".
			changeVerifyCodeBt.setText((millisUntilFinished / 1000) + "s");
			changeVerifyCodeBt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_corner_change_code_bt_grey));

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// 60000 ms in total with a tick every 1000 ms; created after super.onCreate and reused for
		// every resend.
		verifyCodeTimer = new LoginResetPasswordActivity.VerifyCodeTimer(60000, 1000);
	}



}
