// Stand-in for the FlycoTabLayout library (com.flyco.tablayout): told when another tab is tapped
// (onTabSelect) or the current tab is tapped again (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
