/*
 * Binds ten views of TestActivity from a root view into the activity's fields, and releases them
 * again in unbind. The constructor does all lookups at once. Unbind may run only once, after which
 * the binder holds no reference to the activity.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.chrisbanes.photoview.PhotoView;
import hk.dorvira.hkm6.widget.homePageDetail.DrawingStateView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * is not of the given class. The quoted field name appears in that message, so the layout must
   * contain all ten ids with matching types.
   */
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawingStateView = Utils.findRequiredViewAsType(source, R.id.drawing_state_view, "field 'drawingStateView'", DrawingStateView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", EditText.class);
    target.drawBefore = Utils.findRequiredViewAsType(source, R.id.draw_before, "field 'drawBefore'", Button.class);
    target.drawIng = Utils.findRequiredViewAsType(source, R.id.draw_ing, "field 'drawIng'", Button.class);
    target.drawAfter = Utils.findRequiredViewAsType(source, R.id.draw_after, "field 'drawAfter'", Button.class);
    target.drawIntent = Utils.findRequiredViewAsType(source, R.id.draw_intent, "field 'drawIntent'", Button.class);
    target.settingIntent = Utils.findRequiredViewAsType(source, R.id.setting_intent, "field 'settingIntent'", Button.class);
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind call fails here, because the target reference is cleared before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the order they were bound. A new binding in the constructor needs a
    // matching line here, or the activity keeps that view referenced.
    target.toolbar = null;
    target.drawingStateView = null;
    target.fab = null;
    target.time = null;
    target.drawBefore = null;
    target.drawIng = null;
    target.drawAfter = null;
    target.drawIntent = null;
    target.settingIntent = null;
    target.photoview = null;
  }
}
