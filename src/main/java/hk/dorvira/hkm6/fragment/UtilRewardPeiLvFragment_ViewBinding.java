/*
 * Connects the odds screen's layout views to the fields of a UtilRewardPeiLvFragment as
 * ButterKnife's Unbinder. Binding happens once in the constructor and release happens once in
 * unbind.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.EditText_Clear;

public class UtilRewardPeiLvFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as released.
   */
  private UtilRewardPeiLvFragment target;

  /**
   * Every id must exist under source with a matching type, or findRequiredViewAsType fails, naming
   * the quoted field; the fields stay non-null from here until unbind.
   */
  public UtilRewardPeiLvFragment_ViewBinding(UtilRewardPeiLvFragment target, View source) {
    this.target = target;

    target.searchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'searchBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText_Clear.class);
    target.searchBlock = Utils.findRequiredViewAsType(source, R.id.search_block, "field 'searchBlock'", LinearLayout.class);
    target.recyclerviewPeilv = Utils.findRequiredViewAsType(source, R.id.recyclerview_peilv, "field 'recyclerviewPeilv'", RecyclerView.class);
    target.PeiLvTipTv = Utils.findRequiredViewAsType(source, R.id.al_pei_lv_tip_tv, "field 'PeiLvTipTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDataTips = Utils.findRequiredViewAsType(source, R.id.none_data_tips, "field 'noDataTips'", TextView.class);
  }

  @Override
  public void unbind() {
    UtilRewardPeiLvFragment target = this.target;
    // Calling unbind a second time throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that still runs, such as a late network reply, sees null views, which is
    // why responseHandler checks swipeRefreshLayout first.
    target.searchBack = null;
    target.etSearch = null;
    target.searchBlock = null;
    target.recyclerviewPeilv = null;
    target.PeiLvTipTv = null;
    target.swipeRefreshLayout = null;
    target.noDataTips = null;
  }
}
