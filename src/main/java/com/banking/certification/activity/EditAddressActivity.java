/*
 * Lets the user edit an address. initParameter copies the id, name, phone, area and detailed
 * address from the launch bundle, and initView binds the views. doBusiness fills the inputs with
 * those values, wires the three clickable views and creates the city picker. Picking an area
 * writes the province, city and district names into addressTv. Save reads all four inputs back,
 * refuses to send if any is empty, then posts them; a success code closes the screen, while cancel
 * closes it without sending.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.httpinfo.EditAddressInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * 编辑地址
 */

public class EditAddressActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TextView editCancelTv;
    TextView titleBarText;
    TextView editSaveTv;
    EditText editAddName;
    EditText editAddPhone;
    EditText editJtaddress;
    AutoRelativeLayout sel_address_layout;
    TextView addressTv;
    AutoRelativeLayout spinKit;
    /**
     * 添加、编辑参数
     */
    private String defid = "";// 地址Id
    private String username;//用户姓名
    private String userphone; //用户电话
    private String useraddress; //用户地址
    private String userJtaddress; //用户详细地址

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initParameter(Bundle parms) {
        // A null bundle leaves defid empty and the four user strings null until the save path
        // reassigns them.
        if (null != parms) {
            defid = parms.getString("id", "");
            username = parms.getString("name", "");
            userphone = parms.getString("phone", "");
            useraddress = parms.getString("Area", "");
            userJtaddress = parms.getString("Address", "");
        }
    }

    @Override
    public void initView(View view) {
        // doBusiness dereferences every bound view, so binding has to have happened before it
        // runs.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarText.setText("编辑地址");
        // The three listeners registered here are told apart in widgetClick by comparing the view
        // instance.
        editCancelTv.setOnClickListener(this);
        editSaveTv.setOnClickListener(this);
        sel_address_layout.setOnClickListener(this);
        editAddName.setText(username);
        editAddPhone.setText(userphone);
        addressTv.setText(useraddress);
        editJtaddress.setText(userJtaddress);
        (mPicker = new CityPickerView()).init(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v == editCancelTv) {
            activityFinish(true);
        } else if (v == editSaveTv) {
            // Values are read again from the views, so typed edits and a newly picked area replace
            // what came from the bundle.
            username = editAddName.getText().toString();
            userphone = editAddPhone.getText().toString();
            useraddress = addressTv.getText().toString();
            userJtaddress = editJtaddress.getText().toString();
            // All four must be non-empty; for example, a blank phone shows the toast and sends
            // nothing.
            if (username.isEmpty() || userphone.isEmpty() || useraddress.isEmpty() || userJtaddress.isEmpty()) {
                ToastUtils.showToast(this, "输入内容不能为空");
                return;
            }
            editAddressData(defid, username, userphone, useraddress, userJtaddress);
        } else if (v == sel_address_layout) { //选择市区
            showSelCity();
        }
    }

    /**
     * Created in doBusiness; showSelCity relies on it already existing.
     */
    private CityPickerView mPicker;

    //选择城市
    private void showSelCity() {
        // The picker opens on Beijing / Haidian with ten visible rows, and none of the three
        // wheels wraps around. The config and listener are set again on every open.
        CityConfig cityConfig = new CityConfig.Builder()
                .visibleItemsCount(10)//可见条目数
                .province("北京市")
                .city("北京市")
                .district("海淀区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        mPicker.setConfig(cityConfig);
        //监听返回数据
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onCancel() {
                ToastUtils.showToast(EditAddressActivity.this, "已取消");
            }

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The three names are joined with no separator, and this text is what the save
                // path later sends as Area.
                addressTv.setText(province.getName() + city.getName() + district.getName());
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * 添加和编辑地址接口
     */
    public void editAddressData(String addressId, String name, String Phone, String Area, String Address) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        // The callback is set on the instance returned by getInstance before the request below is
        // sent.
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A null parse result is reported as a data error, and nothing else happens.
                EditAddressInfo addressInfo = JsonUtils.fromJson(result, EditAddressInfo.class);
                if (null == addressInfo) {
                    ToastUtils.showToast(EditAddressActivity.this, "数据异常");
                    return;
                }
                // 10000 is the success code: the server message is shown and the screen closes.
                // Any other code only shows the message and keeps the form open.
                if (addressInfo.getCode() == 10000) {
                    ToastUtils.showToast(EditAddressActivity.this, addressInfo.getMsg());
                    activityFinish(true);
                } else {
                    ToastUtils.showToast(EditAddressActivity.this, addressInfo.getMsg());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(EditAddressActivity.this, error);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // Id is included only when the screen was opened with a non-empty id; otherwise the
        // request carries no Id key.
        if (!addressId.isEmpty()) {
            params.put("Id", addressId);
        }
        params.put("Name", name);
        params.put("Phone", Phone);
        // IsDefault is sent as true on every save.
        params.put("IsDefault", true);
        params.put("Area", Area);
        params.put("Address", Address);
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/User/EditAddress"), params, spinKit);
    }
}
