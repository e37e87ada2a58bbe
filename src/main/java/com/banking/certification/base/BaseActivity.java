package com.banking.certification.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.banking.certification.R;
import com.banking.certification.activity.LoginActivity;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.consts.Const;

/**
 * Base of the app's screens. onCreate runs initParameter(extras) → setContentView(bindLayout())
 * → initView(layout root) → doBusiness(this); every click given to this listener goes to
 * widgetClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * True once this screen has opened the login page since it was last resumed; the 401 handlers
     * open it themselves right before logOutApp, which then does not open it a second time.
     */
    private boolean loginStarted;

    public abstract int bindLayout();

    public abstract void initParameter(Bundle parameter);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        initParameter(extras != null ? extras : new Bundle());
        setContentView(bindLayout());
        ViewGroup content = findViewById(android.R.id.content);
        initView(content.getChildAt(0));
        doBusiness(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginStarted = false;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void startActivity(Class<?> cls, boolean anim) {
        startActivity(cls, null, anim);
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean anim) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (cls == LoginActivity.class) {
            loginStarted = true;
        }
        if (anim) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean anim) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (anim) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    /**
     * Closes this screen; with anim the previous screen slides back in from the left.
     */
    public void activityFinish(boolean anim) {
        finish();
        if (anim) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * true: dark status-bar text (for the app's light title bars).
     */
    public void setThisStatusBarTextColor(boolean dark) {
        StatusBarUtil.setStatusBarDarkTheme(this, dark);
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Ends the session (stored login keys, in-memory login state), opens the login page unless
     * this screen has just opened it (the 401 handlers do, after showing the server's message),
     * and closes this screen.
     */
    public void logOutApp() {
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
        sharedPreferencesUtils.setParam("loginJson", "");
        sharedPreferencesUtils.setParam("CertificateId", "");
        sharedPreferencesUtils.setParam("RunningText", "");
        sharedPreferencesUtils.setParam("UserName", "");
        BaseApplication.userId = null;
        Const.loginInfo = null;
        Const.TOKEN = "";
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        if (!loginStarted) {
            ToastUtils.showToast(this, "退出登录成功");
            startActivity(LoginActivity.class, true);
        }
        activityFinish(true);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
