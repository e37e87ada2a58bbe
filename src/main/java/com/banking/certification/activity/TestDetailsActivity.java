/*
 * Shows one article fetched by ID. initParameter reads the ID from the launch bundle, and
 * doBusiness sets up the title bar and calls getListData. getListData issues a GET request and, on
 * a successful reply, fills the header text views and loads the article body into the WebView. The
 * parsed reply is kept in detailsInfo, which setView reads, so setView must only run after a reply
 * with code 10000 and non-null data. Request errors and non-success codes are shown as toasts.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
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
import com.banking.certification.view.TitleView;

/**
 * @功能 详情
 */
public class TestDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleView titleBarView;//顶部状态栏
    @BindView(R.id.find_details_title_txt)
    TextView findDetailsTitleTxt;//标题
    @BindView(R.id.find_details_type_txt)
    TextView findDetailsTypeTxt;//类型
    @BindView(R.id.find_details_source_txt)
    TextView findDetailsSourceTxt;//来源
    @BindView(R.id.find_details_time_txt)
    TextView findDetailsTimeTxt;//时间
    @BindView(R.id.find_details_browse_txt)
    TextView findDetailsBrowseTxt;//阅读量
    @BindView(R.id.find_web)
    WebView findWeb;//富文本

    //参数
    private String id;
    //详情
    private FindDetailsInfo detailsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle paramBundle) {
        if (paramBundle!=null){
            id=paramBundle.getString("Id");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_details;
    }

    @Override
    public void initView(View view) {
        // Views must be bound here before doBusiness touches titleBarView or setView writes to the
        // text views.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("发现详情");
        // Passing this routes the back icon's click to widgetClick, where left_img_view finishes
        // the screen.
        titleBarView.setLeftImageOnClickListerner(this);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    public void getListData(){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String respones) {
                // A reply that does not parse gives null and is dropped without a message; a code
                // other than 10000 shows the server's message instead.
                detailsInfo= JsonUtils.fromJson(respones, FindDetailsInfo.class);
                if (detailsInfo==null) return;
                if (detailsInfo.getCode()==10000){
                    if (detailsInfo.getData()==null) return;
                    setView();//赋值
                }else{
                    ToastUtils.showToast(TestDetailsActivity.this, detailsInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String e) {
                ToastUtils.showToast(TestDetailsActivity.this, e);
            }
        });
        // The ID is appended directly as a query parameter, so a null ID is written as the text
        // null by string concatenation.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetOneArticle")+"?id="+id, null, null);
    }

    //赋值
    private void setView() {
        findDetailsBrowseTxt.setText(" | 阅读量 "+detailsInfo.getData().getBrowse());//阅读量
        findDetailsTimeTxt.setText(detailsInfo.getData().getCreatedTime());//时间
        findDetailsSourceTxt.setText(detailsInfo.getData().getSource()+"");//来源
        findDetailsTitleTxt.setText(detailsInfo.getData().getTitle());//标题
        //获取类型
        if(detailsInfo.getData().getType()==1){
            findDetailsTypeTxt.setText("顶部轮播");
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
        }else if(detailsInfo.getData().getType()==2){
            findDetailsTypeTxt.setText("培训剪影");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        }else if(detailsInfo.getData().getType()==3){
            findDetailsTypeTxt.setText("协会动态");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        }else if(detailsInfo.getData().getType()==4){
            findDetailsTypeTxt.setText("政策法规");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#F1453D"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_red_null_bg);
        }else if(detailsInfo.getData().getType()==5){
            findDetailsTypeTxt.setText("协会通知");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#1779FF"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_blue_null_bg);
        }else if(detailsInfo.getData().getType()==6){
            findDetailsTypeTxt.setText("培训通知");
            findDetailsTypeTxt.setTextColor(Color.parseColor("#F1453D"));
            findDetailsTypeTxt.setBackgroundResource(R.drawable.shape_red_null_bg);
        }
        //处理富文本
        String htmlData = getHtmlData(detailsInfo.getData().getContentHtml());
        // The wrapped page is loaded as UTF-8 HTML with no base URL given.
        findWeb.loadDataWithBaseURL(null,""+htmlData, "text/html", "utf-8",null);
    }

    //调整图片大小限制
    private String getHtmlData(String bodyHTML) {
        // Wraps the body in a full page whose viewport matches the device width with zooming off
        // and whose images are capped at 100% of that width, keeping their aspect ratio, so wide
        // images do not overflow the screen. A null body becomes the text null between the tags.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"+
                " <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head +  bodyHTML + end;
    }
}
