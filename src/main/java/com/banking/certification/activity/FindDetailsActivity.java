/*
 * Shows one article selected by an id passed in the launch bundle. initParameter stores that id,
 * and initView binds the views and sets up the status bar. doBusiness sets the title and back
 * button, then getListData sends a GET request for the article. When the response code is 10000
 * and data is present, the success callback stores the parsed response in detailsInfo and calls
 * setView, which fills the text views and the colored type label and renders the article HTML in
 * the WebView. Any other code shows the server message as a toast.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.FindDetailsInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.TitleBarView;

/**
 * @Description 发现详情
 */
public class FindDetailsActivity extends BaseActivity {
    /**
     * These fields are package-private and unannotated because FindDetailsActivity$$ViewBinder
     * assigns them directly by name.
     */
    TextView findDetailsTitleTxt;
    TextView findDetailsTypeTxt;
    TextView findDetailsSourceTxt;
    TextView findDetailsTimeTxt;
    TextView findDetailsBrowseTxt;
    WebView findWeb;
    TitleBarView titleBarView;


    /**
     * Holds the most recently parsed response. setView reads its data object, and it is only
     * called after data was checked to be non-null.
     */
    private FindDetailsInfo detailsInfo;
    /**
     * id stays null if no bundle or no "Id" key was supplied, and string concatenation then puts
     * the text null into the request URL.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_find_details;
    }

    @Override
    public void initParameter(Bundle parameter) {
        if (parameter != null) {
            // The key here is "Id" with a capital I, unlike the "id" key that ImageListActivity
            // reads.
            id = parameter.getString("Id");
        }
    }

    @Override
    public void initView(View view) {
        // Binding has to happen here, before doBusiness, because doBusiness immediately calls
        // methods on titleBarView.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("发现");
        // The activity itself is the click listener, so the back image's click arrives in
        // widgetClick under R.id.left_img_view.
        titleBarView.setLeftImageOnClickListerner(this);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the OkHttpUtils instance before the request is issued, so
        // the response of the request below is delivered to this anonymous class.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                // A null parse result returns silently without a toast, leaving the layout's
                // default text in place.
                detailsInfo = JsonUtils.fromJson(response, FindDetailsInfo.class);
                if (detailsInfo == null) {
                    return;
                }
                // 10000 is the code this screen treats as success. Even then, a null data object
                // returns quietly, because setView dereferences getData() on every line.
                if (detailsInfo.getCode() == 10000) {
                    if (detailsInfo.getData() == null) {
                        return;
                    }
                    setView();
                } else {
                    ToastUtils.showToast(FindDetailsActivity.this, detailsInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(FindDetailsActivity.this, error);
            }
        });
        // The id is appended to the query string as-is. The parameter map and the view argument
        // are null here, whereas ImageListActivity passes a map and its spinKit view.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetOneArticle") + "?id=" + id, null, null);

    }

    //设置数据
    private void setView() {
        // The view count is concatenated after a fixed prefix, so a browse value of 25 displays as
        // " | 阅读量 25".
        findDetailsBrowseTxt.setText( " | 阅读量 " + detailsInfo.getData().getBrowse());
        findDetailsTimeTxt.setText(detailsInfo.getData().getCreatedTime());
        // Concatenating with an empty string turns whatever getSource returns into text, and a
        // null value becomes the literal text null.
        findDetailsSourceTxt.setText(  detailsInfo.getData().getSource() + "");
        findDetailsTitleTxt.setText(detailsInfo.getData().getTitle());
        // Type codes 1 to 6 each choose a label. Codes 1, 2, 3 and 5 use the blue text color and
        // background, and codes 4 and 6 use red. Any other code leaves the type view as the layout
        // defined it.
        if (detailsInfo.getData().getType() == 1) {
            findDetailsTypeTxt.setText("顶部轮播");
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
        } else if (detailsInfo.getData().getType() == 2) {
            findDetailsTypeTxt.setText("培训剪影");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        } else if (detailsInfo.getData().getType() == 3) {
            findDetailsTypeTxt.setText("协会动态");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        } else if (detailsInfo.getData().getType() == 4) {
            findDetailsTypeTxt.setText("政策法规");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#F1453D"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_red_null_bg);
        }else if (detailsInfo.getData().getType() == 5) {
            findDetailsTypeTxt.setText("协会通知");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        }else if (detailsInfo.getData().getType() == 6) {
            findDetailsTypeTxt.setText("培训通知");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#F1453D"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_red_null_bg);
        }
        // The HTML is loaded as a UTF-8 data string. The base URL and history URL are null, so the
        // content has no origin for resolving relative links.
        findWeb.loadDataWithBaseURL(null, detailsInfo.getData().getContentHtml(), "text/html", "utf-8", null);
    }
}
