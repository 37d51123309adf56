/*
 * Shows either a level screen or a title screen for one user. The choice comes from the "type"
 * intent extra ("dengji" or "touxian"), and the user id comes from "Id". onCreate picks which of
 * two info views is visible, builds the page URL from two string resources and sets the title. It
 * then prepares the WebView, and loadData loads the page and sends one ranking request. The
 * Handler decodes a successful reply with Gson into the layout class for the same type and passes
 * it to the visible view; failures show the server message or a generic connection error.
 */
package hk.dorvira.hkm6.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import app.net.upload.UserLvGsRequest;
import hk.braderix.m6.obj.layout.User_GsRankLayout;
import hk.braderix.m6.obj.layout.User_RankLayout;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.model.UserLvGsVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.persionInfo.persionLvView;
import hk.dorvira.hkm6.widget.persionInfo.persionTouxianView;

import org.json.JSONObject;

public class PersionInfoLvTouXianActivity extends BaseActivity {
    @BindView(R.id.persionLvInfoView)
    persionLvView persionLvInfoView;
    @BindView(R.id.persionTouxianInfoView)
    persionTouxianView persionTouxianInfoView ;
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


    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Found in setupWebView rather than bound, and used only by the WebChromeClient set there.
     */
    ProgressBar progressBar;

    /**
     * The empty string means "no page". It stays empty when type is neither value, and loadData
     * then skips loadUrl.
     */
    String pageUrl ="";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_persion_lv_touxian;
    }

    @Override
    public void initView() {}

    @Override
    public void initToolbar() {}

    @Override
    public void initData() {
        enterFullscreen();
        // "#00000000" has alpha 00, so the back button's parent becomes fully transparent.
        int color = Color.parseColor("#00000000");
        ((View )gobackBtRy.getParent()).setBackgroundColor(color);
    }

    /**
     * With a missing or unknown type, no action is set on the request object. The request is still
     * sent, with the target id and the stored "password" value.
     */
    public void loadData() {
        if (!pageUrl.equals("")){
            webView.loadUrl(pageUrl);
        }

        UserLvGsVo userLvGsVo = new UserLvGsVo(context );
        if (this.type!=null && this.type.equals("dengji")) {
            userLvGsVo.setAction("user_rank");
        }else if (this.type!=null && this.type.equals("touxian")) {
            userLvGsVo.setAction("user_gs_rank");
        }
        userLvGsVo.setTarget_user_id(targetId);
        userLvGsVo.setPassword(SharedPreferencesUtil.getInstance().getString("password",""));
        ProgressHudHelper.showDim_background(context);
        // The reply comes back only through handler, matched on msg.arg1, and the dimmed HUD stays
        // until it arrives.
        UserLvGsRequest userLvGsRequest = new UserLvGsRequest(this , handler,userLvGsVo);

    }
    /**
     * Both come from the intent in onCreate and are null when the extra is absent. The null checks
     * before equals keep that case from throwing.
     */
    String type;
    String  targetId;
    /**
     * Must run before loadData, so JavaScript, the progress callback and the SSL dialog are in
     * place before the first loadUrl.
     */
    public void setupWebView() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        progressBar = findViewById(R.id.progressBar);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. For example, 40 makes a hidden bar visible and sets
                // it to 40, while 100 hides it until a later load reports less.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);

                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                final SslErrorHandler sslErrorHandler = handler;
                AlertDialog.Builder builder = new AlertDialog.Builder(PersionInfoLvTouXianActivity.this);
                String message = getString(R.string.ssl_error);
                builder.setTitle(getString(R.string.ssl_error_msg));
                builder.setMessage(message);
                builder.setPositiveButton(getString(R.string.ssl_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.proceed();
                    }
                });
                builder.setNegativeButton(getString(R.string.ssl_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         Intent intent = getIntent();
          type = intent.getStringExtra("type");
          targetId = intent.getStringExtra("Id");

          // Exactly one of the two info views is made visible. For any other type, both keep their
          // layout visibility and the title is left unset.
          if (this.type!=null && this.type.equals("dengji")) {
            persionLvInfoView.setVisibility(View.VISIBLE);
            persionTouxianInfoView.setVisibility(View.GONE);
            pageUrl  = getString(R.string.webgo_bonus)+getString(R.string.level_page);
            mainActivityTitleTv.setText(getString(R.string.main_activity_title_dengji));
        }else if (this.type!=null && this.type.equals("touxian")){
            persionLvInfoView.setVisibility(View.GONE);
            persionTouxianInfoView.setVisibility(View.VISIBLE);
            pageUrl  = getString(R.string.webgo_bonus)+getString(R.string.gs_page);
            mainActivityTitleTv.setText(getString(R.string.main_activity_title_touxian));
        }



        // setupWebView runs first, then loadData, which reads the pageUrl and type set just above.
        setupWebView();

        loadData();

    }

    /**
     * Handles both outcomes of UserLvGsRequest. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {

            if (msg.arg1 == 99999942) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    // Non-JSON text, a missing status key or a non-string status value throws, and
                    // the catch shows the generic connection error.
                    JSONObject json1 = new JSONObject((String) msg.obj);
                    String status_code = (String) json1.get("status_code");
                    String status_msg = (String) json1.get("status_msg");
                    String show_status_msg = (String) json1.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // The same JSON text is parsed twice: once for the status, and once by
                        // Gson into the layout class for the current type. The result goes only to
                        // the view made visible in onCreate.
                        if (type != null && type.equals("dengji")) {
                            Gson gson = new Gson();
                            User_RankLayout user_rankLayout = gson.fromJson((String) msg.obj, User_RankLayout.class);
                            persionLvInfoView.setData(user_rankLayout);
                        } else if (type != null && type.equals("touxian")) {
                            Gson gson = new Gson();
                            User_GsRankLayout user_gsRankLayout = gson.fromJson((String) msg.obj, User_GsRankLayout.class);
                            persionTouxianInfoView.setData(user_gsRankLayout);
                        }
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.globa_error_connecting));
                }
            }

            if (msg.arg1 == 99999940) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.globa_error_connecting));
            }
            return false;
        }
    });
}
