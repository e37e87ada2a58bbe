/*
 * Drives the account screens in Robolectric against the test server that ServerTest supplies,
 * checking both what the screens show and what the server answers afterwards. Each test types into
 * views, taps them and reads toasts through the small helpers below. clickAndWait and waitFor let
 * asynchronous server answers arrive before a toast or finishing state is asserted. register
 * prepares an account straight through server calls, so only the screen under test is driven by
 * taps. Login state is read back from the static fields of Const and from SharedPreferencesUtils,
 * and assertLoggedOut checks both together.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.banking.certification.activity.AdminPasswordActivity;
import com.banking.certification.activity.LoginActivity;
import com.banking.certification.activity.MyQuestionBankActivity;
import com.banking.certification.activity.PrivacyActivity;
import com.banking.certification.activity.RegisterActivity;
import com.banking.certification.activity.SetingActivity;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.utils.JsonUtils;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Register, log in by SMS code, reset or change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    private static final String PHONE = "13800001234";
    /**
     * The toast the code screens show after a successful code request; several tests compare
     * against it.
     */
    private static final String SENT = "验证码已发送，注意查收";

    /**
     * Text of the latest toast, which is null once ShadowToast.reset has cleared it and no new
     * toast has appeared.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Fills a field by setting its text directly rather than through key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps the n-th link in a TextView's text. */
    private static void clickLink(Activity a, int id, int n) {
        // The view's text must be a Spanned holding ClickableSpans; n indexes the array getSpans
        // returns, which is how agreementLinksOpenTheirTexts tells its two links apart.
        TextView view = a.findViewById(id);
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[n].onClick(view);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once; there is no wait here, so this helper suits only starts that happen
        // during the tap itself.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps and waits for the toast that shows the server's answer. */
    private static void clickAndWait(Activity a, int id) {
        // Resetting first keeps a toast from an earlier step from ending the wait at once; the
        // wait then ends on the first toast the tap produces, whether success or refusal.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast() != null);
    }

    private void register(String phone) throws IOException {
        // Requests a type 1 code and registers with the code the server issued, bypassing the
        // screens; the name is the one loginWithCodeStoresTheLoginAndCloses later reads back.
        call("/api/Login/SendCodeV2", "{\"Phone\":\"" + phone + "\",\"type\":1}");
        call("/api/Login/Register", "{\"MemberName\":\"张三\",\"Phone\":\"" + phone + "\",\"Code\":\"" + server.lastCode(phone) + "\"}");
    }

    @Test
    public void registerNewPhoneWithIssuedCode() throws IOException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The first link of the login hint opens the register screen; next checks that and passes
        // its intent on.
        clickLink(login, R.id.login_hint_txt, 0);
        RegisterActivity activity = open(RegisterActivity.class, next(login, RegisterActivity.class));
        type(activity, R.id.register_name_ed, "张三");
        type(activity, R.id.register_phone_ed, PHONE);
        clickAndWait(activity, R.id.register_get_code_txt);
        assertEquals(SENT, toast());
        // Once the code is sent, the code button turns into a countdown label starting at 60 s.
        assertEquals("重新发送60s", text(activity, R.id.register_get_code_txt));
        type(activity, R.id.register_code_ed, server.lastCode(PHONE));
        click(activity, R.id.register_txt);
        // Registration finishes the screen only after the server answers, hence the wait before
        // reading the success toast.
        waitFor(activity::isFinishing);
        assertEquals("注册成功", toast());
        // Checks the server side too: a type 3 code request for the now registered phone answers
        // with 10000.
        assertTrue(call("/api/Login/SendCodeV2", "{\"Phone\":\"" + PHONE + "\",\"type\":3}").contains("10000"));
    }

    @Test
    public void registerRefusesEmptyFieldsAndShowsServerRefusal() throws IOException {
        // The phone is registered beforehand so that the code request later in this test is
        // refused by the server.
        register(PHONE);
        RegisterActivity activity = open(RegisterActivity.class, new Intent());
        // The local checks come in order: phone, then name, then code, each refused with a toast
        // during the tap itself, so no wait is used.
        click(activity, R.id.register_get_code_txt);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.register_phone_ed, PHONE);
        click(activity, R.id.register_txt);
        assertEquals("请输入真实姓名", toast());
        type(activity, R.id.register_name_ed, "李四");
        click(activity, R.id.register_txt);
        assertEquals("请输入验证码", toast());
        clickAndWait(activity, R.id.register_get_code_txt);
        assertEquals("该手机号已注册", toast());
        // After the refusal the button keeps its original label, so no countdown was started.
        assertEquals("获取验证码", text(activity, R.id.register_get_code_txt));
        clickLink(activity, R.id.register_login_txt, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resendIsRefusedDuringCountdownAndAllowedAfter() {
        RegisterActivity activity = open(RegisterActivity.class, new Intent());
        type(activity, R.id.register_phone_ed, PHONE);
        clickAndWait(activity, R.id.register_get_code_txt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 60 − 30 leaves between 30 and 39 seconds, which the pattern accepts.
        assertTrue(text(activity, R.id.register_get_code_txt).matches("重新发送3\\ds"));
        ShadowToast.reset();
        // The toast was reset and no wait follows, so the sent message must be shown during the
        // tap itself.
        click(activity, R.id.register_get_code_txt);
        assertEquals(SENT, toast());
        // Another 31 s brings the total to 61 s, past the 60 s countdown, so the button offers a
        // resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重发验证码", text(activity, R.id.register_get_code_txt));
        // The server itself still refuses a resend within its minute; the screen shows its message.
        clickAndWait(activity, R.id.register_get_code_txt);
        // The toast itself is the assertion message, so a failure shows the actual text.
        assertTrue(toast(), toast().startsWith("验证码已发送，请"));
    }

    @Test
    public void loginWithCodeStoresTheLoginAndCloses() throws IOException {
        register(PHONE);
        LoginActivity activity = open(LoginActivity.class, new Intent());
        type(activity, R.id.login_phone_et, PHONE);
        // On the login screen the code button and code field use the same ids as on the register
        // screen.
        clickAndWait(activity, R.id.register_get_code_txt);
        assertEquals(SENT, toast());
        type(activity, R.id.register_code_ed, server.lastCode(PHONE));
        // One tap ticks the agreement box, which starts unticked, as the refusal in the next test
        // shows.
        click(activity, R.id.radio_check);
        click(activity, R.id.login_in_txt);
        waitFor(activity::isFinishing);
        assertEquals(Const.LoginStateEnum.LOGIN, Const.LoginState);
        assertEquals(Const.loginInfo.getData().getToken(), Const.TOKEN);
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
        String saved = (String) prefs.getParam("loginJson", "");
        // loginJson holds the whole login answer as JSON; its token must equal the one kept in
        // Const.
        assertEquals(Const.TOKEN, JsonUtils.fromJson(saved, LoginInfo.class).getData().getToken());
        assertEquals(Const.TOKEN, prefs.getParam("token", ""));
        assertEquals(PHONE, prefs.getParam("phone", ""));
        assertEquals("张三", prefs.getParam("UserName", ""));
        // The string joins the stored name twice with the phone masked in the middle: 13800001234
        // becomes 138****1234.
        assertEquals("张三:张三 138****1234", PolyvCloudClassApp.getpmd());
        assertTrue(call("/api/User/MyCerts", null).contains("\"Code\":10000"));
    }

    @Test
    public void loginRefusesMissingFieldsUntickedAgreementAndWrongCode() throws IOException {
        register(PHONE);
        LoginActivity activity = open(LoginActivity.class, new Intent());
        // With nothing typed, the phone is checked first, then the code.
        click(activity, R.id.login_in_txt);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.login_phone_et, PHONE);
        click(activity, R.id.login_in_txt);
        assertEquals("请输入验证码", toast());
        type(activity, R.id.register_code_ed, "000000");
        // Two taps toggle the box on and off again, so the agreement check is reached with it
        // unticked.
        click(activity, R.id.radio_check);
        click(activity, R.id.radio_check);
        click(activity, R.id.login_in_txt);
        assertEquals("请勾选用户协议", toast());
        click(activity, R.id.radio_check);
        // With the box ticked, the wrong code reaches the server, which refuses it; the screen
        // stays open and the state stays logged out.
        clickAndWait(activity, R.id.login_in_txt);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(activity.isFinishing());
        assertEquals(Const.LoginStateEnum.NOLOGIN, Const.LoginState);
        // After serveErrorPage, the code request ends in the screen's generic data error toast
        // rather than a server message.
        serveErrorPage();
        clickAndWait(activity, R.id.register_get_code_txt);
        assertEquals("数据异常", toast());
    }

    @Test
    public void agreementLinksOpenTheirTexts() {
        LoginActivity activity = open(LoginActivity.class, new Intent());
        clickLink(activity, R.id.login_privacy_text, 0);
        // Link 0 opens the privacy screen with type 2 and link 1 with type 1; the default of 0
        // makes a missing extra fail the check.
        assertEquals(2, next(activity, PrivacyActivity.class).getIntExtra("type", 0));
        clickLink(activity, R.id.login_privacy_text, 1);
        assertEquals(1, next(activity, PrivacyActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void forgotPasswordResetsWithIssuedCode() throws IOException {
        register(PHONE);
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Opened from login without a type extra, the password screen shows its forgot-password
        // title.
        click(login, R.id.login_forget_password);
        AdminPasswordActivity activity = open(AdminPasswordActivity.class, next(login, AdminPasswordActivity.class));
        assertEquals("忘记密码", text(activity, R.id.title_bar_text));
        type(activity, R.id.password_phone, PHONE);
        clickAndWait(activity, R.id.password_get_code_txt);
        assertEquals(SENT, toast());
        type(activity, R.id.password_code_ed, server.lastCode(PHONE));
        // Both password fields get the same value, which the screen requires before it sends the
        // reset.
        type(activity, R.id.password_password_ed, "abc123");
        type(activity, R.id.password_password, "abc123");
        click(activity, R.id.password_confirm_txt);
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void changePasswordChecksFieldsAndShowsServerRefusal() throws IOException {
        register(PHONE);
        // Type 2 plus a phone extra switches the screen to its change-password title and fills in
        // the phone field, so only the code and passwords remain to enter.
        Intent intent = new Intent().putExtra("type", 2).putExtra("phone", PHONE);
        AdminPasswordActivity activity = open(AdminPasswordActivity.class, intent);
        assertEquals("修改密码", text(activity, R.id.title_bar_text));
        assertEquals(PHONE, text(activity, R.id.password_phone));
        // The checks run in order: code, then password, then that both passwords match.
        click(activity, R.id.password_confirm_txt);
        assertEquals("请输入验证码", toast());
        type(activity, R.id.password_code_ed, "000000");
        click(activity, R.id.password_confirm_txt);
        assertEquals("请输入密码", toast());
        type(activity, R.id.password_password_ed, "abc123");
        type(activity, R.id.password_password, "abc124");
        click(activity, R.id.password_confirm_txt);
        assertEquals("两次密码不一致", toast());
        type(activity, R.id.password_password, "abc123");
        // Only when every local check passes is the request sent; the server then refuses the
        // made-up code.
        clickAndWait(activity, R.id.password_confirm_txt);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutFromSettingsClearsTheLoginAndOpensLogin() throws IOException {
        loginAs(PHONE);
        SetingActivity activity = open(SetingActivity.class, new Intent());
        // No wait is used, so logout finishes the screen and starts the login screen during the
        // tap itself.
        click(activity, R.id.loginout_tv);
        assertLoggedOut(activity);
        assertEquals("退出登录成功", toast());
    }

    @Test
    public void unauthorizedAnswerLogsOut() throws IOException {
        loginAs(PHONE);
        // Replacing the token makes the server treat the screen's first request as unauthorized.
        Const.TOKEN = "expired";
        MyQuestionBankActivity activity = open(MyQuestionBankActivity.class, new Intent());
        waitFor(activity::isFinishing);
        assertLoggedOut(activity);
        // assertLoggedOut already consumed the login start, so null here means no other screen was
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Checks that the login is gone from memory and from preferences, and that the screen finished
     * and started the login screen.
     */
    private static void assertLoggedOut(Activity activity) {
        assertTrue(activity.isFinishing());
        next(activity, LoginActivity.class);
        assertEquals(Const.LoginStateEnum.NOLOGIN, Const.LoginState);
        assertEquals("", Const.TOKEN);
        assertNull(Const.loginInfo);
        assertEquals("", new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getParam("loginJson", ""));
    }
}
