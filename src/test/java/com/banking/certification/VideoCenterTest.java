/*
 * Drives the app's study and video screens under Robolectric against the test server inherited
 * from ServerTest, checking that what they show and start matches that server's data. Most tests
 * log in, open the main screen's tab through openPage and click views. A click that starts another
 * screen is checked by reading the next started Intent, and that Intent then builds the target
 * activity so the test can go on there. Playback checks rely on PolyvVideoView's clock, which runs
 * on SystemClock uptime, so idling the main looper moves the video forward. The mainController
 * field lets the subject-switch test resume the main screen that openPage built.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.activity.MyErrorsActivity;
import com.banking.certification.activity.PolyvDianBoActivity;
import com.banking.certification.activity.PracticeTestActivity;
import com.banking.certification.activity.QuestionActivity;
import com.banking.certification.activity.SwitchOverActivity;
import com.banking.certification.activity.VideoCenterActivity;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** The 视频中心 page, its subjects and videos, the player, the video list and the subject switcher. */
@RunWith(RobolectricTestRunner.class)
public class VideoCenterTest extends ServerTest {

    /**
     * Every test except the player-only one logs in as this account, so the expected titles,
     * counts and refusals come from what the server holds for it.
     */
    private static final String PHONE = "13800000006";

    /**
     * Set on each openPage call; the switcher test uses it to pause and resume the main screen
     * after its own activity finishes.
     */
    private ActivityController<MainActivity> mainController;

    /** Logs in, starts the app's main screen and opens the 视频中心 tab once its first load is done. */
    private MainActivity openPage() throws IOException {
        loginAs(PHONE);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Waits on MainActivity's static isLoading flag so the click below lands on a main screen
        // whose first load is finished.
        waitFor(() -> !MainActivity.isLoading);
        main.findViewById(R.id.up_img_dwtext_tv).performClick();
        waitFor(() -> main.findViewById(R.id.tablayout) != null);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Waits until the three subject tabs, the first subject's two video rows and the summary
        // title are all filled in, so every test starts from a fully loaded page.
        waitFor(() -> tabs.getTabCount() == 3 && videos(main).getAdapter().getItemCount() == 2
                && text(main, R.id.item_title).length() > 0);
        return main;
    }

    private static RecyclerView videos(Activity a) {
        return a.findViewById(R.id.recycler_view_video);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at position, laid out as the list shows it. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out at an exact 1080 px width and its own unbounded height so that
        // every row gets a view holder; without this pass findViewHolderForAdapterPosition returns
        // null and the next call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_title)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so successive calls
        // see successive starts in order, as the shortcut test relies on; with nothing started it
        // returns null and the call fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock by ms and runs every task that falls due,
        // including the video view's completion runnable; idle(0) runs only tasks already due,
        // such as the prepare step that setVid posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Robolectric's clock also moves when any thread calls SystemClock.sleep, so positions match within 100 ms. */
    private static void assertNear(int expected, int actual) {
        // Both ints widen to double, so JUnit's delta overload passes when they differ by at most
        // 100.
        assertEquals(expected, actual, 100);
    }

    private static void selectTab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(index).select();
        waitFor(() -> videos(main).getAdapter().getItemCount() > 0);
    }

    @Test
    public void pageShowsBannerAndSwitchingSubjectTabChangesVideos() throws IOException {
        MainActivity main = openPage();
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertEquals("企业合同管理师", ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(0).getText());
        assertEquals("合同订立的基本流程", rowTitle(videos(main), 0));
        // Tab 2 is the third subject, which has a single video; the same subject is the unenrolled
        // one in the refusal test.
        selectTab(main, 2);
        assertEquals(1, videos(main).getAdapter().getItemCount());
        assertEquals("货币时间价值", rowTitle(videos(main), 0));
    }

    @Test
    public void allowedVideoOpensPlayerWhosePlayPauseAndSeekMoveTheClock() throws IOException {
        MainActivity main = openPage();
        row(videos(main), 1).performClick();
        // The player starts only after an asynchronous answer, so the test polls with peek, which
        // leaves the Intent queued for next to take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next(main, PolyvDianBoActivity.class);
        assertEquals("c1-v2", intent.getStringExtra("vid"));
        assertEquals(server.baseUrl() + "/img/video-c1-v2-d.png", intent.getStringExtra("image"));

        PolyvDianBoActivity player = Robolectric.buildActivity(PolyvDianBoActivity.class, intent).setup().get();
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        SeekBar seek = player.findViewById(R.id.land_player_seek);
        // Runs the prepare posted by setVid: the view becomes prepared and plays from 0, and its
        // duration of 600000 ms shows as "10:00" (600 s, 10 min, 0 s) and sets the seek bar's max.
        idle(0);
        assertEquals("10:00", text(player, R.id.land_player_time_tv_stop));
        assertEquals(600000, seek.getMax());
        int start = video.getCurrentPosition();
        // With speed 1 the clock gains exactly the idled time, here 5000 ms.
        idle(5000);
        assertNear(start + 5000, video.getCurrentPosition());

        // The same button pauses and resumes; while paused the clock stays at the stored position
        // however long the looper idles.
        player.findViewById(R.id.land_palyer_but).performClick();
        int paused = video.getCurrentPosition();
        idle(5000);
        assertEquals(paused, video.getCurrentPosition());
        player.findViewById(R.id.land_palyer_but).performClick();
        idle(1000);
        assertNear(paused + 1000, video.getCurrentPosition());

        // Calling the captured listener around setProgress mimics a user drag, so the screen seeks
        // on release to 120000 ms, shown as "02:00".
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(120000);
        drag.onStopTrackingTouch(seek);
        assertEquals("02:00", text(player, R.id.land_player_time_tv));
        assertNear(120000, video.getCurrentPosition());
        // The bar follows playback again.
        waitFor(() -> {
            // Each poll moves the clock 100 ms so the screen's progress updates can push the bar
            // past the seek point.
            idle(100);
            return seek.getProgress() > 120000;
        });
    }

    @Test
    public void playerMarqueeSpeedFullScreenBackAndCompletion() {
        // Preferences are written before the player is built because the marquee text is read from
        // them at setup; the expected text is UserName, a colon, then RunningText.
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
        prefs.setParam("UserName", "张三");
        prefs.setParam("RunningText", "张三 138****0006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolyvDianBoActivity.class)
                .putExtra("vid", "c1-v1").putExtra("image", "");
        PolyvDianBoActivity player = Robolectric.buildActivity(PolyvDianBoActivity.class, intent).setup().get();
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        idle(0);
        TextView marquee = player.findViewById(R.id.polyv_marquee_view);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertEquals("张三:张三 138****0006", marquee.getText().toString());
        // The tap reaches the screen as one whole gesture and shows the controller.
        video.performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.controller_player).getVisibility());

        player.findViewById(R.id.land_player_bs).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.land_beisu_layout).getVisibility());
        // Choosing 2x re-anchors the clock, so from here it gains 2 ms per idled ms: idle(1000)
        // gives start + 2000.
        player.findViewById(R.id.land_three_bs_text).performClick();
        assertEquals("2x", text(player, R.id.land_player_bs));
        assertEquals(View.GONE, player.findViewById(R.id.land_beisu_layout).getVisibility());
        int start = video.getCurrentPosition();
        idle(1000);
        assertNear(start + 2000, video.getCurrentPosition());

        player.findViewById(R.id.land_palyer_sciv).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.titleBarView).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.land_video_back).getVisibility());
        // In landscape the first back press only returns to portrait and keeps the activity open.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.titleBarView).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.land_video_back).getVisibility());
        assertFalse(player.isFinishing());

        // At 2x the remaining playback, under 600000 ms, needs at most ceil(remaining / 2) =
        // 300000 ms of uptime, so the completion runnable runs; the screen then resets the bar to
        // 0 and marks the play button selected.
        idle(300000);
        assertTrue(video.isCompletedState());
        assertEquals(0, ((SeekBar) player.findViewById(R.id.land_player_seek)).getProgress());
        assertTrue(player.findViewById(R.id.land_palyer_but).isSelected());
        // Back in portrait now finishes the activity.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoOfUnenrolledSubjectShowsServerMessage() throws IOException {
        MainActivity main = openPage();
        selectTab(main, 2);
        // Clears toasts from earlier steps so the wait below only sees the one from this click.
        ShadowToast.reset();
        row(videos(main), 0).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您未报名此科目，暂不能观看", ShadowToast.getTextOfLatestToast());
        // null shows the refusal started no player.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void summaryCardShowsCountsServerComputedFromAnswers() throws IOException {
        loginAs(PHONE);
        // Two answers and one collection are posted before the page loads; the summary then shows
        // 2 of 6 answered, one error, one collected and 50% accuracy, so one of the two answers
        // counts as wrong.
        call("/api/Ques/PostAnsRec", "{\"CertificateId\":\"1\",\"ChapType\":1,\"QuestionId\":\"1-1-1\",\"UserAnswer\":\"B\"}");
        call("/api/Ques/PostAnsRec", "{\"CertificateId\":\"1\",\"ChapType\":1,\"QuestionId\":\"1-1-2\",\"UserAnswer\":\"A\"}");
        call("/api/Ques/Collection", "{\"CertificateId\":\"1\",\"ChapType\":1,\"QuestionId\":\"1-1-3\"}");
        MainActivity main = openPage();
        assertEquals("企业合同管理师", text(main, R.id.item_title));
        assertEquals("已答2/6题", text(main, R.id.item_plan));
        assertEquals(2, ((ProgressBar) main.findViewById(R.id.exercises_progress)).getProgress());
        assertEquals("1", text(main, R.id.exercises_error_question_txt));
        assertEquals("1", text(main, R.id.exercises_collect_question_txt));
        assertEquals("50%", text(main, R.id.exercises_interest_rate_txt));
        RecyclerView chapters = main.findViewById(R.id.recycler_view);
        assertEquals(2, chapters.getAdapter().getItemCount());
        View first = row(chapters, 0);
        assertEquals("第一章 合同订立与审查", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("已答2/3题", ((TextView) first.findViewById(R.id.item_plan)).getText().toString());
        // Chapter one has 2 of its 3 questions answered: 2 * 100 / 3 gives 66 in integer
        // arithmetic.
        assertEquals(66, ((ProgressBar) first.findViewById(R.id.item_progress)).getProgress());
    }

    @Test
    public void shortcutsOpenTheirScreensForTheShownSubject() throws IOException {
        MainActivity main = openPage();
        main.findViewById(R.id.exercises_practice_test_layout).performClick();
        Intent test = next(main, PracticeTestActivity.class);
        assertEquals("1", test.getStringExtra("CertificateId"));
        assertEquals(60, test.getIntExtra("ExamDuration", 0));
        main.findViewById(R.id.exercises_collect_question_layout).performClick();
        // The collected-questions shortcut opens MyErrorsActivity with Type 0 and the
        // wrong-answers shortcut with Type 1.
        assertEquals(0, next(main, MyErrorsActivity.class).getIntExtra("Type", -1));
        main.findViewById(R.id.exercises_error_question_layout).performClick();
        assertEquals(1, next(main, MyErrorsActivity.class).getIntExtra("Type", -1));
        row(main.findViewById(R.id.recycler_view), 1).findViewById(R.id.item_layout).performClick();
        Intent chapter = next(main, QuestionActivity.class);
        // The second chapter row (position 1) opens its questions with ChapType 2 for the shown
        // subject.
        assertEquals(2, chapter.getIntExtra("ChapType", 0));
        assertEquals("1", chapter.getStringExtra("CertificateId"));
    }

    @Test
    public void videoCenterListsSubjectVideosAndOpensPlayer() throws IOException {
        MainActivity main = openPage();
        main.findViewById(R.id.exercises_video_center_layout).performClick();
        Intent intent = next(main, VideoCenterActivity.class);
        assertEquals("1", intent.getStringExtra("CertificateId"));
        // Built from the Intent's CertificateId, the video center loads its own list; its second
        // row is the same video c1-v2 the main page's second row opens.
        VideoCenterActivity center = Robolectric.buildActivity(VideoCenterActivity.class, intent).setup().get();
        RecyclerView list = center.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("银行合同审查要点", rowTitle(list, 1));
        row(list, 1).performClick();
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        assertEquals("c1-v2", next(center, PolyvDianBoActivity.class).getStringExtra("vid"));
    }

    @Test
    public void switchOverMarksSubjectRefusesUnenrolledAndStoresChoice() throws IOException {
        MainActivity main = openPage();
        main.findViewById(R.id.exercises_switch).performClick();
        Intent intent = next(main, SwitchOverActivity.class);
        SwitchOverActivity switcher = Robolectric.buildActivity(SwitchOverActivity.class, intent).setup().get();
        assertEquals("企业合同管理师", text(switcher, R.id.switch_title));
        RecyclerView list = switcher.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The check mark marks the current subject; other rows keep it INVISIBLE, so row layout
        // does not shift.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_image).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.item_image).getVisibility());

        // The toast is read at once, with no wait, so the refusal of the unenrolled subject is
        // shown without a server round trip.
        row(list, 2).performClick();
        assertEquals("您未报名此科目，暂不能选择", ShadowToast.getTextOfLatestToast());
        row(list, 1).performClick();
        assertEquals("企业风险管理师", text(switcher, R.id.switch_title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_image).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.item_image).getVisibility());
        // Choosing an enrolled subject updates the title, moves the mark and stores its id "2" in
        // preferences.
        assertEquals("2", new SharedPreferencesUtils(switcher).getParam("CertificateId", ""));

        switcher.findViewById(R.id.left_img_view).performClick();
        assertTrue(switcher.isFinishing());
        // The main screen picks up the stored choice only on resume, as the wait on its title
        // shows.
        mainController.pause().resume();
        waitFor(() -> text(main, R.id.item_title).equals("企业风险管理师"));
    }
}
