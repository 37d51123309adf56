/*
 * Fills the twelve key container fields of a LiuHeCaiInputKeyBoard by looking up each id under a
 * source view as a RelativeLayout, and unbind sets them back to null. The one-argument constructor
 * searches the keyboard itself. The two-argument form lets a separate root, such as the inflated
 * keypad layout, be searched. Unbinding works once per binding object, after which the keyboard's
 * key fields are null.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class LiuHeCaiInputKeyBoard_ViewBinding implements Unbinder {
  private LiuHeCaiInputKeyBoard target;

  public LiuHeCaiInputKeyBoard_ViewBinding(LiuHeCaiInputKeyBoard target) {
    // Uses the target as its own search root, which works only once the keypad layout has been
    // added under it.
    this(target, target);
  }

  public LiuHeCaiInputKeyBoard_ViewBinding(LiuHeCaiInputKeyBoard target, View source) {
    this.target = target;

    // Throws when an id is missing or not a RelativeLayout. The quoted field name identifies the
    // failing field in that message.
    target.keyboard1Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_1_ly, "field 'keyboard1Ly'", RelativeLayout.class);
    target.keyboard2Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_2_ly, "field 'keyboard2Ly'", RelativeLayout.class);
    target.keyboard3Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_3_ly, "field 'keyboard3Ly'", RelativeLayout.class);
    target.keyboard4Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_4_ly, "field 'keyboard4Ly'", RelativeLayout.class);
    target.keyboard5Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_5_ly, "field 'keyboard5Ly'", RelativeLayout.class);
    target.keyboardDeleteLy = Utils.findRequiredViewAsType(source, R.id.keyboard_delete_ly, "field 'keyboardDeleteLy'", RelativeLayout.class);
    target.keyboard6Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_6_ly, "field 'keyboard6Ly'", RelativeLayout.class);
    target.keyboard7Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_7_ly, "field 'keyboard7Ly'", RelativeLayout.class);
    target.keyboard8Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_8_ly, "field 'keyboard8Ly'", RelativeLayout.class);
    target.keyboard9Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_9_ly, "field 'keyboard9Ly'", RelativeLayout.class);
    target.keyboard0Ly = Utils.findRequiredViewAsType(source, R.id.keyboard_0_ly, "field 'keyboard0Ly'", RelativeLayout.class);
    target.keyboardQuedingLy = Utils.findRequiredViewAsType(source, R.id.keyboard_queding_ly, "field 'keyboardQuedingLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiuHeCaiInputKeyBoard target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard1Ly = null;
    target.keyboard2Ly = null;
    target.keyboard3Ly = null;
    target.keyboard4Ly = null;
    target.keyboard5Ly = null;
    target.keyboardDeleteLy = null;
    target.keyboard6Ly = null;
    target.keyboard7Ly = null;
    target.keyboard8Ly = null;
    target.keyboard9Ly = null;
    target.keyboard0Ly = null;
    target.keyboardQuedingLy = null;
  }
}
