/*
 * Receives Aliyun push SDK callbacks for notifications, messages, notification opens, clicks,
 * removals and in-app arrivals. Each handler only writes its arguments to the debug log through
 * LogUtils. None shows UI or stores anything.
 */
package com.banking.certification.service;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.banking.certification.utils.LogUtils;

import java.util.Map;

/**
 * 消息接收服务
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
    /**
     * Not used by these handlers. Their lines carry the app-wide tag that LogUtils applies.
     */
    private static final String TAG = "MyMessageIntentService";

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.logDebug("收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Java string concatenation prints a null title or content as the text null.
        LogUtils.logDebug("收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        LogUtils.logDebug("onNotificationOpened" + " ： " + " : " + s + " : " + s1 + " : " + s2);

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        LogUtils.logDebug("onNotificationClickedWithNoAction" + " ： " + " : " + s + " : " + s1 + " : " + s2);

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.logDebug("onNotificationRemoved" + " ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map,
                                               int i, String s2, String s3) {
        // The extra map prints through its toString. The int and the unnamed strings are logged
        // without labels, in parameter order.
        LogUtils.logDebug("onNotificationReceivedInApp" + " ： " + " : " + s + " : " + s1 + "  " + map + " : " + i
                + " : " + s2 + " : " + s3);
    }
}
