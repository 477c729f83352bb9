// Stand-in for the delegate-adapter library (com.adapter): renders the rows of one item class in a
// DelegateAdapter: names the row layout, makes the view holder for it, and binds an item to it.
package com.adapter.holder;

import android.content.Context;
import android.view.View;

public abstract class AbsItemHolder<T, VH extends AbsHolder> {
    protected Context mContext;

    public AbsItemHolder(Context context) {
        mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View view);

    protected abstract void onBindViewHolder(VH holder, T item);

    @SuppressWarnings("unchecked")
    public void bindViewHolder(AbsHolder holder, Object item) {
        onBindViewHolder((VH) holder, (T) item);
    }
}
