// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a tab title that a
// CommonNavigator tells when its page becomes (de)selected, and how far the pager has scrolled onto it
// (onEnter, percent 0..1) or off it (onLeave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
