package com.mvvm.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.mvvm.util.TUtil;

/**
 * ViewModel whose repository is made from its type argument (a class with a no-argument
 * constructor). The repository's requests are disposed when the ViewModel is cleared.
 */
public abstract class AbsViewModel<T extends AbsRepository> extends AndroidViewModel {

    protected T mRepository;

    public AbsViewModel(Application application) {
        super(application);
        Class<T> repositoryClass = TUtil.getTypeArgument(this, AbsRepository.class);
        try {
            mRepository = repositoryClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + repositoryClass, e);
        }
    }

    LiveData<String> getLoadState() {
        return mRepository.loadState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRepository.unDisposable();
    }
}
