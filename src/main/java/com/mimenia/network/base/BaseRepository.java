package com.mimenia.network.base;

import com.mvvm.base.AbsRepository;
import com.mvvm.http.HttpHelper;

/** Repository of the app: requests go through apiService; answers are posted with postData. */
public abstract class BaseRepository extends AbsRepository {

    protected final ApiService apiService = HttpHelper.getInstance().create(ApiService.class);
}
