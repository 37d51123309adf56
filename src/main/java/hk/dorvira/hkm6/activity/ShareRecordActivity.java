/*
 * Lets the user type a share id, submit it, and see the result on another screen. The commit
 * button rejects empty input with an alert. Otherwise it starts a PasteItemRequest that is given
 * this activity's handler, and the reply comes back as a Message whose arg1 picks the success or
 * failure path. A reply with status_code "0" opens ShowShareRecordActivity with the raw reply
 * text, while any other code, parse failure or failed request shows an error alert. The toolbar's
 * right icon opens ShowWebSiteActivity on a URL built from string resources.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.util.ActivityCollector;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;

import java.util.Locale;

import org.json.JSONObject;

import app.net2.PasteItemRequest;

public class ShareRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.go_back_bt_ry)
    RelativeLayout gobackBtRy;

    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;

    @BindView(R.id.go_back_bt)
    ImageView gobackBt;
    @BindView(R.id.go_back_bt_tv)
    TextView gobackBtTv;

    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;

    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.et_sharedata)
    EditText shareEt;

    @BindView(R.id.my_record_commit_bt)
    Button myRecordCommitBt;


    /**
     * Set to this activity in onCreate and used by the click listeners and the handler as the
     * context for alerts, intents and the request. It is null until onCreate runs.
     */
    Context context16;


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolbar() {
        mainActivityTitleTv.setText(getString(R.string.toolbar_string16));
        toolbarRightBt.setImageResource(R.drawable.ic_logo_di);
        toolbarRightBt.setVisibility(View.VISIBLE);
    }




    /**
     * Every listener here reads the bound view fields, so this must run only after super.onCreate,
     * and it fails with a NullPointerException if the views are not bound by then.
     */
    private void bindClickListeners() {

        gobackBtRy.setOnClickListener(new RelativeLayout.OnClickListener() {
               @Override
           public void onClick(View view) {
                   finish();
               }
        });

        toolbarRightBt.setOnClickListener(new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Country = Locale.getDefault().getCountry();

                Intent intent = new Intent();
                intent.setClass(context16, ShowWebSiteActivity.class);
                // The target is the two resource strings joined with nothing between them, plus
                // the fragment #e1, so the page opens at that anchor.
                intent.putExtra("url", getString(R.string.api_url005) + getString(R.string.api_url008)+"#e1");
                intent.putExtra("Title", getString(R.string.toolbar_activity_title002));
                startActivity(intent);
            }
        });


        myRecordCommitBt.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length field is rejected; a field holding just spaces is sent as
                // typed, since the text is not trimmed.
                if (shareEt.getText().length()==0){
                    AlertDialogNativeUtil.AlertDialogConnectCommit(context16, getString(R.string.alert_dialog_string11));
                }else {
                    String pasteItemID = shareEt.getText().toString();
                    // The request object is not kept, so its result reaches this screen only
                    // through handler, which exists before any click because it is a field
                    // initializer.
                    new PasteItemRequest(context16,handler,pasteItemID);
                }
            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and removal before super.onDestroy, so the
        // activity stays in the collector for the whole time its base class is set up and torn
        // down.
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        // Listeners and the handler read context16 only when they fire, so setting it here, before
        // any click or reply can arrive, is enough.
        context16 = ShareRecordActivity.this;
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }


    /**
     * Built during field initialization with the callback-only constructor, so it is tied to the
     * looper of the thread that creates the activity, and replies are handled there, where showing
     * dialogs and starting activities is allowed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            // server response received
            if (msg.arg1 == 99999999) {
                try {

                    // msg.obj must be a JSON string with string values for all three keys. A
                    // missing key or non-string value throws, and an error alert is shown.
                    JSONObject json = new JSONObject((String) msg.obj);
                    String status_code = (String)json.get("status_code");
                    String status_msg = (String)json.get("status_msg");
                    String show_status_msg = (String)json.get("show_status_msg");
                    // Only the exact string "0" counts as success; any other code shows the
                    // server's status_msg as the alert text.
                    if(status_code.equals("0")) {
                        System.out.println("ShowShareRecordActivity"+ (String) msg.obj);
                        Intent intent = new Intent(context16, ShowShareRecordActivity.class);
                        // The whole unparsed reply is forwarded under "Data", so the next screen
                        // gets every field of the reply and not only the three read here.
                        intent.putExtra("Data", (String) msg.obj);
                        context16.startActivity(intent);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context16, status_msg);
                    }

                } catch (Exception ex) {
                    // Reached for malformed JSON, a missing or non-string key, or any exception
                    // while starting the next screen, all shown with the same generic message as a
                    // failed request.
                    AlertDialogNativeUtil.AlertDialogConnectERR(context16, getString(R.string.app_alert_error_msg0002));
                }
            }

            // request failed
            if (msg.arg1 == 99999997) {
                AlertDialogNativeUtil.AlertDialogConnectERR(context16, getString(R.string.app_alert_error_msg0002));
            }

            // Returning false lets the Handler also run its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });
}
