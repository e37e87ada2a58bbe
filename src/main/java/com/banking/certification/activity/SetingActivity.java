/*
 * Settings screen of the personal centre. initView binds views and makes the status bar
 * translucent, doBusiness wires clicks, and widgetClick sends them to back navigation, the address
 * row or logout. The address row registers a handler on the OkHttpUtils singleton that parses
 * AddressInfo. With no saved address it opens EditAddressActivity, otherwise SetAddressActivity.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.httpinfo.AddressInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * 个人中心--设置
 */
public class SetingActivity extends BaseActivity {
    /**
     * These fields are assigned by SetingActivity$$ViewBinder when ButterKnife.bind runs in
     * initView.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    AutoRelativeLayout showAddressLayout;
    TextView addVerTv;
    AutoRelativeLayout spinKit;
    TextView loginoutTv;
    /**
     * Created in doBusiness with this activity as context.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(SetingActivity.this, false);
        StatusBarUtil.setTranslucentStatus(SetingActivity.this);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        titleBarView.setTitleBarText("设置");
        titleBarView.setLeftImageOnClickListerner(this);
        showAddressLayout.setOnClickListener(this);
        loginoutTv.setOnClickListener(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_seting;
    }

    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    public void widgetClick(View v) {
        // The back image sits inside titleBarView, so it is matched by id; the other two views are
        // matched by reference.
        if (v.getId() == R.id.left_img_view) {
            SetingActivity.this.activityFinish(true);
        } else if (v == showAddressLayout) {
            getAddressData();
        } else if (v == loginoutTv) {
            logOutApp();
        }

    }

    /**
     * 获取收货地址列表
     */
    public void getAddressData() {
        // The handler is set on the shared OkHttpUtils instance and runs on whatever result that
        // instance delivers.
        OkHttpUtils.getInstance().setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AddressInfo addressInfo = JsonUtils.fromJson(result, AddressInfo.class);
                if (addressInfo == null) {
                    return;
                }
                // Only code 10000 counts as success; any other code shows the server's msg.
                if (addressInfo.getCode() == 10000) {
                    // A null data list and an empty one both mean no saved address, so the editor
                    // opens; one or more entries open the address list.
                    if (addressInfo.getData() == null) {
                        startActivity(EditAddressActivity.class, true);
                    } else if (addressInfo.getData().size() == 0) {
                        startActivity(EditAddressActivity.class, true);
                    } else {
                        startActivity(SetAddressActivity.class, true);
                    }
                } else {
                    ToastUtils.showToast(SetingActivity.this, addressInfo.getMsg());
                }
            }

            @Override
            public void callErrorBack(String errorInfo) {
                // The error text is shown as it is.
                ToastUtils.showToast(SetingActivity.this, errorInfo);
            }
        });
        new HashMap<String, String>();
        OkHttpUtils.getInstance().requestDataFromeGet(Const.getHttpUrl("/api/User/GetAddress"), null, spinKit);
    }
}
