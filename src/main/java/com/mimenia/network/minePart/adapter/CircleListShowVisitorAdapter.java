package com.mimenia.network.minePart.adapter;

import com.mimenia.network.personalCenter.bean.CircleListShowEntity;

import java.util.List;

/**
 * The circles of a user whose page is being visited; same rows as CircleListShowAdapter, in the
 * visitor page's own layout.
 */
public class CircleListShowVisitorAdapter extends CircleListShowAdapter {

    public CircleListShowVisitorAdapter(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }
}
