package com.banking.certification.interfaces;

/**
 * Reply of an OkHttpUtils request, delivered on the main thread.
 */
public interface OnCallBack {
    /** The reply body (a JSON object). */
    void callSuccessBack(String json);

    /** A message fit to show the user. */
    void callErrorBack(String msg);
}
