/*
 * Drives the exam centre, exam details, the mock test screens and the result page in Robolectric
 * against the test server's certificate 1 data. page waits for the pager fragment at a position,
 * and choose and tick tap options on that page. idle advances the main looper's clock to cover
 * auto-advance delays and countdowns. The scores asserted below follow from the answer key in the
 * class comment, one point per correct question. next peeks before popping, so it can wait for
 * starts that follow a server answer.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.banking.certification.activity.CeshiActivity;
import com.banking.certification.activity.ExamDetailsActivity;
import com.banking.certification.activity.PracticeTestActivity;
import com.banking.certification.activity.TestEndActivity;
import com.banking.certification.adapter.TestCenterAdapter;
import com.banking.certification.fragment.TestCenterFragment;
import com.banking.certification.httpinfo.TestCenterInfo;
import com.banking.certification.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * Exam centre, online exam start, mock test (PracticeTestActivity and its twin CeshiActivity), result page.
 * Mock questions of certificate 1 in order: single (B), multiple (ABC), true/false (B), single (B), multiple (ABC), true/false (A).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends ServerTest {

    private static final String PHONE = "13800007777";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds the extras that the test screens and the result page read. Type 1 is what the online
     * exam start passes, Type 0 is used for mock runs, and the result page hides its retake button
     * for Type 1.
     */
    private static Intent extras(Class<?> cls, String certId, int type, int duration) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("CertificateId", certId)
                .putExtra("Type", type).putExtra("ExamDuration", duration);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the activity starts, once the server has answered. */
    private static Intent next(Activity a, Class<?> expected) {
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume what the
        // following get returns.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The question page at position (loaded from GetMocks). */
    private static View page(AppCompatActivity a, int position) {
        // Pages arrive asynchronously from GetMocks, so this waits until the pager has added the
        // fragment under the tag FragmentPagerAdapter assigns: android:switcher, the pager's id
        // and the position.
        waitFor(() -> a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.readerViewPager + ":" + position) != null);
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.readerViewPager + ":" + position).getView();
    }

    /** Picks option index on a single-choice or true/false page. */
    private static void choose(AppCompatActivity a, int position, int option) {
        ((ViewGroup) page(a, position).findViewById(R.id.rg_options)).getChildAt(option).performClick();
    }

    /** Ticks the options of a multiple-choice page and confirms. */
    private static void tick(AppCompatActivity a, int position, int... options) {
        // Options are tapped by child index, 0 for A; the answer is not taken until the confirm
        // button is pressed.
        View page = page(a, position);
        for (int option : options) {
            ((ViewGroup) page.findViewById(R.id.check_options)).getChildAt(option).performClick();
        }
        page.findViewById(R.id.question_checkbox_bun).performClick();
    }

    private MainActivity main() throws IOException {
        loginAs(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity.isLoading is polled until the main screen's first load ends.
        waitFor(() -> !MainActivity.isLoading);
        return main;
    }

    @Test
    public void examCentreOpensStartedExamWhoseStartOpensOnlineExam() throws IOException {
        MainActivity main = main();
        // This tab shows the exam centre; its fragment has no known tag, so it is found by type
        // among the manager's fragments.
        main.findViewById(R.id.up_img_dwtext_layout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TestCenterFragment) list = f.getView();
        }
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The server lists three exams; the short idle lets the rows be laid out so their view
        // holders exist.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        idle(100);
        View open = rows.findViewHolderForAdapterPosition(0).itemView;
        View later = rows.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 has started and row 1 has not, and that decides whether a tap opens the details or
        // only shows a toast.
        assertEquals("已开始", ((TextView) open.findViewById(R.id.item_status)).getText().toString());
        assertEquals("未开始", ((TextView) later.findViewById(R.id.item_status)).getText().toString());

        open.performClick();
        Intent details = next(main, ExamDetailsActivity.class);
        later.performClick();
        assertEquals("考试尚未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ExamDetailsActivity exam = open(ExamDetailsActivity.class, details);
        assertEquals("企业合同管理师在线考试（第二期）", text(exam, R.id.exam_title));
        assertEquals("30分钟", text(exam, R.id.exam_duration_txt));
        exam.findViewById(R.id.exam_start_txt).performClick();
        // Starting passes on certificate 1, Type 1 and the 30-minute duration, and closes the
        // details screen.
        Bundle start = next(exam, PracticeTestActivity.class).getExtras();
        assertEquals("1", start.getString("CertificateId"));
        assertEquals(1, start.getInt("Type"));
        assertEquals(30, start.getInt("ExamDuration"));
        assertTrue(exam.isFinishing());

        // Adding a header gives position 0 the header's view type, so creating a holder for it
        // returns the header view itself.
        View header = new View(main);
        ((TestCenterAdapter) rows.getAdapter()).addHeaderView(header);
        ((TestCenterAdapter) rows.getAdapter()).addFooterView(new View(main));
        assertSame(header, rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0)).itemView);
    }

    @Test
    public void onlineExamOutsideItsWindowIsRefused() throws IOException {
        loginAs(PHONE);
        // Exam 1 in the server's list is the one not yet started; its data is passed in the form
        // the details screen expects.
        TestCenterInfo exams = JsonUtils.fromJson(call("/api/Cert/GetExams", null), TestCenterInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class)
                .putExtra("data", exams.getData().get(1));
        ExamDetailsActivity exam = open(ExamDetailsActivity.class, intent);
        // Start asks the server, which refuses outside the exam window; the screen shows a toast,
        // stays open and starts nothing.
        exam.findViewById(R.id.exam_start_txt).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("考试尚未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertFalse(exam.isFinishing());
    }

    @Test
    public void mockTestFromVideoCentreIsScoredAndTheResultShowsTheRecordedScore() throws IOException {
        MainActivity main = main();
        main.findViewById(R.id.up_img_dwtext_tv).performClick();
        // The tapped layout may not respond right after the tab switch, so it is tapped until a
        // start is queued.
        waitFor(() -> {
            main.findViewById(R.id.exercises_practice_test_layout).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        PracticeTestActivity test = open(PracticeTestActivity.class, next(main, PracticeTestActivity.class));
        choose(test, 0, 1);          // right
        idle(500);                   // moves on by itself
        tick(test, 1, 0, 1);         // wrong
        idle(500);
        choose(test, 2, 1);          // right
        idle(500);
        // Three answers with auto-advance leave the pager on question 4 of 6.
        assertEquals("4", text(test, R.id.practice_number_txt));
        assertEquals("/6", text(test, R.id.practice_all_number_txt));

        test.findViewById(R.id.practice_submit_txt).performClick();
        // Submitting asks for confirmation in a dialog, and its text_right view confirms.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_right).performClick();
        Intent result = next(test, TestEndActivity.class);
        // Questions 1 and 3 are right and question 2 is wrong (AB against ABC), so the score is 2.
        assertEquals(2, result.getIntExtra("Score", -1));

        TestEndActivity end = open(TestEndActivity.class, result);
        // The best score arrives from the server later, so the wait is on that field; after it,
        // grade and best both read 2.
        waitFor(() -> !text(end, R.id.test_best_txt).isEmpty());
        assertEquals("2", text(end, R.id.test_grade));
        assertEquals("2", text(end, R.id.test_best_txt));
        // The name shown is 用户 followed by the last four digits of PHONE, 7777.
        assertEquals("用户7777", text(end, R.id.test_name));
    }

    @Test
    public void countdownEndSubmitsTheAnswersGiven() throws IOException {
        loginAs(PHONE);
        PracticeTestActivity test = open(PracticeTestActivity.class, extras(PracticeTestActivity.class, "1", 0, 30));
        choose(test, 0, 1);
        // After 29 of the 30 minutes nothing has been started; the last minute ends the countdown,
        // which submits the answers given.
        idle(Duration.ofMinutes(29).toMillis());
        assertNull(shadowOf(test).peekNextStartedActivity());
        idle(Duration.ofMinutes(1).toMillis());
        assertEquals("考试时间结束", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", text(test, R.id.practice_count_down_txt));
        // Only question 1 was answered, correctly with B, so the score is 1.
        assertEquals(1, next(test, TestEndActivity.class).getIntExtra("Score", -1));
    }

    @Test
    public void answerCardMarksAnsweredQuestionsAndJumpsToTheChosenOne() throws IOException {
        loginAs(PHONE);
        PracticeTestActivity test = open(PracticeTestActivity.class, extras(PracticeTestActivity.class, "1", 0, 30));
        RecyclerView card = test.findViewById(R.id.recycler_view);
        // Waits for the first page so the card has questions to show.
        page(test, 0);
        test.findViewById(R.id.practice_card_layout).performClick();
        idle(100);
        // Tapping the card view closes the card without choosing a question.
        test.findViewById(R.id.card_view).performClick();   // closed again unanswered
        // Option A is wrong for question 1, yet the card still marks the question as answered.
        choose(test, 0, 0);
        idle(500);
        test.findViewById(R.id.practice_card_layout).performClick();
        assertEquals(View.VISIBLE, test.findViewById(R.id.card_layout).getVisibility());
        idle(100);
        // Answered and unanswered numbers differ only in text colour; question 3 is still
        // unanswered.
        assertEquals(0xFF6495ED, ((TextView) card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_id)).getCurrentTextColor());
        assertEquals(0xFFB3AFAF, ((TextView) card.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_id)).getCurrentTextColor());
        // Choosing the fifth entry closes the card, brings back the bottom bar and moves the pager
        // to position 4, whose counter reads 5 because it counts from 1.
        card.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(View.GONE, test.findViewById(R.id.card_layout).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.practice_bottom_layout).getVisibility());
        assertEquals(4, ((ViewPager) test.findViewById(R.id.readerViewPager)).getCurrentItem());
        assertEquals("5", text(test, R.id.practice_number_txt));
    }

    @Test
    public void resultPageRetakesTheMockTestOrCloses() throws IOException {
        loginAs(PHONE);
        // The score comes in as an extra, while the best score comes from the server.
        Intent intent = extras(TestEndActivity.class, "1", 0, 30).putExtra("Score", 3);
        TestEndActivity end = open(TestEndActivity.class, intent);
        // Retake restarts the mock test with the same certificate, type and duration, and closes
        // the result page.
        end.findViewById(R.id.test_again_txt).performClick();
        Bundle again = next(end, PracticeTestActivity.class).getExtras();
        assertEquals("1", again.getString("CertificateId"));
        assertEquals(0, again.getInt("Type"));
        assertEquals(30, again.getInt("ExamDuration"));
        assertTrue(end.isFinishing());

        // For Type 1 the retake button is hidden, and the over button just closes the page.
        TestEndActivity online = open(TestEndActivity.class, extras(TestEndActivity.class, "1", 1, 30));
        assertEquals(View.GONE, online.findViewById(R.id.test_again_txt).getVisibility());
        online.findViewById(R.id.test_over_txt).performClick();
        assertTrue(online.isFinishing());

        // With the error page served, the result page's request ends in the data error toast.
        serveErrorPage();
        open(TestEndActivity.class, intent);
        waitFor(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** CeshiActivity is started by no code; it is opened with the extras its initParameter reads. */
    @Test
    public void ceshiExamCountsEachQuestionByItsLastAnswerAndHandsTheExamOn() throws IOException {
        loginAs(PHONE);
        CeshiActivity test = open(CeshiActivity.class, extras(CeshiActivity.class, "1", 0, 30));
        choose(test, 0, 1);                                  // right
        choose(test, 0, 0);                                  // changed to wrong
        choose(test, 0, 1);                                  // right again
        ((ViewPager) test.findViewById(R.id.readerViewPager)).setCurrentItem(1);
        tick(test, 1, 0, 1, 2);                              // right
        // The repeated confirm shows that a question is counted once, by its last answer.
        page(test, 1).findViewById(R.id.question_checkbox_bun).performClick();   // confirmed again
        test.findViewById(R.id.practice_submit_txt).performClick();
        Intent result = next(test, TestEndActivity.class);
        // Question 1 ends on B and question 2 on ABC, both right, so the score is 2; the
        // certificate and duration extras are passed on unchanged.
        assertEquals(2, result.getIntExtra("Score", -1));
        assertEquals("1", result.getStringExtra("CertificateId"));
        assertEquals(30, result.getIntExtra("ExamDuration", -1));
    }
}
