/*
 * Shows the list of videos for one certificate and opens playback for a tapped one. initParameter
 * reads certificateId and certName from the launch bundle. initView binds the views, and
 * doBusiness sets up the title bar and attaches the adapter with this activity as its click
 * listener. Every onResume fetches the list with a GET to GetQueVideos and shows either the rows
 * or the empty background layout. A tap while logged in queries GetVideoStatus and starts
 * PolyvDianBoActivity with the tapped row's vid and image. The response callbacks use the adapter
 * and bound views, so those must exist before a response arrives.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.VideoCenterAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.VideoCenterInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 视频中心
 */
public class VideoCenterActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in doBusiness; getListData and getVideoStatus both read and fill it.
     */
    VideoCenterAdapter recyclerViewAdapter;
    /**
     * Last parsed list response, cleared at each resume before the new request.
     */
    private VideoCenterInfo videoCenterInfo = null;
    /**
     * certificateId goes into both request URLs; if the bundle lacked it, concatenation appends
     * the text "null".
     */
    private String certificateId, certName;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_default_bg)
    AutoRelativeLayout layoutDefaultBg;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_center;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public void initParameter(Bundle parameter) {
        // The bundle holds the launch extras (BaseActivity passes them here).
        if (parameter != null) {
            // getString returns null for a missing key.
            certificateId = parameter.getString("CertificateId");
            certName = parameter.getString("CertName");
        }
    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields through the ViewBinder; doBusiness uses titleBarView and
        // recyclerView, so this must run first.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("视频中心");
        // The left image's click reaches widgetClick with R.id.left_img_view, which finishes the
        // screen.
        titleBarView.setLeftImageOnClickListerner(this);

        recyclerView.setFocusable(false);
        // Nested scrolling is turned off and focus refused, so the list neither scrolls by itself
        // nor pulls focus onto itself.
        recyclerView.setNestedScrollingEnabled(false);


        recyclerViewAdapter = new VideoCenterAdapter(VideoCenterActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(VideoCenterActivity.this));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Row taps come back to onRecyclerItemClick with the adapter position.
        recyclerViewAdapter.setOnItemClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is refetched on every resume so it reflects changes made on other screens; a tap
        // meanwhile reads the rows still shown.
        videoCenterInfo = null;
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

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        // Any state other than LOGIN sends the user to login instead of querying the video.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startActivity(LoginActivity.class, true);
        } else {
            getVideoStatus(position);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Registers the response callback before issuing the request, so it is in place when the
     * answer arrives.
     */
    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                videoCenterInfo = JsonUtils.fromJson(result, VideoCenterInfo.class);
                // An unparsable body only shows a toast and leaves the list and layouts as they
                // were.
                if (videoCenterInfo == null) {
                    ToastUtils.showToast(VideoCenterActivity.this, "数据异常");
                    return;
                }
                // Code 10000 is success: a null or empty data list shows the default background
                // and hides the scroll view; otherwise the adapter's rows are replaced and fully
                // redrawn.
                if (videoCenterInfo.getCode() == 10000) {// 请求结果
                    if (videoCenterInfo.getData() == null || videoCenterInfo.getData().size() == 0) {
                        layoutDefaultBg.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                    } else {
                        layoutDefaultBg.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);
                        recyclerViewAdapter.setLists(videoCenterInfo.getData());
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                } else if (videoCenterInfo.getCode() == 401) {//token失效，直接弹出提示框，退出登录，跳转登录页
                    // Shows the server message, then opens login, then logs out.
                    ToastUtils.showToast(VideoCenterActivity.this, videoCenterInfo.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(VideoCenterActivity.this, videoCenterInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(VideoCenterActivity.this, error);
            }
        });
        // For certificateId "12" this requests Const.getHttpUrl("/api/Cert/GetQueVideos") followed
        // by "?CertificateId=12".
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetQueVideos") + "?CertificateId=" + certificateId, null, null);

    }

    // 查询视频状态，允许时打开点播页面
    public void getVideoStatus(final int position) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The row is read at tap time, before the request, so a list replaced during the request
        // does not change which video opens; a position outside the list throws
        // IndexOutOfBoundsException here.
        final VideoCenterInfo.DataBean video = recyclerViewAdapter.getLists().get(position);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                PublicInfo videoStatusResult = JsonUtils.fromJson(result, PublicInfo.class);
                // Unlike the list request, an unparsable status body is ignored with no toast.
                if(videoStatusResult == null){
                    return;
                }
                if (videoStatusResult.getCode() == 10000) {// 请求结果
                    // isData true permits playback; false shows the server's message instead.
                    if(videoStatusResult.isData()){
                        Bundle bundle = new Bundle();
                        // The row tapped, as the adapter showed it.
                        bundle.putString("vid", video.getVid());
                        bundle.putString("image", video.getImgUrl());
                        startActivity(PolyvDianBoActivity.class, bundle, true);
                    }else{
                        ToastUtils.showToast(VideoCenterActivity.this, videoStatusResult.getMessage());
                    }
                } else {
                    ToastUtils.showToast(VideoCenterActivity.this, videoStatusResult.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(VideoCenterActivity.this, error);
            }
        });
        // The query carries only certificateId, not the video id, so every row gets the same
        // status answer.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus") + "?CertificateId=" + certificateId, null, null);

    }

}
