/*
 * Runs a timed exam screen: it reads the certificate id, exam mode and duration from the launch
 * bundle, fetches the question list over HTTP, and shows one question per ViewPager page beside a
 * six-column answer card grid. Each question fragment reports answers back through modifyQuestion,
 * which records chosen and correct answers by question id and advances the pager after a short
 * delay. Either the countdown finishing or a confirmed submit scores the recorded answers and
 * posts them with setTestData. On success setTestData opens TestEndActivity and closes this
 * screen.
 */
package com.banking.certification.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.TopicNewAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.fragment.PracticeTestFragment;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.question.view.QuestionViewPager;
import com.banking.certification.utils.AppUtils;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.OnDialogClickerListener;
import com.banking.certification.utils.PeterTimeCountRefresh;
import com.banking.certification.utils.ShowDialog;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 模拟考试
 */
public class PracticeTestActivity extends BaseActivity implements PracticeTestFragment.OnModifyQuestionListener, View.OnClickListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.practice_number_txt)
    TextView practiceNumberTxt;
    @BindView(R.id.practice_all_number_txt)
    TextView practiceAllNumberTxt;
    @BindView(R.id.practice_head_layout)
    AutoLinearLayout practiceHeadLayout;
    @BindView(R.id.readerViewPager)
    QuestionViewPager readerViewPager;
    @BindView(R.id.practice_count_down_txt)
    TextView practiceCountDownTxt;
    @BindView(R.id.practice_submit_txt)
    TextView practiceSubmitTxt;
    @BindView(R.id.card_layout)
    AutoLinearLayout cardLayout;
    @BindView(R.id.practice_bottom_layout)
    AutoLinearLayout practiceBottomLayout;
    @BindView(R.id.card_view)
    View cardView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.practice_card_layout)
    AutoLinearLayout practiceCardLayout;
    private String certificateId;
    private int examDuration;
    private PeterTimeCountRefresh timer;
    private TopicNewAdapter topicAdapter;
    /**
     * Besides choosing the title in doBusiness, this value is posted with the result and passed on
     * to TestEndActivity.
     */
    private int type;  //0:模拟考试，1：在线考试
    /**
     * Index of the page last selected in the pager, set in onPageSelected.
     */
    private int curPosition;
    /**
     * Always equal to curPosition after a page change. The delayed auto-advance in modifyQuestion
     * and the answer card scroll both read this value.
     */
    private int prePosition;
    private QuestionNewInfo questionInfo;
    /**
     * Count of recorded answers that match the correct answer. Each submit path resets it to zero
     * and recounts it, and setTestData reads it back when building the result bundle.
     */
    private int grade = 0;
    /**
     * Maps question id to chosen answer id, and only answered questions appear. Insertion order is
     * kept, so the submitted JSON lists questions in the order they were first answered; answering
     * again replaces the value but keeps its place.
     */
    Map<String, String> chosenAnswers = new LinkedHashMap<>();
    /**
     * Maps question id to the correct answer copied from the question data when it was answered.
     * It therefore holds exactly the same keys as chosenAnswers.
     */
    Map<String, String> correctAnswers = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_test;
    }

    @Override
    public void initParameter(Bundle parment) {
        // A null bundle or missing keys leave the defaults. That means a null certificateId, type
        // 0 (mock exam title) and examDuration 0, so the countdown starts from zero.
        if (null != parment) {
            certificateId = parment.getString("CertificateId");
            type = parment.getInt("Type");
            examDuration = parment.getInt("ExamDuration");
        }
    }

    private int heightPixels;

    @Override
    public void initView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        heightPixels = dm.heightPixels;

        // Views are bound before getListData starts the request, because its success handler
        // writes into the bound text views, grid and pager.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        getListData();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Any type other than 0 gets the online exam title, not only 1.
        if (type == 0) {
            titleBarView.setTitleBarText("模拟考试");
        } else {
            titleBarView.setTitleBarText("在线考试");
        }
        titleBarView.setLeftImageOnClickListerner(this);

        practiceSubmitTxt.setOnClickListener(this);
        practiceCardLayout.setOnClickListener(this);
        cardView.setOnClickListener(this);

        //设置倒计时
        timer = new PeterTimeCountRefresh(1000 * 60 * (examDuration), 1000);
        // Each tick writes the remaining time, formatted by AppUtils.timeConversion, into the
        // countdown text. The timer built above spans examDuration minutes with a 1000 ms tick;
        // for example, a duration of 90 gives 1000 * 60 * 90 = 5,400,000 ms.
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                practiceCountDownTxt.setText(AppUtils.timeConversion(millisUntilFinished));
            }
        });

        // When time runs out, the answers are scored and submitted without the confirmation
        // dialog. Scoring counts matches among answered questions only: with chosen {q1: A, q2: B}
        // and correct {q1: A, q2: C}, the grade is 1. A null on either side is compared as an
        // empty string.
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {

            @Override
            public void onTimerFinish() {
                ToastUtils.showToast(PracticeTestActivity.this, "考试时间结束");
                practiceCountDownTxt.setText("00:00:00");
                grade = 0;
                for (Map.Entry<String, String> entry : chosenAnswers.entrySet()) {
                    String chosenAnswer = entry.getValue() == null ? "" : entry.getValue();
                    String correctAnswer = correctAnswers.get(entry.getKey()) == null ? "" : correctAnswers.get(entry.getKey());
                    if (chosenAnswer.equals(correctAnswer)) {
                        grade++;
                    }
                }
                Gson gson = new Gson();
                String answerjson = gson.toJson(chosenAnswers);
                //提交答案
                setTestData(answerjson, grade);
            }
        });

        timer.start();   //倒计时开始

        // The adapter is created here but only attached to the RecyclerView once getListData
        // receives questions. Tapping a cell closes the card and jumps the pager to that question.
        topicAdapter = new TopicNewAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        topicAdapter.setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View view, int mPosition) {
                cardLayout.setVisibility(View.GONE);
                practiceBottomLayout.setVisibility(View.VISIBLE);
                readerViewPager.setCurrentItem(mPosition);
            }
        });
    }


    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (view == cardView) {
            cardLayout.setVisibility(View.GONE);
            practiceBottomLayout.setVisibility(View.VISIBLE);
        } else if (view == practiceCardLayout) {
            practiceBottomLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            recyclerView.smoothScrollToPosition(prePosition);
        } else if (view == practiceSubmitTxt) {
            ShowDialog.setDialog(this, this, "", "请您再次确认，是否提交试卷！",
                    "取消", "确认", new OnDialogClickerListener() {
                        @Override
                        public void onRightClick(View view, AlertDialog dialog) {
                            // Confirming scores exactly as the timer finish does and then submits.
                            // The dialog is dismissed once setTestData returns, not when the
                            // server answers.
                            grade = 0;
                            for (Map.Entry<String, String> entry : chosenAnswers.entrySet()) {
                                String chosenAnswer = entry.getValue() == null ? "" : entry.getValue();
                                String correctAnswer = correctAnswers.get(entry.getKey()) == null ? "" : correctAnswers.get(entry.getKey());
                                if (chosenAnswer.equals(correctAnswer)) {
                                    grade++;
                                }
                            }
                            Gson gson = new Gson();
                            String answerjson = gson.toJson(chosenAnswers);
                            //提交答案
                            setTestData(answerjson, grade);
                            dialog.dismiss();
                        }

                        @Override
                        public void onLeftClick(View view, AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });

        }
    }

    /**
     * Called only from the success path of getListData, because both adapter methods read
     * questionInfo.getData(). Each page is a PracticeTestFragment for one question, built with its
     * index, and it reports answers back to this activity.
     */
    private void initReadViewPager() {
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PracticeTestFragment practiceTestFragment = PracticeTestFragment.newInstance(questionInfo.getData().get(position), position);
                practiceTestFragment.setModifyQuestionListener(PracticeTestActivity.this);
                return practiceTestFragment;
            }

            @Override
            public int getCount() {
                return questionInfo.getData().size();
            }

            // Left empty so that pages scrolled out of range are not detached by the adapter's
            // default handling.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based question number next to the "/N" total; for example, page 0
                // reads 1. It also passes the index to the grid adapter.
                practiceNumberTxt.setText("" + (position + 1));
                curPosition = position;
                prePosition = curPosition;
                topicAdapter.notifyCurPosition(curPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void modifyQuestion(QuestionNewInfo.DataBean dataBean, String questionId, String answerId, boolean isMutil, boolean nextStep, int singleQuestionPostion) {
        correctAnswers.put(questionId, dataBean.getAnswer());
        chosenAnswers.put(questionId, answerId);
        topicAdapter.notifyItemChanged(singleQuestionPostion);
        Handler handler = new Handler();
        Runnable run = new Runnable() {
            public void run() {
                // 仍停留在作答的题目上时自动翻到下一题
                if (singleQuestionPostion == prePosition) {
                    nextQuestion();
                }
            }
        };
        handler.postDelayed(run, 500);
    }

    /**
     * 下一题
     */
    private synchronized void nextQuestion() {
        // Moves one page forward. On the last question, ViewPager clamps the index to the final
        // page, so the pager stays where it is.
        int currentItem = readerViewPager.getCurrentItem() + 1;
        if (currentItem < 0)
            currentItem = 0;
        readerViewPager.setCurrentItem(currentItem);
    }

    /**
     * Requests the question set for certificateId. Code 10000 with data fills the "/N" total, grid
     * and pager, while 10000 with null data does nothing. Code 401 shows the message, opens
     * LoginActivity and logs out, and any other code only shows the message. A null parse result
     * shows a data error toast.
     */
    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String results) {
                questionInfo = JsonUtils.fromJson(results, QuestionNewInfo.class);
                if (questionInfo == null) {
                    ToastUtils.showToast(PracticeTestActivity.this, "数据异常");
                    return;
                }
                if (questionInfo.getCode() == 10000) {
                    if (questionInfo.getData() == null) {
                        return;
                    }
                    practiceAllNumberTxt.setText("/" + questionInfo.getData().size());
                    topicAdapter.setDatas(questionInfo.getData());
                    recyclerView.setAdapter(topicAdapter);
                    initReadViewPager();
                } else if (questionInfo.getCode() == 401) {
                    ToastUtils.showToast(PracticeTestActivity.this, questionInfo.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(PracticeTestActivity.this, questionInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorInfo) {
                ToastUtils.showToast(PracticeTestActivity.this, errorInfo);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetMocks") + "?cid=" + certificateId, null, null);
    }


    /**
     * 提交答案
     */
    private void setTestData(String data, int grade) {
        // Posts the certificate id, exam type, the grade parameter as Point and the answer JSON.
        // The handler is set on the OkHttpUtils instance before the request is sent from it.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String results) {
                PublicInfo publicInfo = JsonUtils.fromJson(results, PublicInfo.class);
                if (publicInfo == null) {
                    ToastUtils.showToast(PracticeTestActivity.this, "数据异常");
                    return;
                }
                // On success the exam mode, score, certificate id and duration go to
                // TestEndActivity and this screen closes. Score is read from the grade field,
                // which both callers set to the same value they pass in. Any other code keeps the
                // user here with the server message.
                if (publicInfo.getCode() == 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", type);
                    bundle.putInt("Score", PracticeTestActivity.this.grade);
                    bundle.putString("CertificateId", certificateId);
                    bundle.putInt("ExamDuration", examDuration);
                    startActivity(TestEndActivity.class, bundle, true);
                    activityFinish(true);
                } else {
                    ToastUtils.showToast(PracticeTestActivity.this, publicInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorInfo) {
                ToastUtils.showToast(PracticeTestActivity.this, errorInfo);
            }
        });

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("CertificateId", certificateId);
        mapParams.put("Type", type);
        mapParams.put("Point", grade);
        mapParams.put("AnswerJson", data);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/PostExamRec"), mapParams, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the screen being destroyed before doBusiness created the timer.
        if (null != timer)
            timer.cancel();
    }
}
