/*
 * Collects the pictures, the starting index and the indicator type through chained setters. start
 * then builds everything in code: a full-screen black dialog holding a ViewPager with one
 * PhotoView per picture, and a text line over it. Pages are made as the pager asks for them, each
 * loading its URL through the loader held by ZoomMediaLoader. A single tap on a page dismisses the
 * dialog, and each page change rewrites the line.
 */
package hk.dorvira.hkm6.widget.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hk.dorvira.hkm6.widget.chrisbanes.photoview.PhotoView;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen over an activity: swipe between them, zoom each one, tap to close.
 * The pictures load through ZoomMediaLoader's loader. IndicatorType.Number adds a "2/5" line
 * telling which picture is shown.
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final List<ThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends ThumbViewInfo> data) {
        // Copies the entries, so later changes to the caller's list leave this builder's list
        // alone.
        this.data.clear();
        this.data.addAll(data);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (24 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        // Only Number shows the position line; with Dot it stays hidden.
        indicator.setVisibility(type == IndicatorType.Number ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the key and the view are the
                // same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(activity);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PhotoView sends only a confirmed single tap to performClick, so a
                        // double-tap zoom does not close the preview.
                        dialog.dismiss();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ZoomMediaLoader.getInstance().getLoader().displayImage(activity, data.get(position).getUrl(), photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + data.size());
            }
        });
        // Clamps the start index into the list. Index 7 with 5 pictures opens the fifth, shown as
        // 5/5, and a negative index opens the first.
        int index = Math.max(0, Math.min(currentIndex, data.size() - 1));
        pager.setCurrentItem(index);
        // The listener hears only changes of page, and opening at index 0 is no change, so the
        // line is set here for the first page shown.
        indicator.setText((index + 1) + "/" + data.size());
        dialog.setContentView(root);
        dialog.show();
    }
}
