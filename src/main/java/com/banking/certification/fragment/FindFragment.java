/*
 * Shows the article list on a MainActivity tab. doBusiness connects a FindFragmentAdapter to the
 * RecyclerView and fetches the list, and OnRefresh fetches it again. Each fetch is a GET whose
 * JSON reply is parsed into FindInfo. On code 10000 the held list is replaced, given to the
 * adapter, and the empty text is toggled; any other result shows a toast. Every path calls
 * MainActivity.MfinishRefresh, passing true only on success.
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
import com.banking.certification.activity.FindDetailsActivity;
import com.banking.certification.adapter.FindFragmentAdapter;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.FindInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现: lists the articles; a tap opens FindDetailsActivity.
 */
public class FindFragment extends BaseFragment implements OnRecyclerItemClickerListener {

    RecyclerView recyclerView;
    TextView emptyTxt;

    private FindFragmentAdapter recyclerViewAdapter;
    /**
     * Replaced, not cleared, on each successful fetch. The same instance goes to the adapter, so a
     * tapped position indexes the row that is shown.
     */
    private List<FindInfo.DataBean> lists = new ArrayList<>();
    /**
     * Set in doBusiness by a cast, which throws if the host is not a MainActivity. The callbacks
     * and the tap handler use this field.
     */
    private MainActivity activity;

    public FindFragment() {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyTxt = view.findViewById(R.id.empty_txt);
    }

    @Override
    public void doBusiness(Context mContext) {
        activity = (MainActivity) getActivity();
        recyclerViewAdapter = new FindFragmentAdapter(getActivity());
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
        Bundle bundle = new Bundle();
        // Only the article id is passed, under the key "Id".
        bundle.putString("Id", lists.get(position).getId());
        activity.startActivity(FindDetailsActivity.class, bundle, true);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                FindInfo findInfo = JsonUtils.fromJson(result, FindInfo.class);
                // A null parse result, such as from unparseable JSON, is reported as "数据异常" and
                // leaves the current list and adapter unchanged.
                if (findInfo == null) {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }
                if (findInfo.getCode() == 10000) {
                    activity.MfinishRefresh(true);
                    // A null data array becomes an empty list, so the adapter and the isEmpty
                    // check below never see null.
                    lists = findInfo.getData() == null ? new ArrayList<FindInfo.DataBean>() : findInfo.getData();
                    recyclerViewAdapter.setLists(lists);
                    recyclerViewAdapter.notifyDataSetChanged();
                    emptyTxt.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), findInfo.getMessage());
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
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetArticles"), null, activity.mainSpinKit);
    }
}
