/*
 * Runs a timed exam screen: it fetches a certificate's question list, shows one question per
 * ViewPager page with a six-column answer-card grid, tracks the chosen answers and a running
 * score, and posts both on submit. initParameter reads the certificate id, type and duration,
 * initView binds views and starts the GET request, and doBusiness sets the title, click listeners,
 * countdown and grid adapter. When the questions arrive, the callback fills the grid and builds
 * the pager. Its pages report each answer through modifyQuestion, which keeps chosenAnswers and
 * grade in step.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.banking.certification.fragment.CeshiActivityFragment;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.question.view.QuestionViewPager;
import com.banking.certification.utils.AppUtils;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.PeterTimeCountRefresh;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CeshiActivity extends BaseActivity implements CeshiActivityFragment.OnModifyQuestionListener, View.OnClickListener {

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

    /**
     * Sent as the cid query parameter for the question list, and again with the submitted results
     * and in the end-screen bundle.
     */
    private String certificateId;
    /**
     * 0 selects the mock-exam title and any other value selects the online-exam title; it is also
     * posted and forwarded unchanged.
     */
    private int type;
    /**
     * Set only by the list callback; the pager adapter and modifyQuestion read its data list.
     */
    private QuestionNewInfo questionInfo;
    /**
     * Exam length in minutes from the ExamDuration extra; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int examDuration;
    private PeterTimeCountRefresh timer;
    private int heightPixels;
    private TopicNewAdapter topicAdapter;
    private int curPosition;
    /**
     * Holds the last selected page index; opening the answer card scrolls the grid to it.
     */
    private int prePosition;


    /**
     * Number of questions currently counted as correct; modifyQuestion raises and lowers it, and
     * it is posted as Point and forwarded as Score.
     */
    private int grade=0;

    /**
     * Maps question id to chosen answer id. Insertion order is kept, and a changed answer is
     * removed and re-added, so the submitted JSON lists answers in the order they were last set.
     */
    Map<String,String> chosenAnswers=new LinkedHashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.ceshi_layout;
    }

    @Override
    public void initParameter(Bundle parameter) {
        if (parameter != null) {
            this.certificateId = parameter.getString("CertificateId");
            this.type = (parameter.getInt("Type"));
            this.examDuration = parameter.getInt("ExamDuration");
        }
    }

    @Override
    public void initView(View view) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        heightPixels = outMetrics.heightPixels;
        // Views must be bound before getListData, whose callback writes into practiceAllNumberTxt
        // and recyclerView.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        getListData();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        if (type ==0){
            titleBarView.setTitleBarText("模拟考试");
        }else {
            titleBarView.setTitleBarText("在线考试");
        }
        titleBarView.setLeftImageOnClickListerner(this);
        practiceSubmitTxt.setOnClickListener(this);
        practiceCardLayout.setOnClickListener(this);
        cardView.setOnClickListener(this);
        /**
         *   倒计时
         */
        timer = new PeterTimeCountRefresh(examDuration*1000 * 60, 1000);
        // The countdown is examDuration minutes in milliseconds with a one-second tick; 30 minutes
        // gives 30*1000*60 = 1,800,000 ms, and each tick shows the remaining time formatted by
        // AppUtils.formatTime.
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                practiceCountDownTxt.setText(AppUtils.formatTime(millisUntilFinished));
            }
        });
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                // The finish listener only resets the label; results are posted from the submit
                // click.
                practiceCountDownTxt.setText("00:00");
            }
        });
        timer.start();

        // Six cards per row, so 30 questions fill five rows.
        GridLayoutManager layoutManager=new GridLayoutManager(this, 6);
        topicAdapter = new TopicNewAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        /**
         *     点击卡子切换
         */
        topicAdapter.setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping a card hides the grid, restores the bottom bar and moves the pager to
                // that question, which fires onPageSelected when the page differs from the current
                // one.
                cardLayout.setVisibility(View.GONE);
                practiceBottomLayout.setVisibility(View.VISIBLE);
                readerViewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // The card view and the card button switch between the answer grid and the bottom bar,
        // hiding one as they show the other.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.card_view:
                cardLayout.setVisibility(View.GONE);
                practiceBottomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.practice_card_layout:
                practiceBottomLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.VISIBLE);
                // Brings the card of the last selected question into view.
                recyclerView.smoothScrollToPosition(prePosition);
                break;
            case R.id.practice_submit_txt:
                // Serializes every answer recorded so far; questions never answered do not appear
                // in the JSON.
                setTestData(new Gson().toJson(chosenAnswers));
                break;
        }
    }


    private void initReadViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        // Pages are built on demand from questionInfo, so this runs only after the data has
        // arrived.
        readerViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                CeshiActivityFragment fragment = CeshiActivityFragment.newInstance(questionInfo.getData().get(position), position);
                // The activity registers as listener on every page, so answers from any page reach
                // modifyQuestion.
                fragment.setModifyQuestionListener(CeshiActivity.this);
                return fragment;
            }

            @Override
            public int getCount() {
                return questionInfo.getData().size();
            }

            // Because super is not called, visited pages are never removed from the container.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are kept instead of being destroyed
            }
        });
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based number, so page 0 displays 1.
                practiceNumberTxt.setText((position + 1) + "");
                curPosition = position;
                prePosition = curPosition;
                // Tells the grid which card is current.
                topicAdapter.notifyCurPosition(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 修改回答结果
     *
     * @param isLastQuestion 是否是最后一题
     */
    @Override
    public void modifyQuestion(String questionId, String answerId, boolean isCorrectAnswer, boolean isLastQuestion, int position) {
        // position indexes the same data list that backs the pager.
        QuestionNewInfo.DataBean dataBean = questionInfo.getData().get(position);
        // Looks for an earlier answer to this question; if that answer matched the stored correct
        // answer, its point is taken back. Example: a correct first answer gives grade 1, and
        // changing it to a wrong one drops grade to 0 with nothing added.
        for (Map.Entry<String, String> entry : chosenAnswers.entrySet()) {
            if(entry.getKey().equals(questionId)){

                if (entry.getValue().equals(dataBean.getAnswer())) {
                    grade-=1;
                }

                // Breaking right after the removal ends the iteration before the changed map is
                // read again; the re-put below then places the key last.
                chosenAnswers.remove(entry.getKey());
                break;
            }
        }


        // Credit for the new answer comes from the page's isCorrectAnswer flag, while the check
        // above compares with dataBean.getAnswer().
        if (isCorrectAnswer) {
            grade+=1;
        }
        chosenAnswers.put(questionId,answerId);
        // Redraws only this question's card in the grid.
        topicAdapter.notifyItemChanged(position);
    }






    /**
     * 切换下一题
     */
    private synchronized void nextQuestion() {
        int curItem = readerViewPager.getCurrentItem();
        int nextItem = curItem + 1;
        if (nextItem < 0) {
            nextItem = 0;
        }
        readerViewPager.setCurrentItem(nextItem);
    }


    /**
     * 获取数据
     */
    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        /**
         * 设置回调
         */
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultJson) {
                // A null parse result is reported as a data error. For code 10000 with a data
                // list, the count label, grid and pager are filled in that order, and a null list
                // returns without a message. Any other code shows the server message.
                questionInfo = JsonUtils.fromJson(resultJson, QuestionNewInfo.class);
                if (questionInfo == null) {
                    ToastUtils.showToast(CeshiActivity.this, "数据异常");
                } else {
                    if (questionInfo.getCode() == 10000) {
                        if (questionInfo.getData() == null) {
                            return;
                        }
                        // Shows the total after the current number, e.g. /50 for fifty questions.
                        practiceAllNumberTxt.setText("/" + questionInfo.getData().size() + "");

                        topicAdapter.setDatas(questionInfo.getData());
                        recyclerView.setAdapter(topicAdapter);

                        // The pager is built after the grid adapter has its data, because
                        // onPageSelected calls topicAdapter.
                        initReadViewPager();
                    } else {
                        ToastUtils.showToast(CeshiActivity.this, questionInfo.getMessage());
                    }
                }
            }

            @Override
            public void callErrorBack(String errorMessage) {
                ToastUtils.showToast(CeshiActivity.this, errorMessage);
            }
        });
        StringBuilder urlSb = new StringBuilder();
        urlSb. append(Const.getHttpUrl("/api/Ques/GetMocks"));
        // The certificate id is appended to the GetMocks path as the cid query parameter.
        urlSb.append("?cid=" + certificateId);
        // The callback was set above before the request is sent, so the response reaches that
        // handler.
        okHttpUtils.requestDataFromeGet(urlSb.toString(), null, null);
    }


    private void setTestData(String results) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultJson) {
                PublicInfo publicInfo = JsonUtils.fromJson(resultJson, PublicInfo.class);
                if (publicInfo == null) {
                    ToastUtils.showToast(CeshiActivity.this, "数据异常");
                } else {
                    // On code 10000 the result screen opens with the same keys that initParameter
                    // reads, plus Score, and this activity finishes.
                    if (publicInfo.getCode() == 10000) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Type", type);
                        bundle.putInt("Score", grade);
                        bundle.putString("CertificateId", certificateId);
                        bundle.putInt("ExamDuration", examDuration);
                        startActivity(TestEndActivity.class, bundle, true);
                        activityFinish(true);
                    } else {
                        ToastUtils.showToast(CeshiActivity.this, publicInfo.getMessage());
                    }
                }
            }

            @Override
            public void callErrorBack(String errorMessage) {
                ToastUtils.showToast(CeshiActivity.this, errorMessage);
            }
        });
        // Point carries grade at the moment of submission, and AnswerJson carries the serialized
        // chosenAnswers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CertificateId", certificateId);
        map.put("Type", type);
        map.put("Point", grade);
        map.put("AnswerJson", results);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/PostExamRec"), map, null);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created only in doBusiness, so it can still be null here; cancelling stops
        // ticks that would otherwise keep writing to the label.
        if (timer != null) {
            timer.cancel();
        }
    }
}
