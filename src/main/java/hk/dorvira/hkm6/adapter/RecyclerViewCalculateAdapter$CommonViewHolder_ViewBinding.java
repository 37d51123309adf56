/*
 * Populates the seven view fields of a calculate content row holder from its inflated row view,
 * and each lookup needs the id to exist with the stated widget type. unbind nulls the same seven
 * fields so the holder stops referencing the row. A binding can be unbound once; after that the
 * stored target is null.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewCalculateAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewCalculateAdapter.CommonViewHolder target;

  public RecyclerViewCalculateAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewCalculateAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The delete icon field is taken from the title_iv id, matching the @BindView on
    // CommonViewHolder.deleteIv.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'deleteIv'", ImageView.class);
    target.suoxuanhaomaEd = Utils.findRequiredViewAsType(source, R.id.suoxuanhaoma_ed, "field 'suoxuanhaomaEd'", EditText.class);
    target.zhongjianghaomaEd = Utils.findRequiredViewAsType(source, R.id.zhongjianghaoma_ed, "field 'zhongjianghaomaEd'", EditText.class);
    target.includeTebiehaomaCb = Utils.findRequiredViewAsType(source, R.id.include_tebiehaoma_cb, "field 'includeTebiehaomaCb'", CheckBox.class);
    target.includeTebiehaomaLy = Utils.findRequiredViewAsType(source, R.id.include_tebiehaoma_ly, "field 'includeTebiehaomaLy'", LinearLayout.class);
    // The divider image field comes from the images_iv id.
    target.diviImage = Utils.findRequiredViewAsType(source, R.id.images_iv, "field 'diviImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewCalculateAdapter.CommonViewHolder target = this.target;
    // Reading and clearing the target first makes a repeated unbind throw rather than touch a
    // holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.deleteIv = null;
    target.suoxuanhaomaEd = null;
    target.zhongjianghaomaEd = null;
    target.includeTebiehaomaCb = null;
    target.includeTebiehaomaLy = null;
    target.diviImage = null;
  }
}
