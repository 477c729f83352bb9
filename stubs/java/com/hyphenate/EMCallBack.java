// Stand-in for io.hyphenate:hyphenate-chat (EMCallBack): the result callback of the local chat stand-in.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
