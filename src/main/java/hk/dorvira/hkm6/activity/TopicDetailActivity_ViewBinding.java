/*
 * Binds 24 views of TopicDetailActivity from a root view into the activity's package-visible
 * fields, and sets them back to null in unbind. The views are the back button and title area,
 * toolbar items, the topic list container, an ad view, the comment input, the emoji panel with its
 * pager and indicator, and the submit and floating buttons. The constructor must run before the
 * activity touches any of these fields, and unbind clears them once when the bindings are
 * released.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import hk.dorvira.hkm6.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity only between construction and unbind. A null value marks that the bindings
 * were already cleared.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view that cannot be cast to the given
    // class, throws IllegalStateException naming the quoted field.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", FrameLayout.class);
    // The layout must hold a Google Mobile Ads AdView under this id, not just any view.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.etUserDisscuss = Utils.findRequiredViewAsType(source, R.id.et_userDisscuss, "field 'etUserDisscuss'", EditText.class);
    target.searchBlock = Utils.findRequiredViewAsType(source, R.id.search_block, "field 'searchBlock'", LinearLayout.class);
    target.biaoqing = Utils.findRequiredViewAsType(source, R.id.biaoqing, "field 'biaoqing'", TextView.class);
    // biaoqingLy is requested only as ViewGroup, so any container type in the layout passes.
    // biaoqingConLy below must be a LinearLayout.
    target.biaoqingLy = Utils.findRequiredViewAsType(source, R.id.biaoqingLy, "field 'biaoqingLy'", ViewGroup.class);
    target.faceImageVp = Utils.findRequiredViewAsType(source, R.id.face_image_vp, "field 'faceImageVp'", ViewPager.class);
    target.biaoqingConLy = Utils.findRequiredViewAsType(source, R.id.biaoqingConLy, "field 'biaoqingConLy'", LinearLayout.class);
    target.faceTgIb = Utils.findRequiredViewAsType(source, R.id.face_tg_ib, "field 'faceTgIb'", ImageButton.class);
    target.deleteFaceButton = Utils.findRequiredViewAsType(source, R.id.delete_face_button, "field 'deleteFaceButton'", ImageButton.class);
    target.toolbarRightTv2 = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv2, "field 'toolbarRightTv2'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // commitBt is bound as TextView, so a Button or any other TextView subclass in the layout also
    // fits.
    target.commitBt = Utils.findRequiredViewAsType(source, R.id.commit_bt, "field 'commitBt'", TextView.class);
    target.naiFab = Utils.findRequiredViewAsType(source, R.id.naiFab, "field 'naiFab'", FloatingActionButton.class);
    target.topicCl = Utils.findRequiredViewAsType(source, R.id.topic_cl, "field 'topicCl'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Calling unbind twice throws here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 bound fields are reset so the activity drops its view references. Each new lookup in
    // the constructor needs a matching reset here.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.topicList = null;
    target.adView = null;
    target.etUserDisscuss = null;
    target.searchBlock = null;
    target.biaoqing = null;
    target.biaoqingLy = null;
    target.faceImageVp = null;
    target.biaoqingConLy = null;
    target.faceTgIb = null;
    target.deleteFaceButton = null;
    target.toolbarRightTv2 = null;
    target.magicIndicator = null;
    target.commitBt = null;
    target.naiFab = null;
    target.topicCl = null;
  }
}
