/*
 * Shows a system notification screen whose list is filled locally. The BaseActivity hooks set the
 * layout, make the status bar translucent, title the bar and attach a MsgAdapter over twenty
 * SysMsgInfo rows. The left title image closes the screen through widgetClick. The view fields are
 * filled by SysMsgActivity$$ViewBinder when ButterKnife.bind runs.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.MsgAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.info.SysMsgInfo;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */

public class SysMsgActivity extends BaseActivity {


    /**
     * These four fields are filled by ButterKnife.bind from their layout ids and stay null until a
     * bind has run; doBusiness dereferences titleBarView and orderRv.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleBarView titleBarView;
    RecyclerView orderRv;
    SmartRefreshLayout mainSmartRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void initParameter(Bundle parameter) {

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
        titleBarView.setTitleBarText("系统通知");

        titleBarView.setLeftImageOnClickListerner(this);

        orderRv.setLayoutManager(new LinearLayoutManager(this));
        List<SysMsgInfo> list = new ArrayList<>();
        // Builds twenty SysMsgInfo entries from the same empty arguments, so the list always shows
        // exactly 20 rows and no network data is read here.
        for (int i = 0; i < 20; i++) {
            list.add(new SysMsgInfo("", "", ""));
        }
        MsgAdapter adapter = new MsgAdapter(this, list);
        orderRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only the title bar's left image is handled; any other clicked id falls through and
            // nothing happens.
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }

    }
}
