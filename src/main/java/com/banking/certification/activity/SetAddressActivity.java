/*
 * Shows the user's saved addresses in a RecyclerView and lets the user add, edit or delete one.
 * doBusiness sets up the adapter and loads the list. Row clicks from AddressAdapter arrive in
 * onRecyclerItemClick, which either opens EditAddressActivity with the row's fields or posts a
 * delete. After a confirmed delete, or on return from the edit request 17476, the list is fetched
 * again from the server.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.AddressAdapter;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.httpinfo.AddressInfo;
import com.banking.certification.httpinfo.EditAddressInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetAddressActivity extends BaseActivity implements OnRecyclerItemClickerListener {

    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView addressList;
    AutoRelativeLayout addAddressLayout;
    AutoRelativeLayout spinKit;
    /**
     * page is non-null only when the opening bundle carried a page string, and it decides whether
     * launching the editor also closes this screen.
     */
    private String page = null;
    private AddressAdapter addressAdapter;
    /**
     * Rows are read by position in onRecyclerItemClick. A successful load replaces this list
     * rather than appending to it.
     */
    private List<AddressInfo.DataBean> lists;

    @Override
    public void initParameter(Bundle parms) {
        if (parms != null) {
            page = parms.getString("page");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setaddress;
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
        titleBarView.setTitleBarText("管理收货地址");
        titleBarView.setLeftImageOnClickListerner(this);

        // The list and adapter are created before getAddressData runs, so the success callback
        // finds both ready.
        lists = new ArrayList<>();
        addressAdapter = new AddressAdapter(this);
        addressAdapter.setOnItemClick(this);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.setAdapter(addressAdapter);
        addAddressLayout.setOnClickListener(this);
        getAddressData();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == addAddressLayout) {
            // Adding uses a plain start rather than the result request, so returning from this
            // path does not trigger the reload in onActivityResult.
            startActivity(EditAddressActivity.class, true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.f2_js_item_layout_p) {
            // clicks on the item itself are ignored
        } else if (view.getId() == R.id.edit_Address_tv) {
            Bundle bundle = new Bundle();
            // Each field of the row at position is copied into the bundle; the Area and Address
            // keys are capitalised, unlike the others.
            bundle.putString("id", lists.get(position).getId());
            bundle.putString("name", lists.get(position).getName());
            bundle.putString("phone", lists.get(position).getPhone());
            bundle.putString("Area", lists.get(position).getArea());
            bundle.putString("Address", lists.get(position).getAddress());
            // Request code 17476 is matched in onActivityResult to reload the list.
            startActivityForResult(EditAddressActivity.class, bundle, 17476, true);
            // When opened with a page argument, the screen closes right after launching the
            // editor.
            if (page != null) {
                activityFinish(false);
            }
        } else if (view.getId() == R.id.del_Address_tv) {
            // The delete is sent immediately with the row's id, and the list refreshes only after
            // the server confirms.
            delAddressData(lists.get(position).getId());
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    //获取地址列表接口
    public void getAddressData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonObject) {
                AddressInfo addressInfo = JsonUtils.fromJson(jsonObject, AddressInfo.class);
                if (addressInfo == null) {
                    ToastUtils.showToast(SetAddressActivity.this, "数据异常");
                    return;
                }
                if (addressInfo.getCode() == 10000) {
                    // A success with null data leaves the previous list and the adapter contents
                    // unchanged.
                    if (addressInfo.getData() == null) {
                        return;
                    }
                    // The adapter gets the same list object this activity indexes, so click
                    // positions line up with lists.
                    lists = addressInfo.getData();
                    addressAdapter.setLists(lists);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(SetAddressActivity.this, addressInfo.getMsg());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(SetAddressActivity.this, error);
            }
        });
        HashMap<String, Object> maps = new HashMap<>();
        // An empty parameter map is sent, and spinKit is passed along with the request.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetAddress"), maps, spinKit);
    }

    //删除地址接口
    public void delAddressData(String id) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                EditAddressInfo info = JsonUtils.fromJson(result, EditAddressInfo.class);
                if (info == null) {
                    ToastUtils.showToast(SetAddressActivity.this, "数据异常");
                    return;
                }
                // The server message is shown for both success and failure codes; only 10000
                // reloads the list.
                ToastUtils.showToast(SetAddressActivity.this, info.getMsg());
                if (info.getCode() == 10000) {
                    getAddressData();
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(SetAddressActivity.this, error);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", id);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/User/DelAddress"), params, spinKit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit request code triggers a reload. resultCode is not checked, so even a
        // cancelled edit refreshes the list.
        if (requestCode == 17476) {
            getAddressData();
        }
    }

}
