/*
 * Runs the home screen, which shows a banner, a scrolling notice strip and a two-column
 * certificate grid inside a one-page ViewPager. doBusiness sets the SDK keys, builds the grid and
 * banner, and starts a chain of requests. The notices come first; on their success comes a version
 * check, then the banner images, then the certificates. Each request is started from the previous
 * reply's callback. A pull-to-refresh from the activity restarts the chain at the banner. Replies
 * are dropped once getView() is null. arrayList both feeds the grid adapter and resolves item
 * clicks, so the two stay in step.
 */
package com.banking.certification.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.activity.CertificateDetailsActivity;
import com.banking.certification.activity.SystemMessageActivity;
import com.banking.certification.adapter.BannerImageAdapter;
import com.banking.certification.adapter.HomeViewPagerRVAdapter;
import com.banking.certification.adapter.MyPagerAdapter;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.base.BaseFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.BannerInfo;
import com.banking.certification.httpinfo.CertsInfo;
import com.banking.certification.httpinfo.MessageInfo;
import com.banking.certification.httpinfo.RecordInfo;
import com.banking.certification.httpinfo.VersionInfo;
import com.banking.certification.info.DataBean;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.AppUtils;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.MyViewPager;
import com.banking.certification.view.StatusBarHeightView;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnRecyclerItemClickerListener , OnRefreshAndLoadMoreListener {

    /**
     * Set by HomeFragment$$ViewBinder in initView and nulled in onDestroyView; they are
     * package-visible so the binder can write them.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TextView titleText;
    MarqueeView marqueeView;
    Banner banner;
    MyViewPager homePager;
    NestedScrollView f1_scroll;
    AutoRelativeLayout no_record_layout;

    private BannerImageAdapter bannerImageAdapter;
    private HomeViewPagerRVAdapter viewPagerRVAdapter;
    private RecyclerView recyclerViewPager;
    private RefreshLayout refreshLayout;
    /**
     * Banner entries, rebuilt on each good banner reply.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Handed to viewPagerRVAdapter through setLists, so a grid position is also an index into this
     * list.
     */
    private List<CertsInfo.DataBean> arrayList = new ArrayList<>();
    private boolean isLive = true;
    private Disposable liveDetailDisposable;
    private MainActivity activity;
    private int mpostion = -1;
    private RecordInfo recordInfo;
    /**
     * Notice titles for the marquee; getListData appends to it.
     */
    private List<String> listString = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The cast is needed because the request callbacks use MainActivity's MfinishRefresh,
        // mainSpinKit and its startActivity overloads.
        activity = (MainActivity) getActivity();
        // The three Polyv clients get the same app id and secret from Const before the screen
        // builds anything.
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.appId,Const.appSecert);//初始化连麦SDK
        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.appId,Const.appSecert);//初始化直播SDK
        PolyvVodSDKClient.getInstance().initConfig(Const.appId,Const.appSecert);//初始化点播SDK

        /*** ViewPager的首页布局  ***/
        View layout1 = View.inflate(getActivity(), R.layout.home_viewpager, null);
        recyclerViewPager = layout1.findViewById(R.id.viewPagerRV);
        // Neither focusable nor nested-scrolling, so the grid does not take focus and scrolls
        // along with the outer NestedScrollView.
        recyclerViewPager.setFocusable(false);
        recyclerViewPager.setNestedScrollingEnabled(false);
        // Two columns: positions 0 and 1 share the first row, 2 and 3 the second.
        recyclerViewPager.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewPagerRVAdapter = new HomeViewPagerRVAdapter(getActivity());
        viewPagerRVAdapter.setOnItemClick(this);
        recyclerViewPager.setAdapter(viewPagerRVAdapter);

        // The pager holds this single page, so the page listener methods below never see a second
        // position.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(layout1);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(viewList);
        homePager.setAdapter(pagerAdapter);
        homePager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();


        // Starts with null data; getBannerData supplies the images later through setDatas.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        // The indicator uses width 10 for unselected dots and 20 for the selected one, with no
        // corner radius.
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));

        // The size is fixed before any data arrives, so the first images load into a banner that
        // already has its final dimensions.
        setBannerWH();
        // Starts the request chain; the update check, banner and certificates all follow from its
        // callbacks.
        getListData();
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any notice opens the message list; the clicked position is not used.
                activity.startActivity(SystemMessageActivity.class, true);
            }
        });

    }


    /**
     * Sets raw pixel sizes, not dp. The two listed models get 740 by 250 and all others get 1110
     * by 375. Both keep the same shape, since 740 / 250 = 2.96 and 1110 / 375 = 2.96.
     */
    private void setBannerWH(){
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09")){
            params.height = 250;
            params.width = 740;
        }else {
            params.height = 375;
            params.width = 1110;
        }
        banner.setLayoutParams(params);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in initView; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onRecyclerItemClick(View view, int position) {

        Bundle bundle = new Bundle();
        // position comes from the grid adapter, which shows arrayList, so get(position) reads the
        // clicked certificate. Its detail image and name go to CertificateDetailsActivity as
        // "detailImg" and "title".
        bundle.putString("detailImg", arrayList.get(position).getDetailImg());
        bundle.putString("title", arrayList.get(position).getName());
        activity.startActivity(CertificateDetailsActivity.class,bundle,true);

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /*** 开始人脸检验 ***/
    public void startFaceActivity() {

    }

    /**
     * Both this and multiNeverAsk show the same toast; the dispatcher picks one by whether Android
     * would still show a rationale.
     */
    public void multiDenied() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    public void multiNeverAsk() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    // 权限请求结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the face-check request; the dispatcher ignores any other code.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 跳转Activity
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int ReqCode, boolean isAnim) {

        // Builds an explicit intent to clazz; when bundle is null, no extras are added.
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);

        if (bundle != null) {

            intent.putExtras(bundle);

        }
        if (isAnim) {

            startActivityForResult(intent, ReqCode);
            // The transition is overridden right after the start call, so it applies to this
            // launch only; without isAnim the default animation is used.
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

        } else {

            startActivityForResult(intent, ReqCode);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the fragment is started, and stops again in onStop.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Asks for banner images by POST with an empty map. Each reply that reaches a live view ends
     * the activity's refresh, passing true only for code 10000. A reply that arrives after the
     * view is gone ends nothing and loads no certificates.
     */
    public void getBannerData() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                if (getView() == null) return;
                final BannerInfo bannerInfo = JsonUtils.fromJson(result, BannerInfo.class);
                if (bannerInfo == null) {
                    // An unparsable reply takes the error path, so it also finishes the refresh as
                    // failed and goes on to load certificates.
                    callErrorBack("数据异常");
                    return;
                }
                if (bannerInfo.getCode() == 10000) {
                    // Empty or null data shows no banner images; the refresh still ends and the
                    // certificates still load.
                    if (bannerInfo.getData() == null || bannerInfo.getData().size() == 0) {
                        activity.MfinishRefresh(true);
                        getCerts();
                        return;
                    }
                    imageArray.clear();
                    for (int a = 0; a < bannerInfo.getData().size(); a++) {
                        // Each DataBean gets the image path and title, with the loop index as its
                        // position; for example, the third banner gets 2.
                        imageArray.add(new DataBean(0, bannerInfo.getData().get(a).getImgPath(), bannerInfo.getData().get(a).getTitle(), a, ""));
                    }
                    activity.MfinishRefresh(true);
                    bannerImageAdapter.setDatas(imageArray);
                    bannerImageAdapter.notifyDataSetChanged();
                    // The carousel starts only after the adapter has its images.
                    banner.start();
                    // Certificates load only after the banner reply, on every branch.
                    getCerts();
                } else {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), bannerInfo.getMessage());
                    getCerts();
                }
            }

            @Override
            public void callErrorBack(String msg) {
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), msg);
                getCerts();
            }
        });

        HashMap<String, Object> configuration = new HashMap<>();
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetIndexBanner"), configuration, activity.mainSpinKit);

    }

    /**
     * Loads certificates by GET. A null, empty, unparsable or failed reply leaves the grid as it
     * was. Only code 10000 with at least one item hides no_record_layout and replaces the list.
     */
    private void getCerts() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                if (getView() == null) return;
                CertsInfo certsInfo = JsonUtils.fromJson(result, CertsInfo.class);
                if (certsInfo == null) {
                    return;
                }
                if (certsInfo.getCode() == 10000) {
                    if (certsInfo.getData() == null) {
                        return;
                    }
                    if (certsInfo.getData().size() == 0) {
                        return;
                    }
                    no_record_layout.setVisibility(View.GONE);
                    List<CertsInfo.DataBean> f1Data = certsInfo.getData();
                    // Cleared only for a good reply, so a bad one keeps the grid and its list as
                    // they were.
                    arrayList.clear();
                    arrayList.addAll(f1Data);
                    viewPagerRVAdapter.setLists(arrayList);
                    viewPagerRVAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(getActivity(), certsInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);
            }
        });

        HashMap<String, Object> configuration = new HashMap<>();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetCerts"), null, activity.mainSpinKit);

    }


    /**
     * Posts the app's "From" meta-data value to the version check. Code 10000 with a download URL
     * opens the update dialog, which is forced when isIsFocus is true. Any parsed reply and any
     * failure go on to getBannerData; an unparsable reply stops the chain here.
     */
    public void getIsCheckUpdate() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                if (getView() == null) return;
                VersionInfo versionInfo = JsonUtils.fromJson(result, VersionInfo.class);
                if (versionInfo == null) {
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }
                if (versionInfo.getCode() == 10000) {
                    if (versionInfo.getData() != null && versionInfo.getData().getDownUrl() != null) {
                        setUpdate(versionInfo.getData().getDownUrl(), "版本更新", versionInfo.getData().getRemark(), versionInfo.getData().isIsFocus());
                    }
                }
                getBannerData();

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);
                getBannerData();
            }
        });

        String vName = String.valueOf(AppUtils.getVersionName(getActivity()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("From", AppUtils.getAppMetaData(getActivity().getBaseContext(), "YYYYYY"));

        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/CheckVersion"), map, activity.mainSpinKit);
    }

    /**
     * Fetches notices by GET, with no loading view passed.
     */
    public void getListData() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A reply that arrives after onDestroyView, when the views are unbound, is dropped.
                if (getView() == null) return;
                final MessageInfo messageInfo = JsonUtils.fromJson(result, MessageInfo.class);
                // Called before the reply is checked, so the update check runs for any reply that
                // reaches a live view, even an unparsable one. A failed request ends in
                // callErrorBack, which does not start the update check, so banners and
                // certificates wait for a refresh.
                getIsCheckUpdate();
                if (messageInfo == null) {
                    return;
                }
                if (messageInfo.getCode() == 10000) {
                    if (messageInfo.getData() == null) {
                        return;
                    }
                    if (messageInfo.getData().size() == 0) {
                        return;
                    }

                    for (int a = 0; a < messageInfo.getData().size(); a++) {
                        listString.add(messageInfo.getData().get(a).getTitle());
                    }
                    // Reached only with at least one title, so the marquee never starts on an
                    // empty list.
                    marqueeView.startWithList(listString);
                } else {
                    ToastUtils.showToast(getActivity(), messageInfo.getMessage());

                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);

            }
        });

        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetNotices"), null, null);
    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // The layout is stored and the chain restarts at the banner; notices and the update check
        // are not fetched again.
        refreshLayout = refreshlayout;
        getBannerData();
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }

    /****
     * 设置更新
     *****/
    private void setUpdate(String mDownApkUrl, String mUpdateTitle, String mUpdateContent, boolean isForce) {

        // 更新配置
        UpdateConfig updateConfig = new UpdateConfig();
        // Turns on the Wi-Fi and MD5 checks, shows the dialog every time, and takes the force flag
        // from the server's isIsFocus value.
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setForce(isForce);
        updateConfig.setAlwaysShow(true);
        updateConfig.setNotifyImgRes(R.mipmap.icon_logo);

        // 自定义 UI 配置
        UiConfig uiConfig = new UiConfig();
        // "CUSTOM" makes the dialog use view_update_dialog_custom as its layout.
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.view_update_dialog_custom);

        // The MD5 and download listeners below are empty, so neither the check result nor the
        // progress is acted on here; update() starts the flow.
        UpdateAppUtils.getInstance()
                .apkUrl(mDownApkUrl)
                .updateTitle(mUpdateTitle)
                .updateContent(mUpdateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {

                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                })
                .update();

    }

}
