/*
 * Binds 20 views of TopicEditOrChangeActivity from a root view into the activity's fields, and
 * resets them in unbind. The views are the shared toolbar and title group, the topic title and
 * content inputs with their wrappers, the image grid with its wrapper, and the emoji panel with
 * pager, indicator and toggle button. The constructor fills every field before the activity uses
 * them, and unbind clears them once when the bindings are released.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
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

/**
 * Keeps the activity only until unbind. A null target is how a repeated unbind is detected.
 */
public class TopicEditOrChangeActivity_ViewBinding implements Unbinder {
  private TopicEditOrChangeActivity target;

  public TopicEditOrChangeActivity_ViewBinding(TopicEditOrChangeActivity target, View source) {
    this.target = target;

    // The first nine lookups use the same ids and types as the topic detail binder. Each one
    // throws IllegalStateException if the view is missing or has another type.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Title and content are EditText inputs, each looked up together with its own LinearLayout
    // wrapper.
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", EditText.class);
    target.topicTitleLy = Utils.findRequiredViewAsType(source, R.id.topic_title_ly, "field 'topicTitleLy'", LinearLayout.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", EditText.class);
    target.topicContentLy = Utils.findRequiredViewAsType(source, R.id.topic_content_ly, "field 'topicContentLy'", LinearLayout.class);
    target.imageGridviewLy = Utils.findRequiredViewAsType(source, R.id.image_gridview_ly, "field 'imageGridviewLy'", LinearLayout.class);
    target.biaoqing = Utils.findRequiredViewAsType(source, R.id.biaoqing, "field 'biaoqing'", TextView.class);
    target.faceImageVp = Utils.findRequiredViewAsType(source, R.id.face_image_vp, "field 'faceImageVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // biaoqingLy must be a RelativeLayout here, narrower than the ViewGroup used by the other two
    // topic binders. Changing the layout's container type therefore fails at bind time, not at
    // compile time.
    target.biaoqingLy = Utils.findRequiredViewAsType(source, R.id.biaoqingLy, "field 'biaoqingLy'", RelativeLayout.class);
    // The grid must be the app's own MyGridView class, not a plain GridView.
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", MyGridView.class);
    target.faceTgIb = Utils.findRequiredViewAsType(source, R.id.face_tg_ib, "field 'faceTgIb'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TopicEditOrChangeActivity target = this.target;
    // A second unbind call throws here, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 20 bound fields are reset, in binding order. A new lookup needs a matching line here so
    // the activity does not keep that view referenced.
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
  }
}
