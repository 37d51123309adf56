/*
 * Shows a full-screen ad popup holding a supplied bitmap, sized from a width:height ratio string,
 * and dims the host activity while it is open. The constructor parses the ratio into X and Y;
 * showPopupWindow inflates the layout once, binds it through ViewHolder, shows it at the bottom of
 * ParentView, sizes and fills the image, and attaches click handlers. Tapping the close icon
 * dismisses the popup and undims the activity; tapping the image also opens image_path in a viewer
 * activity and reports the click with ID. The context must be an Activity, since it is cast to one
 * for dimming.
 */
package hk.dorvira.hkm6.widget.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.Device.ScreenUtils;

import ads.AdsClickReporter;

public class ShowAdsPopupWindow {

    Context context;

    String image_path;
    String ID;
    View ParentView;
    Bitmap response;
    PopupWindow popupWindow;
    ShowAdsPopupWindow.ViewHolder viewHolder;

    /**
     * Holds the popup's views, filled by ButterKnife from the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.close_icon)
        ImageView closeIcon;
        @BindView(R.id.ad_content)
        ImageView adContent;
        @BindView(R.id.ad_area)
        LinearLayout adArea;
        @BindView(R.id.show_ads_fy)
        FrameLayout showAdsFy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ratio parts used to size the image; X is read as tenths of screen width, and each stays 10
     * when its parse fails.
     */
    float X = 10;
    float Y = 10;


    public ShowAdsPopupWindow(Context context, View parentView,
                              String image_path, Bitmap response, String imageRatio, String ID) {
        this.context = context;
        this.image_path = image_path;
        this.ParentView = parentView;
        this.response = response;
        this.ID = ID;
        try {
            // Splits on the first colon, e.g. "8:6" gives X=8 and Y=6; a non-numeric part leaves
            // that value at its default.
            X = Float.parseFloat(imageRatio.substring(0, imageRatio.indexOf(":")));
            Y = Float.parseFloat(imageRatio.substring(imageRatio.indexOf(":") + 1, imageRatio.length()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Sets the activity window's alpha and dim flag; 0.5 is used while the popup shows and 1.0 to
     * restore.
     */
    public void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showPopupWindow() {
        // The view and window are built on the first call only and reused on later ones.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.show_ads_pop_win,
                    null);
            viewHolder = new ShowAdsPopupWindow.ViewHolder(customView);
            popupWindow = new PopupWindow(customView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        setBackgroundAlpha(0.5f, ((Activity) context));
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置好参数之后再show
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(ParentView,
                Gravity.BOTTOM, 0, 0);

        //根据图片宽高比修改image布局
        ViewGroup.LayoutParams linearParams = viewHolder.adContent.getLayoutParams();
        //根据屏幕宽度和X:Y比例，确定图片区域的 宽、高
        linearParams.width = (int) (ScreenUtils.getScreenWidth(context) * (X / 10));
        // Width is screen width times X/10 and height keeps the Y:X ratio; on a 1080 px screen
        // with "8:6", width is 864 and height is 864*0.75=648.
        linearParams.height = (int) (ScreenUtils.getScreenWidth(context) * (X / 10) * (Y / X));
        viewHolder.adContent.setLayoutParams(linearParams);
        viewHolder.adContent.setImageBitmap(response);

        if (popupWindow != null) {
            viewHolder.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f, ((Activity) context));
                }
            });

            // Returning false leaves every key event unhandled here, so it passes on as usual.
            viewHolder.showAdsFy.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            // Dismisses and undims before leaving, then opens image_path with ACTION_VIEW and
            // reports the click under ID.
            viewHolder.adContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f, ((Activity) context));
                    Uri uri = Uri.parse(image_path);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    new AdsClickReporter(context, ID);
                }
            });
        }
    }


}
