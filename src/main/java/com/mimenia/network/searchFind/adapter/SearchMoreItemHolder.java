/*
 * Shows a "more related" prompt row, whose text is a fixed prefix followed by the entry's search
 * type.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.SearchMoreItemEntity;

public class SearchMoreItemHolder extends AbsItemHolder<SearchMoreItemEntity, SearchMoreItemHolder.ViewHolder> {
    public SearchMoreItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchMoreItemEntity item) {
        // The text is the prefix plus the search type; for example, a type of "公司" gives "更多相关公司".
        holder.tvSearchMore.setText("更多相关" + item.getSearchType());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_result_all_more;
    }

    static class ViewHolder extends AbsHolder {
        private final TextView tvSearchMore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSearchMore = itemView.findViewById(R.id.tvSearchMore);
        }
    }
}
