/*
 * Copies each child view that a persionBaseInfoView.ViewHolder needs out of a source view into the
 * holder's fields, and clears those fields again on unbind. The constructor looks up all fourteen
 * ids in one pass, so every id must exist in the inflated layout with the widget type the field
 * expects. Utils.findRequiredViewAsType throws otherwise, and its message names the field from the
 * third argument. The only state is the target reference. It is set in the constructor and nulled
 * by the first unbind, so a second unbind throws instead of passing silently.
 */
package hk.dorvira.hkm6.widget.persionInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class persionBaseInfoView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    private persionBaseInfoView.ViewHolder target;

    /**
     * Binds in declaration order. The quoted string is used only to describe the field in the
     * exception when a view is missing or has the wrong type.
     */
    public persionBaseInfoView$ViewHolder_ViewBinding(persionBaseInfoView.ViewHolder target, View source) {
        this.target = target;

        target.techang = Utils.findRequiredViewAsType(source, R.id.techang, "field 'techang'", TextView.class);
        target.xiugaitouxiangTechangLy = Utils.findRequiredViewAsType(source, R.id.xiugaitouxiang_techang_ly, "field 'xiugaitouxiangTechangLy'", LinearLayout.class);
        target.persionIv = Utils.findRequiredViewAsType(source, R.id.persion_iv, "field 'persionIv'", ImageView.class);
        target.xiugaitouxiang = Utils.findRequiredViewAsType(source, R.id.xiugaitouxiang, "field 'xiugaitouxiang'", TextView.class);
        target.widgetPersionBaseInfoViewNameTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_name_tv, "field 'widgetPersionBaseInfoViewNameTv'", TextView.class);
        target.widgetPersionBaseInfoViewSexIv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_sex_iv, "field 'widgetPersionBaseInfoViewSexIv'", ImageView.class);
        // Bound as an ImageView, matching the field's declared type in ViewHolder whatever its
        // name suggests.
        target.widgetPersionBaseInfoViewTouxianTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_touxian_tv, "field 'widgetPersionBaseInfoViewTouxianTv'", ImageView.class);
        target.widgetPersionBaseInfoViewDengjiTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_dengji_tv, "field 'widgetPersionBaseInfoViewDengjiTv'", ImageView.class);
        target.widgetPersionBaseInfoViewGuangzhuTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_guangzhu_tv, "field 'widgetPersionBaseInfoViewGuangzhuTv'", TextView.class);
        target.widgetPersionBaseInfoViewGuangzhuLy = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_guangzhu_ly, "field 'widgetPersionBaseInfoViewGuangzhuLy'", LinearLayout.class);
        target.widgetPersionBaseInfoViewFensiTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_fensi_tv, "field 'widgetPersionBaseInfoViewFensiTv'", TextView.class);
        target.widgetPersionBaseInfoViewFensiLy = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_fensi_ly, "field 'widgetPersionBaseInfoViewFensiLy'", LinearLayout.class);
        target.widgetPersionBaseInfoViewTieziTv = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_tiezi_tv, "field 'widgetPersionBaseInfoViewTieziTv'", TextView.class);
        target.widgetPersionBaseInfoViewTieziLy = Utils.findRequiredViewAsType(source, R.id.widget_persion_base_info_view_tiezi_ly, "field 'widgetPersionBaseInfoViewTieziLy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before the field is reset, so the holder's fields can still be
        // cleared below.
        persionBaseInfoView.ViewHolder target = this.target;
        // A second call sees null and throws, so unbind may run at most once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views, so the holder no longer
        // keeps them reachable.
        target.techang = null;
        target.xiugaitouxiangTechangLy = null;
        target.persionIv = null;
        target.xiugaitouxiang = null;
        target.widgetPersionBaseInfoViewNameTv = null;
        target.widgetPersionBaseInfoViewSexIv = null;
        target.widgetPersionBaseInfoViewTouxianTv = null;
        target.widgetPersionBaseInfoViewDengjiTv = null;
        target.widgetPersionBaseInfoViewGuangzhuTv = null;
        target.widgetPersionBaseInfoViewGuangzhuLy = null;
        target.widgetPersionBaseInfoViewFensiTv = null;
        target.widgetPersionBaseInfoViewFensiLy = null;
        target.widgetPersionBaseInfoViewTieziTv = null;
        target.widgetPersionBaseInfoViewTieziLy = null;
    }
}
