/*
 * Shows a bottom-anchored popup listing calculation results, with up to two optional title rows,
 * and dims the host activity while it is open. All work happens in the constructor: intData binds
 * the layout and fills the titles and list, then the window is configured, shown and given a touch
 * interceptor and a dismiss listener. Any touch reaching the window dismisses it, and the dismiss
 * listener restores the activity's alpha, so closing the window by touch or through closePopWindow
 * also undims. The context must be an Activity because it is cast for dimming.
 */
package hk.dorvira.hkm6.widget.calculate;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import java.util.HashMap;
import java.util.List;

public class UtilCalculatePopupWindow {

    private PopupWindow mPopupWindow;

    public UtilCalculatePopupWindow(final Context context, View anchorView, String title, String title2, final List calculateResult) {

        // Content is inflated and filled before the window exists, so the list is ready when it
        // first appears.
        View content = LayoutInflater.from(context).inflate(R.layout.pop_win_calculate_result, null);
        intData(content, title, title2, calculateResult);
        final PopupWindow window = new PopupWindow(
                anchorView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow = window;

        // Replaces anchorView, which the PopupWindow constructor took as its content, with the
        // inflated layout.
        window.setContentView(content);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());

        setBackgroundAlpha(0.5f, ((Activity) context));
        window.setAnimationStyle(R.style.DialogAnimation);
        window.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Every touch dispatched to the showing window dismisses it and is consumed, so it does
        // not reach the views inside.
        window.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (window != null && window
                        .isShowing()) {
                    window.dismiss();
                    return true;
                }
                return false;
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f, ((Activity) context));
            }
        });
    }

    private void intData(View rootView, String title, String title2, final List calculateResult) {
        ViewHolder viewHolder = new ViewHolder(rootView);
        // A null title hides its whole row instead of showing empty text; title2 is handled the
        // same way.
        if (title != null) {
            viewHolder.titleTv.setText(title);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }
        if (title2 != null) {
            viewHolder.title2Tv.setText(title2);
        } else {
            viewHolder.title2Ly.setVisibility(View.GONE);
        }

        // Each list item must be a map whose calculate_item and calculate_item2 values fill the
        // matching TextViews.
        SimpleAdapter simpleAdapter = new SimpleAdapter(rootView.getContext(), calculateResult, R.layout.row_calculate_result_listview,
                new String[]{"calculate_item", "calculate_item2"},
                new int[]{R.id.calculate_item, R.id.calculate_item2}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View result = super.getView(position, convertView, parent);
                // Items are cast to HashMap, so any other Map type in calculateResult throws here.
                HashMap itemDataMaps = (HashMap) calculateResult.get(position);
                LinearLayout item2Ly = result.findViewById(R.id.calculate_item2_ly);
                // The second column's visibility is set for every row, because recycled rows keep
                // the visibility set for an earlier position.
                if (!itemDataMaps.containsKey("calculate_item2")) {
                    item2Ly.setVisibility(View.GONE);
                } else {
                    item2Ly.setVisibility(View.VISIBLE);
                }
                return result;
            }

        };
        viewHolder.listCalculateResult.setAdapter(simpleAdapter);

    }

    /**
     * Does nothing if the window is already dismissed; otherwise the dismiss listener undims the
     * activity.
     */
    public void closePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    static class ViewHolder {
        @BindView(R.id.title)
        LinearLayout title;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.title2Tv)
        TextView title2Tv;
        @BindView(R.id.title2_ly)
        LinearLayout title2Ly;
        @BindView(R.id.listCalculateResult)
        ListView listCalculateResult;
        @BindView(R.id.top_ly)
        LinearLayout topLy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
