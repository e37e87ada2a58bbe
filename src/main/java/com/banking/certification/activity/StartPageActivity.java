/*
 * Runs the launch screen. After a network check it waits one second, then either shows a one-time
 * agreement dialog or restores the saved login and opens MainActivity. doBusiness loads the
 * firstLaunch flag and schedules startNextPage on a Handler. The dialog's buttons are routed
 * through widgetClick. The storage-permission path in StartPageActivityPermissionsDispatcher ends
 * in firstStart, multiDenied or multiNeverAsk. firstStart and the dialog's cancel button both
 * clear firstLaunch in shared preferences, so the dialog appears only until one of them runs, and
 * onDestroy drops the pending runnable.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.ali.NetUtils;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.SystemUtils;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class StartPageActivity extends BaseActivity {

    private Handler handler;
    /**
     * Loaded from preferences with a default of true, so a fresh install counts as a first launch;
     * it is read only inside the delayed runnable.
     */
    private boolean firstLaunch;
    /**
     * Delay in milliseconds before startNextPage's runnable fires: 1000 gives one second of
     * splash.
     */
    private int time = 1000;

    private TextView confirm_text;
    private TextView cancel_text;
    private TextView msg_text;
    /**
     * Holds the agreement dialog built in showFristShowPridialog; widgetClick dismisses it when
     * the cancel button is pressed.
     */
    private DialogPlus fristShowPridialog;

    /**
     * Created only when a network is available, so firstStart and the button handlers depend on
     * doBusiness having taken that branch.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;


    @Override
    public int bindLayout() {
        return R.layout.activity_startpage;
    }

    @Override
    public void initParameter(Bundle parms) {

        String action = null;

        // A launch through a deep link carries a data URI; its parts, including the startdata
        // query parameter, are only logged and not kept.
        Uri uri = getIntent().getData();
        if (uri != null) {
            action = uri.toString();
            LogUtils.logDebug(action);

            LogUtils.logDebug(uri.getScheme());
            LogUtils.logDebug(uri.getHost());
            LogUtils.logDebug(uri.getPort() + "");
            LogUtils.logDebug(uri.getPath());
            uri.getPathSegments();
            LogUtils.logDebug(uri.getQuery());
            LogUtils.logDebug("startdata", uri.getQueryParameter("startdata"));
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Screen width and height in pixels go into static Const fields for other screens to read.
        Display d = getWindowManager().getDefaultDisplay();
        Const.phonewidth = d.getWidth();
        Const.phoneheight = d.getHeight();
        // With no network only a toast is shown and nothing is scheduled, so the screen stays here
        // and onDestroy finds handler still null.
        if (NetUtils.getNetWorkState(this) == NetUtils.NETWORK_NONE) {
            ToastUtils.showToast(this, "请检查网络..");
        } else {
            sharedPreferencesUtils = new SharedPreferencesUtils(this);
            handler = new Handler();
            firstLaunch = (boolean) sharedPreferencesUtils.getParam("firstLaunch", true);
            startNextPage(time, handler);
        }
    }


    /**
     * Posts one runnable that fires after time milliseconds. On first launch it shows the
     * agreement dialog and leaves navigation to the dialog buttons. Otherwise it restores a stored
     * login if there is one, opens MainActivity and finishes this screen.
     */
    private void startNextPage(Integer time, Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstLaunch) {
                    showFristShowPridialog();
                } else {
                    String loginJson = (String) sharedPreferencesUtils.getParam("loginJson", "");
                    // An empty stored string means there is no saved login: the restore is
                    // skipped, but MainActivity still opens.
                    if (!loginJson.isEmpty()) {
                        LoginInfo loginBean = JsonUtils.fromJson(loginJson, LoginInfo.class);
                        // If the saved JSON fails to parse, the runnable returns here and no
                        // further screen is opened.
                        if (loginBean == null) {
                            return;
                        }
                        // Restores global login state from the saved response, then copies the
                        // user id and token into their own preference keys, which other screens
                        // read; SwitchOverActivity, for example, sends userId with its request.
                        Const.loginInfo = loginBean;
                        Const.LoginState = Const.LoginStateEnum.LOGIN;
                        Const.TOKEN = loginBean.getData().getToken();

                        sharedPreferencesUtils.setParam("userId", loginBean.getData().getId());
                        sharedPreferencesUtils.setParam("token", loginBean.getData().getToken());

                        // Binds the user id to the push service account; success or failure is
                        // only logged and does not delay the navigation below.
                        BaseApplication.getApplication().pushService.bindAccount(Const.loginInfo.getData().getId(), new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                LogUtils.logDebug(s);
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                LogUtils.logDebug(s + "=====" + s1);
                            }
                        });
                    }
                    // 这里实现页面跳转
                    StartPageActivity.this.startActivity(MainActivity.class, true);
                    // finish当前activity
                    StartPageActivity.this.activityFinish(false);
                }
            }
        }, time);
    }

    /**
     * Final step of the first-launch path, called by the permission dispatcher once storage
     * permissions are granted: it records the device id, clears firstLaunch so later starts skip
     * the dialog, and moves to BotoPageActivity.
     */
    public void firstStart() {
        if (SystemUtils.getIMEI(this) != null) {
            BaseApplication.imei = SystemUtils.getIMEI(this);
        } else {
            // A fixed placeholder replaces a null IMEI so later readers of imei never see null.
            BaseApplication.imei = "getIMEI";
        }

        LogUtils.logDebug("  getIMEI:  " + BaseApplication.imei);

        sharedPreferencesUtils.setParam("firstLaunch", false);
        // 这里实现页面跳转
        this.startActivity(BotoPageActivity.class, true);
        // finish当前activity
        this.activityFinish(false);
    }

    /**
     * Called by the dispatcher when storage permission is refused; only a toast is shown and the
     * user stays on this screen.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    /**
     * Called by the dispatcher when the system offers no rationale after a refusal, meaning the
     * user asked not to be prompted again; it shows the same toast as multiDenied.
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }


    @Override
    public void widgetClick(View v) {
        // The confirm button closes this activity without clearing firstLaunch, so the dialog
        // appears again on the next start.
        if (v == confirm_text) {
            StartPageActivity.this.activityFinish(true);
        } else if (v == cancel_text) {
            fristShowPridialog.dismiss();
            if (SystemUtils.getIMEI(this) != null) {
                BaseApplication.imei = SystemUtils.getIMEI(this);
            } else {
                BaseApplication.imei = "getIMEI";
            }

            LogUtils.logDebug("  getIMEI:  " + BaseApplication.imei);

            sharedPreferencesUtils.setParam("firstLaunch", false);
            // 这里实现页面跳转
            this.startActivity(BotoPageActivity.class, true);
            // finish当前activity
            this.activityFinish(false);
        }
    }


    /**
     * Builds the non-cancelable agreement dialog, makes the two bracketed titles in its message
     * clickable, and wires both buttons to widgetClick through this activity's click listener.
     */
    public void showFristShowPridialog() {

        fristShowPridialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.privaty_dialog))
                .setOverlayBackgroundResource(R.color.msgDialogColor)
                .setCancelable(false)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.CENTER)
                .create();

        View dialog_view = fristShowPridialog.getHolderView();
        confirm_text = dialog_view.findViewById(R.id.confirm_text);
        cancel_text = dialog_view.findViewById(R.id.cancel_text);
        msg_text = dialog_view.findViewById(R.id.msg_text);

        // The agreement title embeds the app name, so its position is found with indexOf rather
        // than a fixed offset.
        String userAgreement = "《" + getString(R.string.app_name) + "用户使用协议》";
        String msgStr = "感谢您信任并使用" + getString(R.string.app_name) + "，在您使用" + getString(R.string.app_name) + "前，请仔细阅读" + userAgreement + "《隐私政策》，以了解用户权利义务即个人信息处理规则。";
        SpannableStringBuilder style = new SpannableStringBuilder(msgStr);  //设置部分文字点击事件
        ClickableSpan agreementSpan = null;
        ClickableSpan privacySpan = null;
        agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

                Bundle params = new Bundle();
                params.putInt("type", 2);
                // Both spans open PrivacyActivity and tell the pages apart by the type extra: 2
                // for the user agreement, 1 for the privacy policy.
                startActivity(PrivacyActivity.class, params, true);
            }
        };

        privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle params = new Bundle();
                params.putInt("type", 1);
                startActivity(PrivacyActivity.class, params, true);
            }

        };
        //协议用户
        int contractIndex = msgStr.indexOf(userAgreement);
        // indexOf returns the first match; the app name appears earlier in the message but without
        // brackets, so the match is the title itself.
        style.setSpan(agreementSpan, contractIndex, contractIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        int privacyIndex = msgStr.indexOf("《隐私政策》");
        // The span length of 6 is the character count of the bracketed privacy title, two brackets
        // plus four characters; changing that text means changing this length too.
        style.setSpan(privacySpan, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msg_text.setTextColor(getColor(R.color.main_textcolorB));
        msg_text.setText(style);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither title would respond.
        msg_text.setMovementMethod(LinkMovementMethod.getInstance());

        confirm_text.setOnClickListener(this);
        cancel_text.setOnClickListener(this);

        fristShowPridialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        StartPageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so neither the splash nor the non-cancelable dialog can be
        // left by pressing back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending startNextPage runnable so it cannot navigate or show the dialog
        // after this activity is destroyed; handler is null when no network was found.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
