/*
 * Binds MainActivity's toolbar, its four bottom buttons and the container for page fragments to
 * their views by resource id, and detaches them again in unbind. The constructor sets twenty-three
 * fields on the target in one pass, and unbind nulls those same twenty-three fields. The layout
 * must already be inflated into source before construction. Unbind clears the stored target first,
 * so calling it a second time throws.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and is null afterwards as the marker that the bindings
   * are cleared.
   */
  private MainActivity target;

  /**
   * Every lookup is required: a missing id, or a view that is not of the named class, throws
   * during construction and leaves the remaining fields unset.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The field is named Toolbar like its type, but in Toolbar.class the name still means the
    // androidx Toolbar class, so the lookup is checked against that widget.
    target.Toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'Toolbar'", Toolbar.class);
    // Each of the four bottom entries (HomePage, Util, Discussion, MyInfo) binds an ImageButton, a
    // TextView and a LinearLayout, in the same order each time.
    target.HomePageButton = Utils.findRequiredViewAsType(source, R.id.HomePageButton, "field 'HomePageButton'", ImageButton.class);
    target.HomePageTv = Utils.findRequiredViewAsType(source, R.id.HomePageTv, "field 'HomePageTv'", TextView.class);
    target.HomePageButtonLy = Utils.findRequiredViewAsType(source, R.id.HomePageButtonLy, "field 'HomePageButtonLy'", LinearLayout.class);
    target.UtilButton = Utils.findRequiredViewAsType(source, R.id.UtilButton, "field 'UtilButton'", ImageButton.class);
    target.UtilTv = Utils.findRequiredViewAsType(source, R.id.UtilTv, "field 'UtilTv'", TextView.class);
    target.UtilButtonLy = Utils.findRequiredViewAsType(source, R.id.UtilButtonLy, "field 'UtilButtonLy'", LinearLayout.class);
    target.DiscussionButton = Utils.findRequiredViewAsType(source, R.id.DiscussionButton, "field 'DiscussionButton'", ImageButton.class);
    target.DiscussionTv = Utils.findRequiredViewAsType(source, R.id.DiscussionTv, "field 'DiscussionTv'", TextView.class);
    target.DiscussionButtonLy = Utils.findRequiredViewAsType(source, R.id.DiscussionButtonLy, "field 'DiscussionButtonLy'", LinearLayout.class);
    target.MyInfoButton = Utils.findRequiredViewAsType(source, R.id.MyInfoButton, "field 'MyInfoButton'", ImageButton.class);
    target.MyInfoTv = Utils.findRequiredViewAsType(source, R.id.MyInfoTv, "field 'MyInfoTv'", TextView.class);
    target.MyInfoButtonLy = Utils.findRequiredViewAsType(source, R.id.MyInfoButtonLy, "field 'MyInfoButtonLy'", LinearLayout.class);
    // From here on the views belong to the toolbar area; the ids follow a different naming style
    // from the bottom-bar ids above.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbarRight2Bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbarRightBt, "field 'toolbarRightBt'", ImageView.class);
    target.newMessage = Utils.findRequiredViewAsType(source, R.id.newMessage, "field 'newMessage'", ImageView.class);
    target.newMessageLy = Utils.findRequiredViewAsType(source, R.id.newMessageLy, "field 'newMessageLy'", LinearLayout.class);
    target.toolbarRightBtRl = Utils.findRequiredViewAsType(source, R.id.toolbarRightBtRl, "field 'toolbarRightBtRl'", RelativeLayout.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", TextView.class);
    // This FrameLayout is bound last; it is the container whose id names it as the main page
    // fragment frame.
    target.mainPageFragmentFramelayout = Utils.findRequiredViewAsType(source, R.id.mainPageFragmentFramelayout, "field 'mainPageFragmentFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the view fields can still be
    // nulled through it.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the view fields means a repeated unbind fails at the check above
    // rather than nulling fields twice.
    this.target = null;

    // Releases every reference the constructor set, in the same order, so none of the activity's
    // fields keep a view after unbinding.
    target.Toolbar = null;
    target.HomePageButton = null;
    target.HomePageTv = null;
    target.HomePageButtonLy = null;
    target.UtilButton = null;
    target.UtilTv = null;
    target.UtilButtonLy = null;
    target.DiscussionButton = null;
    target.DiscussionTv = null;
    target.DiscussionButtonLy = null;
    target.MyInfoButton = null;
    target.MyInfoTv = null;
    target.MyInfoButtonLy = null;
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.mainActivityTitleTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.newMessage = null;
    target.newMessageLy = null;
    target.toolbarRightBtRl = null;
    target.toolbarRightTv = null;
    target.mainPageFragmentFramelayout = null;
  }
}
