/*
 * Binds the views of a ShowWebSiteActivity screen to that activity's fields, and later releases
 * them. The constructor finds each view by resource id under the given root view and casts it to
 * the field's type. Utils.findRequiredViewAsType fails when a view is missing or has another type,
 * and puts the quoted field description in the error. unbind works only once after construction:
 * it sets target to null first, so a second call throws.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class ShowWebSiteActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind. Null afterwards means the binding is
     * already released.
     */
    private ShowWebSiteActivity target;

    public ShowWebSiteActivity_ViewBinding(ShowWebSiteActivity target, View source) {
        this.target = target;

        // Every lookup below is required, so the layout must contain all nine ids. A single
        // missing id stops construction with an error.
        target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
        target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
        target.goback_bt_ry = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'goback_bt_ry'", RelativeLayout.class);
        target.main_activity_title_tv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'main_activity_title_tv'", TextView.class);
        target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
        target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ShowWebSiteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails at the null check above
        // and never reaches the fields.
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.gobackBt = null;
        target.gobackBtTv = null;
        target.goback_bt_ry = null;
        target.main_activity_title_tv = null;
        target.mainActivityTitleRemarkTv = null;
        target.toolbarRightBt = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.webView = null;
    }
}
