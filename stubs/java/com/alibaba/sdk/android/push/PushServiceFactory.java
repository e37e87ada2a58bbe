// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): creates the push service. There is no push
// server behind it: binding is kept on the device, and messages arrive as Intents to AliyunMessageIntentService.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;

public class PushServiceFactory {
    private static CloudPushService service;

    /** Call from Application.onCreate, before getCloudPushService. */
    public static void init(Context context) {
        service = new LocalPushService(new Handler(context.getApplicationContext().getMainLooper()));
    }

    /** null before init. */
    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler main;
        private String account;
        private Class<? extends AliyunMessageIntentService> serviceClass;

        LocalPushService(Handler main) {
            this.main = main;
        }

        @Override
        public void bindAccount(final String account, final CommonCallback callback) {
            if (account != null && !account.isEmpty()) this.account = account;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (account == null || account.isEmpty()) {
                        callback.onFailed("ACCOUNT_EMPTY", "account is empty");
                    } else {
                        callback.onSuccess("bind account " + account + " success");
                    }
                }
            });
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
            this.serviceClass = serviceClass;
        }
    }
}
