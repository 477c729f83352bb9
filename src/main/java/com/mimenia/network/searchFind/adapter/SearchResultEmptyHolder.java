/*
 * Row shown when a search returns nothing; its content comes entirely from the
 * item_search_result_all_empty layout.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.SearchResultEmptyEntity;

public class SearchResultEmptyHolder extends AbsItemHolder<SearchResultEmptyEntity, SearchResultEmptyHolder.ViewHolder> {
    public SearchResultEmptyHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_result_all_empty;
    }

    /**
     * Nothing to bind, since the empty entity supplies no data to the row.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchResultEmptyEntity item) {

    }

    /**
     * Holds no view references, because the layout has nothing to fill.
     */
    static class ViewHolder extends AbsHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
