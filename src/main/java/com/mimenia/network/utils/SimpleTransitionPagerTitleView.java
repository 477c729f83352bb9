package com.mimenia.network.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title whose colour blends as the pager scrolls and whose typeface switches to the
 * selected style on its page (and back to the normal style, when one is set, off it).
 */
public class SimpleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private Typeface selectedTextStyle;
    private Typeface normalTextStyle;

    public SimpleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public SimpleTransitionPagerTitleView(Context context, AttributeSet attrs) {
        this(context);
    }

    public void setSelectedTextStyle(Typeface typeface) {
        selectedTextStyle = typeface;
    }

    public void setNormalTextStyle(Typeface typeface) {
        normalTextStyle = typeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (selectedTextStyle != null) {
            setTypeface(selectedTextStyle);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalTextStyle != null) {
            setTypeface(normalTextStyle);
        }
    }
}
