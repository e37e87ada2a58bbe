/*
 * Fetches question bank entries from the /api/User/MyQues endpoint and shows them in a
 * RecyclerView, or shows a default background when the list is empty or the server returns an
 * error code. doBusiness sets up the title bar and the adapter, then starts the GET request. The
 * asynchronous callback stores the parsed response in bankInfo and hands its data list to the
 * adapter. Item clicks read that same bankInfo list by position, so click positions match what the
 * adapter shows. A 401 code sends the user to LoginActivity and logs out.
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
import com.banking.certification.adapter.MyQuestionBankAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.MyQuestionBankInfo;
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

public class MyQuestionBankActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Shown in place of the list when the list is empty or the response code is not 10000.
     */
    @BindView(R.id.layout_default_bg)
    AutoRelativeLayout layoutDefaultBg;

    MyQuestionBankAdapter recyclerViewAdapter;
    /**
     * Last parsed response. It stays null until the first success callback runs, and
     * onRecyclerItemClick indexes into its data list directly.
     */
    private MyQuestionBankInfo bankInfo;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_question_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields through the generated ViewBinder; until this call runs, those
        // fields are null.
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {

        setThisStatusBarTextColor(true);//设置状态字体颜色为黑色

        titleBarView.setTitleBarText("我的题库");
        titleBarView.setLeftImageOnClickListerner(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        // Nested scrolling is turned off so the wrapping NestedScrollView does the scrolling, and
        // the list does not take focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new MyQuestionBankAdapter(this);
        // The activity itself receives item clicks, through onRecyclerItemClick.
        recyclerViewAdapter.setOnItemClick(this);
        recyclerView.setAdapter(recyclerViewAdapter);

        // This is the only load: the refresh and load-more hooks below are empty.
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
    public void onRecyclerItemClick(View v, int position) {
        // The click is handled only when BaseApplication.fastClick() returns true.
        if (BaseApplication.fastClick()) {
            Bundle bundle = new Bundle();
            // The position maps straight into bankInfo's data, the same list that was given to the
            // adapter. The entry's page index travels under the key ChapType.
            bundle.putInt("ChapType", bankInfo.getData().get(position).getPageIndex());
            bundle.putString("CertificateId", bankInfo.getData().get(position).getCertificateId());
            // The title is the certificate name followed directly by the chapter text, with no
            // separator; for example, "A" and "B" give "AB".
            bundle.putString("ChapTitle", (bankInfo.getData().get(position).getCertName() + bankInfo.getData().get(position).getChapText()));
            startActivityForResult(QuestionActivity.class, bundle, 0x120, true);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the shared instance before the request is issued, so the
        // response reaches this activity.
        okHttpUtils.setOnCallBack(new OnCallBack() {

            @Override
            public void callSuccessBack(String result) {
                // Overwrites bankInfo on every response; the click handler reads from whatever
                // object this leaves.
                bankInfo = JsonUtils.fromJson(result, MyQuestionBankInfo.class);
                // With code 10000, a non-empty list is shown; a null or empty list shows the
                // default background instead.
                if (bankInfo.getCode() == 10000) {
                    if (bankInfo.getData() != null && bankInfo.getData().size() != 0) {
                        layoutDefaultBg.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);
                        recyclerViewAdapter.setLists(bankInfo.getData());
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        layoutDefaultBg.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                } else if (bankInfo.getCode() == 401) {
                    ToastUtils.showToast(MyQuestionBankActivity.this, bankInfo.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    // Any other code shows the default background, hides the RecyclerView and
                    // toasts the server message.
                    layoutDefaultBg.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ToastUtils.showToast(MyQuestionBankActivity.this, bankInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(MyQuestionBankActivity.this, error);
            }
        });
        // Issues the GET request; the callback above handles the result.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/MyQues"), null, null);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
    }
}
