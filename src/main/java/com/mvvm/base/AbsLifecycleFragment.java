package com.mvvm.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mvvm.event.LiveBus;
import com.mvvm.util.TUtil;

/**
 * Fragment of the MVVM layer: mViewModel is made from the type argument in onCreate; after the
 * first view was set up (initView), dataObserver registers the observers, which live as long as
 * the fragment.
 */
public abstract class AbsLifecycleFragment<T extends AbsViewModel> extends BaseFragment {

    protected T mViewModel;
    private boolean observing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<T> viewModelClass = TUtil.getTypeArgument(this, AbsViewModel.class);
        if (viewModelClass != null) {
            mViewModel = ViewModelProviders.of(this).get(viewModelClass);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!observing) {
            observing = true;
            if (mViewModel != null) {
                mViewModel.getLoadState().observe(this, state -> {
                    if (AbsRepository.STATE_SUCCESS.equals(state)) {
                        loadManager.showSuccess();
                    }
                    onStateRefresh();
                });
            }
            dataObserver();
        }
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onStateRefresh() {
    }

    /** Place for the registerSubscriber(...).observe(this, ...) calls of the fragment. */
    protected void dataObserver() {
    }

    /** The stream of eventKey, whose values (of type tClass) the repositories post. */
    protected <E> LiveBus.Channel<E> registerSubscriber(Object eventKey, Class<E> tClass) {
        return LiveBus.with(eventKey);
    }
}
