/*
 * Shows a web page in a WebView inside a toolbar screen, configured entirely from intent extras.
 * onCreate copies the ID, url, Title and goback extras into fields, which default to empty
 * strings. It then calls initViews to set up the ad, title, back label, progress bar and web
 * clients, and finally calls loadUrl. The WebChromeClient drives the progress bar, and the
 * WebViewClient asks the user how to handle certificate errors.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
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

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;

public class ShowWebSiteActivity  extends BaseActivity {

    @BindView(R.id.gobackBt)
    ImageView gobackBt;
    @BindView(R.id.gobackBtTv)
    TextView gobackBtTv;
    @BindView(R.id.main_activity_title_tv)
    TextView main_activity_title_tv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout goback_bt_ry;

    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    ProgressBar progressBar;

    /**
     * Each of these stays "" when its extra is absent, so later code compares against "" rather
     * than checking for null.
     */
    String recordId = "";
    String url = "";
    String title = "";
    String gobackText = "";

    Context context18;

    @Override
    public void initData() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.show_web_site;
    }
    @Override
    public void initView() {

    }
    @Override
    public void initToolbar() {

    }

    /**
     * Does nothing for an empty url, so a launch without the url extra leaves the WebView blank.
     */
    public void loadUrl() {
        if( !url.equals("") ) {
            webView.loadUrl( url );
        }
    }

    public void initViews(){

        AdView adView = (AdView)findViewById(R.id.adView);

        Intent intent = getIntent();
        // The ad is shown only when the adView extra is exactly "Y"; a missing extra or any other
        // value hides it.
        String showAd = "N";
        if( intent.getStringExtra("adView") != null ) {
            showAd = intent.getStringExtra("adView");
            if( showAd.equals("Y")) {
                adView.setVisibility(View.VISIBLE);
            }else{
                adView.setVisibility(View.GONE);
            }
        }else{
            adView.setVisibility(View.GONE);
        }

        main_activity_title_tv = (TextView)findViewById(R.id.main_activity_title_tv);

        // The title and back label are set only when non-empty; otherwise their visibility stays
        // as the layout defines it.
        if( title != null && !title.equals("") ) {
            main_activity_title_tv.setText(title);
            main_activity_title_tv.setVisibility(View.VISIBLE);
        }

        if( gobackText != null && !gobackText.equals("") ) {
            gobackBtTv.setText(gobackText);
            gobackBtTv.setVisibility(View.VISIBLE);
        }

        goback_bt_ry = (RelativeLayout)findViewById(R.id.goback_bt_ry);
        goback_bt_ry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //finish当前页面
                finish();
            }
        });

        //设置支持js
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript is turned on before any page is loaded, since loadUrl runs only after
        // initViews returns.
        webView.getSettings().setJavaScriptEnabled(true);

        progressBar = (ProgressBar)findViewById(R.id.pb);
        //通过setWebChromeClient 来获取网页加载的进度，在回调方法onProgressChanged中得到网页加载的进度
        webView.setWebChromeClient(new WebChromeClient() {
            // At 100 the bar is hidden. Below 100 it is made visible again if it was hidden and
            // set to the current value, so a later page load shows the bar anew.
            public void onProgressChanged(WebView view, int newProgress) {
                //当newProgress的值为100时，网页就加载完成了

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility ()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        //支援 https 設定 WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            // The load waits until the user chooses in this dialog. CONTINUE calls proceed and
            // goes on with the page, while CANCEL calls cancel and stops it.
            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebSiteActivity.this);

                String message = getString(R.string.open_ssl_msg);

                builder.setTitle(getString(R.string.open_ssl_title));
                builder.setMessage(message);

                builder.setPositiveButton(getString(R.string.common_msg_CONTINUE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });

                builder.setNegativeButton(getString(R.string.common_msg_CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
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
        context18 = this;

        // Extras are read before initViews because initViews uses title and gobackText. loadUrl
        // comes last so the chrome and view clients are in place before the first load and receive
        // its progress and certificate callbacks.
        Intent intent = getIntent();
        if( intent.getStringExtra("ID") != null ){
            recordId = intent.getStringExtra("ID");
        }
        if( intent.getStringExtra("url") != null ){
            url = intent.getStringExtra("url");
        }
        if( intent.getStringExtra("Title") != null ) {
            title = intent.getStringExtra("Title");
        }
        if( intent.getStringExtra("goback") != null ){
            gobackText = intent.getStringExtra("goback");
        }

        initViews();
        loadUrl();
    }
}
