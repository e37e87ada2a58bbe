/*
 * Lists system notices fetched from the server. doBusiness titles the screen, wires a
 * SystemMessageAdapter into the RecyclerView and calls getListData. getListData issues a GET, and
 * its callback either hands the parsed list to the adapter, sends the user back to login on code
 * 401, or toasts the server message or transport error. The view fields come from
 * SystemMessageActivity$$ViewBinder through the ButterKnife.bind call in initView. Row clicks,
 * refresh and load-more are routed to this class but take no action, so the list only changes when
 * getListData gets a successful reply.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.SystemMessageAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.MessageInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class SystemMessageActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {


    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView recyclerView;

    NestedScrollView nestedScrollView;

    /**
     * The network callback writes into this field, so it must be assigned before getListData runs.
     */
    SystemMessageAdapter recyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_system_message;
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

        //当前页面 recyclerView的滚动不影响当前页面的滚动
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerViewAdapter = new SystemMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);

        // Called last, after recyclerViewAdapter is assigned, because the success callback calls
        // setLists on that field.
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
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is set on the OkHttpUtils instance before the request below is issued, so
        // the reply reaches these handlers.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonResult) {
                MessageInfo messageInfo = JsonUtils.fromJson(jsonResult, MessageInfo.class);
                // A null parse result is dropped without any message to the user.
                if (messageInfo == null) {
                    return;
                }

                // Code 10000 is the success case; a reply whose data list is null or empty returns
                // early, leaving whatever the adapter already shows.
                if (messageInfo.getCode() == 10000) {

                    if (messageInfo.getData() == null) {
                        return;
                    }
                    if (messageInfo.getData().size() == 0) {
                        return;
                    }

                    recyclerViewAdapter.setLists(messageInfo.getData());
                    recyclerViewAdapter.notifyDataSetChanged();

                } else if (messageInfo.getCode() == 401) {

                    // On 401 the server message is shown, LoginActivity is opened and logOutApp
                    // runs, in that order.
                    ToastUtils.showToast(SystemMessageActivity.this, messageInfo.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(SystemMessageActivity.this, messageInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                // Transport failures show the error text as it arrives.
                ToastUtils.showToast(SystemMessageActivity.this, error);
            }
        });

        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetNotices"), null, null);
    }


    /**
     * Neither refresh callback does anything, so pulling or paging never reloads the list; only
     * getListData changes it.
     */
    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {

    }
}
