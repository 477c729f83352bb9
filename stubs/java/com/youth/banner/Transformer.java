// Stand-in for com.youth.banner (Banner library): the page animations Banner.setBannerAnimation takes.
// Default is the plain ViewPager slide (no transformer).
package com.youth.banner;

import android.support.v4.view.ViewPager;

public enum Transformer {
    Default(null);

    final ViewPager.PageTransformer pageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }
}
