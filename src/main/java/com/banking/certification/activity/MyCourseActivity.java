/*
 * A screen that shows only a title bar. It takes no parameters, lays its content under a
 * transparent status bar with dark status-bar text, titles itself 我的课程, and closes with a slide
 * animation when the title bar's left image is tapped.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {

    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    public void initView(View view) {
        mainStatusBarHeightView = findViewById(R.id.main_StatusBarHeightView);
        titleBarView = findViewById(R.id.titleBarView);
        // Together these let the layout draw under the status bar. They run in initView, before
        // doBusiness switches the status-bar text to dark.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("我的课程");
        // The activity itself is the listener, so the tap reaches widgetClick through
        // BaseActivity.onClick.
        titleBarView.setLeftImageOnClickListerner(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }
}
