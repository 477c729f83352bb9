package com.mvvm.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment that inflates getLayoutResId(), binds its views (ButterKnife) and then calls
 * initView.
 */
public abstract class BaseFragment extends Fragment {

    protected LoadManager loadManager;
    /** The inflated layout; set before initView runs (getView() is still null then). */
    protected View rootView;

    public abstract int getLayoutResId();

    public abstract void initView(Bundle savedInstanceState);

    /** Called when the fragment's repository reports a new load state. */
    protected abstract void onStateRefresh();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        loadManager = new LoadManager(rootView);
        initView(savedInstanceState);
        return rootView;
    }
}
