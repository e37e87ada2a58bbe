/*
 * Logs a user in with a phone number and a verification code, and links to registration, password
 * recovery and the two agreement pages. doBusiness wires the click listeners, builds the clickable
 * agreement and register texts, and reattaches the code countdown; widgetClick then routes each
 * tap. Requesting a code posts to SendCodeV2, and a reply code of 10000 calls
 * BaseApplication.startTime(). The countdown state lives in BaseApplication statics, which this
 * screen renders through BaseApplication.checkCode. Logging in posts the phone and code to
 * LoginV2; a reply code of 10000 makes startMain publish the login into Const, persist it, bind
 * the push account and close the screen.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.banking.certification.R;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.CheckCodeInfo;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.LogUtils;
import com.banking.certification.utils.MyRadioButton;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.SaveToShared;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;

import java.util.HashMap;

/**
 * @method 用户登录页
 */

public class LoginActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    EditText loginPhoneEt;
    EditText loginPasswordEt;
    TextView loginInTxt;
    TextView loginPrivacyText;
    TextView loginHintText;
    TextView loginForgetPassword;
    TextView registerGetCodeTxt;

    EditText registerCodeEd;
    MyRadioButton radio_check;//用户协议
    /**
     * Set by getLoginData's success callback and read by startMain. It stays null until a login
     * response parses.
     */
    private LoginInfo loginInfo=null;
    /**
     * Created in doBusiness, so it is null before then; startMain relies on doBusiness having run.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;
    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        sharedPreferencesUtils =new SharedPreferencesUtils(this);
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("用户登录");
        titleBarView.setLeftImageOnClickListerner(this);
        loginPrivacyText.setOnClickListener(this);
        loginHintText.setOnClickListener(this);
        loginInTxt.setOnClickListener(this);
        loginForgetPassword.setOnClickListener(this);
        registerGetCodeTxt.setOnClickListener(this);
        initPrivacyText();
        setHintText();
        // Runs last so that, if a countdown from an earlier visit is still going, its remaining
        // seconds show on the button straight away.
        initSendCheckCode();
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow is matched by id because it sits inside TitleView. The other buttons are
        // matched by reference to the bound fields.
        if(v.getId()==R.id.left_img_view){
            activityFinish(true);
        }else if(v==registerGetCodeTxt){//验证码

            // isstop being false means a countdown is still running, so a new code request is
            // refused until it ends.
            if(!BaseApplication.isstop){
                ToastUtils.showToast(this,"验证码已发送，注意查收");
                return;
            }
            String phone=loginPhoneEt.getText().toString();
            if(phone.isEmpty()){
                ToastUtils.showToast(this,"请输入手机号");
                return;
            }
            getCheckCodeData(phone);
        }else if(v==loginInTxt){//登录
            String phone=loginPhoneEt.getText().toString();
            String code=registerCodeEd.getText().toString();
            // The checks run in the order phone, code, agreement box. The first one that fails
            // shows its toast and nothing is sent. The password field is not read on this path.
            if(phone.isEmpty()){
                ToastUtils.showToast(this,"请输入手机号");
                return;
            }
            if(code.isEmpty()){
                ToastUtils.showToast(this,"请输入验证码");
                return;
            }
            if (!radio_check.isChecked()){
                ToastUtils.showToast(this,"请勾选用户协议");
                return;
            }
            hideInput();
            getLoginData(phone,code);
        }else if(v==loginForgetPassword){//忘记密码
            // Passes type 1 and an empty phone, not the number typed on this screen.
            Bundle bundle=new Bundle();
            bundle.putInt("type",1);
            bundle.putString("phone","");
            startActivity(AdminPasswordActivity.class,bundle,true);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    /**
     * 获取登录结果
     * */
    public void getLoginData(String phone,String code){
        // Result handling is registered on the instance from getInstance before the post is
        // issued.
        OkHttpUtils okHttpUtils=OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultStr) {
                // A reply that does not parse is dropped without any message. Any code other than
                // 10000 shows the server's message.
                loginInfo= JsonUtils.fromJson(resultStr,LoginInfo.class);
                if(loginInfo==null){
                    return;
                }
                if(loginInfo.getCode()==10000){
                    startMain();
                }else{
                    ToastUtils.showToast(LoginActivity.this,loginInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorStr) {
                ToastUtils.showToast(LoginActivity.this,errorStr);
            }
        });
        HashMap<String , Object> params = new HashMap<String , Object>();
        params.put("Phone",phone);
        params.put("Code",code);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Login/LoginV2"), params, null);
    }
    /** 协议 */
    private void initPrivacyText(){
        // The spans are placed by searching this string, so the link texts must stay in it
        // exactly. 《用户协议》 starts at index 11 and spans 11 to 17, and 《隐私协议》 spans 17 to 23. The +6
        // is the length of each bracketed title, counting both brackets.
        String priStr="登录代表你已阅读并同意《用户协议》《隐私协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(priStr);
        // Sets the colour for the plain part of the text; each span overrides it in
        // updateDrawState.
        loginPrivacyText.setTextColor(0xff999999);
        //       开始的位置，结束的位置 ，规则(中间不包括尾部)
        //协议
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle=new Bundle();
                // A tap on 《用户协议》 passes type 2 to PrivacyActivity; the 《隐私协议》 span below passes
                // type 1.
                bundle.putInt("type",2);
                startActivity(PrivacyActivity.class,bundle,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super runs first, and the colour and underline settings after it override the
                // default link style that super applies.
                super.updateDrawState(ds);
                ds.setColor(0xfffc7540);//断字体颜色
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        //设置特殊字符点击事件
        builder.setSpan(agreementSpan,priStr.indexOf("《用户协议》"),priStr.indexOf("《用户协议》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //协议
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {//隐私
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                startActivity(PrivacyActivity.class,bundle,true);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffc7540);//断字体颜色
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        builder.setSpan(privacySpan,priStr.indexOf("《隐私协议》"),priStr.indexOf("《隐私协议》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginPrivacyText.setText(builder);
        //设置关联，不设置无效
        loginPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**注册提示*/
    private void setHintText(){
        // 注册 sits at index 14, after a space at 13, so the span covers 14 to 16. If the phrase
        // lost 注册, indexOf would return -1 and setSpan would throw.
        String hintStr="欢迎来到法律人才认证，立即 注册";
        SpannableStringBuilder builder = new SpannableStringBuilder(hintStr);
        loginHintText.setTextColor(0xff999999);
        //       开始的位置，结束的位置 ，规则(中间不包括尾部)
        ClickableSpan registerSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(RegisterActivity.class,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffc7540);//断字体颜色
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        //设置特殊字符点击事件
        builder.setSpan(registerSpan,hintStr.indexOf("注册"),hintStr.indexOf("注册")+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginHintText.setText(builder);
        //设置关联，不设置无效
        loginHintText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**登录成功回调*/
    private void startMain(){
        // Order matters: Const.loginInfo is assigned first because both SaveToShared and
        // bindAccount read it from Const.
        Const.loginInfo=loginInfo;
        Const.LoginState= Const.LoginStateEnum.LOGIN;
        Const.TOKEN=loginInfo.getData().getToken();
        SaveToShared.saveData(this,Const.loginInfo);
        sharedPreferencesUtils.setParam("userId",loginInfo.getData().getId());
        sharedPreferencesUtils.setParam("token",loginInfo.getData().getToken());
        sharedPreferencesUtils.setParam("phone",loginInfo.getData().getPhone());
        sharedPreferencesUtils.setParam("isVip", loginInfo.getData().isIsVip());
        // CertificateId is set to an empty string on every login rather than taken from the
        // response, so any value saved earlier is cleared.
        sharedPreferencesUtils.setParam("CertificateId","");
        sharedPreferencesUtils.setParam("RunningText", loginInfo.getData().getRunningText());
        sharedPreferencesUtils.setParam("UserName", loginInfo.getData().getUserName());
        // A failed binding is only logged, and the login still completes.
        BaseApplication.getApplication().pushService.bindAccount(Const.loginInfo.getData().getId(), new CommonCallback() {//为了能使用推送功能，把userid作为推送id绑定
            @Override
            public void onSuccess(String s) {
                LogUtils.logDebug(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logDebug(s+"====="+s1);
            }
        });
        // Receives the user name and running text joined by a colon; for example, a name of user01
        // and a text of hello give "user01:hello".
        PolyvCloudClassApp.setpmd(loginInfo.getData().getUserName()+":"+loginInfo.getData().getRunningText());
        // Finishing closes the login screen without starting a new one.
        activityFinish(true);
    }

    /**获取验证码*/
    public void getCheckCodeData(String phone){
        OkHttpUtils okHttpUtils=OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultStr) {
                // Unlike login, a reply that does not parse is reported with a toast.
                CheckCodeInfo codeInfo= JsonUtils.fromJson(resultStr,CheckCodeInfo.class);
                if(codeInfo==null){
                    ToastUtils.showToast(LoginActivity.this,"数据异常");
                    return;
                }
                if(codeInfo.getCode()==10000){
                    ToastUtils.showToast(LoginActivity.this,"验证码已发送，注意查收");
                    // startTime is called only on a 10000 reply, so a refused request leaves
                    // isstop as it was and the button free to tap.
                    BaseApplication.startTime();
                }else{
                    ToastUtils.showToast(LoginActivity.this,codeInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorStr) {
                ToastUtils.showToast(LoginActivity.this,errorStr);
            }
        });
        HashMap<String , Object> params = new HashMap<String , Object>();
        params.put("Phone",phone);
        params.put("type",3);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Login/SendCodeV2"), params, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown outlives this screen; it keeps no callback into the screen's views.
        BaseApplication.checkCode = null;
    }

    /**
     * checkCode is a single static slot, so only the most recent LoginActivity receives countdown
     * updates. getcode and suc post their view changes with runOnUiThread, so they still work when
     * the countdown calls them from another thread.
     */
    private void initSendCheckCode(){
        BaseApplication.checkCode=new BaseApplication.CheckCode() {
            @Override
            public void getcode(int second) {
                // For example, second = 42 shows 重新发送42s.
                runOnUiThread(() -> registerGetCodeTxt.setText("重新发送"+second+"s"));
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
        // On a fresh start, when isstop is true, the button keeps its layout text. While a
        // countdown is running, the current remaining seconds are shown at once rather than
        // waiting for the countdown's next getcode call.
        if(!BaseApplication.isstop){
            BaseApplication.checkCode.getcode(BaseApplication.second);
        }
    }
}
