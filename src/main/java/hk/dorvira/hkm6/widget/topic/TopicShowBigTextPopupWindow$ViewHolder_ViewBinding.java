/*
 * Generated ButterKnife binding that fills the three view fields of
 * TopicShowBigTextPopupWindow.ViewHolder from an inflated layout. The constructor resolves each id
 * under source, and unbind nulls the same fields and may succeed only once.
 */
package hk.dorvira.hkm6.widget.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class TopicShowBigTextPopupWindow$ViewHolder_ViewBinding implements Unbinder {

  private TopicShowBigTextPopupWindow.ViewHolder target;

  @UiThread
  public TopicShowBigTextPopupWindow$ViewHolder_ViewBinding(
      TopicShowBigTextPopupWindow.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name when the id is absent from source, so a layout without
    // these ids fails at bind time.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.show_big_text_rl = Utils.findRequiredView(source, R.id.show_big_text_rl, "field 'show_big_text_rl'");
    target.show_big_text_ly = Utils.findRequiredView(source, R.id.show_big_text_ly, "field 'show_big_text_ly'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicShowBigTextPopupWindow.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.show_big_text_rl = null;
    target.show_big_text_ly = null;
  }
}
