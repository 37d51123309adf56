/*
 * Connects the nine bound view fields of UtilRewardSelectBallDaLeTouMingJianFragment to views of
 * an inflated layout, and later detaches them. The constructor looks up each id in source and
 * fails when a required view is missing or has another type. The fragment keeps this Unbinder from
 * its ButterKnife.bind call and releases it in onDestroyView.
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

public class UtilRewardSelectBallDaLeTouMingJianFragment_ViewBinding implements Unbinder {
    /**
     * Set while bindings are live; null after unbind.
     */
    private UtilRewardSelectBallDaLeTouMingJianFragment target;
    
    public UtilRewardSelectBallDaLeTouMingJianFragment_ViewBinding(UtilRewardSelectBallDaLeTouMingJianFragment target, View source) {
        this.target = target;
        
        target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
        target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrk_et, "field 'reamrkEt'", EditText.class);
        target.selectInfo = Utils.findRequiredViewAsType(source, R.id.select_info, "field 'selectInfo'", TextView.class);
        target.zhuanCheCb = Utils.findRequiredViewAsType(source, R.id.zhuanCheCb, "field 'zhuanCheCb'", CheckBox.class);
        target.erXingCb = Utils.findRequiredViewAsType(source, R.id.erXingCb, "field 'erXingCb'", CheckBox.class);
        target.sanXingCb = Utils.findRequiredViewAsType(source, R.id.sanXingCb, "field 'sanXingCb'", CheckBox.class);
        target.siXingCb = Utils.findRequiredViewAsType(source, R.id.siXingCb, "field 'siXingCb'", CheckBox.class);
    }
    
    @Override
    public void unbind() {
        UtilRewardSelectBallDaLeTouMingJianFragment target = this.target;
        // A second unbind throws, so the fragment must call it once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // After these assignments the fragment's view fields are null, which is what its null
        // checks on commonBallSelectKeyBoardGV test.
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
