package com.mvvm.base;

import android.arch.lifecycle.MutableLiveData;

import com.mvvm.event.LiveBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the data layer: keeps the requests in flight so they end with the ViewModel, posts
 * answers onto {@link LiveBus} and reports its load state to the screen that owns it.
 */
public abstract class AbsRepository {

    /** State posted after an answer was delivered; the screen then shows its content. */
    public static final String STATE_SUCCESS = "4";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    final MutableLiveData<String> loadState = new MutableLiveData<>();

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    void unDisposable() {
        mCompositeDisposable.clear();
    }

    protected void postData(Object eventKey, Object value) {
        LiveBus.post(eventKey, value);
    }

    protected void postState(String state) {
        loadState.postValue(state);
    }
}
