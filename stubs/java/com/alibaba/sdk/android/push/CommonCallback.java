// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the answer to a push service call, on the main thread.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
