/*
 * Robolectric tests of the Mine page in MainActivity and the screens its entries open, run against
 * the stub server from the base class. openMine builds the main screen, waits for the home load,
 * switches to the Mine tab and waits for that page's own request. open clicks an entry, checks
 * which activity the click started, and builds it from that intent. headerName pauses and resumes
 * the same controller, so the page redraws after another screen has changed the login state. Each
 * test that logs in uses its own phone number, so the records each test writes on the server
 * belong to different users.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.banking.certification.activity.AboutUsActivity;
import com.banking.certification.activity.CertificateCenterActivity;
import com.banking.certification.activity.DataCenterActivity;
import com.banking.certification.activity.EditAddressActivity;
import com.banking.certification.activity.HelpActivity;
import com.banking.certification.activity.LoginActivity;
import com.banking.certification.activity.ModifiedDataActivity;
import com.banking.certification.activity.MyCertificateActivity;
import com.banking.certification.activity.MyCourseActivity;
import com.banking.certification.activity.MyQuestionBankActivity;
import com.banking.certification.activity.PrivacyActivity;
import com.banking.certification.activity.SetingActivity;
import com.banking.certification.activity.SystemMessageActivity;
import com.banking.certification.activity.UserDataActivity;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.server.StubServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The "我的" page and the screens it opens, from the app's main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {

    /**
     * The controller is kept in a field so that headerName can pause and resume the same main
     * screen that openMine built.
     */
    private ActivityController<MainActivity> main;

    /** Starts the main screen, waits for the home page, then shows 我的 and waits for its GetAbout. */
    private MainActivity openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home load must end first; otherwise the wait below could end on the home reply.
        waitFor(() -> !MainActivity.isLoading);
        main.get().findViewById(R.id.up_img_dwtext_layout5).performClick();
        // The shared flag is set by hand right after the click, so the wait only ends once the
        // Mine page's request resets it.
        MainActivity.isLoading = true;
        waitFor(() -> !MainActivity.isLoading);
        return main.get();
    }

    /** Clicks the view and builds the screen the click started, with the intent the app put. */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // only the activity it started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Back on the main screen: it resumes and the page redraws its header. */
    private String headerName() {
        // The pause-resume cycle runs the main screen's resume code, where the Mine header is read
        // again.
        main.pause().resume();
        return text(main.get(), R.id.mine_user_name_txt);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newNameShowsOnMinePage() throws IOException {
        loginAs("13800000001");
        MainActivity page = openMine();
        assertEquals("用户0001", text(page, R.id.mine_user_name_txt));
        UserDataActivity data = open(page, R.id.mien_user_data_layout, UserDataActivity.class);
        data.findViewById(R.id.user_name_layout).performClick();
        Intent toEdit = shadowOf(data).getNextStartedActivity();
        ModifiedDataActivity edit = Robolectric.buildActivity(ModifiedDataActivity.class, toEdit).setup().get();
        // The edit field's hint shows the current name, which the test checks before typing the
        // new one.
        assertEquals("用户0001", ((EditText) edit.findViewById(R.id.modified_name)).getHint().toString());
        ((EditText) edit.findViewById(R.id.modified_name)).setText("李四");
        edit.findViewById(R.id.save_but).performClick();
        // The save finishes the screen only after the server reply, so the test waits instead of
        // asserting at once.
        waitFor(edit::isFinishing);
        // Robolectric does not deliver results by itself. The edit screen's result is passed back
        // to the profile screen by hand, as the return from that screen.
        shadowOf(data).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("李四", headerName());
        // The new name must also reach the server, which is checked through the share-info API.
        assertTrue(call("/api/User/GetShareInfo", null).contains("\"UserName\":\"李四\""));
    }

    @Test
    public void pickedAvatarIsUploadedStoredAndServed() throws IOException {
        loginAs("13800000002");
        // Storage permissions are granted first, so choosing the album starts the picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDataActivity data = open(openMine(), R.id.mien_user_data_layout, UserDataActivity.class);
        data.findViewById(R.id.user_header_img).performClick();
        // The latest dialog is the photo-source choice, and dialog_xc_txt is the option clicked in
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xc_txt).performClick();
        Intent picker = shadowOf(data).getNextStartedActivity();
        // The image is eleven bytes; the same count must come back from the server at the end.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), png);
        // The media entry is marked as cut and compressed, and the temp file is set as its
        // compressed path.
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(data).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The toast is set after the upload reply, so it marks the end of the round trip.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = Const.loginInfo.getData().getHeadUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
        // The new head URL must be saved in the stored login JSON as well as in memory.
        assertTrue(((String) new SharedPreferencesUtils(data).getParam("loginJson", "")).contains(url));
        assertTrue(call("/api/User/GetShareInfo", null).contains("\"HeadUrl\":\"" + url + "\""));
        // The file is fetched from its URL with a plain HTTP client, and its length is compared
        // with the bytes written.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertEquals(png.length, served.length);
    }

    @Test
    public void reportShowsTheServersCountsAndSharesThem() throws IOException {
        loginAs("13800000003");
        // Each pair is a question id and a user answer, posted for certificate 1 before the report
        // opens.
        String[][] answers = {{"1-1-1", "B"}, {"1-1-2", "A"}, {"1-1-3", "B"}};
        for (String[] a : answers) {
            call("/api/Ques/PostAnsRec", "{\"CertificateId\":\"1\",\"ChapType\":1,\"QuestionId\":\"" + a[0]
                    + "\",\"UserAnswer\":\"" + a[1] + "\"}");
        }
        DataCenterActivity report = open(openMine(), R.id.mine_data_report_layout, DataCenterActivity.class);
        // All three answers were posted today, so both the today count and the week count read 3.
        waitFor(() -> text(report, R.id.data_center_today).equals("3"));
        assertEquals("3", text(report, R.id.data_center_week));
        LineChartView chart = report.findViewById(R.id.data_line_chat);
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        // The chart holds seven points, and the last one at index 6 carries today's 3.
        assertEquals(7, points.size());
        assertEquals(3f, points.get(6).getY(), 0f);
        report.findViewById(R.id.data_center_share).performClick();
        // The share dialog fragment is tagged "tabs". Its view and counts fill in only after a
        // reply, so both are checked inside the wait.
        waitFor(() -> {
            View share = report.getSupportFragmentManager().findFragmentByTag("tabs").getView();
            return share != null && ((TextView) share.findViewById(R.id.share_day_data)).getText().toString().equals("3题");
        });
        View share = report.getSupportFragmentManager().findFragmentByTag("tabs").getView();
        assertEquals("用户0003", ((TextView) share.findViewById(R.id.share_name_txt)).getText().toString());
        share.findViewById(R.id.share_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is opened again and cancelled at once. executePendingTransactions applies
        // each change immediately, so the dialog is gone before its request replies.
        report.findViewById(R.id.data_center_share).performClick();
        report.getSupportFragmentManager().executePendingTransactions();
        report.getSupportFragmentManager().findFragmentByTag("tabs").getView().findViewById(R.id.share_cancel).performClick();
        report.getSupportFragmentManager().executePendingTransactions();
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);   // its reply arrives after the dialog closed
    }

    @Test
    public void logoutFromProfileLeavesALoggedOutPage() throws IOException {
        loginAs("13800000004");
        MainActivity page = openMine();
        UserDataActivity data = open(page, R.id.mien_user_data_layout, UserDataActivity.class);
        data.findViewById(R.id.user_log_out).performClick();
        assertTrue(data.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        assertNull(Const.loginInfo);
        // The default "x" tells a stored empty string apart from a missing key.
        assertEquals("", new SharedPreferencesUtils(data).getParam("loginJson", "x"));
        // After resuming, the header shows the logged-out label.
        assertEquals("登录", headerName());
        assertEquals("登录发现新世界~", text(page, R.id.mine_user_name__hint_txt));
    }

    @Test
    public void settingsOpenAddressesAndLogOut() throws IOException {
        loginAs("13800000005");
        MainActivity page = openMine();
        SetingActivity seting = open(page, R.id.mine_set_layout, SetingActivity.class);
        seting.findViewById(R.id.show_address_layout).performClick();
        // The address screen starts only after a reply, so the wait peeks at the next intent
        // without removing it.
        waitFor(() -> shadowOf(seting).peekNextStartedActivity() != null);
        assertEquals(EditAddressActivity.class.getName(),
                shadowOf(seting).getNextStartedActivity().getComponent().getClassName());
        seting.findViewById(R.id.loginout_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(seting).getNextStartedActivity().getComponent().getClassName());
        // Logging out from settings empties the stored token.
        assertEquals("", Const.TOKEN);
        assertEquals("登录", headerName());
    }

    @Test
    public void aboutWithoutPlatformDataFetchesItFirstThenOpensWithIt() throws IOException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !MainActivity.isLoading);
        // The server is stopped before the Mine tab opens, so that page's request for platform
        // data fails.
        server.stop();
        main.get().findViewById(R.id.up_img_dwtext_layout5).performClick();
        MainActivity.isLoading = true;
        waitFor(() -> !MainActivity.isLoading);
        // The server restarts on a new port, and the new base URL is published for later requests.
        server = StubServer.start(0);
        System.setProperty("certification.server", server.baseUrl());
        MainActivity page = main.get();
        page.findViewById(R.id.mine_about_us_layout).performClick();
        // Without platform data, the first click starts nothing and only sends the request.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The flag is raised again so the wait ends only after that request's reply.
        MainActivity.isLoading = true;
        waitFor(() -> !MainActivity.isLoading);
        AboutUsActivity about = open(page, R.id.mine_about_us_layout, AboutUsActivity.class);
        assertEquals("400-820-1234", text(about, R.id.about_phone_txt));
        // The About screen shows the restarted server's base URL, followed by a slash.
        assertEquals(server.baseUrl() + "/", text(about, R.id.about_url_txt));
        assertTrue(text(about, R.id.about_version).startsWith("v "));
        about.findViewById(R.id.left_img_view).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void loggedOutPageAsksForLoginAndServiceDialsThePlatformPhone() throws IOException {
        MainActivity page = openMine();
        assertEquals("登录", text(page, R.id.mine_user_name_txt));
        // While logged out, each of these three entries opens the login screen.
        for (int id : new int[]{R.id.mine_data_report_layout, R.id.mine_service_layout, R.id.rela_hide}) {
            page.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        loginAs("13800000006");
        // The phone-state permission is granted so that the service click can go straight to the
        // dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page.findViewById(R.id.mine_service_layout).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the platform phone number that the About screen also shows.
        assertEquals("tel:400-820-1234", dial.getDataString());
    }

    @Test
    public void entriesOpenTheirScreens() throws IOException {
        loginAs("13800000009");
        MainActivity page = openMine();
        // Each row pairs a view id with the activity its click must start; the loop casts both
        // back.
        Object[][] entries = {{R.id.mine_message_img, SystemMessageActivity.class},
                {R.id.mine_my_question_bank_layout, MyQuestionBankActivity.class},
                {R.id.mine_certificate_center_layout, CertificateCenterActivity.class},
                {R.id.rela_hide, PrivacyActivity.class}};
        for (Object[] entry : entries) {
            page.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void helpPrivacyAndCourseOpenAndReturn() throws IOException {
        LoginInfo info = loginAs("13800000007");
        // The user id is also stored under "userId", and the help URL must end with it as its id
        // query.
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setParam("userId", info.getData().getId());
        MainActivity page = openMine();
        HelpActivity help = open(page, R.id.mine_feedback_layout, HelpActivity.class);
        assertTrue(shadowOf((WebView) help.findViewById(R.id.help_web)).getLastLoadedUrl()
                .matches("https://.*\\?id=" + info.getData().getId()));
        help.findViewById(R.id.left_img_view).performClick();
        assertTrue(help.isFinishing());
        PrivacyActivity privacy = open(page, R.id.rela_usertreaty, PrivacyActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.details_web)).getLastLoadedUrl()
                .matches("https://.*financialservice\\.html"));
        privacy.findViewById(R.id.left_img_view).performClick();
        assertTrue(privacy.isFinishing());
        MyCourseActivity course = open(page, R.id.mine_my_course_layout, MyCourseActivity.class);
        course.findViewById(R.id.left_img_view).performClick();
        assertTrue(course.isFinishing());
        // Clearing the active network makes the help entry refuse to open. The test then expects
        // no started activity and the no-network toast.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        page.findViewById(R.id.mine_feedback_layout).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("请检查网络..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCertificatesListOnlyPassedOnlineExams() throws IOException {
        loginAs("13800000008");
        MainActivity page = openMine();
        MyCertificateActivity none = open(page, R.id.mine_good_lesson_layout, MyCertificateActivity.class);
        // With no exam records, the empty-state view appears and the banner area stays hidden.
        waitFor(() -> none.findViewById(R.id.layout_default_bg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.banner_layout).getVisibility());
        // One online exam (Type 1) with four answers for certificate 1 is posted. Reopening the
        // screen then lists exactly one certificate.
        call("/api/Ques/PostExamRec", "{\"CertificateId\":\"1\",\"Type\":1,\"AnswerJson\":{\"1-1-1\":\"B\","
                + "\"1-1-2\":\"ABC\",\"1-1-3\":\"B\",\"1-2-1\":\"B\"}}");
        MyCertificateActivity mine = open(page, R.id.mine_good_lesson_layout, MyCertificateActivity.class);
        Banner banner = mine.findViewById(R.id.certificate_banner);
        // The banner gets its adapter only after the reply, so the test waits for it before
        // counting.
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(1, banner.getRealCount());
    }
}
