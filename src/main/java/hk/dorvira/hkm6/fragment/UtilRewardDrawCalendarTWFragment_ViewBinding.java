/*
 * Connects the draw-calendar layout's views to the fields of a UtilRewardDrawCalendarTWFragment as
 * ButterKnife's Unbinder. All lookups happen once, in the constructor, and unbind releases them
 * once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilRewardDrawCalendarTWFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private UtilRewardDrawCalendarTWFragment target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type;
   * findRequiredViewAsType fails with the quoted field name when a view is missing or of another
   * type.
   */
  public UtilRewardDrawCalendarTWFragment_ViewBinding(UtilRewardDrawCalendarTWFragment target,
      View source) {
    this.target = target;

    target.month_title = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'month_title'", TextView.class);
    target.drawSunTv = Utils.findRequiredViewAsType(source, R.id.draw_sun_tv, "field 'drawSunTv'", TextView.class);
    target.drawMonTv = Utils.findRequiredViewAsType(source, R.id.draw_mon_tv, "field 'drawMonTv'", TextView.class);
    target.drawTuesTv = Utils.findRequiredViewAsType(source, R.id.draw_tues_tv, "field 'drawTuesTv'", TextView.class);
    target.drawWedTv = Utils.findRequiredViewAsType(source, R.id.draw_wed_tv, "field 'drawWedTv'", TextView.class);
    target.drawThurTv = Utils.findRequiredViewAsType(source, R.id.draw_thur_tv, "field 'drawThurTv'", TextView.class);
    target.drawFriTv = Utils.findRequiredViewAsType(source, R.id.draw_fri_tv, "field 'drawFriTv'", TextView.class);
    target.drawSatTv = Utils.findRequiredViewAsType(source, R.id.draw_sat_tv, "field 'drawSatTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page_slip, "field 'viewPager'", ViewPager.class);
    target.jiacaiLy = Utils.findRequiredViewAsType(source, R.id.jiacai_ly, "field 'jiacaiLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilRewardDrawCalendarTWFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.month_title = null;
    target.drawSunTv = null;
    target.drawMonTv = null;
    target.drawTuesTv = null;
    target.drawWedTv = null;
    target.drawThurTv = null;
    target.drawFriTv = null;
    target.drawSatTv = null;
    target.viewPager = null;
    target.jiacaiLy = null;
  }
}
