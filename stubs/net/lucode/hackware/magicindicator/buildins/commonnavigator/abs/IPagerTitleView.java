// Stands in for the unserved library MagicIndicator (net.lucode.hackware.magicindicator); own code
// written from the app's calls: a title View of CommonNavigator. While the pager scrolls from page
// i to i + 1, title i leaves and title i + 1 enters by the scrolled fraction; the other titles have
// left (1.0).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
