/*
 * Screen that edits one text profile field, chosen by the "type" extra, and sends the new value to
 * the server. onCreate reads the "type" and "data" extras and sets the context before calling
 * super.onCreate, so they are in place before the base class's setup runs. initData sets the
 * title, pre-fills the edit box with the old value, opens the keyboard after a delay and wires the
 * save action. Saving builds a LoginChageData with the stored password and one action and field
 * pair, and hands it with handler to RegisterRequest. The handler parses the reply, shows a toast
 * and closes the screen on status "0", and otherwise shows an error dialog.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import app.net.RegisterRequest;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.model.LoginChageData;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PersionChangeDataActivity extends AnimationBaseActivity {

    /**
     * Points at this activity; set in onCreate and used for the request, the toast and the
     * dialogs.
     */
    Context context11;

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

    @BindView(R.id.change_et)
    EditText changeEt;

    /**
     * Both are replaced by intent extras in onCreate, so callers must supply a "type" extra, since
     * initData calls type.equals on it.
     */
    String type = "";
    String data = "";

    @Override
    public void initData() {

        // Example: type "wechat" gives the persion_wechat_title string, and "whatsapp" uses a
        // fixed literal instead of a resource. Any type outside the five matched values leaves the
        // title blank.
        String titleName = "";
        if (type.equals("nicheng")){
            titleName = getString(R.string.persion_nickname_title);
        }else if (type.equals("xingbie")){
            titleName = getString(R.string.persion_gender_title);
        }else if (type.equals("wechat")){
            titleName = getString(R.string.persion_wechat_title);
        }else if (type.equals("line")){
            titleName = getString(R.string.persion_line_title);
        }else if (type.equals("whatsapp")){
            titleName = "what's app";
        }
        mainActivityTitleTv.setText(titleName);

        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Inserts the passed "data" value at the cursor position, so the box opens showing the
        // value being edited.
        int index = changeEt.getSelectionStart();
        Editable edit = changeEt.getText();
        edit.insert(index, data);

        // Shows the soft keyboard 500 ms later from the Timer's own thread. The task cancels its
        // timer, so the timer thread ends after this single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) changeEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(changeEt, 0);
                timer.cancel();
            }
        }, 500);


        toolbarRightTv.setText(getString(R.string.save_button));
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each save sends the stored "password" preference, or an empty string if none is
                // stored. It also sets the one action and field setter matching type. An unmatched
                // type leaves the action unset, but the request is still sent.
                LoginChageData loginChageData = new LoginChageData(context11);
                loginChageData.setPassword(SharedPreferencesUtil.getInstance().getString("password", ""));

                if (type.equals("nicheng")){

                    loginChageData.setAction("edit_nickname");
                    loginChageData.setNick_name(changeEt.getText().toString());
                }else if (type.equals("xingbie")){
                    loginChageData.setAction("edit_gender");
                    loginChageData.setGender(changeEt.getText().toString());
                }else if (type.equals("wechat")){
                    loginChageData.setAction("edit_wechat");
                    loginChageData.setWechat(changeEt.getText().toString());
                }else if (type.equals("line")){
                    loginChageData.setAction("edit_line");
                    loginChageData.setLine(changeEt.getText().toString());
                }else if (type.equals("whatsapp")){
                    loginChageData.setAction("edit_whatsapp");
                    loginChageData.setWhatsapp(changeEt.getText().toString());
                }

                // The outcome arrives as messages on handler below; the first argument is passed
                // as null.
                new RegisterRequest(null,context11,handler,loginChageData);
            }
        });

    }

    /**
     * Built as a field initializer, so it uses the Looper of the thread that constructs the
     * activity. A message with arg1 99999993 carries a JSON reply string in obj, and arg1 99999991
     * is shown as the generic connection error.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            if (message.arg1 == 99999993) {

                try {
                    ProgressHudHelper.scheduleDismiss();

                    String responseStr = (String) message.obj;
                    // status_code, status_msg and show_status_msg must all be present and hold
                    // strings. A missing key or a non-string value throws from get or the cast,
                    // which lands in the catch and shows the generic connection error. Only status
                    // "0" counts as success.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {

                        Toast.makeText(context11, getString(R.string.profile_update_success_toast), Toast.LENGTH_SHORT).show();

                        finish();

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context11,status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(context11,getString(R.string.connect_error_msg));
                }
            }
            if (message.arg1 == 99999991) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context11,getString(R.string.connect_error_msg));
            }

            // Returning false lets dispatch continue to Handler.handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });


    @Override
    public int getLayoutId() {
        return R.layout.activity_persion_change_data;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initView() {

    }

    /**
     * Extras are read before super.onCreate, so type and data hold the intent's values before any
     * base-class setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        data = intent.getStringExtra("data");
        context11 = this;
        super.onCreate(savedInstanceState);
    }
}
