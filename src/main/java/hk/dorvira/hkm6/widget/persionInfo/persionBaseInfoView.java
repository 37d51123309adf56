/*
 * A LinearLayout that inflates a profile-summary layout into itself, binds its children through a
 * ViewHolder, and fills them from a UserProfileItem. Each of the four constructors runs init,
 * which registers the preview image loader, inflates and binds the layout, and attaches listeners
 * to the three count rows. Those listeners open UserListActivity or UserTopicListActivity with
 * target_id. SetData draws the name, gender, title and level icons, counts, avatar and special
 * title, and attaches handlers that read userProfileItem at tap time. fensiadd1 and fensisub1 keep
 * num_fan and its text view in step, and setActivity supplies the Activity that the avatar preview
 * starts from.
 */
package hk.dorvira.hkm6.widget.persionInfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.braderix.m6.obj.layout.UserProfileItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.PersionInfoLvTouXianActivity;
import hk.dorvira.hkm6.activity.UserListActivity;
import hk.dorvira.hkm6.activity.UserTopicListActivity;
import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.util.Glide.GlideLoadImageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.widget.previewlibrary.GPreviewBuilder;
import hk.dorvira.hkm6.widget.previewlibrary.PopImageLoader;
import hk.dorvira.hkm6.widget.previewlibrary.ZoomMediaLoader;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;

public class persionBaseInfoView extends LinearLayout implements persion_info {

    /**
     * Created in init through intView, so it is non-null once any constructor returns.
     */
    ViewHolder viewHolder;
    /**
     * Sent as the "Id" extra by the count-row listeners. It is read when a row is tapped, so
     * setTarget_id can come after construction but must come before the tap.
     */
    String target_id = null;
    UserProfileItem userProfileItem;
    /**
     * Read only by SetData, so setIs_myself has to be called before SetData to affect the
     * xiugaitouxiang view.
     */
    boolean is_myself = false;
    private Activity activity;


    public persionBaseInfoView(Context context) {
        super(context);
        init();
    }

    public boolean is_myself() {
        return is_myself;
    }

    public void setIs_myself(boolean is_myself) {
        this.is_myself = is_myself;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public UserProfileItem getUserProfileItem() {
        return userProfileItem;
    }

    private void init() {
        // Runs on every construction, ahead of any avatar preview that the click handler set in
        // SetData may start.
        ZoomMediaLoader.getInstance().init(new PopImageLoader());
        // With attachToRoot true the inflated children become children of this layout, and the
        // view passed on to the ViewHolder is this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_persion_base_info_view, this, true);
        intView(view);
        // Has to follow intView because the listeners are set on fields of viewHolder.
        intListener();
    }

    private void intListener() {
        // The first two rows send the same intent and differ only in the "Type" extra, "guangzhu"
        // or "fensi". The third row sends only "Id".
        viewHolder.widgetPersionBaseInfoViewGuangzhuLy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserListActivity.class);
                intent.putExtra("Type", "guangzhu");
                intent.putExtra("Id", target_id);
                getContext().startActivity(intent);
            }
        });
        viewHolder.widgetPersionBaseInfoViewFensiLy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserListActivity.class);
                intent.putExtra("Type", "fensi");
                intent.putExtra("Id", target_id);
                getContext().startActivity(intent);
            }
        });
        viewHolder.widgetPersionBaseInfoViewTieziLy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserTopicListActivity.class);
                intent.putExtra("Id", target_id);
                getContext().startActivity(intent);
            }
        });
    }

    private void intView(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * Stores ui before the null check, so the click handlers and fensi methods see the new item
     * even if nothing is drawn. ui itself must be non-null.
     */
    public void SetData(UserProfileItem ui) {
        this.userProfileItem = ui;
        if (viewHolder == null) return;
        viewHolder.widgetPersionBaseInfoViewNameTv.setText(ui.nick_name);

        // Null gender counts as empty, which hides the icon. "F" shows persion_male_Image[1] and
        // "M" shows index 0. Any other value leaves the icon's visibility and image as they were.
        String gneder = ui.gender == null ? "" : ui.gender;
        if (gneder.equals("")) {
            viewHolder.widgetPersionBaseInfoViewSexIv.setVisibility(GONE);
        } else if (gneder.equals("F")) {
            viewHolder.widgetPersionBaseInfoViewSexIv.setVisibility(VISIBLE);
            viewHolder.widgetPersionBaseInfoViewSexIv.setImageResource(persion_male_Image[1]);
        } else if (gneder.equals("M")) {
            viewHolder.widgetPersionBaseInfoViewSexIv.setVisibility(VISIBLE);
            viewHolder.widgetPersionBaseInfoViewSexIv.setImageResource(persion_male_Image[0]);
        }

        // gs_lv must be a decimal integer string that indexes persion_tx_Image, e.g. "2" shows
        // persion_tx_Image[2]. Null or empty leaves the icon and any earlier listener unchanged.
        final String gs_lv = ui.gs_lv;
        if (gs_lv != null && !gs_lv.equals("")) {
            final int gs_lv_int = Integer.valueOf(gs_lv);
            viewHolder.widgetPersionBaseInfoViewTouxianTv.setImageResource(persion_tx_Image[gs_lv_int]);
            viewHolder.widgetPersionBaseInfoViewTouxianTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A level of 0 still shows its icon, but taps on it are ignored.
                    if (gs_lv_int == 0) return;
                    Intent intent = new Intent(getContext(), PersionInfoLvTouXianActivity.class);
                    // userProfileItem is read at tap time, so it is whatever SetData or
                    // setUserProfileItem stored last.
                    intent.putExtra("Id", userProfileItem.id);
                    intent.putExtra("type", "touxian");
                    getContext().startActivity(intent);
                }
            });
        }
        final String lv = ui.lv;
        if (lv != null && !lv.equals("")) {
            // "0" hides the level icon. "3" shows persion_lv_Image[3] and makes the icon open the
            // "dengji" screen. The value must index persion_lv_Image.
            int lv_int = Integer.valueOf(lv);
            if (lv_int == 0) {
                viewHolder.widgetPersionBaseInfoViewDengjiTv.setVisibility(GONE);
            } else {
                viewHolder.widgetPersionBaseInfoViewDengjiTv.setVisibility(VISIBLE);
                viewHolder.widgetPersionBaseInfoViewDengjiTv.setImageResource(persion_lv_Image[lv_int]);
                viewHolder.widgetPersionBaseInfoViewDengjiTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PersionInfoLvTouXianActivity.class);
                        intent.putExtra("Id", userProfileItem.id);
                        intent.putExtra("type", "dengji");
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        // Counts are shown as the given text without parsing, and null or empty shows "0". The
        // same rule applies to num_fan and num_topic below.
        String num_follow = ui.num_follow;
        if (num_follow != null && !num_follow.equals("")) {
            viewHolder.widgetPersionBaseInfoViewGuangzhuTv.setText(ui.num_follow);
        } else {
            viewHolder.widgetPersionBaseInfoViewGuangzhuTv.setText("0");
        }

        String num_fan = ui.num_fan;
        if (num_fan != null && !num_fan.equals("")) {
            viewHolder.widgetPersionBaseInfoViewFensiTv.setText(ui.num_fan);
        } else {
            viewHolder.widgetPersionBaseInfoViewFensiTv.setText("0");
        }

        String num_topic = ui.num_topic;
        if (num_topic != null && !num_topic.equals("")) {
            viewHolder.widgetPersionBaseInfoViewTieziTv.setText(ui.num_topic);
        } else {
            viewHolder.widgetPersionBaseInfoViewTieziTv.setText("0");
        }
        new SV(getContext());
        String str = "http://" + SV.getForumSid() + ui.avatar_small;
        GlideLoadImageUtil.loadCircleImage(getContext(), str, viewHolder.persionIv);
        final String special_title = ui.special_title;
        // Null or empty special_title hides techang, and otherwise it shows the text unchanged.
        if (special_title != null && !special_title.equals("")) {
            String xuanyan_str = getContext().getString(R.string.personinfo_xuanyan);
            viewHolder.techang.setVisibility(VISIBLE);
            viewHolder.techang.setText(ui.special_title);
        } else {
            viewHolder.techang.setVisibility(GONE);
        }

        // Only hides the view. When is_myself is true, visibility is left as the layout or an
        // earlier call set it.
        if (!is_myself) {
            viewHolder.xiugaitouxiang.setVisibility(GONE);
        }

        // Attached whatever is_myself is, and does nothing while persionBaseInfoInterface is null.
        viewHolder.xiugaitouxiang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (persionBaseInfoInterface != null) {
                    persionBaseInfoInterface.onClick_XiuGaiTouXian();
                }
            }
        });

        // Each tap rebuilds the preview list with one entry: the avatar_big URL plus the
        // thumbnail's on-screen bounds measured at tap time. activity must have been set through
        // setActivity before the tap.
        viewHolder.persionIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mThumbViewInfoList.clear();
                new SV(getContext());
                String str = "http://" + SV.getForumSid() + userProfileItem.avatar_big;
                ThumbViewInfo info = new ThumbViewInfo(str);
                Rect bounds = new Rect();
                viewHolder.persionIv.getGlobalVisibleRect(bounds);
                info.setBounds(bounds);
                mThumbViewInfoList.add(info);
                GPreviewBuilder.from(activity)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    /**
     * Reused across taps and cleared at the start of each one, so it never holds more than one
     * entry.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * avatar_small is loaded as given, with no prefix added. avatar_big is stored raw, and the
     * preview handler later joins it into its URL. If userProfileItem is null, only the image
     * changes.
     */
    public void setTouXianRefreshImage(String avatar_small, String avatar_big) {
        GlideLoadImageUtil.loadCircleImage(getContext(), avatar_small, viewHolder.persionIv);
        if (userProfileItem != null) {
            userProfileItem.avatar_big = avatar_big;
        }
    }

    /**
     * Shows the bitmap directly and leaves userProfileItem untouched, so the avatar preview still
     * uses the stored avatar_big.
     */
    public void setTouXianImage(Bitmap bp) {
        viewHolder.persionIv.setImageBitmap(bp);
    }

    /**
     * Needs userProfileItem set and num_fan holding an integer string; an empty one counts as zero. "12" becomes "13". A null
     * count is left unchanged.
     */
    public void fensiadd1() {
        String num_fan = userProfileItem.num_fan;
        if (num_fan != null) {
            int intf = num_fan.equals("") ? 0 : Integer.valueOf(num_fan);
            num_fan = String.valueOf(intf + 1);
            userProfileItem.num_fan = num_fan;
            if (num_fan != null && !num_fan.equals("")) {
                viewHolder.widgetPersionBaseInfoViewFensiTv.setText(userProfileItem.num_fan);
            }
        }
    }

    /**
     * Mirrors fensiadd1 but never goes below zero: "5" becomes "4", while "0" and "" both become
     * "0". A null count is left unchanged, and userProfileItem must be set.
     */
    public void fensisub1() {
        String num_fan = userProfileItem.num_fan;
        if (num_fan != null) {
            int intf = num_fan.equals("") ? 0 : Integer.valueOf(num_fan);
            intf = intf - 1 < 0 ? 0 : (intf - 1);
            num_fan = String.valueOf(intf);
            userProfileItem.num_fan = num_fan;
            if (num_fan != null && !num_fan.equals("")) {
                viewHolder.widgetPersionBaseInfoViewFensiTv.setText(userProfileItem.num_fan);
            }
        }

    }


    /**
     * The Activity passed to GPreviewBuilder.from when the avatar is tapped.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the item that the click handlers and fensi methods read, without redrawing any
     * view. Call SetData to redraw.
     */
    public void setUserProfileItem(UserProfileItem userProfileItem) {
        this.userProfileItem = userProfileItem;
    }


    static class ViewHolder {
        @BindView(R.id.techang)
        TextView techang;
        @BindView(R.id.xiugaitouxiang_techang_ly)
        LinearLayout xiugaitouxiangTechangLy;
        @BindView(R.id.persion_iv)
        ImageView persionIv;
        @BindView(R.id.xiugaitouxiang)
        TextView xiugaitouxiang;
        @BindView(R.id.widget_persion_base_info_view_name_tv)
        TextView widgetPersionBaseInfoViewNameTv;
        @BindView(R.id.widget_persion_base_info_view_sex_iv)
        ImageView widgetPersionBaseInfoViewSexIv;
        @BindView(R.id.widget_persion_base_info_view_touxian_tv)
        ImageView widgetPersionBaseInfoViewTouxianTv;
        @BindView(R.id.widget_persion_base_info_view_dengji_tv)
        ImageView widgetPersionBaseInfoViewDengjiTv;
        @BindView(R.id.widget_persion_base_info_view_guangzhu_tv)
        TextView widgetPersionBaseInfoViewGuangzhuTv;
        @BindView(R.id.widget_persion_base_info_view_guangzhu_ly)
        LinearLayout widgetPersionBaseInfoViewGuangzhuLy;
        @BindView(R.id.widget_persion_base_info_view_fensi_tv)
        TextView widgetPersionBaseInfoViewFensiTv;
        @BindView(R.id.widget_persion_base_info_view_fensi_ly)
        LinearLayout widgetPersionBaseInfoViewFensiLy;
        @BindView(R.id.widget_persion_base_info_view_tiezi_tv)
        TextView widgetPersionBaseInfoViewTieziTv;
        @BindView(R.id.widget_persion_base_info_view_tiezi_ly)
        LinearLayout widgetPersionBaseInfoViewTieziLy;

        ViewHolder(View view) {
            // ButterKnife.bind fills every @BindView field from view and fails if a required id is
            // absent.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The inflation constructors all run the same init as the one-argument constructor, so the
     * layout, binding and row listeners are always set up.
     */
    public persionBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public persionBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the four-argument LinearLayout constructor, which exists only from LOLLIPOP on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public persionBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setPersionBaseInfoInterface(persionBaseInfoInterface persionBaseInfoInterface) {
        this.persionBaseInfoInterface = persionBaseInfoInterface;
    }

    public persionBaseInfoInterface getPersionBaseInfoInterface() {
        return persionBaseInfoInterface;
    }

    /**
     * Callback for taps on the xiugaitouxiang view. It is null until set, and the tap handler
     * checks for null.
     */
    public persionBaseInfoInterface persionBaseInfoInterface;

    public interface persionBaseInfoInterface {
        public void onClick_XiuGaiTouXian();
    }
}
