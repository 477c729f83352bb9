/*
 * Adds a size change to the colour and typeface switch of SimpleTransitionPagerTitleView: while
 * the pager scrolls, onEnter and onLeave scale the title linearly between MIN_SCALE and full size,
 * and onSelected and onDeselected then set the end values exactly.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SimpleTransitionPagerTitleView that is also shown smaller (MIN_SCALE) off its page and grows
 * to full size as the pager scrolls onto it.
 */
public class ScaleTransitionPagerTitleView extends SimpleTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ScaleTransitionPagerTitleView(Context context, AttributeSet attrs) {
        this(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // At enterPercent 0.5 the scale is 0.8 + 0.2 × 0.5 = 0.9.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse ramp: leavePercent 0.25 gives 1 − 0.2 × 0.25 = 0.95.
        setScale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
