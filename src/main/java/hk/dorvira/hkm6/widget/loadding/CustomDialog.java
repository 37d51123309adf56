/*
 * Wraps a LoadingView in a Dialog used as a loading indicator. The static factory inflates the
 * view from R.layout.loadingview, tints it with the default loading colour, and sets it as the
 * full-size content of a dialog styled with R.style.de7e7e7.
 */
package hk.dorvira.hkm6.widget.loadding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import hk.dorvira.hkm6.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public CustomDialog(Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * 如果不需要修改LoadingView属性，可以直接使用这个方法
     */
    public static CustomDialog instance(Activity context) {
        LoadingView view = (LoadingView) View.inflate(context, R.layout.loadingview, null);
        int color = ContextCompat.getColor(context, R.color.defaultLoadingViewColor);
        view.setColor(color);
        CustomDialog dialog = new CustomDialog(context, R.style.de7e7e7);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

}
