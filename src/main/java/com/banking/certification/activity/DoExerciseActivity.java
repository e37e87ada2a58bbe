/*
 * Exercise screen that binds its status bar spacer and title view, makes the status bar
 * translucent, darkens its text and sets the title to "刷题".
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class DoExerciseActivity extends BaseActivity{
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle paramBundle) {

    }

    @Override
    public void initView(View view) {
        // Fills the two view fields that doBusiness uses; they are null until this runs.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("刷题");
        titleBarView.setLeftImageOnClickListerner(this);
    }

    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_do_exercise;
    }
}
