/*
 * Binds the fragment's annotated view fields to views inside an inflated layout and releases them
 * again. The constructor looks up each view by id and assigns it to the matching field in the
 * fragment. unbind sets those fields back to null and can run only once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBalJinQi539MingJianFragment_ViewBinding implements Unbinder {
    private UtilRewardSelectBalJinQi539MingJianFragment target;

    /**
     * findRequiredViewAsType throws when a view is missing or of the wrong type; the quoted field
     * name appears in that error message.
     */
    public UtilRewardSelectBalJinQi539MingJianFragment_ViewBinding(UtilRewardSelectBalJinQi539MingJianFragment target, View source) {
        this.target = target;

        target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.custom_krb_grid_view, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
        target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
        target.selectInfo = Utils.findRequiredViewAsType(source, R.id.selectInfo, "field 'selectInfo'", TextView.class);
        target.zhuanCheCb = Utils.findRequiredViewAsType(source, R.id.zhuanCheCB, "field 'zhuanCheCb'", CheckBox.class);
        target.erXingCb = Utils.findRequiredViewAsType(source, R.id.erXingCB, "field 'erXingCb'", CheckBox.class);
        target.sanXingCb = Utils.findRequiredViewAsType(source, R.id.sanXingCB, "field 'sanXingCb'", CheckBox.class);
        target.siXingCb = Utils.findRequiredViewAsType(source, R.id.siXingCB, "field 'siXingCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        UtilRewardSelectBalJinQi539MingJianFragment target = this.target;
        // Clearing target first makes any second unbind call throw instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBallSelectKeyBoardGV = null;
        target.nestedScrollView = null;
        target.lizhu = null;
        target.reamrkEt = null;
        target.selectInfo = null;
        target.zhuanCheCb = null;
        target.erXingCb = null;
        target.sanXingCb = null;
        target.siXingCb = null;
    }
}
