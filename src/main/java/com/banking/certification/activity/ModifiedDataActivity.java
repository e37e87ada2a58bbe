/*
 * Screen for changing the user name. BaseActivity drives the setup: initParameter reads the
 * current name from the start bundle, and initView binds the views through the matching view
 * binder and sets up the status bar. doBusiness fills in the title, registers the click handlers
 * and shows the old name as a hint. Pressing save posts the new name to the server, and a success
 * response returns it to the starting activity as a result before the screen closes.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

import java.util.HashMap;

public class ModifiedDataActivity extends BaseActivity {
    /**
     * These fields are package-private because the view binder in this package assigns them
     * directly.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    EditText modifiedName;
    Button saveBut;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {return R.layout.activity_modified_data;}

    @Override
    public void initParameter(Bundle parms) {
        if (parms != null) {
            // This stays null when no bundle is passed, and the input then shows no hint.
            name = parms.getString("name");
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("修改用户名");
        titleBarView.setLeftImageOnClickListerner(this);
        saveBut.setOnClickListener(this);
        // Because the old name is only a hint, it is not part of getText, so an untouched field
        // reads as empty and save is refused.
        modifiedName.setHint(name);
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId() == R.id.left_img_view){
            activityFinish(true);
        }else if(v == saveBut){
            if(modifiedName.getText().toString().isEmpty()){
                ToastUtils.showToast(this,"请输入用户名");
                return;
            }
            updateInfo(modifiedName.getText().toString());
        }
    }

    public void updateInfo(String newName){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                PublicInfo info = JsonUtils.fromJson(result,PublicInfo.class);
                // Only code 10000 counts as success; any other code shows the server's message and
                // keeps the screen open.
                if(info.getCode() == 10000){
                    ToastUtils.showToast(ModifiedDataActivity.this,"修改成功");
                    Intent intent = new Intent();
                    // The new name goes back under the "name" extra together with RESULT_OK, for
                    // the activity that started this one.
                    intent.putExtra("name",newName);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showToast(ModifiedDataActivity.this,info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(ModifiedDataActivity.this,error);
            }
        });

        HashMap<String,Object> params = new HashMap<>();
        params.put("type",2);
        params.put("UserName",newName);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/User/PutUser"),params,null);
    }
}
