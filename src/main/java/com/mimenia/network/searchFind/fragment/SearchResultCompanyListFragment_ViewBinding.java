/*
 * Connects the view fields of SearchResultCompanyListFragment to the views in its layout and sends
 * clicks on tvCity and tvMoreFiltrate to its onViewClicked. The constructor does every lookup
 * against the given root view and fails if a required view is missing or has the wrong type.
 * unbind undoes each field assignment and removes both click listeners, so it must run once, after
 * construction.
 */
package com.mimenia.network.searchFind.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

public class SearchResultCompanyListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as the sign that the bindings are already cleared.
     */
    private SearchResultCompanyListFragment target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View tvCityView;
    private View tvMoreFiltrateView;

    public SearchResultCompanyListFragment_ViewBinding(final SearchResultCompanyListFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llNoCompany = Utils.findRequiredViewAsType(source, R.id.llNoCompany, "field 'llNoCompany'", LinearLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        tvCityView = view;
        // The debouncing listener drops repeated clicks that arrive too quickly, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.ivCityArrow, "field 'ivCityArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvMoreFiltrate, "field 'tvMoreFiltrate' and method 'onViewClicked'");
        target.tvMoreFiltrate = Utils.castView(view, R.id.tvMoreFiltrate, "field 'tvMoreFiltrate'", TextView.class);
        tvMoreFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFiltrateArrow = Utils.findRequiredViewAsType(source, R.id.ivFiltrateArrow, "field 'ivFiltrateArrow'", ImageView.class);
        target.llItemSelect = Utils.findRequiredViewAsType(source, R.id.ll_item_select, "field 'llItemSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultCompanyListFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llNoCompany = null;
        target.smartRefresh = null;
        target.tvCity = null;
        target.ivCityArrow = null;
        target.tvMoreFiltrate = null;
        target.ivFiltrateArrow = null;
        target.llItemSelect = null;

        // Removing the listeners releases their references to the fragment along with the view
        // references.
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvMoreFiltrateView.setOnClickListener(null);
        tvMoreFiltrateView = null;
    }
}
