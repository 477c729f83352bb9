// Stand-in for com.youth.banner (Banner library): told which item (index into the list given to
// Banner.setImages) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
