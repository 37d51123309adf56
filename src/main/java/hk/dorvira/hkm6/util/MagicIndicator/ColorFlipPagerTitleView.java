package hk.dorvira.hkm6.util.MagicIndicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that switches to the selected colour once the pager is more than halfway onto its
 * page, and back once it is more than halfway off.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private float flipPercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= flipPercent ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= flipPercent ? mSelectedColor : mNormalColor);
    }
}
