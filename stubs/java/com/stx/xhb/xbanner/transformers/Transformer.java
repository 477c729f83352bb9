// Stand-in for com.stx.xhb.xbanner (XBanner library): the page animations XBanner.setPageTransformer
// takes. Scale shrinks the pages beside the current one.
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;

public enum Transformer {
    Scale((page, position) -> {
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    });

    public final ViewPager.PageTransformer pageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }
}
