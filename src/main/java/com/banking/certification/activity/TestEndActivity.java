/*
 * Shows the result of a finished exam. initParameter reads the exam type, score, certificate ID
 * and duration from the launch bundle, and doBusiness fills the title, score, avatar and user
 * name. getTestEndData then posts the score and type and writes the returned best score and time
 * into their views. For type 0 the retake button is shown; pressing it starts PracticeTestActivity
 * with the same certificate, type and duration and closes this screen. setHintText colours part of
 * a fixed notice line.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.TestEndInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

/**
 * @功能 考试结束
 */
public class TestEndActivity extends BaseActivity {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;//状态栏把控件
    @BindView(R.id.titleBarView)
    TitleView titleBarView;//顶部导航栏
    @BindView(R.id.test_name)
    TextView testName;//我的姓名
    @BindView(R.id.test_grade)
    TextView testGrade;//我的成绩
    @BindView(R.id.test_time_txt)
    TextView testTimeTxt;//上次考试时间
    @BindView(R.id.test_best_txt)
    TextView testBestTxt;//最好成绩
    @BindView(R.id.test_again_txt)
    TextView testAgainTxt;//重新考试
    @BindView(R.id.test_over_txt)
    TextView testOverTxt;//结束考试
    @BindView(R.id.test_end_header)
    ImageView testEndHeader;//头像
    @BindView(R.id.text_wenben)
    TextView  textwenben;

    //参数
    private int type;//类型，0表示模拟考题
    private int score;//成绩
    private String certificateId;
    /**
     * Exam length, carried through unchanged so a retake can be started with the same settings.
     */
    private int examDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle paramBundle) {
        if (paramBundle!=null){
            // A missing Type key gives 0, the mock exam mode, and a missing Score likewise shows
            // 0.
            type = paramBundle.getInt("Type", 0);
            score = paramBundle.getInt("Score", 0);
            certificateId = paramBundle.getString("CertificateId");
            examDuration = paramBundle.getInt("ExamDuration", 0);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_end;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

        // Only type 0 shows the retake button. A GONE view cannot be clicked, so the retake branch
        // in widgetClick runs only in mock mode.
        if (type==0){
            titleBarView.setTitleBarText("模拟考试");
            testAgainTxt.setVisibility(View.VISIBLE);
        }else{
            titleBarView.setTitleBarText("考试结果");
            testAgainTxt.setVisibility(View.GONE);
        }
        titleBarView.setLeftImageOnClickListerner(this);
        testAgainTxt.setOnClickListener(this);
        testOverTxt.setOnClickListener(this);

        testGrade.setText(""+ score);//成绩
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.error(R.mipmap.icon_default_header);//默认头像
        // Const.loginInfo and its data must be set before this screen opens. The avatar is cropped
        // to a circle and falls back to the default header image if loading fails.
        Glide.with(this).load(Const.loginInfo.getData().getHeadUrl()).apply(requestOptions).into(testEndHeader);//头像
        testName.setText(Const.loginInfo.getData().getUserName());//姓名
        getTestEndData();//获取考试数据

        setHintText();
    }


    private void getTestEndData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String respones) {
                // An unparsable reply shows a generic data error toast; a code of 10000 with null
                // data leaves the best score and time views unchanged.
                TestEndInfo testEndInfo= JsonUtils.fromJson(respones, TestEndInfo.class);
                if (testEndInfo==null){
                    ToastUtils.showToast(TestEndActivity.this, "数据异常");
                    return;
                }
                if (testEndInfo.getCode()==10000){
                    if (testEndInfo.getData()==null) return;
                    testBestTxt.setText(""+testEndInfo.getData().getMaxScore());//最好成绩
                    testTimeTxt.setText(testEndInfo.getData().getTime());//考试时间
                }else{
                    ToastUtils.showToast(TestEndActivity.this, testEndInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String e) {
                ToastUtils.showToast(TestEndActivity.this, e);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("Score", score);
        map.put("Type", type);
        // Score and Type go to the exam end endpoint through the POST helper, and the reply
        // carries the best score and time.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/GetExamEndInfo"), map, null);
    }

    @Override
    public void widgetClick(View v) {
        // The back icon is matched by ID, while the two buttons are compared with the bound view
        // references.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == testAgainTxt) {//重新考试
            Bundle bundle = new Bundle();
            bundle.putString("CertificateId", certificateId);
            bundle.putInt("Type", type);
            bundle.putInt("ExamDuration", examDuration);
            // The retake passes the same certificate, type and duration, then this screen is
            // finished so it does not stay beneath the new exam.
            startActivity(PracticeTestActivity.class, bundle, true);
            activityFinish(true);
        } else if (v == testOverTxt) {//结束考试
            activityFinish(true);
        }
    }

    private void setHintText(){
        try {
            // 创建一个 SpannableStringBuilder对象
            SpannableStringBuilder ssb = new SpannableStringBuilder(
                    "将在1-7个工作日通知您考试结果");

            //获取需要添加点击相应事件的文本
            String prefix="将在";
            // The rest of the line takes the main_textcolorB colour; only the span overrides it.
            textwenben.setTextColor(getResources().getColor(R.color.main_textcolorB));
            // The span runs from the length of prefix to three characters later, 2 to 5 here,
            // which covers the 1-7 part of the sentence. updateDrawState recolours that range to
            // 0xffff6600 and removes the underline a clickable span would otherwise draw.
            ssb.setSpan(new ClickableSpan() {

                // 设置点击事件
                @Override
                public void onClick(View widget) {


                }

                public void updateDrawState(TextPaint ds) {

                    super.updateDrawState(ds);

                    // 设置文字的颜色
                    ds.setColor(0xffff6600);
                    // 去掉下划线
                    ds.setUnderlineText(false);

                }

            }, prefix.length(), prefix.length()+3 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textwenben.setText(ssb);

            // 设置TextView可点击
            textwenben.setMovementMethod(LinkMovementMethod
                    .getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
