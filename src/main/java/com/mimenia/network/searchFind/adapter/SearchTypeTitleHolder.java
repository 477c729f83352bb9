/*
 * Section header row for the combined search results, showing the search word and the result type
 * label from SearchTypeTitleEntity.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.SearchTypeTitleEntity;

public class SearchTypeTitleHolder extends AbsItemHolder<SearchTypeTitleEntity, SearchTypeTitleHolder.ViewHolder> {
    public SearchTypeTitleHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchTypeTitleEntity item) {
        // Both texts are set on every bind, so a reused row never keeps a previous header's
        // values.
        holder.tvSearchWord.setText(item.getSearchWord());
        holder.tvSearchType.setText(item.getSearchType());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_result_all_title;
    }

    /**
     * Caches the two text views once, so binding does not repeat the lookups.
     */
    static class ViewHolder extends AbsHolder {
        private final TextView tvSearchWord;
        private final TextView tvSearchType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSearchWord = itemView.findViewById(R.id.tvSearchWord);
            tvSearchType = itemView.findViewById(R.id.tvSearchType);
        }
    }
}
