/*
 * Binds the views of the refreshable web page screen to the fields of
 * ShowWebSiteRefreshAndGoBackActivity, and releases them on unbind. Each view is found by id under
 * the given root and cast to its field's type. Utils.findRequiredViewAsType fails when an id is
 * missing or has the wrong view type. The activity's click listeners, WebView clients and refresh
 * listener all use these fields, so all twelve must be assigned before its setup code runs. unbind
 * may run only once, because it clears target before nulling the fields.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class ShowWebSiteRefreshAndGoBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value tells unbind the bindings were already
     * released.
     */
    private ShowWebSiteRefreshAndGoBackActivity target;

    public ShowWebSiteRefreshAndGoBackActivity_ViewBinding(ShowWebSiteRefreshAndGoBackActivity target, View source) {
        this.target = target;

        // All twelve ids are required. The layout must contain each one, including the progress
        // bar, error panel and refresh layout used by the activity's callbacks.
        target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
        target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
        target.goback_bt_ry = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'goback_bt_ry'", RelativeLayout.class);
        target.main_activity_title_tv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'main_activity_title_tv'", TextView.class);
        target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
        target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The id webView is bound to the field webviewShowContent. The description string names
        // the field so that a failed lookup reports it.
        target.webviewShowContent = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webviewShowContent'", WebView.class);
        target.NumberProgressBar = Utils.findRequiredViewAsType(source, R.id.NumberProgressBar, "field 'NumberProgressBar'", ProgressBar.class);
        target.viewErrorLy = Utils.findRequiredViewAsType(source, R.id.viewErrorLy, "field 'viewErrorLy'", RelativeLayout.class);
        target.swipeFresh = Utils.findRequiredViewAsType(source, R.id.swipeFresh, "field 'swipeFresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShowWebSiteRefreshAndGoBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the null check above.
        this.target = null;

        // After these assignments the activity's views are null. Its WebView callbacks check the
        // progress bar, refresh layout and error panel for null before using them.
        target.gobackBt = null;
        target.gobackBtTv = null;
        target.goback_bt_ry = null;
        target.main_activity_title_tv = null;
        target.mainActivityTitleRemarkTv = null;
        target.toolbarRightBt = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.webviewShowContent = null;
        target.NumberProgressBar = null;
        target.viewErrorLy = null;
        // The refresh layout is nulled last. The progress callback checks it for null before
        // stopping the spinner.
        target.swipeFresh = null;
    }
}
