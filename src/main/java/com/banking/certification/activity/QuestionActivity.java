/*
 * Shows a chapter's questions one per page in a swiping pager, with a counter, a collect toggle
 * and a six-column answer card for jumping to any question. The list either arrives in the start
 * extras, opening at the given position, or is fetched from the server for the certificate and
 * chapter, opening at the page index last saved in shared preferences. Both paths end in
 * setAdapter, which fills the card grid and then the pager, whose page-change listener keeps
 * curPosition, the counter, the collect icon, the card highlight and the saved index in step.
 * Collecting flips the icon at once and confirms or restores it when the reply arrives.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.TopicNewAdapter;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.fragment.QuestionFragment;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.question.view.QuestionViewPager;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.TopicCardDialog;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

public class QuestionActivity extends BaseActivity implements QuestionFragment.OnModifyQuestionListener, View.OnClickListener, TopicCardDialog.OnSelectListener {

    /**
     * These view fields are filled by the companion binder when ButterKnife.bind runs in initView,
     * and they stay null before that.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    AutoLinearLayout questionCardLayout;
    AutoLinearLayout questionCollectLayout;
    ImageView questionCollectImg;
    ImageView questionCardImg;
    TextView questionNumberTxt;
    TextView questionAllNumberTxt;
    QuestionViewPager readerViewPager;
    View cardView;
    AutoLinearLayout cardLayout;
    RecyclerView recyclerView;

    private TopicNewAdapter topicAdapter;
    private int heightPixels;
    private int chapType;
    private int certificateAnswerNumber;
    private String certificateId;
    private String chapTitle;

    private QuestionNewInfo questionInfo;
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Holds the index of the question on screen and starts at 0. onPageSelected and onSelect move
     * it, and the collect code reads it.
     */
    private int curPosition = 0;
    private int prePosition = 0;
    private int questionNumber = 0;
    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parms) {
        // With no extras, every value keeps its default and questionInfo stays null, so doBusiness
        // loads the list from the server.
        if (parms != null) {
            chapType = parms.getInt("ChapType");
            certificateId = parms.getString("CertificateId");
            chapTitle = parms.getString("ChapTitle");
            position = parms.getInt("Position");
            questionInfo = (QuestionNewInfo) parms.getSerializable("questionData");
        }
    }

    @Override
    public void initView(View view) {
        // Holds the saved page index, which doBusiness reads and every page change writes.
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        heightPixels = outMetrics.heightPixels;
        // Fills the view fields through the binder. doBusiness and setAdapter dereference them, so
        // this must run before either.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText(chapTitle);
        titleBarView.setLeftImageOnClickListerner(this);
        cardView.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        questionCardLayout.setOnClickListener(this);
        questionCollectLayout.setOnClickListener(this);

        if (questionInfo != null) {
            // Position must be a valid index into the passed list, because get is called on it
            // right away and the pager later opens there.
            questionNumber = position;
            if (questionInfo.getData().get(questionNumber).isCollect()) {
                questionCollectImg.setImageResource(R.mipmap.icon_collect_sel);
            } else {
                questionCollectImg.setImageResource(R.mipmap.icon_collect_nor);
            }
            setAdapter();
        } else {
            // The saved page index is reused here as the starting question. It is zero-based
            // because onPageSelected stores i; without one the first question opens.
            questionNumber = (Integer) sharedPreferencesUtils.getParam("questionNumber", 0);
            getListData();
        }
    }

    private void setAdapter() {
        // Shows the total after a slash, so 40 questions read "/40" and sit beside
        // questionNumberTxt's "1" as "1/40".
        questionAllNumberTxt.setText("/" + questionInfo.getData().size());
        // The answer card has six columns, so 40 questions fill seven rows, with four numbers in
        // the last row.
        GridLayoutManager manager = new GridLayoutManager(QuestionActivity.this, 6);
        topicAdapter = new TopicNewAdapter(this);
        recyclerView.setLayoutManager(manager);
        topicAdapter.setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Picking a number closes the card and pages to that question, and the pager's
                // listener then updates the counter, icon and saved index.
                cardLayout.setVisibility(View.GONE);
                readerViewPager.setCurrentItem(position);
            }
        });
        // The data goes in before the adapter is attached, so the grid's first layout already has
        // every number.
        topicAdapter.setDatas(questionInfo.getData());
        recyclerView.setAdapter(topicAdapter);
        // The pager is set up last because its listener calls topicAdapter.notifyCurPosition on
        // every page change.
        initReadViewPager();
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow is matched by id because it sits inside the title view, while the other
        // views are compared by reference.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == questionCollectLayout) {
            // Clicks are ignored until questions exist. The layout stays unclickable until the
            // collect request answers, which stops double submits.
            if (questionInfo != null && questionInfo.getData() != null && !questionInfo.getData().isEmpty()) {
                questionCollectLayout.setClickable(false);
                getCollection(questionInfo.getData().get(curPosition).isCollect());
            }
        } else if (v == cardView) {
            cardLayout.setVisibility(View.GONE);
        } else if (v == questionCardLayout) {
            cardLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initReadViewPager() {
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its question and its index. The activity is registered for the
                // fragment's modify callback, which does nothing here.
                QuestionFragment questionFragment = QuestionFragment.newInstance(questionInfo.getData().get(position), position);
                questionFragment.setModifyQuestionListener(QuestionActivity.this);
                return questionFragment;
            }

            @Override
            public int getCount() {
                return questionInfo.getData().size();
            }
        });
        // The counter is set directly because opening on the page the pager already shows may not
        // fire onPageSelected; with questionNumber 0 it reads "1".
        questionNumberTxt.setText((questionNumber + 1) + "");
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curPosition = i;
                prePosition = curPosition;

                if (questionInfo.getData().get(curPosition).isCollect()) {
                    questionCollectImg.setImageResource(R.mipmap.icon_collect_sel);
                } else {
                    questionCollectImg.setImageResource(R.mipmap.icon_collect_nor);
                }

                questionNumberTxt.setText((i + 1) + "");
                topicAdapter.notifyCurPosition(curPosition);
                // Stores the zero-based page index that doBusiness reads back for a fetched list,
                // so leaving on the fifth question stores 4 and the next fetch opens the fifth
                // again.
                sharedPreferencesUtils.setParam("questionNumber", i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The listener is attached before this jump, so the jump runs onPageSelected for the
        // starting question.
        readerViewPager.setCurrentItem(questionNumber, true);

    }

    //跳转到下一个
    private synchronized void nextQuestion() {
        int nextItem = readerViewPager.getCurrentItem() + 1;
        if (nextItem < 0) {
            nextItem = 0;
        }
        readerViewPager.setCurrentItem(nextItem);
    }

    @Override
    public void modifyQuestion(int totalCount, int finishCount) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_question;
    }

    @Override
    public void onSelect(int position, String answer) {
        // Jumps to the question chosen in the card dialog. The icon is also set here, so it is
        // right even when that question is already on screen and no page change fires.
        curPosition = position;
        readerViewPager.setCurrentItem(curPosition);
        if (questionInfo.getData().get(curPosition).isCollect()) {
            questionCollectImg.setImageResource(R.mipmap.icon_collect_sel);
        } else {
            questionCollectImg.setImageResource(R.mipmap.icon_collect_nor);
        }
    }

    /**
     * 获取问题
     */
    public void getListData() {
        // The shared instance reports to the callback set on it, so the callback is set before the
        // request it should receive.
        OkHttpUtils instance = OkHttpUtils.getInstance();
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A reply that does not parse leaves questionInfo null, so only the toast shows
                // and nothing is set up.
                questionInfo = JsonUtils.fromJson(result, QuestionNewInfo.class);
                if (questionInfo == null) {
                    ToastUtils.showToast(QuestionActivity.this, "数据异常");
                    return;
                }
                // Code 10000 means success and 401 sends the user back to login. Any other code
                // shows the server's message, and an empty list builds nothing.
                if (questionInfo.getCode() == 10000) {
                    if (questionInfo.getData() == null || questionInfo.getData().isEmpty()) {
                        return;
                    }
                    if (questionInfo.getData().get(curPosition).isCollect()) {
                        questionCollectImg.setImageResource(R.mipmap.icon_collect_sel);
                    } else {
                        questionCollectImg.setImageResource(R.mipmap.icon_collect_nor);
                    }
                    questionAllNumberTxt.setText("/" + questionInfo.getData().size());
                    setAdapter();
                } else if (questionInfo.getCode() == 401) {
                    ToastUtils.showToast(QuestionActivity.this, "请重新登录");
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(QuestionActivity.this, questionInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String exception) {
                ToastUtils.showToast(QuestionActivity.this, exception);
            }
        });
        // The query carries the certificate and chapter, so certificateId "C1" with chapType 2
        // ends in "?CertificateId=C1&ChapType=2".
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetQues") + "?CertificateId=" + certificateId + "&ChapType=" + chapType, null, null);
    }

    /**
     * 收藏
     */
    public void getCollection(boolean isCollection) {
        // isCollection is the shown question's current flag: true sends UnCollection and false
        // sends Collection.
        OkHttpUtils instance = OkHttpUtils.getInstance();
        final int position = curPosition;
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                PublicInfo publicInfo = JsonUtils.fromJson(result, PublicInfo.class);
                // The layout is re-enabled before the reply is checked, so every reply path frees
                // it, including 401.
                questionCollectLayout.setClickable(true);
                if (publicInfo == null) {
                    callErrorBack("数据异常");
                    return;
                }
                if (publicInfo.getCode() == 10000) {
                    // The stored flag changes only here on success, at the index captured when the
                    // request was sent. The icon was already flipped before sending.
                    if (isCollection) {
                        ToastUtils.showToast(QuestionActivity.this, "取消收藏成功");
                        questionInfo.getData().get(position).setCollect(false);
                    } else {
                        ToastUtils.showToast(QuestionActivity.this, "收藏成功");
                        questionInfo.getData().get(position).setCollect(true);
                    }
                } else if (publicInfo.getCode() == 401) {
                    ToastUtils.showToast(QuestionActivity.this, "请重新登录");
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    callErrorBack(publicInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String exception) {
                // Not collected or uncollected: the layout is usable again and the icon shows the
                // stored state of the question shown.
                questionCollectLayout.setClickable(true);
                questionCollectImg.setImageResource(questionInfo.getData().get(curPosition).isCollect()
                        ? R.mipmap.icon_collect_sel : R.mipmap.icon_collect_nor);
                ToastUtils.showToast(QuestionActivity.this, exception);
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("CertificateId", certificateId);
        hashMap.put("ChapType", chapType);
        // The question is fixed at send time, so paging during the request updates the question
        // submitted.
        hashMap.put("QuestionId", questionInfo.getData().get(position).getId());

        // The icon flips before the reply, so a collected question shows the empty icon at once.
        // If the request fails, callErrorBack restores the icon from the stored flag.
        if (isCollection) {
            questionCollectImg.setImageResource(R.mipmap.icon_collect_nor);
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/UnCollection"), hashMap, null);
        } else {
            questionCollectImg.setImageResource(R.mipmap.icon_collect_sel);
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/Collection"), hashMap, null);
        }
    }
}
