/*
 * Binds the calendar fragment's fields to views in its inflated layout. The constructor looks up
 * the month title, seven weekday TextViews and the ViewPager by id, each one required and checked
 * against the stated type, and unbind sets them all back to null. Only one unbind is allowed for
 * each binding.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilRewardDrawCalendarFragment_ViewBinding implements Unbinder {
  private UtilRewardDrawCalendarFragment target;

  public UtilRewardDrawCalendarFragment_ViewBinding(UtilRewardDrawCalendarFragment target,
      View source) {
    this.target = target;

    // All lookups happen in the constructor, so a layout missing any of these ids fails during
    // ButterKnife.bind in onCreateView rather than on first use.
    target.month_title = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'month_title'", TextView.class);
    target.drawSunTv = Utils.findRequiredViewAsType(source, R.id.drawSunTv, "field 'drawSunTv'", TextView.class);
    target.drawMonTv = Utils.findRequiredViewAsType(source, R.id.drawMonTv, "field 'drawMonTv'", TextView.class);
    target.drawTuesTv = Utils.findRequiredViewAsType(source, R.id.drawTuesTv, "field 'drawTuesTv'", TextView.class);
    target.drawWedTv = Utils.findRequiredViewAsType(source, R.id.drawWedTv, "field 'drawWedTv'", TextView.class);
    target.drawThurTv = Utils.findRequiredViewAsType(source, R.id.drawThurTv, "field 'drawThurTv'", TextView.class);
    target.drawFriTv = Utils.findRequiredViewAsType(source, R.id.drawFriTv, "field 'drawFriTv'", TextView.class);
    target.drawSatTv = Utils.findRequiredViewAsType(source, R.id.drawSatTv, "field 'drawSatTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UtilRewardDrawCalendarFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until the next bind, so code running after
    // onDestroyView must not touch them.
    target.month_title = null;
    target.drawSunTv = null;
    target.drawMonTv = null;
    target.drawTuesTv = null;
    target.drawWedTv = null;
    target.drawThurTv = null;
    target.drawFriTv = null;
    target.drawSatTv = null;
    target.viewPager = null;
  }
}
