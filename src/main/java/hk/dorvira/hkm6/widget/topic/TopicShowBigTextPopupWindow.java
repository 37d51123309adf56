/*
 * Shows a message in a full-screen popup that dims the hosting activity and closes on a tap. The
 * constructor inflates the layout and binds and fills its views in intData. It then creates the
 * window, shows it at the bottom of parent and wires the close handlers. Tapping the text or
 * either container view dismisses the window. The dismiss listener restores the activity's full
 * brightness and reports to the PopupWindowDismiss callback. The context must be an Activity,
 * since it is cast to one for dimming.
 */
package hk.dorvira.hkm6.widget.topic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.FaceEditText.FaceInputbigFilter;

public class TopicShowBigTextPopupWindow {

    private PopupWindow mPopupWindow;
    Context context;
    ViewHolder popupwindow;
    private PopupWindowDismiss popupWindowDismiss;

    public TopicShowBigTextPopupWindow(Context context, View parent, String message, final PopupWindowDismiss popupWindowDismiss) {
        this.popupWindowDismiss = popupWindowDismiss;
        this.context = context;
        View view1 = LayoutInflater.from(context).inflate(R.layout.topic_item_show_big_text, null);
        // Runs before the window exists, so popupwindow is bound before the click handlers below
        // are attached.
        intData(view1, message);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen.
        final PopupWindow window = new PopupWindow(parent, -1, -1);
        mPopupWindow = window;
        window.setClippingEnabled(false);
        window.setContentView(view1);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity while the popup shows; onDismiss sets it back to 1.0.
        setBackgroundAlpha(0.5f,(Activity) context);
        window.setAnimationStyle(R.style.MenuPopupAnimationStyle);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (popupwindow != null) {
            // These handlers and onDismiss capture the constructor's popupWindowDismiss parameter,
            // not the field. A later setPopupWindowDismiss does not change what they call.
            popupwindow.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (window != null && window.isShowing()) {
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                        window.dismiss();
                    }
                }
            });

        }

        if (popupwindow != null) {
            popupwindow.show_big_text_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (window != null && window.isShowing()) {
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                        window.dismiss();
                    }
                }
            });

        }

        // intData has already assigned popupwindow at this point.
        popupwindow.show_big_text_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window != null && window.isShowing()) {
                    if (popupWindowDismiss != null) {
                        popupWindowDismiss.dismiss();
                    }
                    window.dismiss();
                }
            }
        });

        // Runs on every dismissal, including closePopWindow, so the alpha is restored whichever
        // path closes the popup.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f, (Activity) context);
                if (popupWindowDismiss != null) {
                    popupWindowDismiss.dismiss();
                }
            }
        });
    }

    /**
     * Its fields are filled by the generated ViewBinding that ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.show_big_text_rl)
        View show_big_text_rl;
        @BindView(R.id.show_big_text_ly)
        View show_big_text_ly;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void intData(View view, String message) {
        popupwindow = new ViewHolder(view);
        // Lets long messages scroll inside the text view.
        popupwindow.contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        InputFilter[] value = new InputFilter[]{new FaceInputbigFilter(context)};
        // Filters are set before setText, so the message passes through them.
        popupwindow.contentTv.setFilters(value);
        // A null or empty message keeps whatever text the layout defines.
        if (message != null && !message.equals("")) {
            popupwindow.contentTv.setText(message);
        }


    }

    /**
     * Does nothing when the popup is already closed. Otherwise the dismiss listener restores the
     * alpha and notifies the callback.
     */
    public void closePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public PopupWindowDismiss getPopupWindowDismiss() {
        return popupWindowDismiss;
    }

    /**
     * Changes the alpha of the whole activity window through its layout attributes.
     * FLAG_DIM_BEHIND is added on each call and is not cleared here.
     */
    public void setBackgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = bgAlpha;// 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
    }

    public void setPopupWindowDismiss(PopupWindowDismiss popupWindowDismiss) {
        this.popupWindowDismiss = popupWindowDismiss;
    }

    public interface PopupWindowDismiss {
        void dismiss();
    }
}
