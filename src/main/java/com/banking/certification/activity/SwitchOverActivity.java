/*
 * Lets the user switch the current subject. It shows the subject passed in the extras and loads
 * the subject list from the SwitchSub endpoint for the stored userId. Tapping an enrolled entry
 * updates the header and saves that entry's id as CertificateId in shared preferences. Views come
 * from the ButterKnife binder in initView; doBusiness then sets up the list and calls getListData,
 * whose callback fills switchOverInfo, which onRecyclerItemClick later indexes by position.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.SwitchOverAdapter;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.SwitchOverInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public class SwitchOverActivity extends BaseActivity implements
        OnRecyclerItemClickerListener,
        OnRefreshAndLoadMoreListener {

    /**
     * Package-visible so the generated binder in the same package can assign these fields during
     * ButterKnife.bind.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    ImageView switchImage;
    TextView switchTitle;
    RecyclerView recyclerView;

    NestedScrollView nestedScrollView;


    private String name;
    private String icon;
    /**
     * Id of the subject that is current on entry, taken from the CertificateId extra and handed to
     * the adapter once data arrives.
     */
    private String certificateId;

    SwitchOverAdapter recyclerViewAdapter;

    private SharedPreferencesUtils sharedPreferencesUtils;

    /**
     * Last parsed response; it stays null until a response parses, and item clicks index into its
     * data directly.
     */
    private SwitchOverInfo switchOverInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_switch_over;
    }

    @Override
    public void initParameter(Bundle parms) {
        // Without extras, name, icon and certificateId stay null.
        if (parms != null) {
            name = parms.getString("name");
            icon = parms.getString("icon");
            certificateId = parms.getString("CertificateId");
        }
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
        sharedPreferencesUtils = new SharedPreferencesUtils(SwitchOverActivity.this);
        titleBarView.setTitleBarText("切换科目");
        titleBarView.setLeftImageOnClickListerner(this);

        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new SwitchOverAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);

        Glide.with(this).load(icon).into(switchImage);
        switchTitle.setText(name);

        recyclerViewAdapter.setOnItemClick(this);

        // The request goes out only after the adapter is created and attached, because the
        // callback writes into recyclerViewAdapter.
        getListData();
    }


    /**
     * Sets the callback before issuing the GET so the handler is in place when requestDataFromeGet
     * answers. The stored userId, which is empty if none was saved, is sent as the UserId
     * parameter.
     */
    private void getListData() {
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                switchOverInfo = JsonUtils.fromJson(string, SwitchOverInfo.class);
                // An unparsable body, null data or an empty list leaves the list as it was and
                // shows no message.
                if (switchOverInfo == null) {
                    return;
                }
                // Code 10000 is treated as success; 401 shows the message, opens LoginActivity and
                // logs out; any other code only shows the server message.
                if (switchOverInfo.getCode() == 10000) {
                    if (switchOverInfo.getData() == null) {
                        return;
                    }
                    if (switchOverInfo.getData().size() == 0) {
                        return;
                    }
                    recyclerViewAdapter.setLists(switchOverInfo.getData());
                    // Position -1 is passed together with the incoming certificateId, whereas a
                    // click passes the real position with an empty id.
                    recyclerViewAdapter.setPosition(-1, certificateId);
                    recyclerViewAdapter.notifyDataSetChanged();

                } else if (switchOverInfo.getCode() == 401) {
                    ToastUtils.showToast(SwitchOverActivity.this, switchOverInfo.getMessage());
                    startActivity(LoginActivity.class, true);
                    SwitchOverActivity.this.logOutApp();
                } else {
                    ToastUtils.showToast(SwitchOverActivity.this, switchOverInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(SwitchOverActivity.this, error);
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("UserId", (String) sharedPreferencesUtils.getParam("userId", ""));

        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/SwitchSub"), hashMap, null);
    }


    @Override
    public void widgetClick(View v) {
        // Only the title bar's left image is handled, and it closes this screen; the listener is
        // registered through setLeftImageOnClickListerner in doBusiness.
        if (v.getId() == R.id.left_img_view) {
            SwitchOverActivity.this.activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Entries whose isIsChose flag is false are ones the user is not enrolled in; they only
        // produce a toast and leave the stored CertificateId unchanged.
        if (!switchOverInfo.getData().get(position).isIsChose()) {
            ToastUtils.showToast(this, "您未报名此科目，暂不能选择");
        } else {
            recyclerViewAdapter.setPosition(position, "");
            recyclerViewAdapter.notifyDataSetChanged();

            if (switchOverInfo.getData().get(position).isIsChose()) {
                switchTitle.setText(switchOverInfo.getData().get(position).getName());
                Glide.with(this).load(switchOverInfo.getData().get(position).getIconUrl()).into(switchImage);
                // The choice persists only through the CertificateId preference, and this screen
                // stays open after a choice.
                sharedPreferencesUtils.setParam("CertificateId", switchOverInfo.getData().get(position).getId());
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }
}
