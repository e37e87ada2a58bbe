/*
 * Runs chapter practice end to end against the server ServerTest starts. Most tests log a phone
 * number in through loginAs, open screens with the intents the app's own rows produce, then answer
 * or collect questions in QuestionActivity. Each result is checked on later screens and, through
 * get, straight on the server. QuestionActivity shows its questions as QuestionFragments in a
 * ViewPager, and page finds one by the index stored in its "param2" argument after moving the
 * pager there. Answers and collections are saved off the main thread, so waitForServer polls an
 * endpoint until its body contains the expected part before a later screen reads it.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.banking.certification.activity.DoExerciseActivity;
import com.banking.certification.activity.LoginActivity;
import com.banking.certification.activity.MyErrorsActivity;
import com.banking.certification.activity.MyQuestionBankActivity;
import com.banking.certification.activity.QuestionActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.fragment.QuestionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Chapter practice, the answer card, collections, wrong answers and my question bank. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends ServerTest {

    /** MyQuestionBankActivity as MineFragment's 我的题库 row opens it, with its rows loaded. */
    private MyQuestionBankActivity bank() {
        // Waits only for the first row to be laid out, after which callers read rows by index.
        MyQuestionBankActivity a = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return a;
    }

    /** MyErrorsActivity as the practice page's collected (0) / wrong (1) shortcut opens it. */
    private MyErrorsActivity errors(int type) {
        // Type 0 lists collected questions and 1 lists wrong ones, both for certificate "1". There
        // is no wait here, so callers wait for the rows themselves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyErrorsActivity.class)
                .putExtra("CertificateId", "1").putExtra("Type", type);
        return Robolectric.buildActivity(MyErrorsActivity.class, intent).setup().get();
    }

    /** What the first row of my question bank starts: the first chapter of certificate 1. */
    private Intent firstChapter() {
        // Opens a fresh bank screen on each call, so the row reflects the server's current
        // progress. The returned intent is not started; open launches it.
        MyQuestionBankActivity a = bank();
        row(a, 0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private QuestionActivity open(Intent intent) {
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.readerViewPager);
        // A non-null adapter marks the questions as loaded, and callers go straight to page
        // lookups after this.
        waitFor(() -> pager.getAdapter() != null);
        return a;
    }

    private static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list.getChildAt(i).findViewById(R.id.item_layout);
    }

    /** Moves the pager to page i and returns that page's view. */
    private static View page(QuestionActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.readerViewPager);
        // Passing false moves the pager immediately, and idling then lets it attach the fragment
        // for that position.
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Compares via Integer.valueOf(i).equals, so a page whose "param2" is absent or null
            // simply does not match.
            if (f instanceof QuestionFragment && Integer.valueOf(i).equals(f.getArguments().getSerializable("param2"))) {
                return f.getView();
            }
        }
        // A page the pager has not created fails the test here instead of returning null.
        throw new AssertionError("no page " + i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String get(String path) {
        try {
            // A null body makes call send a GET, carrying the current token so per-user endpoints
            // answer for the logged-in phone.
            return call(path, null);
        } catch (IOException e) {
            // Rethrown unchecked so get can run inside a waitFor lambda, which cannot throw
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    private void waitForServer(String path, String part) {
        // Each poll sends a new request, and waitFor's ten-second limit bounds how long it
        // retries.
        waitFor(() -> get(path).contains(part));
    }

    @Test
    public void bankListsChaptersWithProgressAndOpensOne() throws IOException {
        loginAs("13800000081");
        MyQuestionBankActivity a = bank();
        assertEquals("企业合同管理师", text(row(a, 0), R.id.item_title));
        // A freshly registered user's first chapter reads 0 answered of 3.
        assertEquals("已答0/3题", text(row(a, 0), R.id.item_plan));
        row(a, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // Row index 1 starts ChapType 2, so the chapter type is the row position plus one; the
        // default 0 would show that the extra is missing.
        assertEquals(2, next.getIntExtra("ChapType", 0));
        assertEquals("1", next.getStringExtra("CertificateId"));
        QuestionActivity q = open(next);
        assertEquals("企业合同管理师第二章 合同履行与风险", text(q.getWindow().getDecorView(), R.id.title_bar_text));
        // The total label keeps its leading slash, so "/3" means three questions.
        assertEquals("/3", text(q.getWindow().getDecorView(), R.id.question_all_number_txt));
        assertEquals("借款人到期不还款，银行首先应当：", text(page(q, 0), R.id.tv_title));
    }

    @Test
    public void rightAndWrongAnswersShowInBankAndWrongList() throws IOException {
        loginAs("13800000082");
        QuestionActivity q = open(firstChapter());
        View single = page(q, 0);
        // Options are found by their 0-based index used as view id. On the single-choice page
        // option 1 is judged right, and the verdict shows at once without waiting on the server.
        single.findViewById(1).performClick();
        assertEquals("回答正确", text(single, R.id.question_answer_is_title));
        // Waits until the bank endpoint counts this answer before the judge page is used, so the
        // two saves are counted one after the other.
        waitForServer("/api/User/MyQues", "已答1/3题");
        View judge = page(q, 2);
        // Page 2 is the true/false question, and option 0 is judged wrong, so this question is the
        // one expected in the wrong list.
        judge.findViewById(0).performClick();
        assertEquals("回答错误", text(judge, R.id.question_answer_is_title));
        waitForServer("/api/User/MyQues", "已答2/3题");

        assertEquals("已答2/3题", text(row(bank(), 0), R.id.item_plan));
        MyErrorsActivity wrong = errors(1);
        RecyclerView list = wrong.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // Exactly one row appears, because the right answer on page 0 must not be listed among the
        // wrong ones.
        assertEquals(1, list.getChildCount());
        assertEquals("口头形式订立的合同一律无效。", text(row(wrong, 0), R.id.item_content));
        row(wrong, 0).performClick();
        QuestionActivity again = open(shadowOf(wrong).getNextStartedActivity());
        // Reopening from the wrong list shows the saved answer already judged wrong on page 0.
        assertEquals("回答错误", text(page(again, 0), R.id.question_answer_is_title));
    }

    @Test
    public void collectThenUncollectFromTheCollectedList() throws IOException {
        loginAs("13800000083");
        QuestionActivity q = open(firstChapter());
        page(q, 0);
        // Collecting page 0 is confirmed by toast. Page 1 is then collected, and its id 1-1-2 is
        // awaited on the server, so both are stored before the list opens.
        q.findViewById(R.id.question_collect_layout).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        page(q, 1);
        q.findViewById(R.id.question_collect_layout).performClick();
        waitForServer("/api/Ques/GetMyQues?Type=0", "1-1-2");

        MyErrorsActivity collected = errors(0);
        RecyclerView list = collected.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        row(collected, 1).performClick();
        QuestionActivity first = open(shadowOf(collected).getNextStartedActivity());
        assertEquals("银行与客户订立合同，要约生效的时间是：", text(page(first, 1), R.id.tv_title));
        first.findViewById(R.id.question_collect_layout).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        String left = get("/api/Ques/GetMyQues?Type=0");
        // After uncollecting from page 1 of this screen, the server keeps 1-1-2 and drops 1-1-1.
        assertTrue(left, left.contains("1-1-2") && !left.contains("1-1-1"));
        // With the server stopped, the next toggle fails. The layout must become clickable again
        // and the icon stay at the not-collected image, so the tap changes nothing.
        server.stop();
        first.findViewById(R.id.question_collect_layout).performClick();
        waitFor(() -> first.findViewById(R.id.question_collect_layout).isClickable());
        assertEquals(R.mipmap.icon_collect_nor, shadowOf(((ImageView) first.findViewById(R.id.question_collect_img))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refusedChapterShowsTheRefusalAndCollectIgnoresTheTap() throws IOException {
        loginAs("13800000085");
        // ChapType 9 names a chapter the server refuses, and the screen shows the refusal as a
        // toast.
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("CertificateId", "1").putExtra("ChapType", 9);
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, chapter).setup().get();
        waitFor(() -> "章节不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no question loaded, the collect tap is ignored and the layout stays clickable.
        q.findViewById(R.id.question_collect_layout).performClick();
        assertTrue(q.findViewById(R.id.question_collect_layout).isClickable());
    }

    @Test
    public void cardJumpsToAQuestionAndReopeningStartsThere() throws IOException {
        loginAs("13800000084");
        Intent chapter = firstChapter();
        QuestionActivity q = open(chapter);
        // The number label is 1-based, so pager item 2 shows "3".
        assertEquals("1", text(q.getWindow().getDecorView(), R.id.question_number_txt));
        q.findViewById(R.id.question_card_layout).performClick();
        // The card overlay shows one cell per question. Tapping a cell hides the overlay and moves
        // the pager to that question.
        View card = q.findViewById(R.id.card_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView cells = q.findViewById(R.id.recycler_view);
        waitFor(() -> cells.getChildCount() == 3);
        cells.getChildAt(2).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(2, ((ViewPager) q.findViewById(R.id.readerViewPager)).getCurrentItem());
        assertEquals("3", text(q.getWindow().getDecorView(), R.id.question_number_txt));

        // Launching the same chapter intent again lands on item 2, so the last position viewed
        // carries over to the next launch.
        QuestionActivity again = open(chapter);
        assertEquals(2, ((ViewPager) again.findViewById(R.id.readerViewPager)).getCurrentItem());
        assertEquals("3", text(again.getWindow().getDecorView(), R.id.question_number_txt));
    }

    @Test
    public void multipleChoiceIsRightOnlyWithExactlyTheAnswerLetters() throws IOException {
        loginAs("13800000085");
        QuestionActivity q = open(firstChapter());
        View multi = page(q, 1);
        ((CompoundButton) multi.findViewById(2)).setChecked(true);
        ((CompoundButton) multi.findViewById(0)).setChecked(true);
        ((CompoundButton) multi.findViewById(1)).setChecked(true);
        // The options are checked in the order C, A, B, and the server stores "ABC" as right, so
        // the answer is judged by the set of letters and not by click order.
        multi.findViewById(R.id.question_checkbox_bun).performClick();
        assertEquals("回答正确", text(multi, R.id.question_answer_is_title));
        waitForServer("/api/Ques/GetQues?CertificateId=1&ChapType=1", "\"UserAnswer\":\"ABC\",\"IsRight\":true");

        // Chapter 2 is opened directly. Checking only A and B on its page 1 is judged wrong, and
        // that question, 1-2-2, then appears in the wrong list.
        QuestionActivity other = open(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("CertificateId", "1").putExtra("ChapType", 2));
        View partial = page(other, 1);
        ((CompoundButton) partial.findViewById(0)).setChecked(true);
        ((CompoundButton) partial.findViewById(1)).setChecked(true);
        partial.findViewById(R.id.question_checkbox_bun).performClick();
        assertEquals("回答错误", text(partial, R.id.question_answer_is_title));
        waitForServer("/api/Ques/GetMyQues?Type=1", "1-2-2");
    }

    @Test
    public void unknownTokenLogsOut() {
        // A token the server does not know, with the state set to logged in, is what the first
        // request of this screen carries.
        Const.TOKEN = "gone";
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuestionActivity.class).putExtra("CertificateId", "1").putExtra("ChapType", 1)).setup().get();
        // The screen finishes and starts LoginActivity, and the stored login is cleared, leaving
        // an empty token and NOLOGIN.
        waitFor(q::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Const.TOKEN);
        assertEquals(Const.LoginStateEnum.NOLOGIN, Const.LoginState);
    }

    @Test
    public void doExerciseOpensAndReturns() {
        // No server reply is awaited, so the title and the back button must work straight after
        // setup.
        DoExerciseActivity a = Robolectric.buildActivity(DoExerciseActivity.class).setup().get();
        assertEquals("刷题", text(a.getWindow().getDecorView(), R.id.title_bar_text));
        a.findViewById(R.id.left_img_view).performClick();
        assertTrue(a.isFinishing());
    }
}
