/*
 * Shows the details of one exam and starts it on request. initParameter takes the exam record from
 * the "data" extra. doBusiness sets the title and click handlers and fills the text views with its
 * scores, question count, duration, times and introduction. Tapping start asks the server for the
 * exam status using the record's certificate id. When the server allows it, PracticeTestActivity
 * is opened with that id, a type of 1 and the duration, and this screen is finished.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.TestCenterInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 考试详情
 */

public class ExamDetailsActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    TextView examAllScoreTxt;//总分
    TextView examPassTxt;//及格分
    TextView examAllTopicTxt;//总题量
    TextView examDurationTxt;//考试时长
    TextView examStartTimeTxt;//开始时间
    TextView examEndTimeTxt;//结束时间
    TextView examRemarkTxt;//考试备注
    AutoLinearLayout itemLayout;
    TextView examStartTxt;//开始考试
    TextView examTitle;
    AutoLinearLayout examHeadBgLayout;

    /**
     * Set only from the launch bundle. setDataView skips filling when it is null, and getStatus
     * needs it non-null to build its URL.
     */
    private TestCenterInfo.DataBean detailsBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parms) {
        if (null != parms) {
            detailsBean = (TestCenterInfo.DataBean) parms.getSerializable("data");
        }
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
        titleBarView.setTitleBarText("考试详情");
        titleBarView.setLeftImageOnClickListerner(this);
        examStartTxt.setOnClickListener(this);
        setDataView();
    }

    //显示加载的数据
    private void setDataView() {
        if (null != detailsBean) {
            examTitle.setText(detailsBean.getName());
            // Units are appended to the raw numbers, so a total score of 100 shows as "100分" and a
            // duration of 90 as "90分钟".
            examAllScoreTxt.setText(detailsBean.getTotalScore() + "分");
            examAllTopicTxt.setText(detailsBean.getTotalQues() + "题");
            examDurationTxt.setText(detailsBean.getExamDuration() + "分钟");
            // Appending an empty string turns the value into text; a null value would appear as
            // "null".
            examEndTimeTxt.setText(detailsBean.getExamEndTime() + "");
            examStartTimeTxt.setText(detailsBean.getExamStartTime() + "");
            examPassTxt.setText(detailsBean.getPassScore() + "分");
            examRemarkTxt.setText(detailsBean.getIntroduction() + "");
        }
    }

    @Override
    public void widgetClick(View v) {
        // The back button lives inside titleBarView and has no field here, so it is matched by its
        // id; the start button is matched by instance.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == examStartTxt) {
            getStatus();
        }
    }

    //考试状态
    public void getStatus() {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                PublicInfo publicInfo = JsonUtils.fromJson(result, PublicInfo.class);
                // Two checks gate the start: the response code must be 10000 and its data flag
                // must be true. If either fails, the server message is shown.
                if (publicInfo.getCode() == 10000) {
                    if (publicInfo.isData()) {
                        Bundle bundle = new Bundle();
                        //进入答题
                        bundle.putString("CertificateId", detailsBean.getCertId());
                        bundle.putInt("Type", 1);
                        // The duration is forwarded so the practice screen gets the same minutes
                        // shown here.
                        bundle.putInt("ExamDuration", detailsBean.getExamDuration());
                        ExamDetailsActivity.this.startActivity(PracticeTestActivity.class, bundle, true);
                        // This screen is closed right after the practice screen is started.
                        activityFinish(false);
                    } else {
                        ToastUtils.showToast(ExamDetailsActivity.this, publicInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast(ExamDetailsActivity.this, publicInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(ExamDetailsActivity.this, error);
            }
        });
        // A GET request with the certificate id as a query parameter; for id "C1" the URL ends in
        // "/api/User/GetExamStatus?CertificateId=C1".
        instance.requestDataFromeGet(Const.getHttpUrl("/api/User/GetExamStatus") + "?CertificateId=" + detailsBean.getCertId(), null, null);
    }
}
