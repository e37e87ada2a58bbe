/*
 * Runs the user-registration screen: it collects name, phone and SMS code, requests a verification
 * code and posts the registration. initView binds the view fields, doBusiness wires the title,
 * click handlers and login link, and widgetClick routes taps to the two network calls. Both calls
 * set a fresh callback on the OkHttpUtils singleton, parse the reply with JsonUtils and treat code
 * 10000 as success. The code countdown is shared through the static BaseApplication fields isstop,
 * second and checkCode, and this screen installs a CheckCode listener that rewrites the resend
 * label.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class RegisterActivity extends BaseActivity {

    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    EditText registerPhoneEd;
    EditText registerCodeEd;
    TextView registerGetCodeTxt;
    EditText loginPasswordEt;
    EditText loginPasswordAgainEt;
    TextView registerLoginTxt;
    TextView registerTxt;

    private String registerPhone;
    private String registerCode;
    EditText register_nameed;
    private String registerName;
    private String registerPassword;
    private String registerPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View view) {
        // doBusiness dereferences these fields, so binding must already have run by the time it is
        // called.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("用户注册");
        titleBarView.setLeftImageOnClickListerner(this);
        setLoginLinkText();
        registerTxt.setOnClickListener(this);
        registerGetCodeTxt.setOnClickListener(this);

        // Installed after the resend label's click listener is set. A countdown already running
        // from an earlier visit then shows on the label straight away.
        initSendCheckCode();
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow in the title view closes the screen.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == registerGetCodeTxt) {
            // While isstop is false a countdown is in progress, so no request is sent and the user
            // is told a code was already sent.
            if (!BaseApplication.isstop) {
                ToastUtils.showToast(this, "验证码已发送，注意查收");
                return;
            } else {
                // An empty phone stops here with a toast; no check is made on the number's format.
                registerPhone = registerPhoneEd.getText().toString();
                if (registerPhone.isEmpty()) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else {
                    getCheckCodeData(registerPhone);
                }
            }
        } else if (v == registerTxt) {
            registerPhone = registerPhoneEd.getText().toString();
            registerCode = registerCodeEd.getText().toString();

            registerName = register_nameed.getText().toString();
            // Fields are checked in the order name, phone, code, and only the first empty one is
            // reported. For example, a filled name with empty phone and code shows only the phone
            // prompt.
            if (registerName.isEmpty()) {
                ToastUtils.showToast(this, "请输入真实姓名");
            } else if (registerPhone.isEmpty()) {
                ToastUtils.showToast(this, "请输入手机号");
            } else if (registerCode.isEmpty()) {
                ToastUtils.showToast(this, "请输入验证码");
            } else {
                hideInput();
                getRegisterData(registerName,registerPhone, registerCode, registerPassword);
            }
        }
    }

    //注册接口
    public void getRegisterData(String registerName,String phone, String code, String password) {
        // The callback must be set on the shared instance before the request is issued, because
        // the response is delivered through it.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonObject) {
                PublicInfo Info = JsonUtils.fromJson(jsonObject, PublicInfo.class);
                // Code 10000 shows a success toast and closes the screen. Any other code shows the
                // server's message instead.
                if (Info.getCode() == 10000) {
                    ToastUtils.showToast(RegisterActivity.this, "注册成功");
                    activityFinish(true);
                } else {
                    ToastUtils.showToast(RegisterActivity.this, Info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(RegisterActivity.this, error);
            }
        });
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("MemberName", registerName);
        maps.put("Phone", phone);
        maps.put("Code", code);
        // The device id comes from BaseApplication.imei and is sent with every registration.
        maps.put("DeviceId", BaseApplication.imei);

        // Posts the map to the path resolved by Const.getHttpUrl, passing null where the address
        // screen passes its loading view.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Login/Register"), maps, null);
    }

    //获取验证码接口
    public void getCheckCodeData(String phone) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonObject) {
                CheckCodeInfo checkCodeInfo = JsonUtils.fromJson(jsonObject, CheckCodeInfo.class);
                // A null parse result is caught before getCode is read, so a body JsonUtils cannot
                // map shows a generic data-error toast instead of throwing.
                if (checkCodeInfo == null) {
                    ToastUtils.showToast(RegisterActivity.this, "数据异常");
                    return;
                }
                if (checkCodeInfo.getCode() == 10000) {
                    ToastUtils.showToast(RegisterActivity.this, "验证码已发送，注意查收");
                    // Only a confirmed send starts the shared countdown, which then drives the
                    // CheckCode callbacks installed in initSendCheckCode.
                    BaseApplication.startTime();
                } else {
                    ToastUtils.showToast(RegisterActivity.this, checkCodeInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(RegisterActivity.this, error);
            }
        });
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("Phone", phone);
        maps.put("type", 1);

        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Login/SendCodeV2"), maps, null);
    }

    private void setLoginLinkText() {
        // The string is 8 characters long, so the span from index 6 to length covers only the
        // final two characters after the space. Changing the text means adjusting that start
        // index.
        String loginStr = "已有账号？ 登录";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(loginStr);
        // The whole label is grey; updateDrawState recolours only the span to blue and removes its
        // underline.
        registerLoginTxt.setTextColor(0xff999999);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff1779FF);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                activityFinish(true);
            }
        }, 6, loginStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        registerLoginTxt.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        registerLoginTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown outlives this screen; it keeps no callback into the screen's views.
        BaseApplication.checkCode = null;
    }

    /**
     * Installs the listener that BaseApplication's countdown calls. getcode receives a number
     * shown as seconds in the resend label, and suc and cel both restore the label and make it
     * clickable.
     */
    private void initSendCheckCode() {
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override
            public void getcode(int i) {
                // runOnUiThread lets the callback arrive from any thread. For example, i = 42
                // gives the label 重新发送42s.
                runOnUiThread(() -> registerGetCodeTxt.setText("重新发送" + i + "s"));
            }

            @Override
            public void suc() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        registerGetCodeTxt.setClickable(true);
                        registerGetCodeTxt.setText("重发验证码");
                    }
                });
            }

            @Override
            public void cel() {
                registerGetCodeTxt.setClickable(true);
                registerGetCodeTxt.setText("重发验证码");
            }
        };
        // If a countdown is already running when the screen opens, the label is set at once to the
        // current second count instead of waiting for the next tick.
        if (!BaseApplication.isstop) {
            BaseApplication.checkCode.getcode(BaseApplication.second);
        }
    }

}
