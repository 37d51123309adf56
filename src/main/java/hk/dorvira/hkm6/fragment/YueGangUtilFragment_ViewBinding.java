/*
 * ButterKnife binder that fills the menu fragment's three row fields from the layout by id and
 * sets them to null on unbind.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class YueGangUtilFragment_ViewBinding implements Unbinder {
  private YueGangUtilFragment target;

  public YueGangUtilFragment_ViewBinding(YueGangUtilFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a LinearLayout.
    target.jiaozhuriqiLy = Utils.findRequiredViewAsType(source, R.id.jiaozhuriqi_ly, "field 'jiaozhuriqiLy'", LinearLayout.class);
    target.zuijinkaicai = Utils.findRequiredViewAsType(source, R.id.zuijinkaicai, "field 'zuijinkaicai'", LinearLayout.class);
    target.ribao = Utils.findRequiredViewAsType(source, R.id.ribao, "field 'ribao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YueGangUtilFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaozhuriqiLy = null;
    target.zuijinkaicai = null;
    target.ribao = null;
  }
}
