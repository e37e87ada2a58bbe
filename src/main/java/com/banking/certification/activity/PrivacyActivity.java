/*
 * Shows an agreement web page in a transparent WebView under a title bar whose text is hidden. The
 * page is chosen from the int "type" in the launch bundle. Only types 1 and 2 load a page, and any
 * other value leaves the WebView empty. The back image in the title bar closes the screen.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleBarView;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.details_web)
    WebView detailsWeb;

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.activity_text)
    TextView activityText;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    private int type;
    /**
     * Text zoom percentage. doBusiness adds 10 before applying it, so the first call renders text
     * at 310%.
     */
    int textsize = 300;

    @Override
    public int bindLayout() {
        return R.layout.activity_mode;
    }

    @Override
    public void initParameter(Bundle parment) {
        // getInt returns 0 when "type" is absent, and a null bundle leaves the field at 0, so
        // neither case loads a page.
        if (parment != null) {
            type = parment.getInt("type");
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
        titleBarView.setLeftImageOnClickListerner(this);
        titleBarView.hideTitleBarText();
        // "#00000000" has zero alpha, so the WebView background is fully transparent and the
        // layout behind it shows through.
        detailsWeb.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = detailsWeb.getSettings();
        webSettings.setSupportZoom(true); // 支持缩放
        textsize = textsize + 10;
        webSettings.setTextZoom(textsize);
        detailsWeb.getSettings().setUseWideViewPort(true);
        detailsWeb.getSettings().setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        if (type == 1) {
            detailsWeb.loadUrl("https://sys.cert-portal.example/agreement/financialprivacy.html");
        } else if (type == 2) {
            detailsWeb.loadUrl("https://sys.cert-portal.example/agreement/financialservice.html");
        }
        // Switches the WebView to a software layer instead of hardware drawing.
        detailsWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }
}
