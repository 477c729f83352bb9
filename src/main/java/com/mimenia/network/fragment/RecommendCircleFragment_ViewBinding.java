/*
 * Assigns the fragment's list and refresh layout fields from the inflated layout, throwing if
 * either id is missing or has the wrong type. unbind nulls both fields and throws
 * IllegalStateException on a second call.
 */
package com.mimenia.network.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class RecommendCircleFragment_ViewBinding implements Unbinder {
	private RecommendCircleFragment target;

	public RecommendCircleFragment_ViewBinding(RecommendCircleFragment target, View source) {
		this.target = target;

		target.rvCommendCircle = Utils.findRequiredViewAsType(source, R.id.rvCommendCircle, "field 'rvCommendCircle'", RecyclerView.class);
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		RecommendCircleFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is what makes a repeated unbind fail at the null check above.
		this.target = null;

		target.rvCommendCircle = null;
		target.smartRefresh = null;
	}
}
