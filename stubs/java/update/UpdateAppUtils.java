// Stand-in for UpdateAppUtils 2.x (update): shows the update dialog over the current screen and, on "update", downloads
// apkUrl with OkHttp into the app's cache dir (update.apk), reporting progress. It does not install the APK.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static final int NOTIFY_ID = 0x5550;
    private static final String CHANNEL = "update_app";
    /** The screen the dialog is shown over: the latest created or resumed activity still alive. */
    private static Activity current;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkUrl, updateTitle, updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    /** Call once from Application.onCreate: the stand-in follows the activities to know where to show its dialog. */
    public static void init(Context context) {
        current = null;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        current = activity;
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        current = activity;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (current == activity) current = null;
                    }
                });
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        updateDownloadListener = listener;
        return this;
    }

    /** Shows the dialog (nothing happens before init or with no screen open). */
    public void update() {
        final Activity activity = current;
        if (activity == null) return;
        SharedPreferences shown = activity.getSharedPreferences("update_app_utils", Context.MODE_PRIVATE);
        if (!updateConfig.isAlwaysShow() && shown.getBoolean(String.valueOf(apkUrl), false)) return;
        shown.edit().putBoolean(String.valueOf(apkUrl), true).apply();

        final boolean force = updateConfig.isForce();
        final AlertDialog dialog;
        final View sure, cancel;
        if ("CUSTOM".equals(uiConfig.getUiType()) && uiConfig.getCustomLayoutId() != 0) {
            // The stand-in can't see the app's R, so the optional ids are looked up by name.
            View layout = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
            View title = find(layout, "tv_update_title"), content = find(layout, "tv_update_content");
            if (title instanceof TextView) ((TextView) title).setText(updateTitle);
            if (content instanceof TextView) ((TextView) content).setText(updateContent);
            sure = find(layout, "btn_update_sure");
            cancel = find(layout, "btn_update_cancel");
            dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(!force).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(updateTitle)
                    .setMessage(updateContent).setCancelable(!force).setPositiveButton("更新", null);
            if (!force) builder.setNegativeButton("取消", null);
            dialog = builder.show();
            sure = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        }
        if (cancel != null) {
            if (force) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        if (sure != null) {
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateConfig.isCheckWifi() && !onWifi(activity)) {
                        new AlertDialog.Builder(activity).setMessage("当前不是WiFi网络，确定继续下载吗？")
                                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                        download(activity.getApplicationContext(), dialog, sure);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        download(activity.getApplicationContext(), dialog, sure);
                    }
                }
            });
        }
    }

    private static View find(View layout, String idName) {
        int id = layout.getResources().getIdentifier(idName, "id", layout.getContext().getPackageName());
        return id == 0 ? null : layout.findViewById(id);
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Downloads on a worker thread; listener, notification and (when forced) the sure button's text follow the
     * progress on the main thread. Not forced: the dialog closes at once. Forced: it stays, the button disabled.
     */
    private void download(final Context context, AlertDialog dialog, View sure) {
        final boolean force = updateConfig.isForce();
        final TextView button = force && sure instanceof TextView ? (TextView) sure : null;
        final CharSequence buttonText = button != null ? button.getText() : null;
        final String url = apkUrl;
        final UpdateDownloadListener listener = updateDownloadListener;
        if (force) {
            sure.setEnabled(false);
        } else {
            dialog.dismiss();
        }
        if (listener != null) listener.onStart();
        notifyProgress(context, "正在下载", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = new File(context.getCacheDir(), "update.apk");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    ResponseBody body = response.body();
                    long total = body.contentLength(), done = 0;
                    int last = 0, n;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                progress(context, listener, button, percent);
                            }
                        }
                    }
                    if (last != 100) progress(context, listener, button, 100);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyProgress(context, "下载完成", -1);
                            if (button != null) button.setText("下载完成");
                            if (listener != null) listener.onFinish();
                            if (updateConfig.isNeedCheckMd5() && md5CheckResultListener != null) {
                                md5CheckResultListener.onResult(sameSignature(context, apk));
                            }
                        }
                    });
                } catch (final Exception e) { // also a bad or missing apkUrl
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyProgress(context, "下载失败", -1);
                            if (button != null) {
                                button.setText(buttonText);
                                button.setEnabled(true);
                            }
                            if (listener != null) listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void progress(final Context context, final UpdateDownloadListener listener, final TextView button, final int percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                notifyProgress(context, "正在下载 " + percent + "%", percent);
                if (button != null) button.setText("下载中 " + percent + "%");
                if (listener != null) listener.onDownload(percent);
            }
        });
    }

    /** Progress notification with the configured small icon; percent < 0 shows just the text. */
    private void notifyProgress(Context context, String text, int percent) {
        int icon = updateConfig.getNotifyImgRes();
        if (icon == 0) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setContentTitle(updateTitle).setContentText(text).setOnlyAlertOnce(true);
        if (percent >= 0) builder.setProgress(100, percent, false);
        nm.notify(NOTIFY_ID, builder.build());
    }

    /** The MD5 check: the downloaded APK must carry the installed app's signing certificate (same bytes, same MD5). */
    private static boolean sameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo downloaded = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return downloaded != null && downloaded.signatures != null
                    && Arrays.equals(downloaded.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
