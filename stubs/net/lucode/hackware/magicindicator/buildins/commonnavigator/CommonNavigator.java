// Stands in for the unserved library MagicIndicator (net.lucode.hackware.magicindicator); own code
// written from the app's calls: a row of title views from an adapter, with the adapter's indicator
// drawn over them. In adjust mode the titles share the width equally; otherwise the row scrolls
// sideways and keeps the current title centred (following the finger, or on selection, smoothly or
// not).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean smoothScroll = true;
    private boolean followTouch = true;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<Rect> positions = new ArrayList<>();
    private int selected = -1;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Unlike the library, where setAdapter on an attached navigator rebuilds the titles, this only
     * stores the adapter; a new adapter shows only at the next onAttachToMagicIndicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        positions.clear();
        selected = -1;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(titleContainer, new FrameLayout.LayoutParams(MATCH, MATCH));
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MATCH));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator != null) content.addView((View) indicator, new FrameLayout.LayoutParams(MATCH, MATCH));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MATCH));
        addView(scrollView, new LayoutParams(MATCH, MATCH));
        if (count > 0) {
            onPageSelected(0);
            onPageScrolled(0, 0f, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        float now = position + positionOffset;
        boolean leftToRight = now >= lastScroll;
        lastScroll = now;
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            if (i == position) titles.get(i).onLeave(i, n, positionOffset, leftToRight);
            else if (i == position + 1) titles.get(i).onEnter(i, n, positionOffset, leftToRight);
            else titles.get(i).onLeave(i, n, 1f, leftToRight);
        }
        if (followTouch && scrollView != null && !positions.isEmpty()) {
            Rect from = positions.get(Math.min(position, positions.size() - 1));
            Rect to = positions.get(Math.min(position + 1, positions.size() - 1));
            float center = from.centerX() + (to.centerX() - from.centerX()) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int n = titles.size();
        if (position < 0 || position >= n) return;
        for (int i = 0; i < n; i++) {
            if (i == position) titles.get(i).onSelected(i, n);
            else if (selected < 0 || i == selected) titles.get(i).onDeselected(i, n);
        }
        selected = position;
        if (!followTouch && scrollView != null && position < positions.size()) {
            int x = (int) (positions.get(position).centerX() - scrollView.getWidth() / 2f);
            if (smoothScroll) scrollView.smoothScrollTo(x, 0);
            else scrollView.scrollTo(x, 0);
        }
    }

    /**
     * Empty here, while the library's navigator passes the scroll state on, to its indicator too;
     * indicators in this stub get no scroll-state or selection calls.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
