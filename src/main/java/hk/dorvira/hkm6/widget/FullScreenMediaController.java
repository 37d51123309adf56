/*
 * Adds a full-screen toggle to the stock media controls of a LiveActivity. setAnchorView builds
 * the button inside the controller, and a tap asks the activity to toggle. updateviewUI reads the
 * activity's state to pick the label, so the label changes only when updateviewUI runs.
 */
package hk.dorvira.hkm6.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.LiveActivity;

/**
 * The video controls of LiveActivity with a full-screen button in the top corner; the button's
 * word follows the activity's full-screen state.
 */
public class FullScreenMediaController extends MediaController {

    private final LiveActivity activity;
    private TextView fullScreenBt;

    public FullScreenMediaController(Context context) {
        super(context);
        // The context must be a LiveActivity; any other context fails this cast when the
        // controller is built.
        activity = (LiveActivity) context;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        fullScreenBt = new TextView(getContext());
        fullScreenBt.setTextColor(Color.WHITE);
        // Alpha 0x99 makes this black about 60% opaque, so the video shows through behind the
        // label.
        fullScreenBt.setBackgroundColor(0x99000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        fullScreenBt.setPadding(pad, pad, pad, pad);
        fullScreenBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleFullScreen();
            }
        });
        addView(fullScreenBt, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        updateviewUI();
    }

    public void updateviewUI() {
        if (fullScreenBt != null) {
            // Does nothing until setAnchorView has made the button.
            fullScreenBt.setText(activity.isFullScreen() ? R.string.exit_full_screen : R.string.full_screen);
        }
    }
}
