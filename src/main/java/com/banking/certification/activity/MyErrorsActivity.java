/*
 * Fetches and lists the questions of one certificate from the server each time the screen resumes.
 * initParameter reads the certificate and the type from the extras. doBusiness builds the title
 * from the type and connects the MyErrorsAdapter. onResume calls getListData, and its callback
 * stores the parsed reply in questionInfo and gives that reply's data list to the adapter. A row
 * tap passes the whole stored reply, the row index, the title and the certificate on, so the next
 * screen can open at that question.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.adapter.MyErrorsAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

import java.util.HashMap;

/**
 * 我的收藏 (Type 0) / 我的错题 (Type 1) of one certificate; a tap opens the questions in
 * QuestionActivity at that question.
 */
public class MyErrorsActivity extends BaseActivity implements OnRecyclerItemClickerListener {

    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView recyclerView;
    TextView emptyTxt;

    private String certificateId;
    /**
     * A value of 0 means favourites and any other value means wrong answers. The same int is sent
     * to the server as Type.
     */
    private int type;
    private String title;
    /**
     * Holds the last successful reply. Its data list is the one the adapter shows, so a row
     * position indexes straight into it.
     */
    private QuestionNewInfo questionInfo;
    private MyErrorsAdapter recyclerViewAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_errors;
    }

    @Override
    public void initParameter(Bundle parameter) {
        // BaseActivity always passes a Bundle, empty when there are no extras. A missing Type
        // therefore reads as 0 (favourites), and a missing CertificateId reads as null.
        if (parameter != null) {
            certificateId = parameter.getString("CertificateId");
            type = parameter.getInt("Type");
        }
    }

    @Override
    public void initView(View view) {
        mainStatusBarHeightView = findViewById(R.id.main_StatusBarHeightView);
        titleBarView = findViewById(R.id.titleBarView);
        recyclerView = findViewById(R.id.recycler_view);
        emptyTxt = findViewById(R.id.empty_txt);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // The title is also passed on as ChapTitle when a row is tapped.
        title = type == 0 ? "我的收藏" : "我的错题";
        titleBarView.setTitleBarText(title);
        titleBarView.setLeftImageOnClickListerner(this);

        recyclerViewAdapter = new MyErrorsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Taps come back to onRecyclerItemClick with the row position.
        recyclerViewAdapter.setOnItemClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so questions un-collected in QuestionActivity drop out.
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionData", questionInfo);
        bundle.putInt("Position", position);
        bundle.putString("ChapTitle", title);
        bundle.putString("CertificateId", certificateId);
        // The chapter type comes from the same list the row was drawn from, so it matches the
        // tapped row.
        bundle.putInt("ChapType", questionInfo.getData().get(position).getChapType());
        startActivity(QuestionActivity.class, bundle, true);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is set on this object right before the request is made on it.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                QuestionNewInfo info = JsonUtils.fromJson(result, QuestionNewInfo.class);
                // A null parse result only shows a toast. Both the list and questionInfo keep
                // their previous values.
                if (info == null) {
                    ToastUtils.showToast(MyErrorsActivity.this, "数据异常");
                    return;
                }
                // Code 10000 is success. questionInfo and the adapter's list are replaced
                // together, which keeps positions in the two aligned.
                if (info.getCode() == 10000) {
                    questionInfo = info;
                    // A null list and an empty list both show the empty text. The list is still
                    // handed to the adapter either way.
                    boolean empty = info.getData() == null || info.getData().isEmpty();
                    emptyTxt.setVisibility(empty ? View.VISIBLE : View.GONE);
                    recyclerViewAdapter.setLists(info.getData());
                    recyclerViewAdapter.notifyDataSetChanged();
                } else if (info.getCode() == 401) {
                    // Because this screen has not opened the login page itself, logOutApp clears
                    // the session, shows its toast, opens the login page and closes this screen.
                    logOutApp();
                } else {
                    ToastUtils.showToast(MyErrorsActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(MyErrorsActivity.this, msg);
            }
        });
        // These are the query parameters. CertificateId is null when the extras lacked it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CertificateId", certificateId);
        map.put("Type", type);
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetMyQues"), map, null);
    }
}
