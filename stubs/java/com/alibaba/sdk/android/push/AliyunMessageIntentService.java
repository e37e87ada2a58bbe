// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the base of the app's push receiver service.
// Each Intent it is started with is one push event; it is read by the contract below and handed to the matching
// callback on the main thread, then the service stops itself.
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Intent contract:
 * <ul>
 * <li>{@link #ACTION_RECEIVE} with {@link #EXTRA_TYPE}: {@link #TYPE_MESSAGE} -> onMessage(title, content);
 * {@link #TYPE_NOTIFICATION} -> onNotification(title, content, extraMap);
 * {@link #TYPE_NOTIFICATION_RECEIVED_IN_APP} -> onNotificationReceivedInApp(title, content, extraMap, openType,
 * openActivity, openUrl); {@link #TYPE_NOTIFICATION_CLICKED_WITH_NO_ACTION} -> onNotificationClickedWithNoAction(title,
 * content, extraMap as JSON).</li>
 * <li>{@link #ACTION_NOTIFICATION_OPENED} -> onNotificationOpened(title, content, extraMap as JSON).</li>
 * <li>{@link #ACTION_NOTIFICATION_REMOVED} -> onNotificationRemoved(messageId).</li>
 * </ul>
 * Missing strings arrive as null, a missing extraMap as an empty map, a missing openType as 0.
 */
public abstract class AliyunMessageIntentService extends Service {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_NOTIFICATION_RECEIVED_IN_APP = "notificationReceivedInApp";
    public static final String TYPE_NOTIFICATION_CLICKED_WITH_NO_ACTION = "notificationClickedWithNoAction";

    public static final String EXTRA_TITLE = "title";
    /** A message's content, or a notification's summary. */
    public static final String EXTRA_CONTENT = "content";
    /** A Bundle of String values. */
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    /** int */
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType, String openActivity,
                                                        String openUrl);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) dispatch(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent.getBundleExtra(EXTRA_EXTRA_MAP);
        if (extras != null) {
            for (String key : extras.keySet()) extraMap.put(key, extras.getString(key));
        }
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(this, title, content, new JSONObject(extraMap).toString());
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(this, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else if (ACTION_RECEIVE.equals(action)) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            if (TYPE_MESSAGE.equals(type)) {
                onMessage(this, new CPushMessage(title, content));
            } else if (TYPE_NOTIFICATION.equals(type)) {
                onNotification(this, title, content, extraMap);
            } else if (TYPE_NOTIFICATION_RECEIVED_IN_APP.equals(type)) {
                onNotificationReceivedInApp(this, title, content, extraMap, intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
            } else if (TYPE_NOTIFICATION_CLICKED_WITH_NO_ACTION.equals(type)) {
                onNotificationClickedWithNoAction(this, title, content, new JSONObject(extraMap).toString());
            }
        }
    }

    /** Started, not bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
