/*
 * Lists the image URLs for an id passed in the launch bundle. doBusiness wires an adapter to the
 * shared imageUrls list and requests page 1. A successful response appends its URLs to that list
 * and refreshes the adapter. Pull-to-refresh clears the list and requests page 1 again, and
 * tapping a row opens ImageLunchActivity with that row's URL. Load-more is disabled and PageIndex
 * is only ever set to 1, so only the first 20 results are requested.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.ImageListAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.httpinfo.ImageUrlInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageListActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshListener {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView imageList;
    SmartRefreshLayout mainSmartRefresh;
    View spinKit;


    /**
     * Sent as query parameters. Only onRefresh assigns PageIndex, and it resets it to 1.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * getString returns null when the bundle lacks an "id" key, which replaces this empty default.
     */
    private String id = "";
    /**
     * The adapter is given this same list instance, so clearing or appending here changes what the
     * adapter displays once it is notified.
     */
    private List<String> imageUrls;
    private ImageListAdapter imageListAdapter;

    public int bindLayout() {
        return R.layout.activity_imagelist;
    }

    public void initParameter(Bundle parameter) {
        if (parameter != null) {
            id = parameter.getString("id");
        }
    }

    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("课件列表");
        titleBarView.setLeftImageOnClickListerner(this);
        // The list must exist before setLists and before getListData, whose callback appends to
        // it.
        imageUrls = new ArrayList<>();
        mainSmartRefresh.setOnRefreshListener(this);
        // With load-more disabled, only pull-to-refresh triggers a new request after the first
        // one.
        mainSmartRefresh.setEnableLoadMore(false);
        imageList.setLayoutManager(new LinearLayoutManager(this));
        imageListAdapter = new ImageListAdapter(this);
        imageListAdapter.setOnItemClick(this);
        imageListAdapter.setLists(imageUrls);
        imageList.setAdapter(imageListAdapter);
        getListData();
    }

    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes imageUrls directly, which works because the adapter shows this same
        // list.
        bundle.putString("url", imageUrls.get(position));
        startActivity(ImageLunchActivity.class, bundle, true);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                ImageUrlInfo imageUrlInfo = JsonUtils.fromJson(response, ImageUrlInfo.class);
                // Unlike the article screen, an unparsable response shows a generic data-error
                // toast.
                if (imageUrlInfo == null) {
                    ToastUtils.showToast(ImageListActivity.this, "数据异常");
                    return;
                }
                if (imageUrlInfo.getCode() == 10000) {
                    if (imageUrlInfo.getData() == null) {
                        return;
                    }
                    // New URLs are appended rather than replacing the list. onRefresh clears the
                    // list first, so a refresh does not duplicate entries.
                    imageUrls.addAll(imageUrlInfo.getData());
                    // setLists receives the same list it already holds, and notifyDataSetChanged
                    // then redraws every row.
                    imageListAdapter.setLists(imageUrls);
                    imageListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(ImageListActivity.this, imageUrlInfo.getMsg());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(ImageListActivity.this, error);
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("id", id);
        // spinKit is passed to the request helper along with the parameter map, whereas the
        // article screen passes null for both.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetImages"), params, spinKit);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed after a 1000 ms delay, whether or not the new request
        // has finished.
        mainSmartRefresh.finishRefresh(1000);
        PageIndex = 1;
        // The list is cleared before the request, so until the response arrives the adapter holds
        // an empty list that has not yet been redrawn.
        imageUrls.clear();
        getListData();
    }
}
