// Stands in for the unserved library MagicIndicator (net.lucode.hackware.magicindicator); own code
// written from the app's calls: a View drawn over CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The titles' bounds, in the indicator's own coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> positions);
}
