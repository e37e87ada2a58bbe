/*
 * Drives several app screens under Robolectric against the server ServerTest starts, then checks
 * what each screen shows, which activity it starts and what it logs. The helpers open an activity
 * with an optional string extra, read a TextView's text, wait for a RecyclerView to fill, hand a
 * push intent straight to MyMessageIntentService, and feed a pull-down gesture. Network answers
 * arrive off the main thread, so most checks go through waitFor, which idles the main looper until
 * a condition holds. The push and TestActivity tests read Robolectric's captured log instead of
 * the screen.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.banking.certification.activity.FindDetailsActivity;
import com.banking.certification.activity.ImageListActivity;
import com.banking.certification.activity.ImageLunchActivity;
import com.banking.certification.activity.SysMsgActivity;
import com.banking.certification.activity.SystemMessageActivity;
import com.banking.certification.activity.TestActivity;
import com.banking.certification.activity.TestDetailsActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.fragment.FindFragment;
import com.banking.certification.service.MyMessageIntentService;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Notices, push, articles, the courseware image list and viewer, and the screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest extends ServerTest {

    /**
     * Runs the activity through setup in one call; a null key launches it with a bare intent,
     * which the notice screens use.
     */
    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent();
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the list holds n items and has laid out its rows. */
    private static RecyclerView list(View root, int id, int n) {
        final RecyclerView list = root.findViewById(id);
        // Both parts are needed because the adapter count can reach n before layout has made any
        // child rows, and getChildAt would then return null.
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0);
        return list;
    }

    private static List<String> pushLogs() {
        List<String> out = new ArrayList<>();
        // Collects only entries under the app's log tag, as message text in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseApplication.APP_NAME)) {
            out.add(item.msg);
        }
        return out;
    }

    private static void push(String type, String title, String content) {
        // The type extra selects message or notification handling, and the title and content
        // extras carry the payload that ends up in the log line.
        Intent intent = new Intent(AliyunMessageIntentService.ACTION_RECEIVE)
                .putExtra(AliyunMessageIntentService.EXTRA_TYPE, type)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, title)
                .putExtra(AliyunMessageIntentService.EXTRA_CONTENT, content);
        // Creates the service and calls onStartCommand within this call with flags 0 and start id
        // 1.
        Robolectric.buildService(MyMessageIntentService.class, intent).create().startCommand(0, 1);
    }

    /** A finger pulling the list down and letting go. */
    private static void pullDown(View layout) {
        // All four events share the down time t, and their event times step by 10 ms. The y value
        // goes 100, 150, 450 at a fixed x, so the drag covers 350 pixels downward before the UP at
        // 450 releases it.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 450, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    @Test
    public void noticesListShowsWhatTheServerHolds() {
        SystemMessageActivity notices = open(SystemMessageActivity.class, null, null);
        // Three notices are expected, and rows 0 and 2 are compared to check both the content
        // binding and the order in which the rows arrive.
        RecyclerView rows = list(notices.getWindow().getDecorView(), R.id.recycler_view, 3);
        assertEquals("本期在线考试已开放，请已报名学员在考试时间内完成作答。", text(rows.getChildAt(0), R.id.item_content));
        assertEquals("2024-05-20 09:00", text(rows.getChildAt(0), R.id.item_time));
        assertEquals("2024-05-08 18:00", text(rows.getChildAt(2), R.id.item_time));
    }

    @Test
    public void localNoticeScreenShowsItsRowsWhenLaunchedDirectly() {
        // There is no waitFor here, so the twenty rows must be present right after setup without
        // waiting on the server.
        SysMsgActivity screen = open(SysMsgActivity.class, null, null);
        RecyclerView rows = screen.findViewById(R.id.order_rv);
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void pushMessageAndNotificationReachTheServiceCallbacks() {
        // Each push gives one log line with its own label and a content or summary suffix. Both
        // lines are checked after both pushes, so the order of delivery does not matter.
        push(AliyunMessageIntentService.TYPE_MESSAGE, "考试提醒", "明天开考");
        push(AliyunMessageIntentService.TYPE_NOTIFICATION, "新通知", "题库已更新");
        assertTrue(pushLogs().contains("=====> 收到一条推送消息 ： 考试提醒, content:明天开考"));
        assertTrue(pushLogs().contains("=====> 收到一条推送通知 ： 新通知, summary:题库已更新"));
    }

    @Test
    public void findTabOpensArticleWithItsBody() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ServerTest sets MainActivity.isLoading to true before each test, so this wait lasts
        // until the main screen clears it.
        waitFor(() -> !MainActivity.isLoading);
        main.findViewById(R.id.up_img_dwtext_layout4).performClick();
        // Idling runs the fragment transaction started by the tab click, so FindFragment exists
        // and has a view by the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // If more than one FindFragment is attached, the last one wins. If there is none, page
        // stays null and list fails on it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                page = f.getView();
            }
        }
        RecyclerView rows = list(page, R.id.recycler_view, 6);
        // The click goes to item_layout inside the row, the view the test expects to start the
        // details screen.
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // getNextStartedActivity pops the recorded intent without launching it. The test then
        // builds FindDetailsActivity from that intent itself, so the extras arrive exactly as
        // sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FindDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("Id"));

        FindDetailsActivity details = Robolectric.buildActivity(FindDetailsActivity.class, intent).setup().get();
        // The title starts empty and fills only once the article is bound, so a non-empty title
        // marks the response as applied.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.find_details_title_txt).isEmpty());
        View v = details.getWindow().getDecorView();
        assertEquals("银行业从业人员资格考试全新改版", text(v, R.id.find_details_title_txt));
        assertEquals("顶部轮播", text(v, R.id.find_details_type_txt));
        assertEquals("协会秘书处", text(v, R.id.find_details_source_txt));
        assertEquals("2024-05-18", text(v, R.id.find_details_time_txt));
        // The browse label includes a leading " | " separator before the count, and the comparison
        // is on that whole formatted string.
        assertEquals(" | 阅读量 327", text(v, R.id.find_details_browse_txt));
        // The WebView shadow records the last loadDataWithBaseURL call, and the article body is
        // expected there as HTML.
        assertTrue(shadowOf((WebView) v.findViewById(R.id.find_web)).getLastLoadDataWithBaseURL().data
                .contains("<h3>考试改版说明</h3>"));
    }

    @Test
    public void testDetailsShowsArticleWhenLaunchedDirectlyAndUnknownIdToasts() {
        // Opened directly with an Id extra, the same key FindDetailsActivity receives.
        TestDetailsActivity details = open(TestDetailsActivity.class, "Id", "4");
        View v = details.getWindow().getDecorView();
        waitFor(() -> !text(v, R.id.find_details_title_txt).isEmpty());
        assertEquals("政策法规", text(v, R.id.find_details_type_txt));
        String html = shadowOf((WebView) v.findViewById(R.id.find_web)).getLastLoadDataWithBaseURL().data;
        // Checking both ends shows the body is wrapped in a full html document before loading.
        assertTrue(html.startsWith("<html><head>") && html.endsWith("</body></html>"));

        // An Id the server does not hold ends in a toast instead of content. The wait watches the
        // latest toast because it appears only after the network answer.
        open(TestDetailsActivity.class, "Id", "99");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageListOpensTheViewerOnTheTappedImage() {
        // The extra key here is lowercase "id", unlike the articles' "Id", and course 1 is
        // expected to list four images.
        ImageListActivity images = open(ImageListActivity.class, "id", "1");
        RecyclerView rows = list(images.getWindow().getDecorView(), R.id.image_list, 4);
        // Tapping row index 1 yields the URL ending in course-1-2.png, so row positions map to
        // 1-based image numbers in the paths.
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(images).getNextStartedActivity();
        assertEquals(ImageLunchActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer gets an absolute URL built from the server's base URL, which changes per test
        // because StubServer.start(0) picks the port.
        assertEquals(server.baseUrl() + "/img/course-1-2.png", intent.getStringExtra("url"));

        ImageLunchActivity viewer = Robolectric.buildActivity(ImageLunchActivity.class, intent).setup().get();
        SubsamplingScaleImageView image = viewer.findViewById(R.id.lunch_iv);
        // hasImage turns true only once the image is fetched and decoded, so this wait is itself
        // the assertion.
        waitFor(image::hasImage);
    }

    @Test
    public void imageListRefreshReloadsWithoutDuplicates() {
        ImageListActivity images = open(ImageListActivity.class, "id", "1");
        list(images.getWindow().getDecorView(), R.id.image_list, 4);
        pullDown(images.findViewById(R.id.main_SmartRefresh));
        View spin = images.findViewById(R.id.spin_kit);
        // Checked right after the gesture, before any idle, so the spinner must show as soon as
        // the refresh starts.
        assertEquals(View.VISIBLE, spin.getVisibility());
        waitFor(() -> spin.getVisibility() == View.GONE);
        // Four items after the reload means the refresh replaced the list rather than appending to
        // it.
        assertEquals(4, ((RecyclerView) images.findViewById(R.id.image_list)).getAdapter().getItemCount());
    }

    /** Ticks of TestActivity's list: it has no layout manager, so each tick is logged by RecyclerView. */
    private static int ticks() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RecyclerView")) {
            // Counts entries under RecyclerView's tag whose message starts with this text and
            // ignores any other RecyclerView log lines.
            n += item.msg.startsWith("Cannot smooth scroll") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void testScreenParsesItsSamplesAndTicksWhileShownWhenLaunchedDirectly() throws InterruptedException {
        // The controller is kept so the activity can be stopped partway through the test.
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        // The two clicks are expected to produce the two log lines checked below, one for each
        // sample.
        screen.get().findViewById(R.id.bbbb).performClick();
        screen.get().findViewById(R.id.bbbb).performClick();
        List<String> parsed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseApplication.APP_NAME)) {
            parsed.add(item.msg);
        }
        assertTrue(parsed.contains("=====>  -----------2 成功"));
        assertTrue(parsed.contains("=====>  -----------1 null"));
        // At least three ticks show that the ticking repeats while the screen is shown.
        waitFor(() -> ticks() >= 3);
        screen.stop();
        // The count is taken after stop. The 300 ms real sleep gives any remaining timer time to
        // post, and idling runs whatever was posted, so an unchanged count shows that stopping
        // ended the ticks.
        int stopped = ticks();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, ticks());
    }
}
