/*
 * Copies the seven child views that persionLvView.ViewHolder needs out of a source view into its
 * fields, and nulls them on unbind. Each lookup requires the id to exist with the expected widget
 * type, and otherwise throws with the quoted field name. For example, the dangqianjifen_tv id
 * fills dangqianJifenTv. The target reference is cleared by the first unbind, so a second call
 * throws IllegalStateException.
 */
package hk.dorvira.hkm6.widget.persionInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class persionLvView$ViewHolder_ViewBinding implements Unbinder {
    private persionLvView.ViewHolder target;

    public persionLvView$ViewHolder_ViewBinding(persionLvView.ViewHolder target, View source) {
        this.target = target;

        target.imageDengji = Utils.findRequiredViewAsType(source, R.id.image_dengji, "field 'imageDengji'", ImageView.class);
        target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
        target.julixiayidengjiTv = Utils.findRequiredViewAsType(source, R.id.julixiayidengji_tv, "field 'julixiayidengjiTv'", TextView.class);
        target.dangqianJifenTv = Utils.findRequiredViewAsType(source, R.id.dangqianjifen_tv, "field 'dangqianJifenTv'", TextView.class);
        target.pbDangqianjifeng = Utils.findRequiredViewAsType(source, R.id.pb_dangqianjifeng, "field 'pbDangqianjifeng'", ProgressBar.class);
        target.lvFirstTv = Utils.findRequiredViewAsType(source, R.id.lv_first_tv, "field 'lvFirstTv'", TextView.class);
        target.lvLastTv = Utils.findRequiredViewAsType(source, R.id.lv_last_tv, "field 'lvLastTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can be cleared after this.target is reset to null.
        persionLvView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageDengji = null;
        target.lvTv = null;
        target.julixiayidengjiTv = null;
        target.dangqianJifenTv = null;
        target.pbDangqianjifeng = null;
        target.lvFirstTv = null;
        target.lvLastTv = null;
    }
}
