// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the view drawn over a
// CommonNavigator's titles that marks the current page; it is given the title views and the pager's
// position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onTitleViewsProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
