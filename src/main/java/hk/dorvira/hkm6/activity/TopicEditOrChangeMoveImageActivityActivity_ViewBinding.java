/*
 * Binds 21 views of TopicEditOrChangeMoveImageActivityActivity from a root view into the
 * activity's fields, and resets them in unbind. The toolbar, title and content inputs and emoji
 * panel match the edit binder, but images are shown in a RecyclerView instead of a grid, and there
 * is an extra delete-face button. The constructor runs once to fill the fields; unbind runs once
 * to clear them.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicEditOrChangeMoveImageActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null value blocks a repeated unbind.
   */
  private TopicEditOrChangeMoveImageActivityActivity target;

  /**
   * The activity's fields must be at least package-visible, because they are assigned directly
   * from this class in the same package.
   */
  public TopicEditOrChangeMoveImageActivityActivity_ViewBinding(
      TopicEditOrChangeMoveImageActivityActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view cannot be cast to the class given.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", EditText.class);
    target.topicTitleLy = Utils.findRequiredViewAsType(source, R.id.topic_title_ly, "field 'topicTitleLy'", LinearLayout.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", EditText.class);
    target.topicContentLy = Utils.findRequiredViewAsType(source, R.id.topic_content_ly, "field 'topicContentLy'", LinearLayout.class);
    target.imageGridviewLy = Utils.findRequiredViewAsType(source, R.id.image_gridview_ly, "field 'imageGridviewLy'", LinearLayout.class);
    target.biaoqing = Utils.findRequiredViewAsType(source, R.id.biaoqing, "field 'biaoqing'", TextView.class);
    target.faceImageVp = Utils.findRequiredViewAsType(source, R.id.face_image_vp, "field 'faceImageVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // biaoqingLy is requested as a plain ViewGroup here, so any container in the layout satisfies
    // it.
    target.biaoqingLy = Utils.findRequiredViewAsType(source, R.id.biaoqingLy, "field 'biaoqingLy'", ViewGroup.class);
    target.faceTgIb = Utils.findRequiredViewAsType(source, R.id.face_tg_ib, "field 'faceTgIb'", ImageButton.class);
    // deleteFaceButton is bound here and in the detail binder, but not in the edit binder.
    target.deleteFaceButton = Utils.findRequiredViewAsType(source, R.id.delete_face_button, "field 'deleteFaceButton'", ImageButton.class);
    // Images are bound as a RecyclerView in place of MyGridView, while the imageGridviewLy wrapper
    // is still looked up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicEditOrChangeMoveImageActivityActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields are reset in binding order. A new lookup in the constructor needs its own
    // reset line here.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.topicTitle = null;
    target.topicTitleLy = null;
    target.topicContent = null;
    target.topicContentLy = null;
    target.imageGridviewLy = null;
    target.biaoqing = null;
    target.faceImageVp = null;
    target.magicIndicator = null;
    target.biaoqingLy = null;
    target.faceTgIb = null;
    target.deleteFaceButton = null;
    target.recyclerView = null;
  }
}
