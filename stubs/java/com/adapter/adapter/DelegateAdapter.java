// Stand-in for the delegate-adapter library (com.adapter): a RecyclerView adapter over a mixed list
// (ItemData) in which each item is rendered by the AbsItemHolder bound to its class with
// Builder.bind(class, holder). Tapping a row reports the view, position and item to the
// OnItemClickListener.
package com.adapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<AbsHolder> {
    private final List<Class<?>> classes;
    private final List<AbsItemHolder> holders;
    private final OnItemClickListener listener;
    private List<Object> items = new ArrayList<>();

    private DelegateAdapter(Builder<?> builder) {
        classes = builder.classes;
        holders = builder.holders;
        listener = builder.listener;
    }

    public void setDatas(ItemData datas) {
        items = datas;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = items.get(position).getClass();
        int index = classes.indexOf(itemClass);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(itemClass)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No holder bound for " + itemClass.getName());
        }
        return index;
    }

    @Override
    public AbsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsItemHolder itemHolder = holders.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(itemHolder.getLayoutResId(), parent, false);
        final AbsHolder holder = itemHolder.createViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AbsHolder holder, int position) {
        holders.get(holder.getItemViewType()).bindViewHolder(holder, items.get(position));
    }

    public static class Builder<T> {
        private final List<Class<?>> classes = new ArrayList<>();
        private final List<AbsItemHolder> holders = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder<T> bind(Class<? extends T> clazz, AbsItemHolder<? extends T, ?> holder) {
            classes.add(clazz);
            holders.add(holder);
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DelegateAdapter build() {
            return new DelegateAdapter(this);
        }
    }
}
