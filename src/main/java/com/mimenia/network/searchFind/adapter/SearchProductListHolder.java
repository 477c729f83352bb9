/*
 * Fills one search-result row with a nested two-column staggered grid of product entries. Each
 * bind installs a fresh layout manager and a SellProductCircleALLAdapter over the entity's product
 * list. Tapping a product opens WebViewActivity with that product's id, title, cover and
 * introduction as extras. The context is kept in a field for the decoration, the adapter and the
 * click handler.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.searchFind.bean.SearchProductListEntity;

public class SearchProductListHolder extends AbsItemHolder<SearchProductListEntity, SearchProductListHolder.ViewHolder> {

    /**
     * Held here so the decoration, the adapter and the click listener all use the same context.
     */
    private final Context context;

    public SearchProductListHolder(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchProductListEntity item) {
        holder.rv.setHasFixedSize(true);
        // A new two-column vertical staggered layout is created on every bind.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Item decorations accumulate with each addItemDecoration call, so one is added only when
        // none exists; otherwise every rebind would widen the spacing.
        if (holder.rv.getItemDecorationCount() == 0){
            holder.rv.addItemDecoration(new StaggeredDividerItemDecoration(context, 15));
        }
        holder.rv.setLayoutManager(staggeredGridLayoutManager);
        // The adapter shows the same list object that the click handler indexes, so position i
        // refers to the same product in both.
        SellProductCircleALLAdapter adapter = new SellProductCircleALLAdapter(R.layout.item_sell_product_circle,item.getProductCircleEntities() , context);
        holder.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The product is looked up by the tapped position in the entity's list.
                ProductCircleEntity entity = item.getProductCircleEntities().get(i);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("companyProductId",entity.getId());
                intent.putExtra("type","company_product_details_");
                intent.putExtra("companyProductName",entity.getTitle());
                intent.putExtra("companyProductCover",entity.getCoverImg());
                intent.putExtra("companyProductIntroduction",entity.getIntroduction());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_product_list_all;
    }

    static class ViewHolder extends AbsHolder {
        private final RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
