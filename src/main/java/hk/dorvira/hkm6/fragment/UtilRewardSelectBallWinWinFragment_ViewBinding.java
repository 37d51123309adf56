/*
 * Binds the fragment's four @BindView fields to views in the inflated layout, failing if any id is
 * missing or has the wrong type, and clears them on unbind. ButterKnife.bind in the fragment's
 * onCreateView creates it, and onDestroyView calls unbind.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBallWinWinFragment_ViewBinding implements Unbinder {
    private UtilRewardSelectBallWinWinFragment target;

    public UtilRewardSelectBallWinWinFragment_ViewBinding(UtilRewardSelectBallWinWinFragment target, View source) {
        this.target = target;

        target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.lizhu = Utils.findRequiredViewAsType(source, R.id.button_lizhu, "field 'lizhu'", Button.class);
        target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.edittext_remark, "field 'reamrkEt'", EditText.class);

    }

    @Override
    public void unbind() {
        UtilRewardSelectBallWinWinFragment target = this.target;
        // A second unbind throws, because the first one nulls target; the fragment calls unbind
        // once per onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBallSelectKeyBoardGV = null;
        target.nestedScrollView = null;
        target.lizhu = null;
        target.reamrkEt = null;

    }
}
