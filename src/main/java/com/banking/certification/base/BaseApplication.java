package com.banking.certification.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.PushServiceFactory;
import com.banking.certification.ali.NetUtils;
import com.banking.certification.service.MyMessageIntentService;

import update.UpdateAppUtils;

/**
 * App-wide state: the push service, the SMS-code countdown shared by the login, register and
 * password screens, and small device facts.
 */
public class BaseApplication extends Application {

    public static final String APP_NAME = "BankingCertification";

    /** Length of the SMS-code countdown in seconds. */
    private static final int CODE_SECONDS = 60;
    /** Clicks closer together than this (ms) are dropped by fastClick. */
    private static final long MIN_CLICK_DELAY = 1000;

    private static BaseApplication application;

    public CloudPushService pushService;

    /** true while no countdown runs; a new code may be requested only then. */
    public static boolean isstop = true;
    /** Seconds left in the running countdown. */
    public static int second;
    /** The screen that currently shows the countdown. */
    public static CheckCode checkCode;
    /** Device id sent as "DeviceId"; set on the first-run path. */
    public static String imei = "";
    public static String userId;
    public static String phoneModel = Build.MODEL != null ? Build.MODEL : "";

    private static long lastClickTime;
    private static Handler timeHandler;

    public interface CheckCode {
        void getcode(int second);

        void suc();

        void cel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        isstop = true;
        second = 0;
        lastClickTime = 0;
        PushServiceFactory.init(this);
        pushService = PushServiceFactory.getCloudPushService();
        pushService.setPushIntentService(MyMessageIntentService.class);
        UpdateAppUtils.init(this);
    }

    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * Starts the 60 s countdown on the main thread: getcode(60) at once, then getcode(59)…getcode(1)
     * a second apart, and one second later isstop=true and suc().
     */
    public static void startTime() {
        if (!isstop) {
            return;
        }
        isstop = false;
        second = CODE_SECONDS;
        timeHandler = new Handler(Looper.getMainLooper());
        timeHandler.post(new Runnable() {
            @Override
            public void run() {
                if (second > 0) {
                    if (checkCode != null) {
                        checkCode.getcode(second);
                    }
                    second--;
                    timeHandler.postDelayed(this, 1000);
                } else {
                    isstop = true;
                    if (checkCode != null) {
                        checkCode.suc();
                    }
                }
            }
        });
    }

    /**
     * @return true when the click is allowed, false for a repeat within one second
     */
    public static boolean fastClick() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClickTime) < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.getNetWorkState(context) != NetUtils.NETWORK_NONE;
    }
}
