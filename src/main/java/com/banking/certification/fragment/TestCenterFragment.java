/*
 * Shows the exam list on a MainActivity tab. doBusiness connects a TestCenterAdapter to the
 * RecyclerView and fetches the list, and OnRefresh fetches it again. Each fetch is a GET whose
 * reply is parsed into TestCenterInfo. On code 10000 the held list is replaced and the empty text
 * is toggled; any other result shows a toast. MfinishRefresh is told about every result. A tapped
 * row opens ExamDetailsActivity only if the adapter tagged that row 0.
 */
package com.banking.certification.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.activity.ExamDetailsActivity;
import com.banking.certification.adapter.TestCenterAdapter;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.TestCenterInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试中心: lists the exams; a started exam opens ExamDetailsActivity.
 */
public class TestCenterFragment extends BaseFragment implements OnRecyclerItemClickerListener {

    RecyclerView recyclerView;
    TextView emptyTxt;

    private TestCenterAdapter recyclerViewAdapter;
    /**
     * Replaced, not cleared, on each successful fetch. It is the same instance the adapter
     * displays, so a tap position indexes into it directly.
     */
    private List<TestCenterInfo.DataBean> lists = new ArrayList<>();
    /**
     * Set in doBusiness by a cast, which throws if the host is not a MainActivity.
     */
    private MainActivity activity;

    public TestCenterFragment() {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_test_center;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyTxt = view.findViewById(R.id.empty_txt);
    }

    @Override
    public void doBusiness(Context mContext) {
        activity = (MainActivity) getActivity();
        recyclerViewAdapter = new TestCenterAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);
        getListData();
    }

    @Override
    public void widgetClick(View v) {

    }

    public void OnRefresh(RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // TestCenterAdapter tags the row before calling: 0 = started, 1 = not started.
        if (Integer.valueOf(0).equals(view.getTag())) {
            Bundle bundle = new Bundle();
            // The whole row bean is passed under "data". putSerializable requires
            // TestCenterInfo.DataBean to be Serializable.
            bundle.putSerializable("data", lists.get(position));
            activity.startActivity(ExamDetailsActivity.class, bundle, true);
        } else {
            ToastUtils.showToast(getActivity(), "考试尚未开始");
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                TestCenterInfo testCenterInfo = JsonUtils.fromJson(result, TestCenterInfo.class);
                // A null parse result is reported as "数据异常" and leaves the current list and
                // adapter unchanged.
                if (testCenterInfo == null) {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }
                if (testCenterInfo.getCode() == 10000) {
                    activity.MfinishRefresh(true);
                    // A null data array becomes an empty list, so the adapter and the isEmpty
                    // check below never see null.
                    lists = testCenterInfo.getData() == null ? new ArrayList<TestCenterInfo.DataBean>() : testCenterInfo.getData();
                    recyclerViewAdapter.setLists(lists);
                    recyclerViewAdapter.notifyDataSetChanged();
                    emptyTxt.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), testCenterInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), msg);
            }
        });
        // The request has no query parameters. The host's mainSpinKit view is passed along with
        // it.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetExams"), null, activity.mainSpinKit);
    }
}
