/*
 * Keeps one datum per page in a private list, which getCount and getData read. setDatum and
 * addDatum are the only ways to change the list, and both end by telling the pager to refresh.
 */
package com.mimenia.network.base;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager whose page count is the size of its data list (one datum per page). */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    protected final Context context;
    private final List<T> datum = new ArrayList<>();

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Replaces the pages: the list is emptied, then filled through addDatum, which does the
     * refresh.
     */
    public void setDatum(List<? extends Object> list) {
        datum.clear();
        addDatum(list);
    }

    @SuppressWarnings("unchecked")
    public void addDatum(List<? extends Object> list) {
        // The cast is unchecked, so elements of another type are stored as given and fail only
        // where a caller uses getData's result as T.
        datum.addAll((List<T>) list);
        notifyDataSetChanged();
    }

    public T getData(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return datum.get(position);
    }

    @Override
    public int getCount() {
        return datum.size();
    }
}
