/*
 * Screen that shows the signed-in user's certificates in a banner. initView binds the views and
 * sets up the status bar, then doBusiness sets the title and fetches the list with a GET request.
 * On success, the list is filtered down to two known certificate names, and each match becomes a
 * DataBean with its own background image for the banner. An empty list, or one with no matching
 * names, shows the default background instead. A 401 response sends the user to the login screen
 * and logs out of the app.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.CerBannerAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.MyCertificateInfo;
import com.banking.certification.info.DataBean;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    Banner certificateBanner;
    AutoRelativeLayout layoutDefaultBg;
    AutoRelativeLayout bannerLayout;

    /**
     * This list is rebuilt from scratch on every successful response and holds only entries that
     * matched a known name.
     */
    private ArrayList<DataBean> certificates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_certificate;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("我的证书");
        titleBarView.setLeftImageOnClickListerner(this);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId() == R.id.left_img_view){
            activityFinish(true);
        }
    }

    public void getListData(){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the shared client before the request is sent, so it is in
        // place when the response arrives.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyCertificateInfo info = JsonUtils.fromJson(result,MyCertificateInfo.class);
                if(info.getCode() == 10000){
                    // A null data list and an empty one are handled the same way: the banner hides
                    // and the default background shows.
                    if(info.getData() == null || info.getData().size() == 0){
                        bannerLayout.setVisibility(View.GONE);
                        layoutDefaultBg.setVisibility(View.VISIBLE);
                    }else{
                        bannerLayout.setVisibility(View.VISIBLE);
                        layoutDefaultBg.setVisibility(View.GONE);
                        List<MyCertificateInfo.DataBean> list = info.getData();
                        certificates = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Matching is by exact certificate name; entries with any other name
                            // are skipped, and with none left the default background shows.
                            if(list.get(i).getCertName().equals("企业合同管理师")){
                                // The fourth argument is the 1-based position in the server list,
                                // not in certificates, so skipped entries leave gaps. For example,
                                // if an unmatched name comes first and the first known name
                                // second, the kept entry gets 2. The user name comes from
                                // Const.loginInfo, which must already hold login data, or this
                                // line throws a NullPointerException.
                                certificates.add(new DataBean(R.mipmap.icon_cer_one_bg,list.get(i).getUsingTime(),list.get(i).getCertName(),i+1, Const.loginInfo.getData().getUserName()));
                            }else if(list.get(i).getCertName().equals("企业风险管理师")){
                                certificates.add(new DataBean(R.mipmap.icon_cer_two_bg,list.get(i).getUsingTime(),list.get(i).getCertName(),i+1, Const.loginInfo.getData().getUserName()));
                            }
                        }
                        // Even when this switches back to the default background, the adapter
                        // below is still set with the empty list.
                        if (certificates.isEmpty()) {
                            bannerLayout.setVisibility(View.GONE);
                            layoutDefaultBg.setVisibility(View.VISIBLE);
                        }
                        CerBannerAdapter adapter = new CerBannerAdapter(certificates,MyCertificateActivity.this);
                        certificateBanner.setAdapter(adapter);
                        certificateBanner.setBannerGalleryEffect(10, 10);
                        // With auto-loop turned off, the banner does not advance pages on its own.
                        certificateBanner.isAutoLoop(false);
                        certificateBanner.isInfiniteLoop();
                    }
                }else if(info.getCode() == 401){
                    ToastUtils.showToast(MyCertificateActivity.this,info.getMessage());
                    // The server's message is shown first, then the login screen is started before
                    // logOutApp runs.
                    startActivity(LoginActivity.class,true);
                    logOutApp();
                }else{
                    ToastUtils.showToast(MyCertificateActivity.this,info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                // A transport failure only shows the error text; the banner and the default
                // background keep whatever visibility they already had.
                ToastUtils.showToast(MyCertificateActivity.this,error);

            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/MyCerts"),null,null);
    }
}
