/*
 * Shows an about page whose link and phone text come from the starting bundle. initParameter
 * stores the two strings, and initView binds the views and makes the status bar translucent.
 * doBusiness fills the title, texts and version and registers the click handlers, so it relies on
 * both earlier steps having run.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.utils.AppUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutUsActivity extends BaseActivity {



    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    ImageView aboutImage;
    TextView aboutTitle;
    TextView aboutVersion;
    TextView aboutUrlTxt;
    ImageView aboutUrlImg;
    AutoRelativeLayout aboutUrlLayout;
    TextView aboutPhoneTxt;
    ImageView aboutPhoneImg;
    AutoRelativeLayout aboutPhoneLayout;

    private String url;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initParameter(Bundle parame) {
        // With no bundle, phone and url stay null and the two text views are left empty.
        if (parame != null) {
            phone = parame.getString("phone");
            url = parame.getString("url");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about_us;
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
        titleBarView.setTitleBarText("关于我们");

        titleBarView.setLeftImageOnClickListerner(this);
        aboutPhoneLayout.setOnClickListener(this);
        aboutUrlLayout.setOnClickListener(this);
        aboutUrlTxt.setText(url);
        aboutPhoneTxt.setText(phone);
        // The version label is the prefix "v " followed by whatever AppUtils reports for this
        // package.
        aboutVersion.setText("v " + AppUtils.getVersionName(this));

    }

    @Override
    public void widgetClick(View v) {
        // The title bar's left image was given this class as its listener in doBusiness, and its
        // click closes the page.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == aboutPhoneLayout) {
        }
    }

}
