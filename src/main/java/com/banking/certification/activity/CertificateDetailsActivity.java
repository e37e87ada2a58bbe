/*
 * Shows one certificate. A title and a URL come from the launching bundle; the title goes to the
 * title bar, and the URL is loaded into a WebView that is scaled to fit the screen width.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

/**
 * 证书详情界面
 */
public class CertificateDetailsActivity extends BaseActivity {

    @BindView(R.id.details_web)
    WebView detailsWeb;
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;


    /**
     * Loaded as a URL by the WebView.
     */
    private String detailImg;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parm) {
        // Without a bundle, both detailImg and title stay null.
        if (parm != null) {
            detailImg = parm.getString("detailImg");
            title = parm.getString("title");
        }
    }

    @Override
    public void initView(View view) {

        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //将状态栏文字修改成深色文字
        setThisStatusBarTextColor(true);

        titleBarView.setTitleBarText(title);
        titleBarView.setLeftImageOnClickListerner(this);

        // Makes the WebView fully transparent, so the layout behind it shows wherever the page has
        // no background.
        detailsWeb.setBackgroundColor(Color.parseColor("#00000000"));

        WebSettings webSettings = detailsWeb.getSettings();
        detailsWeb.loadUrl(detailImg);

        // A wide viewport together with overview mode lays the page out at its own viewport width,
        // then zooms out so the whole width fits on screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate_details;
    }


}
