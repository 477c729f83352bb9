package com.mimenia.network.network;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber of one request: the answer goes to onSuccess; a failed request goes to onFailure
 * with a message for the user and a code (the HTTP status, or one of the codes below).
 */
public abstract class RxSubscriber<T> extends ResourceSubscriber<T> {

    /** No connection, or the connection broke or timed out. */
    public static final int CODE_NETWORK = -1;
    /** The answer could not be read. */
    public static final int CODE_UNKNOWN = -2;

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, int code);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            onFailure("服务器错误(" + status + ")", status);
        } else if (e instanceof IOException) {
            onFailure("网络连接失败，请检查网络", CODE_NETWORK);
        } else {
            onFailure("数据解析错误", CODE_UNKNOWN);
        }
    }

    @Override
    public void onComplete() {
    }
}
