/*
 * Shows the certificate center screen: a status bar spacer and a title bar whose back arrow
 * finishes the activity. initView makes the status bar transparent, and doBusiness then switches
 * it to dark text and sets the title.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

/**
 * 证书中心
 */
public class CertificateCenterActivity extends BaseActivity {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParameter(Bundle parm) {

    }

    @Override
    public void initView(View view) {

        // Views must be bound here, before doBusiness sets the title and the back listener.
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //将状态栏文字修改成深色文字
        setThisStatusBarTextColor(true);

        titleBarView.setTitleBarText("证书中心");
        // Taps on the back arrow reach widgetClick with the id R.id.left_img_view.
        titleBarView.setLeftImageOnClickListerner(this);


    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate_center;
    }

}
