/*
 * Shows one web page in a WebView, with a toolbar title, a back button, a progress bar,
 * pull-to-refresh and a tap-to-retry error panel. onCreate copies the title, url and back-button
 * text from Intent extras before super.onCreate runs. initData sets up the ad banner, toolbar and
 * back button, then calls initWebView to install the settings, clients and listeners. loadWebPage
 * is the single load path, used by initView, the error panel and refresh. A load error swaps the
 * page for about:blank. The refresh listener and onKeyDown treat that address as the error state.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;

import org.litepal.util.LogUtil;

public class ShowWebSiteRefreshAndGoBackActivity extends BaseActivity {
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout goback_bt_ry;
    @BindView(R.id.main_activity_title_tv)
    TextView main_activity_title_tv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    String activityTitle;
    /**
     * Address that every load and retry uses. It comes from the "Url" extra, and refresh replaces
     * it with the page the WebView shows. loadWebPage calls equals on it, so it must be non-null
     * by then.
     */
    String url;
    String showMenuBrowser;
    /**
     * Starts empty, so the back label stays hidden when the "goback" extra is absent.
     */
    String goBackText="";
    Context context19;
    @BindView(R.id.webView)
    WebView webviewShowContent;
    @BindView(R.id.NumberProgressBar)
    ProgressBar NumberProgressBar;
    @BindView(R.id.viewErrorLy)
    RelativeLayout viewErrorLy;

    @BindView(R.id.swipeFresh)
    SwipeRefreshLayout swipeFresh;


    @Override
    public void initData() {
        AdView mAdView = findViewById(R.id.adView);
        Intent intent = getIntent();

        // The banner shows only when the "adView" extra is exactly "Y". A missing extra or any
        // other value sets it to GONE, so it takes no layout space.
        if(intent.getStringExtra("adView") != null && intent.getStringExtra("adView").equals("Y"))
        {
            mAdView.setVisibility(View.VISIBLE);
        }
        else
        {
            mAdView.setVisibility(View.GONE);
        }

        main_activity_title_tv=findViewById(R.id.main_activity_title_tv);
        // With a null or empty title, the layout's own text and visibility for the title view are
        // left unchanged.
        if(activityTitle!=null && !activityTitle.equals(""))
        {
            main_activity_title_tv.setText(activityTitle);
            main_activity_title_tv.setVisibility(View.VISIBLE);
        }

        if(goBackText!=null && !goBackText.equals(""))
        {
            gobackBtTv.setText(goBackText);
            gobackBtTv.setVisibility(View.VISIBLE);
        }

        goback_bt_ry.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewErrorLy.setBackgroundResource(R.color.res_color_page_background);

        // initWebView uses viewErrorLy and swipeFresh, so it comes after the bindings are in
        // place.
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_website_refresh_and_goback;
    }

    @Override
    public void initView() {

        // The load uses the settings and clients that initWebView installs on the WebView.
        loadWebPage();
    }

    @Override
    public void initToolbar() {
        main_activity_title_tv.setText(activityTitle);
    }


    public void loadWebPage()
    {
        NumberProgressBar.setVisibility(View.VISIBLE);
        // Resetting to zero keeps a reload from starting at the last bar position. With an empty
        // url nothing loads, and the bar stays visible at zero.
        NumberProgressBar.setProgress(0);
        if(!url.equals(""))
            webviewShowContent.loadUrl(url);
    }

    public void initWebView()
    {
        WebSettings settings = webviewShowContent.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pinch zoom is enabled through the built-in controls, while the on-screen zoom buttons
        // stay hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        webviewShowContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the refresh spinner stops and the bar is hidden. At, say, 40 the bar
                // reappears if it was GONE and shows 40. The null checks cover callbacks that
                // arrive after unbinding has nulled the views.
                if (100 == newProgress) {
                    if (null != swipeFresh) {
                        swipeFresh.setRefreshing(false);
                    }
                    if (null != NumberProgressBar) {
                        NumberProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    }
                } else {
                    if (null != NumberProgressBar) {
                        if (View.GONE == NumberProgressBar.getVisibility()) {
                            NumberProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        }
                        NumberProgressBar.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webviewShowContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the numeric error code is logged. The description and failing address are
                // not.
                LogUtil.d("onReceivedError",String.valueOf(errorCode));

                if(viewErrorLy!=null)
                    viewErrorLy.setVisibility(View.VISIBLE);
                if (swipeFresh != null) {
                    swipeFresh.setRefreshing(false);
                }

                // Loading about:blank replaces the WebView's own error page, so the error panel
                // shows over an empty page. It also adds a history entry, which onKeyDown steps
                // over. The url field keeps the failed address, so a retry loads it again.
                if (view != null) {
                    view.loadUrl("about:blank");
                }
            }

            // Let the user decide whether to continue despite the certificate error
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebSiteRefreshAndGoBackActivity.this);
                    String message = getString(R.string.s_16);
                    builder.setTitle(getString(R.string.s_75));
                    // The dialog cannot be dismissed by tapping outside it, so the user must press
                    // one of the two buttons. Each button answers the handler once.
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    builder.setPositiveButton(getString(R.string.i_48), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.i_52), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining cancels the load and closes the whole activity, not just
                            // the dialog.
                            handler.cancel();
                            finish();
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The panel starts hidden. A tap hides it again and reloads the url field.
        viewErrorLy.setVisibility(View.GONE);
        viewErrorLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewErrorLy.setVisibility(View.GONE);
                loadWebPage();
            }
        });

        swipeFresh.setColorSchemeResources(R.color.res_color_007aff);
        swipeFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whatever real page the WebView now shows, and that replaces the
                // url field used by later retries. The blank error page keeps the url field.
                String currentUrl = webviewShowContent.getUrl();
                if (currentUrl != null && !"about:blank".equals(currentUrl))
                    url=currentUrl;
                loadWebPage();
            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate runs, so the fields already hold them during
        // any setup done there.
        context19=this;

        activityTitle=getIntent().getStringExtra("Activity_Title");
        url=getIntent().getStringExtra("Url");
        showMenuBrowser=getIntent().getStringExtra("Is_Show_Menu_Browser");
        // When the "goback" extra is missing, goBackText keeps its empty default.
        if (getIntent().getStringExtra("goback") != null)
        {
            goBackText=getIntent().getStringExtra("goback");
        }

        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when no history is left does the
        // activity handle the key. From the blank error page, back skips the failed page too.
        if (keyCode == KeyEvent.KEYCODE_BACK && "about:blank".equals(webviewShowContent.getUrl())) {
            // Example: with history A, failed B, about:blank, a step of -2 lands on A and skips B.
            // With fewer than two entries behind, the key goes to the activity instead.
            if (webviewShowContent.canGoBackOrForward(-2)) {
                viewErrorLy.setVisibility(View.GONE);
                webviewShowContent.goBackOrForward(-2);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webviewShowContent.canGoBack()) {
            webviewShowContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
