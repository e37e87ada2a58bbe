/*
 * Drives the "mine" tab: it binds its views, sends clicks on its rows to other screens, and
 * fetches the platform info that the about-us and customer-service rows need. initView binds the
 * fields through ButterKnife and keeps the Unbinder, which onDestroyView releases. doBusiness then
 * takes the hosting MainActivity, sets this fragment as the click listener on every row and starts
 * getAboutUs. The parsed AboutUsInfo is stored in a field and read later by the about-us row and
 * by callCustomerService, both of which fetch it again when it is absent. Most rows first require
 * activity.checkLogin to pass, and onResume redraws the user header from Const.loginInfo.
 */
package com.banking.certification.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.activity.AboutUsActivity;
import com.banking.certification.activity.CertificateCenterActivity;
import com.banking.certification.activity.DataCenterActivity;
import com.banking.certification.activity.HelpActivity;
import com.banking.certification.activity.MyCertificateActivity;
import com.banking.certification.activity.MyCourseActivity;
import com.banking.certification.activity.MyQuestionBankActivity;
import com.banking.certification.activity.PrivacyActivity;
import com.banking.certification.activity.SetingActivity;
import com.banking.certification.activity.SystemMessageActivity;
import com.banking.certification.activity.UserDataActivity;
import com.banking.certification.ali.NetUtils;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.AboutUsInfo;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements OnRefreshAndLoadMoreListener {
    /**
     * These view references are assigned by the ViewBinder in initView and reset to null by its
     * unbinder in onDestroyView, so they are usable only between those two calls.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TextView mineHintTxt;
    ImageView mineMessageImg;
    ImageView mineUserHeaderImg;
    TextView mineUserNameTxt;
    TextView f4UserCenterTv;
    TextView mineUserNameHintText;
    AutoRelativeLayout mineUserDataLayout;
    AutoRelativeLayout mineMyQuestionBankLayout;
    AutoRelativeLayout mineGoodLessonLayout;
    AutoRelativeLayout mineMyCourseLayout;
    AutoRelativeLayout mineDataReportLayout;
    AutoRelativeLayout mineCertificateCenterLayout;
    AutoRelativeLayout mineServiceLayout;
    AutoRelativeLayout mineAboutUsLayout;
    AutoRelativeLayout mineFeedbackLayout;
    AutoRelativeLayout mineSetLayout;

    /*平台介绍*/
    private AboutUsInfo aboutUsInfo;
    /**
     * Kept from initView so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Set in doBusiness by casting getActivity, so this fragment assumes it is hosted by
     * MainActivity; the login checks, refresh handling and phone call all go through it.
     */
    private MainActivity activity;
    /**
     * Both agreement rows open PrivacyActivity and differ only in the type extra they pass.
     */
    AutoRelativeLayout rela_usertreaty;
    AutoRelativeLayout rela_hide;

    @Override
    public void initView(View view) {
        // The views must be bound here before doBusiness runs, because doBusiness dereferences
        // them straight away.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The cast throws ClassCastException if the fragment is placed in any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        //添加监听
        mineMessageImg.setOnClickListener(this);
        // Every row shares this fragment as its listener; widgetClick tells the rows apart by
        // comparing view references.
        mineUserDataLayout.setOnClickListener(this);
        mineFeedbackLayout.setOnClickListener(this);
        mineSetLayout.setOnClickListener(this);
        mineAboutUsLayout.setOnClickListener(this);
        mineMyCourseLayout.setOnClickListener(this);
        mineMyQuestionBankLayout.setOnClickListener(this);
        mineGoodLessonLayout.setOnClickListener(this);
        mineDataReportLayout.setOnClickListener(this);
        mineCertificateCenterLayout.setOnClickListener(this);
        mineServiceLayout.setOnClickListener(this);
        //用户协议
        rela_usertreaty.setOnClickListener(this);
        //隐私政策
        rela_hide.setOnClickListener(this);
        //获取平台信息
        getAboutUs();
    }

    /****************************************************************************  界面逻辑  *****************************************************************************/
    private void getAboutUs() {
        //网络请求数据
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The result handlers are attached to the instance from getInstance before the POST below
        // is sent.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                // When parsing gives null, the response is routed through callErrorBack, so the
                // refresh still finishes and a toast is shown.
                aboutUsInfo = JsonUtils.fromJson(string, AboutUsInfo.class);
                if (aboutUsInfo == null) {
                    callErrorBack("数据异常");
                    return;
                }
                // The refresh indicator is finished for any response that parsed, whatever its
                // code.
                activity.MfinishRefresh(true);
                // A code of 10000 is treated as success; any other code shows the server's
                // message. A success with null data still keeps the object, and the about-us and
                // customer-service handlers treat that object as missing and fetch it again.
                if (aboutUsInfo.getCode() == 10000) {
                    if (aboutUsInfo.getData() == null) {
                        return;
                    }
                } else {
                    ToastUtils.showToast(activity, aboutUsInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String strException) {
                // Finishing the refresh on failure as well keeps pull-to-refresh from spinning
                // forever after an error.
                activity.MfinishRefresh(true);
                ToastUtils.showToast(activity, strException);
            }
        });
        // POSTs to the platform's about endpoint with no parameters; the reply is handled by the
        // callback registered above.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetAbout"), null, null);

    }

    /**
     * 界面点击事件
     */
    @Override
    public void widgetClick(View v) {
        // Views are matched by reference against the bound fields, and a view that matches none of
        // them does nothing.
        if (v == mineMessageImg) {
            /*系统消息*/
            if (!activity.checkLogin())
                return;
            // Each screen gets its own request code (274 to 290), but onActivityResult only
            // handles 277.
            startActivityForResult(SystemMessageActivity.class, null, 274, true);
        } else if (v == mineUserDataLayout) {
            /*编辑用户*/
            if (!activity.checkLogin())
                return;
            startActivityForResult(UserDataActivity.class, null, 275, true);
        } else if (v == mineCertificateCenterLayout) {
            if (!activity.checkLogin())
                return;
            startActivityForResult(CertificateCenterActivity.class, null, 276, true);
        } else if (v == mineDataReportLayout) {
            /*数据报告*/
            if (!activity.checkLogin())
                return;
            // If the data center screen returns result 291, onActivityResult calls
            // activity.showF3.
            startActivityForResult(DataCenterActivity.class, null, 277, true);
        } else if (v == mineAboutUsLayout) {
            /*关于我们*/
            if (aboutUsInfo != null && aboutUsInfo.getData() != null) {
                // The about page receives phone and url extras taken from the stored platform
                // info; when that info is not loaded yet, the click only fetches it, and the user
                // has to tap again once it arrives.
                Bundle bundle = new Bundle();
                bundle.putString("phone", aboutUsInfo.getData().getCusPhone());
                bundle.putString("url", aboutUsInfo.getData().getWebUrl());
                /*关于我们*/
                startActivityForResult(AboutUsActivity.class, bundle, 278, true);
            } else {
                //平台信息尚未获取时重新获取
                getAboutUs();
            }
        } else if (v == mineFeedbackLayout) {
            /*帮助与反馈*/
            if (!activity.checkLogin())
                return;
            // The login check runs first, so the no-network toast is shown only to a user who
            // passes it.
            if (NetUtils.getNetWorkState(getActivity()) == NetUtils.NETWORK_NONE) {
                ToastUtils.showToast(getActivity(), "请检查网络..");
                return;
            }
            startActivityForResult(HelpActivity.class, null, 279, true);
        } else if (v == mineServiceLayout) {
            // After login, the call goes through the permissions dispatcher, which runs
            // callCustomerService at once if READ_PHONE_STATE is already granted and otherwise
            // requests it.
            if (!activity.checkLogin())
                return;
            //客服
            MineFragmentPermissionsDispatcher.callCustomerServiceWithPermissionCheck(this);
        } else if (v == mineMyCourseLayout) {
            if (!activity.checkLogin())
                return;
            //我的课程
            startActivityForResult(MyCourseActivity.class, null, 281, true);
        } else if (v == mineMyQuestionBankLayout) {
            if (!activity.checkLogin())
                return;
            /*我的题库*/
            startActivityForResult(MyQuestionBankActivity.class, null, 288, true);
        } else if (v == mineGoodLessonLayout) {
            if (!activity.checkLogin())
                return;
            /*我的证书*/
            startActivityForResult(MyCertificateActivity.class, null, 289, true);
        } else if (v == mineSetLayout) {
            /*设置*/
            startActivityForResult(SetingActivity.class, null, 290, true);
        } else if (v == rela_usertreaty) {
            // Both agreement rows use a plain startActivity, so no result comes back; the type
            // extra is 2 here and 1 for the row below.
            if (!activity.checkLogin()) {
                return;
            }
            //用户协议
            Intent intent = new Intent(getContext(), PrivacyActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (v == rela_hide) {
            if (!activity.checkLogin()) {
                return;
            }
            Intent intent = new Intent(getContext(), PrivacyActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // Redraws the header on every resume from Const.loginInfo, so it reflects a login or
        // logout done on another screen once that field has changed.
        super.onResume();
        //设置用户信息页面
        if (Const.loginInfo != null) {
            /*有用户时*/
            LoginInfo.DataBean bean = Const.loginInfo.getData();
            mineUserNameTxt.setText(bean.getUserName());
            mineHintTxt.setText(bean.getTips());
            mineUserNameHintText.setText("点击编辑用户资料~");
            // When logged in, the avatar is circle-cropped, and the default icon is shown while it
            // loads or if loading fails.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            requestOptions.placeholder(R.mipmap.icon_default_header);
            requestOptions.error(R.mipmap.icon_default_header);
            Glide.with(getActivity()).load(bean.getHeadUrl()).apply(requestOptions).into(mineUserHeaderImg);
        } else {
            /*无用户时*/
            mineUserNameTxt.setText("登录");
            mineUserNameHintText.setText("登录发现新世界~");
            // When logged out, the default icon itself is loaded, without the circle crop.
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_default_header)
                    .error(R.mipmap.icon_default_header)
                    .fallback(R.mipmap.icon_default_header);
            Glide.with(getActivity()).load(R.mipmap.icon_default_header).apply(mRequestOptions).into(mineUserHeaderImg);
        }
    }

    /**
     * @param cls            要开启的类
     * @param bundle         传递的值
     * @param requestCode
     * @param isAnim         是否含有左右减出的动画
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode, boolean isAnim) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // isAnim only adds the slide transition; both branches start the activity with the same
        // intent and request code.
        if (isAnim) {
            startActivityForResult(intent, requestCode);
            // overridePendingTransition is called right after the start call so that the
            // transition applies to that launch.
            getActivity().overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_left_out);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder throws if it is called twice, so this depends
        // on onDestroyView running once for each initView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, the data center screen started with request code 277 and finishing with
        // result 291 makes activity.showF3 run; every other pair of codes is ignored.
        switch (requestCode) {
            case 277: /*数据中心*/
                if(resultCode == 291) {
                    activity.showF3();
                }
                break;
        }
    }

    /**
     * Reached directly from the dispatcher or after the permission is granted. With no platform
     * info it fetches the info and returns, so the user has to tap again before a call is placed.
     */
    public void callCustomerService() {
        if (aboutUsInfo == null || aboutUsInfo.getData() == null) {
            getAboutUs();
            return;
        }
        activity.callPhone(aboutUsInfo.getData().getCusPhone());
    }

    /**
     * The dispatcher calls this when the permission is denied but a rationale could still be
     * shown.
     */
    public void multiDenied() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }


    /**
     * The dispatcher calls this when the system will no longer show the request; it shows the same
     * toast as multiDenied.
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match request code 1 and continue the
        // customer-service call.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /*********************************************************************** SmartRefreshLayout 监听 **************************************************************************/
    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh while logged out finishes the refresh with false and opens the login
        // page instead of fetching.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            activity.MfinishRefresh(false);
            activity.startLoginPage();
            return;
        }
        //重新获取平台的介绍
        getAboutUs();
    }

    /**
     * This tab has no paging, so load-more does nothing.
     */
    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }
}
