/*
 * Resets an account password by phone. The screen collects a phone number, an SMS verification
 * code and a password typed twice, then posts a code request and a reset request through
 * OkHttpUtils, and it finishes once the server reports success. The resend countdown is kept in
 * BaseApplication: this activity reads it through isstop and second, starts it with startTime, and
 * receives ticks by installing its own CheckCode callbacks. initParameter must run before
 * doBusiness, which reads type and phone, and initView must bind the views before doBusiness
 * touches them.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.CheckCodeInfo;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

import java.util.HashMap;

public class AdminPasswordActivity extends BaseActivity {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.password_phone)
    EditText passwordPhone;
    @BindView(R.id.password_code_ed)
    EditText passwordCodeEd;
    @BindView(R.id.password_get_code_txt)
    TextView passwordGetCodeTxt;
    @BindView(R.id.password_password_ed)
    EditText passwordPasswordEd;
    @BindView(R.id.password_confirm_txt)
    TextView passwordConfirmTxt;
    @BindView(R.id.password_password)
    EditText passwordpassword;


    /**
     * Chooses only the title. A value of 1 shows forgot password; any other value, including 0
     * when the key is missing from the bundle, shows change password.
     */
    private int type;
    /**
     * Starts empty so doBusiness can call isEmpty without a null check; a non-empty value
     * pre-fills the phone field.
     */
    private String phone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParameter(Bundle parm) {
        type = parm.getInt("type");
        // The empty default keeps phone non-null when the caller passes no number.
        phone = parm.getString("phone", "");

    }

    @Override
    public void initView(View view) {

        // Must run before doBusiness, which uses the bound title bar, input fields and buttons.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //将状态栏文字修改成深色文字
        setThisStatusBarTextColor(true);

        if (type == 1) {
            titleBarView.setTitleBarText("忘记密码");

        } else {
            titleBarView.setTitleBarText("修改密码");

        }
        // Taps on the back arrow arrive in widgetClick with the id R.id.left_img_view.
        titleBarView.setLeftImageOnClickListerner(this);

        if (!phone.isEmpty()) {
            passwordPhone.setText(phone);
        }
        passwordConfirmTxt.setOnClickListener(this);
        passwordGetCodeTxt.setOnClickListener(this);

        // Runs on every screen creation, so countdown ticks from BaseApplication reach this
        // screen's button and replace any callbacks installed by an earlier instance.
        initSendCheckCode();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_admin_password;
    }


    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);

        } else if (v == passwordGetCodeTxt) {
            if (passwordPhone.getText().toString().isEmpty()) {
                ToastUtils.showToast(AdminPasswordActivity.this, "请输入手机号");
                return;
            }
            // While BaseApplication.isstop is false, a countdown is treated as running, so a
            // second request is refused and the user is told the code was already sent.
            if (!BaseApplication.isstop) {
                ToastUtils.showToast(AdminPasswordActivity.this, "验证码已发送，注意查收");
                return;
            }
            getCheckCodeData(passwordPhone.getText().toString());
        } else if (v == passwordConfirmTxt) {
            // The checks run in a fixed order and stop at the first failure: phone, code,
            // password, then match. Only one toast shows per tap.
            if (passwordPhone.getText().toString().isEmpty()) {
                ToastUtils.showToast(AdminPasswordActivity.this, "请输入手机号");
                return;
            }
            if (passwordCodeEd.getText().toString().isEmpty()) {
                ToastUtils.showToast(AdminPasswordActivity.this, "请输入验证码");
                return;
            }
            if (passwordPasswordEd.getText().toString().isEmpty()) {
                ToastUtils.showToast(AdminPasswordActivity.this, "请输入密码");
                return;
            }
            // The two passwords are compared exactly, without trimming, so "abc" and "abc "
            // differ. A filled first field with an empty confirmation fails here, not at an
            // emptiness check.
            if (!passwordPasswordEd.getText().toString().equals(passwordpassword.getText().toString())) {
                ToastUtils.showToast(AdminPasswordActivity.this, "两次密码不一致");
                return;
            }
            // Closes the keyboard only once every check has passed, just before the request is
            // sent.
            hideInput();
            getForgetData(passwordPhone.getText().toString(), passwordPasswordEd.getText().toString(), passwordCodeEd.getText
                    ().toString());
        }
    }


    //忘記密碼
    private void getForgetData(String phone, String password, String code) {
        // The callback must be set on this instance before the request is posted.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultStr) {
                PublicInfo publicInfo = JsonUtils.fromJson(resultStr, PublicInfo.class);

                // Only a response code of 10000 closes the screen. Any other code shows the
                // server's message and leaves the input in place for another try.
                if (publicInfo.getCode() == 10000) {
                    ToastUtils.showToast(AdminPasswordActivity.this, "密码修改成功");
                    activityFinish(true);

                } else {
                    ToastUtils.showToast(AdminPasswordActivity.this, publicInfo.getMessage());
                }

            }

            @Override
            public void callErrorBack(String msg) {
                // A transport failure only shows its message; the fields stay as typed.
                ToastUtils.showToast(AdminPasswordActivity.this, msg);
            }
        });
        HashMap<String, Object> taskMap = new HashMap<>();
        taskMap.put("Phone", phone);
        taskMap.put("PassWord", password);
        taskMap.put("Code", code);
        // The device identifier held in BaseApplication is sent along with the reset.
        taskMap.put("DeviceId", BaseApplication.imei);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/User/ResetPwd"), taskMap, null);
    }


    //获取验证码
    public void getCheckCodeData(String phone) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultStr) {
                CheckCodeInfo checkCodeInfo = JsonUtils.fromJson(resultStr, CheckCodeInfo.class);
                if (checkCodeInfo == null) {
                    ToastUtils.showToast(AdminPasswordActivity.this, "数据异常");
                    return;
                }

                // On success the shared countdown is started. From then on the button text changes
                // only through the CheckCode callbacks that initSendCheckCode installed.
                if (checkCodeInfo.getCode() == 10000) {
                    ToastUtils.showToast(AdminPasswordActivity.this, "验证码已发送，注意查收");
                    BaseApplication.startTime();

                } else {
                    ToastUtils.showToast(AdminPasswordActivity.this, checkCodeInfo.getMessage());
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(AdminPasswordActivity.this, msg);
            }
        });
        HashMap<String, Object> taskMap = new HashMap<>();
        taskMap.put("Phone", phone);
        // Every code request sends type 2 together with the phone number.
        taskMap.put("type", 2);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Login/SendCodeV2"), taskMap, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown outlives this screen; it keeps no callback into the screen's views.
        BaseApplication.checkCode = null;
    }

    private void initSendCheckCode() {
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override
            public void getcode(final int second) {
                // Posted to the UI thread because views may only be changed there; with second at
                // 45, the button reads 重新发送45s.
                runOnUiThread(() -> passwordGetCodeTxt.setText("重新发送" + second + "s"));
            }

            @Override
            public void suc() {
                // Re-enables the button and restores the resend label once the countdown ends.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        passwordGetCodeTxt.setClickable(true);
                        passwordGetCodeTxt.setText("重发验证码");

                    }
                });
            }


            @Override
            public void cel() {
                passwordGetCodeTxt.setClickable(true);
                passwordGetCodeTxt.setText("重发验证码");
            }
        };
        // If a countdown is already running when the screen opens, the remaining
        // BaseApplication.second is shown at once instead of waiting for the next tick.
        if (!BaseApplication.isstop) BaseApplication.checkCode.getcode(BaseApplication.second);

    }


}
