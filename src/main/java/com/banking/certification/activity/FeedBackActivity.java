/*
 * Supplies only the activity_feed_back layout. The parameter, view, business and click callbacks
 * are all empty, so the screen shows that layout with no data or behaviour of its own.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.banking.certification.R;
import com.banking.certification.base.BaseActivity;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initParameter(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
