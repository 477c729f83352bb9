/*
 * Sends the change-password request on an IO thread, delivers the result on the main thread, and
 * posts it under an event key shared by every instance, which the change-password screen observes.
 */
package com.mimenia.network.usercenter;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.StringUtil;

public class UserCneterRepository extends BaseRepository {
    /**
     * Generated by the first constructor call and reused afterwards, so every instance posts under
     * the key the activity subscribes to.
     */
    public static String EVENT_KEY_CHANG_PASSWORD;

    public UserCneterRepository() {
        if (EVENT_KEY_CHANG_PASSWORD == null) {
            EVENT_KEY_CHANG_PASSWORD = StringUtil.getEventKey();
        }
    }
    public void changPassword(String token, String userId, String password) {
        // The subscription is handed to addDisposable so the base repository can dispose of it.
        addDisposable(apiService.changPassword(token, userId, password)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CHANG_PASSWORD, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
}
