/*
 * Hosts the app's five tab pages in one frame and routes bottom-bar clicks and pull-to-refresh to
 * whichever page is showing. doBusiness wires the bottom bar and refresh layout, then initFragment
 * builds the pages and shows the home page. Each tab click goes through showFragment, which hides
 * the current page and adds or reshows the chosen one, so pages stay alive between switches. A
 * pull runs onRefresh, which sets the static isLoading flag and hands the layout to the current
 * page. MfinishRefresh later clears the flag and ends the refresh, and tab clicks are ignored
 * while the flag is set.
 */
package com.banking.certification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.banking.certification.activity.LoginActivity;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.fragment.ExercisesFragment;
import com.banking.certification.fragment.FindFragment;
import com.banking.certification.fragment.HomeFragment;
import com.banking.certification.fragment.MineFragment;
import com.banking.certification.fragment.TestCenterFragment;
import com.banking.certification.view.TopimgDowntextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MainActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    FrameLayout mainFramelayout;
    TopimgDowntextView MainBottomView;
    SmartRefreshLayout mainSmartRefresh;
    public View mainSpinKit;

    private enum FragmentPage {
        FRAGMENT1,
        FRAGMENT2,
        FRAGMENT3,
        FRAGMENT4,
        FRAGMENT5
    }

    private FragmentPage fragmentpage = FragmentPage.FRAGMENT1;//默认显示的页面  首页
    public enum RefreshType {
        Type1,
        Type2
    }
    public RefreshType refreshType = RefreshType.Type1;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private ExercisesFragment exercisesFragment;
    private TestCenterFragment testCenterFragment;
    private FindFragment findFragment;

    /**
     * A placeholder that is never added, so the first showFragment call has something to hide and
     * always differs from the page being shown.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Set to the live instance in doBusiness and cleared in onDestroy only when it still points at
     * this instance, so a newer MainActivity is not wiped when an older one is destroyed.
     */
    public static Activity activity;
    /**
     * Starts true, so tab clicks are ignored until MfinishRefresh or MfinishLoadMore first runs;
     * onRefresh and onLoadMore set it back to true.
     */
    public static boolean isLoading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) activity = null;
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParameter(Bundle parame) {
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
        activity = this;


        //加载Fragment
        homeFragment = new HomeFragment();//首页
        testCenterFragment = new TestCenterFragment();//考试中心
        exercisesFragment = new ExercisesFragment();//练习
        findFragment = new FindFragment();//发现
        mineFragment = new MineFragment();//我的

        MainBottomView.setMyOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        mainSmartRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mainSmartRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Load-more is switched off, so only the pull-down refresh path below is active.
        mainSmartRefresh.setEnableLoadMore(false);

        mainSmartRefresh.setOnRefreshListener(this);

        // Must run after fragmentManager is set, since showFragment inside it begins a transaction
        // on it.
        initFragment();
    }

    @Override
    public void widgetClick(View v) {
        // Ignores every tab while a refresh is in progress, so the page cannot change under a
        // running refresh.
        if(isLoading) return;

        // Each branch re-enables refresh, records the page, highlights the tab by index and shows
        // its page; the indexes are 1 for home, 2 for the video centre, 3 for the test centre, 0
        // for find and 4 for mine.
        if (v.getId() == R.id.up_img_dwtext_layout1) {//首页
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT1;
            MainBottomView.setDwtextTextImg(1);

            showFragment(homeFragment);

        } else if (v.getId() == R.id.up_img_dwtext_tv) {//视频中心
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT3;
            MainBottomView.setDwtextTextImg(2);

            showFragment(exercisesFragment);


        } else if (v.getId() == R.id.up_img_dwtext_layout2) {//考试中心
            mainSmartRefresh.setEnableRefresh(true);
                fragmentpage = MainActivity.FragmentPage.FRAGMENT2;
                MainBottomView.setDwtextTextImg(3);

                showFragment(testCenterFragment);


        } else if (v.getId() == R.id.up_img_dwtext_layout4) {//发现
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT4;
            MainBottomView.setDwtextTextImg(0);

            showFragment(findFragment);

        } else if (v.getId() == R.id.up_img_dwtext_layout5) {//我的
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT5;
            MainBottomView.setDwtextTextImg(4);

            showFragment(mineFragment);
        }
    }

    private void initFragment() {

        // Labels are applied in tab order; the view uses the first four, and the 发现 tab keeps
        // its layout text.
        String[] arr = {"首页", "视频中心", "考试中心", "我的", "我的"};
        MainBottomView.setDwtextTextImg(arr);
        // Highlights index 1, the home tab, to match the home page shown at the end of this
        // method.
        MainBottomView.setDwtextTextImg(1);
        MainBottomView.setMyOnClickListener(this);

        // Each page gets a tag argument (1 home, 2 test centre, 3 exercises, 4 find) and a new
        // instance that replaces the one made in doBusiness; mineFragment is not rebuilt here and
        // keeps its earlier instance with no tag.
        Bundle bundleHome = new Bundle();
        bundleHome.putInt("tag", 1);
        homeFragment = new HomeFragment();
        homeFragment.setArguments(bundleHome);

        Bundle bundleTest = new Bundle();
        bundleTest.putInt("tag", 2);
        testCenterFragment = new TestCenterFragment();
        testCenterFragment.setArguments(bundleTest);

        Bundle bundleExercise = new Bundle();
        bundleExercise.putInt("tag", 3);
        exercisesFragment = new ExercisesFragment();
        exercisesFragment.setArguments(bundleExercise);

        Bundle bundleFind = new Bundle();
        bundleFind.putInt("tag", 4);
        findFragment = new FindFragment();
        findFragment.setArguments(bundleFind);

        showFragment(homeFragment);
    }

    private void showFragment(Fragment fragment) {
        // Reselecting the page already shown does nothing, so no empty transaction is committed.
        if (currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            // A page is added to the frame the first time it is shown; after that it is only
            // unhidden, so it is never added twice.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.main_framelayout, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }
    }

    /**
     * Remembered by onRefresh and onLoadMore so the finish calls can end the refresh they started;
     * null until the first of those runs.
     */
    private RefreshLayout refreshLayout;
    /**
     * Clears isLoading even when no refresh has started, so tab clicks work again; the null check
     * covers that case.
     */
    public void MfinishRefresh(final boolean success) {
        isLoading = false;
        if (refreshLayout != null)
            refreshLayout.finishRefresh(success);
    }

    public void MfinishLoadMore(final boolean success) {
        isLoading = false;
        if (refreshLayout != null)
            refreshLayout.finishRefresh(success);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoading = true;
        this.refreshLayout = refreshLayout;
        // Only the page currently shown is asked to refresh; the refresh ends when MfinishRefresh
        // is called on the stored layout.
        if (currentFragment == homeFragment) {//首页
            homeFragment.OnRefresh(refreshLayout);
        } else if (currentFragment == testCenterFragment) {//考试中心
            testCenterFragment.OnRefresh(refreshLayout);
        } else if (currentFragment == exercisesFragment) {//练习
            exercisesFragment.OnRefresh(refreshLayout);
        } else if (currentFragment == findFragment) {//发现
            findFragment.OnRefresh(refreshLayout);
        } else if (currentFragment == mineFragment) {//我的
            mineFragment.OnRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoading = true;
        this.refreshLayout = refreshLayout;
    }


    /**
     * Shows the video centre page, as its tab does.
     */
    public void showF3() {
        mainSmartRefresh.setEnableRefresh(true);
        fragmentpage = FragmentPage.FRAGMENT3;
        MainBottomView.setDwtextTextImg(2);
        showFragment(exercisesFragment);
    }

    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * Returns true only when Const.LoginState is LOGIN; in any other state it opens the login page
     * before returning false.
     */
    public boolean checkLogin() {//true 为已登录  false 未登录
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isExit = false; // 是否退出

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms close the activity: the first shows a toast and sets
        // isExit, and a delayed task clears it after 2000 ms, so a later press starts over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                isExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // The back key is consumed in both cases, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * super is not called, so the fragment manager and view state are not saved either.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }


}
