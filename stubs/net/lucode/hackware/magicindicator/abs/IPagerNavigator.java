// Stands in for the unserved library MagicIndicator (net.lucode.hackware.magicindicator); own code
// written from the app's calls: what a MagicIndicator shows. It is told once it is attached, then
// gets the pager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
