/*
 * Robolectric tests that drive MainActivity against the stub HTTP server and helpers inherited
 * from the base class. startApp reproduces a normal launch: it lets the splash screen run, builds
 * MainActivity from the intent the splash started, and waits until the home page has loaded.
 * serveData replaces the server's data by restarting the server on an edited copy of its data
 * file, so a test calls it before the request whose reply should change. The static
 * MainActivity.isLoading flag tells a test when a load has ended. Tests idle the main looper
 * themselves, so posted work and timers run only when a test asks.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.activity.CertificateCenterActivity;
import com.banking.certification.activity.CertificateDetailsActivity;
import com.banking.certification.activity.StartPageActivity;
import com.banking.certification.activity.SystemMessageActivity;
import com.banking.certification.adapter.HomeViewPagerRVAdapter;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.fragment.ExercisesFragment;
import com.banking.certification.fragment.HomeFragment;
import com.banking.certification.fragment.MineFragment;
import com.banking.certification.fragment.TestCenterFragment;
import com.banking.certification.server.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Consumer;

/** The main screen as the app's start opens it: home page, tabs, pull-to-refresh, update dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /** The app's start after the first run: splash, then MainActivity with the intent the splash sends. */
    private MainActivity startApp() {
        // The flag is stored before the splash is built, so the launch behaves as a later run
        // rather than the first one.
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setParam("firstLaunch", false);
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // Moving the main looper clock forward one second runs the tasks the splash posted for
        // that time, including the start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric only records the started intent, so the test builds the next activity from
        // it itself.
        Intent next = shadowOf(start).getNextStartedActivity();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both conditions are needed: three certificate cards show that the data arrived, and the
        // hidden spinner shows that the load has ended.
        waitFor(() -> grid(main).getAdapter().getItemCount() == 3 && main.mainSpinKit.getVisibility() == View.GONE);
        return main;
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.viewPagerRV);
    }

    private static String firstCertName(MainActivity main) {
        // A short idle lets the RecyclerView lay out its rows; otherwise getChildAt(0) can return
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) grid(main).getChildAt(0).findViewById(R.id.f1_js_name_tv)).getText().toString();
    }

    /**
     * The first added fragment of the requested type is returned, or null if none is added. Tabs
     * hide and show their fragments, so repeated calls return the same instance.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void clickTab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling runs the fragment transaction the click posted, so the new page is shown or
        // hidden before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulling the page content down and letting go, as the user refreshes. */
    private static void pullDown(MainActivity main) {
        View layout = main.findViewById(R.id.main_SmartRefresh);
        // All four events share the down time t, and their event times are 10 ms apart, so the
        // layout reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 150, 450};
        // The finger goes down at y=100, moves to 150 and then to 450, and lifts at 450: a
        // 350-pixel downward drag at a fixed x=100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }

    /** Restarts the server on a copy of its data file changed by edit. */
    private void serveData(Consumer<JsonObject> edit) throws IOException {
        // The data file is read relative to the working directory and parsed into a mutable
        // JsonObject for the edit.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        // A temp file holds the edited copy, so the shared data file on disk is never changed;
        // deleteOnExit removes the copy when the JVM ends.
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The running server is stopped first, and the test base keeps only the new instance in
        // the server field.
        server.stop();
        // The property is set only while start runs and is cleared in finally, so a failed start
        // cannot leave it set for later tests.
        System.setProperty("stub.data", file.toString());
        try {
            // Port 0 takes any free port, so the base URL can change with each restart.
            server = StubServer.start(0);
        } finally {
            System.clearProperty("stub.data");
        }
        // The new base URL is published again, so later requests that read this property reach the
        // restarted server.
        System.setProperty("certification.server", server.baseUrl());
    }

    @Test
    public void startShowsHomePageFilledFromServerAndUnlocksTabs() {
        // Three notices, three banner images and the first certificate name all come from the
        // unchanged stub data.
        MainActivity main = startApp();
        MarqueeView notices = main.findViewById(R.id.mine_message_txt);
        assertEquals(3, notices.getChildCount());
        assertEquals("关于2024年第二期在线考试安排的通知", ((TextView) notices.getChildAt(0)).getText().toString());
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertEquals("企业合同管理师", firstCertName(main));
        assertEquals(View.GONE, main.findViewById(R.id.no_record_layout).getVisibility());
        assertFalse(MainActivity.isLoading);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // the server's latest version is the app's
    }

    @Test
    public void tabClickShowsItsPageAndKeepsTheOthers() {
        // The home fragment is captured before any tab changes, so the test can later check that
        // returning to the tab reuses the same instance.
        MainActivity main = startApp();
        HomeFragment home = page(main, HomeFragment.class);
        clickTab(main, R.id.up_img_dwtext_layout2);
        TestCenterFragment tests = page(main, TestCenterFragment.class);
        assertTrue(tests.isVisible());
        assertTrue(home.isHidden());
        // 0xFF1779FF is an opaque ARGB color, expected on the label of the selected tab.
        assertEquals(0xFF1779FF, ((TextView) main.findViewById(R.id.dw_text_tv2)).getCurrentTextColor());
        clickTab(main, R.id.up_img_dwtext_tv);
        assertTrue(page(main, ExercisesFragment.class).isVisible());
        clickTab(main, R.id.up_img_dwtext_layout5);
        assertTrue(page(main, MineFragment.class).isVisible());
        // The tests page is hidden, not removed, when another tab is selected.
        assertTrue(tests.isHidden());
        clickTab(main, R.id.up_img_dwtext_layout1);
        assertSame(home, page(main, HomeFragment.class));
        assertTrue(home.isVisible());
        // After switching back, the home grid still lists the same first certificate.
        assertEquals("企业合同管理师", firstCertName(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startApp();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // 2500 ms is longer than the two-second window, so the next press counts as a first press
        // again and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsTheShownPageAndUnlocksTabs() throws IOException {
        MainActivity main = startApp();
        // The server is restarted with a new first certificate name before the pull, so only the
        // refresh can bring that name in.
        serveData(d -> d.getAsJsonArray("Certs").get(0).getAsJsonObject().addProperty("Name", "新证书"));
        pullDown(main);
        // The flag must be set right after the gesture, before any reply, so the tab click below
        // meets a running load.
        assertTrue(MainActivity.isLoading);
        clickTab(main, R.id.up_img_dwtext_layout5); // ignored while the refresh runs
        assertTrue(page(main, HomeFragment.class).isVisible());
        waitFor(() -> "新证书".equals(firstCertName(main)));
        assertFalse(MainActivity.isLoading);
        // After one more second of looper time, the content must have slid back to a translation
        // of zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, main.findViewById(R.id.main_framelayout).getTranslationY(), 0f);
    }

    @Test
    public void emptyBannerStillEndsTheLoadAndFillsThePages() throws IOException {
        // The banner list is emptied before launch, so the first load runs with no banner images.
        serveData(d -> d.add("Banners", new JsonArray()));
        MainActivity main = startApp();
        // startApp has already returned, so the load ended even without banners. The exercises tab
        // must then still receive its three tabs.
        assertFalse(MainActivity.isLoading);
        clickTab(main, R.id.up_img_dwtext_tv);
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tablayout)).getTabCount() == 3);
    }

    @Test
    public void repliesArrivingAfterTheScreenClosedAreDropped() {
        // One MainActivity goes through its whole lifecycle before a second one is built, so its
        // requests may reply after it is destroyed.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !MainActivity.isLoading);
        clickTab(main.get(), R.id.up_img_dwtext_tv);
        // Destroying the screen right after the tab click leaves that tab's request still running.
        main.pause().stop().destroy();
        // Replies come in on real time, so the test waits one wall-clock second. It passes when no
        // late reply throws on the destroyed screens.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void failedRefreshEndsAndUnlocksTabs() {
        MainActivity main = startApp();
        // With the server stopped, the refresh request fails.
        server.stop();
        pullDown(main);
        waitFor(() -> !MainActivity.isLoading);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The failed refresh must still slide the content back to zero translation.
        assertEquals(0f, main.findViewById(R.id.main_framelayout).getTranslationY(), 0f);
        // The tab click works again, which shows the failure also cleared the loading lock.
        clickTab(main, R.id.up_img_dwtext_layout5);
        assertTrue(page(main, MineFragment.class).isVisible());
    }

    @Test
    public void newerVersionShowsUpdateDialogThatDownloadsThePackage() throws IOException {
        // Raising the server's latest VersionName makes the launch see a newer version.
        serveData(d -> d.getAsJsonObject("LatestVersion").addProperty("VersionName", "1.2"));
        MainActivity main = startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 新增在线考试成绩查询\n2. 优化题库加载速度",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // Confirming the update opens a second dialog, which the next line accepts.
        dialog.findViewById(R.id.btn_update_sure).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // not on Wi-Fi
        File apk = new File(main.getCacheDir(), "update.apk");
        // The test waits until the downloaded file in the cache directory reaches 64 * 1024 =
        // 65536 bytes.
        waitFor(() -> apk.length() == 64 * 1024);
        // The update dialog closes once the download has finished.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void certificateClickOpensItsDetailsPage() {
        MainActivity main = startApp();
        // Called only for its layout idle, so the grid's rows exist before one is clicked.
        firstCertName(main);
        // Index 1 is the second card, so the details screen must show the second certificate's
        // image URL and name.
        grid(main).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CertificateDetailsActivity.class.getName(), next.getComponent().getClassName());
        CertificateDetailsActivity details = Robolectric.buildActivity(CertificateDetailsActivity.class, next).setup().get();
        assertEquals(server.baseUrl() + "/img/cert-2-detail.png",
                shadowOf((WebView) details.findViewById(R.id.details_web)).getLastLoadedUrl());
        assertEquals("企业风险管理师", ((TextView) details.findViewById(R.id.title_bar_text)).getText().toString());

        // A header and a footer are added to the live adapter. After layout, adapter position 0
        // must hold the header view itself.
        View header = new View(main);
        ((HomeViewPagerRVAdapter) grid(main).getAdapter()).addHeaderView(header);
        ((HomeViewPagerRVAdapter) grid(main).getAdapter()).addFooterView(new View(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(header, grid(main).findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void noticeLineOpensSystemMessages() {
        MainActivity main = startApp();
        ((MarqueeView) main.findViewById(R.id.mine_message_txt)).getCurrentView().performClick();
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certificateCenterOpensFromMinePageAndReturns() throws IOException {
        // Logging in first gives the Mine page a user, so its certificate-center entry is used
        // while logged in.
        loginAs("13800000005");
        MainActivity main = startApp();
        clickTab(main, R.id.up_img_dwtext_layout5);
        main.findViewById(R.id.mine_certificate_center_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CertificateCenterActivity.class.getName(), next.getComponent().getClassName());
        CertificateCenterActivity center = Robolectric.buildActivity(CertificateCenterActivity.class, next).setup().get();
        // The title bar's left image acts as back and finishes the screen.
        center.findViewById(R.id.left_img_view).performClick();
        assertTrue(center.isFinishing());
    }
}
