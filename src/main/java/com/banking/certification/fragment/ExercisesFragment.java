/*
 * Shows the exercises home screen: progress and counts for the current certificate, its chapter
 * list, a banner carousel, and a tabbed grid of videos. Three requests are chained. The banner
 * reply starts the tab request, and a successful tab reply starts the video request for the
 * selected tab. The exercises summary is requested separately on every onResume. Each request
 * first installs its own callback on the object from OkHttpUtils.getInstance and then sends. Taps
 * on shortcuts, chapters and videos are checked for login and then open other activities. The
 * fields list, table, tablenumber and videoCenterInfo carry state between these callbacks.
 */
package com.banking.certification.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.activity.MyErrorsActivity;
import com.banking.certification.activity.PolyvDianBoActivity;
import com.banking.certification.activity.PracticeTestActivity;
import com.banking.certification.activity.QuestionActivity;
import com.banking.certification.activity.SwitchOverActivity;
import com.banking.certification.activity.VideoCenterActivity;
import com.banking.certification.adapter.BannerImageAdapter;
import com.banking.certification.adapter.ExercisesFragmentAdapter;
import com.banking.certification.adapter.VideoCenterAdapter;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.base.BaseFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.BannerInfo;
import com.banking.certification.httpinfo.ExercisesInfo;
import com.banking.certification.httpinfo.KctxInfo;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.SwitchOverInfo;
import com.banking.certification.httpinfo.VideoCenterInfo;
import com.banking.certification.info.DataBean;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.banking.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExercisesFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    private Unbinder unbinder;
    private List<KctxInfo.DataBean> dataBeans = new ArrayList<>();
    /**
     * Last parsed exercises summary. Shortcut taps and chapter taps read the certificate id and
     * titles from it, so they wait until it is loaded.
     */
    private ExercisesInfo exercisesInfo;
    /**
     * Last parsed video reply. A video tap indexes into its data list, and a tab switch sets it to
     * null.
     */
    VideoCenterInfo videoCenterInfo;
    private SharedPreferencesUtils sharedPreferencesUtils;

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_plan)
    TextView itemPlan;
    @BindView(R.id.exercises_progress)
    ProgressBar exercisesProgress;
    @BindView(R.id.item_layout)
    AutoRelativeLayout itemLayout;
    @BindView(R.id.exercises_error_question_txt)
    TextView exercisesErrorQuestionTxt;
    @BindView(R.id.exercises_collect_question_txt)
    TextView exercisesCollectQuestionTxt;
    @BindView(R.id.exercises_interest_rate_txt)
    TextView exercisesInterestRateTxt;
    @BindView(R.id.exercises_switch)
    TextView exercisesSwitch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerviewvideo;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.exercises_video_center_layout)
    TextView exercisesVideoCenterLayout;
    @BindView(R.id.exercises_practice_test_layout)
    TextView exercisesPracticeTestLayout;
    @BindView(R.id.exercises_collect_question_layout)
    AutoLinearLayout exercisesCollectQuestionLayout;
    @BindView(R.id.exercises_error_question_layout)
    AutoLinearLayout exercisesErrorQuestionLayout;
//轮播图
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tablayout) TabLayout tablayout;

    /**
     * Tabs from the tab reply; tablenumber indexes into this list when building video requests.
     */
    List<SwitchOverInfo.DataBean> table = new ArrayList<>();
    /**
     * Position of the selected tab, 0 until the user selects another one.
     */
    int tablenumber = 0;

    VideoCenterAdapter recyclerViewAdapter;
    private ArrayList<DataBean> imageArray=new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    /**
     * The host cast to MainActivity, used for checkLogin, MfinishRefresh and mainSpinKit;
     * doBusiness sets it before any request is sent.
     */
    private MainActivity activity;

    @Override
    public int bindLayout() {
        return R.layout.fragment_exercises;
    }

    @Override
    public void initView(View view) {
        // Keeps the unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void doBusiness(Context mContext) {
        // Both helpers are set before initBanner, because the banner request and its callbacks use
        // activity.
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        this.activity = (MainActivity) getActivity();
        styleSpan_b = new StyleSpan(Typeface.BOLD);
        // The chapter list scrolls inside the page rather than on its own, so it takes no focus
        // and no nested scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        initBanner();
        initTable();
        // initVideo creates recyclerViewAdapter, which the tab listener and the video reply both
        // rely on.
        initVideo();
        // The fragment itself is the click listener; widgetClick tells these five views apart by
        // identity.
        exercisesSwitch.setOnClickListener(this);
        exercisesVideoCenterLayout.setOnClickListener(this);
        exercisesPracticeTestLayout.setOnClickListener(this);
        exercisesCollectQuestionLayout.setOnClickListener(this);
        exercisesErrorQuestionLayout.setOnClickListener(this);
    }

    public void initBanner()
    {
        // Starts with no data; the banner reply fills it through setDatas.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        // Indicator spacing, margins and corner rounding are given in dp and converted to pixels
        // for the library.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        setBannerWH();
        getBannerData();
    }
    /**
     * False only until the first tab selection has been seen; it is never reset afterwards.
     */
    boolean firstSelectionSkipped = false;
    RefreshLayout refreshLayouts = null;
    public void initTable()
    {

        // Tab switches (re)load the video grid for the selected tab's certificate.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout selects the first tab as soon as addTab runs, and getListData already
                // fetches videos right after that. The firstSelectionSkipped flag skips that
                // automatic selection so the list is not requested twice; later selections clear
                // the list and refetch for the new tab.
                if(firstSelectionSkipped)
                {
                    tablenumber = tab.getPosition();
                    videoCenterInfo = null;
                    recyclerViewAdapter.setLists(null);
                    recyclerViewAdapter.notifyDataSetChanged();
                    getVideoList();
                }
                firstSelectionSkipped = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    public void initVideo()
    {
        recyclerviewvideo.setFocusable(false);
        recyclerviewvideo.setNestedScrollingEnabled(false);

        //初始化适配器
        recyclerViewAdapter = new VideoCenterAdapter(getContext());
        // Two columns, so the videos show as a two-wide grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);

        recyclerviewvideo.setLayoutManager(gridLayoutManager);
        recyclerviewvideo.setAdapter(recyclerViewAdapter);

        // Video taps go to onRecyclerItemClick below with the adapter position.
        recyclerViewAdapter.setOnItemClick(this);

    }
    /**
     * First link in the refresh chain. Whatever the outcome, it ends the host's refresh state and
     * then requests the tab list.
     */
    public void getBannerData()
    {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                // A reply that arrives after onDestroyView, when the views are unbound, is dropped.
                if (getView() == null) return;
                BannerInfo bannerInfo = JsonUtils.fromJson(msg, BannerInfo.class);
                if (bannerInfo == null) {
                    // An unparsable reply is routed through the error path, so it still ends the
                    // refresh and loads the tabs.
                    callErrorBack("数据异常");
                    return;
                }
                // 10000 is the success code checked by every reply in this class.
                if (bannerInfo.getCode() == 10000) {
                    // Empty or null data shows no banner images; the refresh still ends and the
                    // tabs still load.
                    if (bannerInfo.getData() == null || bannerInfo.getData().size() == 0) {
                        activity.MfinishRefresh(true);
                        getListData();
                        return;
                    }
                    // Clearing first means a pull-to-refresh replaces the images instead of
                    // appending duplicates.
                    imageArray.clear();
                    for (int i = 0; i < bannerInfo.getData().size(); i++) {
                        // Each image entry carries the reply's image path and title, plus its
                        // index i: three banners give indexes 0, 1 and 2.
                        imageArray.add(new DataBean(0, bannerInfo.getData().get(i).getImgPath(), bannerInfo.getData().get(i).getTitle(), i,""));
                    }
                    activity.MfinishRefresh(true);
                    bannerImageAdapter.setDatas(imageArray);
                    bannerImageAdapter.notifyDataSetChanged();
                    banner.start();
                    // The tab list is requested in every outcome, whether success, empty, server
                    // error or transport error, so a failed banner never blocks the tabs.
                    getListData();

                } else {
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), bannerInfo.getMessage());
                    getListData();

                }
            }

            @Override
            public void callErrorBack(String msg) {
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), msg);
                getListData();

            }
        });
        HashMap<String,Object> builder = new HashMap<String,Object>();
        // The body is an empty map. The host's mainSpinKit view is passed along with the request.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetIndexBanner"), builder, activity.mainSpinKit);
    }
    /**
     * Rebuilds the tabs from the server's list and then loads videos. A null, unparsable or empty
     * reply leaves the old tabs and list untouched.
     */
    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                if (getView() == null) return;
                SwitchOverInfo switchOverInfo = JsonUtils.fromJson(msg, SwitchOverInfo.class);
                if (switchOverInfo == null) {
                    return;
                }
                if (switchOverInfo.getCode() == 10000) {
                    if (switchOverInfo.getData() == null) return;
                    if (switchOverInfo.getData().size() == 0) return;
                    // Old tabs are dropped before the new ones are added, so a refresh does not
                    // stack duplicate tabs.
                    if (table.size()>0)
                    {
                        table.clear();
                    }
                    if(tablayout!=null)
                    {
                        tablayout.removeAllTabs();
                    }
                    List<SwitchOverInfo.DataBean> dataBeanList = switchOverInfo.getData();
                    // table now refers to the reply's own list, so tab positions and list indexes
                    // line up one-to-one.
                    table = switchOverInfo.getData();
                    for (int i = 0;i<dataBeanList.size();i++)
                    {
                        // Tabs are added in reply order, so tab i's certificate is table.get(i).
                        tablayout.addTab(tablayout.newTab().setText(dataBeanList.get(i).getName()));
                    }
                     getVideoList();
                } else if (switchOverInfo.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), switchOverInfo.getMessage());

                } else {
                    ToastUtils.showToast(getActivity(), switchOverInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);

            }
        });
        HashMap<String,Object> builder = new HashMap<String,Object>();
        // Sent without a progress view, unlike the banner and exercises requests.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/SwitchSub"), builder,null);
    }
    /**
     * Fetches the videos for the certificate of table.get(tablenumber). It needs the tab list to
     * be loaded, and tablenumber must be a valid index into it.
     */
    public void getVideoList()
    {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                if (getView() == null) return;
                videoCenterInfo = JsonUtils.fromJson(msg, VideoCenterInfo.class);
                if (videoCenterInfo == null) {
                    ToastUtils.showToast(getActivity(),"数据异常");
                    return;
                }
                if (videoCenterInfo.getCode() == 10000) {
                    // With no videos the whole scroll section is hidden. A later non-empty reply
                    // makes it visible again.
                    if (videoCenterInfo.getData() == null||videoCenterInfo.getData().size() == 0) {
                        nestedScrollView.setVisibility(View.GONE);
                        return;
                    }
                    nestedScrollView.setVisibility(View.VISIBLE);
                    // The adapter receives the reply's list, and videoCenterInfo keeps the same
                    // data for item taps.
                    recyclerViewAdapter.setLists(videoCenterInfo.getData());
                    //加载完毕调用Adapter的具体方法
                    recyclerViewAdapter.notifyDataSetChanged();

                } else if (videoCenterInfo.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), videoCenterInfo.getMessage());

                } else {
                    ToastUtils.showToast(getActivity(), videoCenterInfo.getMessage());

                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);
            }
        });
        // The certificate id is appended as a query parameter. The tab at position 1 with id X
        // asks for ...GetQueVideos?CertificateId=X.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetQueVideos")+"?CertificateId="+table.get(tablenumber).getId(),null,null);
    }

    /**
     * Every shortcut requires a logged-in user and a loaded exercises summary; otherwise the tap
     * does nothing. Each destination gets its own request code.
     */
    @Override
    public void widgetClick(View v) {
        if (!activity.checkLogin()) return;
        if (exercisesInfo!=null)
        {
            if (v == exercisesSwitch) {
                Bundle mBundle = new Bundle();
                mBundle.putString("name", exercisesInfo.getData().getTitle());
                mBundle.putString("icon", exercisesInfo.getData().getIconUrl());
                mBundle.putString("CertificateId",exercisesInfo.getData().getCertId());
                startActivityForResult(SwitchOverActivity.class, mBundle, 274, true);
            } else if (v == exercisesVideoCenterLayout) {
                Bundle mBundle = new Bundle();
                mBundle.putString("CertificateId",exercisesInfo.getData().getCertId());
                mBundle.putString("CertName",exercisesInfo.getData().getTitle());
                startActivityForResult(VideoCenterActivity.class, mBundle, 275, true);
            } else if (v == exercisesPracticeTestLayout) {
                Bundle mBundle = new Bundle();
                mBundle.putString("CertificateId",exercisesInfo.getData().getCertId());
                // Type 0 is sent together with the exam duration from the summary.
                mBundle.putInt("Type", 0);
                mBundle.putInt("ExamDuration", exercisesInfo.getData().getExamDuration());
                startActivityForResult(PracticeTestActivity.class, mBundle, 276, true);
            } else if (v == exercisesCollectQuestionLayout) {
                Bundle mBundle = new Bundle();
                mBundle.putString("CertificateId",exercisesInfo.getData().getCertId());
                // The collected and wrong-question shortcuts open the same activity, told apart by
                // Type 0 or 1 and by request codes 278 and 277.
                mBundle.putInt("Type", 0);
                startActivityForResult(MyErrorsActivity.class, mBundle, 278, true);
            } else if (v == exercisesErrorQuestionLayout) {
                Bundle mBundle = new Bundle();
                mBundle.putString("CertificateId",exercisesInfo.getData().getCertId());
                mBundle.putInt("Type", 1);
                startActivityForResult(MyErrorsActivity.class, mBundle, 277, true);
            }
        }
    }

    /**
     * Overload that builds an explicit Intent for cls and adds mBundle's extras when it is not
     * null. With the animation flag, the slide transition is applied right after the start.
     */
    public void startActivityForResult(Class<?> cls, Bundle mBundle, int requestCode, boolean ishavanimtion) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        if (ishavanimtion) {
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null. The getView() checks at the top of each reply
        // handler keep late replies from touching them.
        unbinder.unbind();
    }

    /**
     * A video tap first asks the server about the video's status, but only when a network is
     * available; otherwise the tap is ignored.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (!activity.checkLogin()) return;

        if (BaseApplication.isNetworkAvailable(getActivity())) {
            getVideoStatus(position);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Reloading on every resume keeps the counts and progress current when the user comes back
     * from the activities opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getExercisesData();
    }

    private StyleSpan styleSpan_b;

    /**
     * Needs exercisesInfo with non-null data; the exercises reply calls it only after checking
     * both.
     */
    private void setDataView() {
        itemTitle.setText(exercisesInfo.getData().getTitle());
        itemPlan.setText(exercisesInfo.getData().getAnswerStr());
        // The max is set before the progress, so the progress is not clamped to an earlier max. A
        // fixed max of 500 means the answer count is shown out of 500.
        exercisesProgress.setMax(500);
        exercisesProgress.setProgress(exercisesInfo.getData().getAnswerNumber());
        // Appending "" turns the numeric counts into text, so setText shows the number itself and
        // does not treat it as a resource id.
        exercisesErrorQuestionTxt.setText(exercisesInfo.getData().getErrNumber() + "");
        exercisesCollectQuestionTxt.setText(exercisesInfo.getData().getCollNumber() + "");
        exercisesInterestRateTxt.setText(exercisesInfo.getData().getAccuracy() + "");

    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * A pull-to-refresh restarts the banner, tab and video chain; the exercises summary reloads
     * only in onResume.
     */
    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        Log.d("ExercisesFragment", "OnRefresh");

        getBannerData();
}


/**
 * Only defers to the superclass; the request codes set in widgetClick get no handling here.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);


}
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Loads the exercises summary and chapters for the certificate id saved under "CertificateId"
     * in shared preferences. The default is "" when nothing is saved.
     */
    public void getExercisesData() {

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                if (getView() == null) return;
                exercisesInfo = JsonUtils.fromJson(msg, ExercisesInfo.class);
                if (exercisesInfo == null) {
                    return;
                }
                // Any parsed reply ends the host's refresh as a success, even when the code is not
                // 10000.
                activity.MfinishRefresh(true);
                if (exercisesInfo.getCode() == 10000) {
                    if (exercisesInfo.getData() == null) return;
                    setDataView();
                    // A fresh adapter is built and attached on each successful reply, replacing
                    // the previous chapter list.
                    ExercisesFragmentAdapter chaptersAdapter = new ExercisesFragmentAdapter(getActivity());
                    chaptersAdapter.setLists(exercisesInfo.getData().getChapters());
                    chaptersAdapter.setOnItemClick(new OnRecyclerItemClickerListener() {
                        @Override
                        public void onRecyclerItemClick(View view, int position) {
                            // A chapter row opens its questions; ChapType counts chapters from 1.
                            Intent intent = new Intent(getActivity(), QuestionActivity.class);
                            intent.putExtra("ChapType", position + 1);
                            // The certificate and chapter title come from exercisesInfo at tap
                            // time, so the position must match its chapters list.
                            intent.putExtra("CertificateId", exercisesInfo.getData().getCertId());
                            intent.putExtra("ChapTitle", exercisesInfo.getData().getChapters().get(position).getTitle());
                            startActivity(intent);
                        }

                        @Override
                        public void onRecyclerItemLongClick(View view, int position) {
                        }
                    });
                    recyclerView.setAdapter(chaptersAdapter);
                } else {
                    ToastUtils.showToast(getActivity(), exercisesInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), msg);
            }
        });
        // The stored value is cast to String, so it must have been saved as a string.
        String cid = (String) sharedPreferencesUtils.getParam("CertificateId", "");

        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetExerInfo")+"?CertificateId="+cid,null,activity.mainSpinKit);
    }

    /**
     * Asks the server whether the tapped video may be played. When the reply's data is true, the
     * player opens with the vid and image of entry posion in videoCenterInfo; otherwise the
     * server's message is shown.
     */
    public void getVideoStatus(int posion)
    {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                if (getView() == null) return;
                PublicInfo publicInfo = JsonUtils.fromJson(msg, PublicInfo.class);
                if (publicInfo == null) {
                    return;
                }
                if (publicInfo.getCode() == 10000) {

                    if (publicInfo.isData()) {

                        Bundle bundle_video = new Bundle();
                        // 创建点播页面Intent
                        Intent vodIntent = new Intent(getContext(), PolyvDianBoActivity.class);
                        vodIntent.putExtra("vid",videoCenterInfo.getData().get(posion).getVid());
                        vodIntent.putExtra("image",videoCenterInfo.getData().get(posion).getDetailImgUrl());
                        startActivity(vodIntent);
                    } else {
                        ToastUtils.showToast(getActivity(), publicInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast(getActivity(), publicInfo.getMessage());
                }
            }
            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(getActivity(), msg);

            }
        });
        // The status check sends the selected tab's certificate id and no id of the video itself.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus")+"?CertificateId="+table.get(tablenumber).getId(), null,null);
    }

    /**
     * Sets the banner size in pixels: 740x250 for the two listed model strings and 1110x375 for
     * every other model. Both have the same 2.96:1 ratio, since 740/250 = 1110/375 = 2.96.
     */
    private void setBannerWH()
    {
        ViewGroup.LayoutParams mParams = banner.getLayoutParams();
        if(BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09"))
        {
            mParams.height = 250;
            mParams.width = 740;
        }else
        {
            mParams.height = 375;
            mParams.width = 1110;

        }
        // The params are reapplied so the new size takes effect, and the rounding is set again
        // after the resize.
        banner.setLayoutParams(mParams);
        banner.setBannerRound(BannerUtils.dp2px(5));

    }

}
