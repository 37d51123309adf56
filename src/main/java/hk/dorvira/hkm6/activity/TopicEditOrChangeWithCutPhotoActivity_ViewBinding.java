/*
 * Binds the views of one inflated layout to the fields of a TopicEditOrChangeWithCutPhotoActivity
 * and later releases them. The constructor looks up each of 21 view ids in the given root view and
 * stores the cast view in the matching activity field. unbind sets the same 21 fields back to
 * null. The activity fields are assigned directly, so they must be visible from this package.
 * Binding needs the layout to be inflated first, and unbind may run only once.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.MyGridView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicEditOrChangeWithCutPhotoActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity from construction until unbind. A null value here marks the bindings
   * as cleared, which is how a second unbind call is detected.
   */
  private TopicEditOrChangeWithCutPhotoActivity target;

  public TopicEditOrChangeWithCutPhotoActivity_ViewBinding(
      TopicEditOrChangeWithCutPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the given field description if the id is
    // missing from source or the view has another class. A layout change that drops or retypes one
    // of these views therefore fails at binding time, instead of leaving a null field behind.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", EditText.class);
    target.topicTitleLy = Utils.findRequiredViewAsType(source, R.id.topic_title_ly, "field 'topicTitleLy'", LinearLayout.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", EditText.class);
    target.topicContentLy = Utils.findRequiredViewAsType(source, R.id.topic_content_ly, "field 'topicContentLy'", LinearLayout.class);
    target.imageGridviewLy = Utils.findRequiredViewAsType(source, R.id.imageGridview_ly, "field 'imageGridviewLy'", LinearLayout.class);
    target.biaoqing = Utils.findRequiredViewAsType(source, R.id.biaoqing, "field 'biaoqing'", TextView.class);
    target.faceImageVp = Utils.findRequiredViewAsType(source, R.id.face_image_vp, "field 'faceImageVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // biaoqingLy is requested only as a ViewGroup, so any container type placed under that id
    // passes the cast.
    target.biaoqingLy = Utils.findRequiredViewAsType(source, R.id.biaoqing_ly, "field 'biaoqingLy'", ViewGroup.class);
    // The view under the imageGridview id must be an instance of the app's MyGridView class, not a
    // plain grid view.
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.imageGridview, "field 'imageGridview'", MyGridView.class);
    target.faceTgIb = Utils.findRequiredViewAsType(source, R.id.face_tg_ib, "field 'faceTgIb'", ImageButton.class);
    target.deleteFaceButton = Utils.findRequiredViewAsType(source, R.id.deleteFaceButton, "field 'deleteFaceButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets this.target be cleared first, while the old activity's
    // fields can still be nulled below.
    TopicEditOrChangeWithCutPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view tree. Code that reads
    // these fields after unbind gets null.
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
    target.imageGridview = null;
    target.faceTgIb = null;
    target.deleteFaceButton = null;
  }
}
