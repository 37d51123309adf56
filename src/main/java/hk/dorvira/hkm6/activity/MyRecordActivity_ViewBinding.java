/*
 * Connects MyRecordActivity's view fields to the views under a given root. The constructor looks
 * up each id, checks the view's type and stores it on the target, and unbind clears the fields
 * again. The constructor and unbind cover the same 17 fields, which match the activity's @BindView
 * fields, so each field set here is also cleared there.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;
import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
   * the view has another type, so a layout missing any of these ids stops the binding.
   */
  public MyRecordActivity_ViewBinding(MyRecordActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.MainActivity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.MainActivity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.liebiao_layout, "field 'selectionLayout'", SelectionLayout.class);
    target.myRecordLy = Utils.findRequiredViewAsType(source, R.id.my_record_ly, "field 'myRecordLy'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.AdView, "field 'adView'", AdView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.myRecordMenuRy = Utils.findRequiredViewAsType(source, R.id.my_record_menu_ry, "field 'myRecordMenuRy'", RelativeLayout.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.ballAllSelectCb = Utils.findRequiredViewAsType(source, R.id.ball_all_select_cb, "field 'ballAllSelectCb'", CheckBox.class);
    target.selectItemCountInfoTv = Utils.findRequiredViewAsType(source, R.id.select_item_count_info_tv, "field 'selectItemCountInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding views after unbinding; fields
    // read afterwards are null.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.selectionLayout = null;
    target.myRecordLy = null;
    target.adView = null;
    target.shareIv = null;
    target.deleteIv = null;
    target.myRecordMenuRy = null;
    target.easyRecyclerView = null;
    target.ballAllSelectCb = null;
    target.selectItemCountInfoTv = null;
  }
}
