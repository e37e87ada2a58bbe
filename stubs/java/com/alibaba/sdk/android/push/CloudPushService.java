// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the device's push channel.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** Ties this device to an app account so pushes can target the account; answers on the main thread. */
    void bindAccount(String account, CommonCallback callback);

    /**
     * The service that receives push events. The stand-in has no push server: events come as Intents (contract in
     * AliyunMessageIntentService) from whoever starts this service, so the class is only kept.
     */
    void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass);
}
