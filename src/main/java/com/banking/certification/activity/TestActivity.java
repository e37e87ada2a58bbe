/*
 * Drives a few widgets on one screen. A button alternates between parsing two fixed JSON strings
 * into CourseCate and HeartBeatInfo and logging their messages. An AutoScrollRecyclerView is
 * started and stopped along with the activity's visibility. startAuto and stopAuto run a timer
 * that smooth-scrolls mRv one position further every two seconds. mRv is filled by
 * TestActivity$$ViewBinder during ButterKnife.bind, and MyPagerAdapter pages over a
 * caller-supplied list of views.
 */
package com.banking.certification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.adapter.MyPagerAdapter;
import com.banking.certification.httpinfo.CourseCate;
import com.banking.certification.httpinfo.HeartBeatInfo;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.LogUtils;
import com.banking.certification.view.AutoScrollRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TestActivity extends AppCompatActivity {
    AutoScrollRecyclerView mRv;

    private LinearSmoothScroller mScroller;
    private MyPagerAdapter mAdapter;
    private Disposable mAutoTask;

    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;


    /**
     * Counts button presses for the life of the activity; its parity picks which JSON string is
     * parsed.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must follow setContentView, because the binder looks up R.id.am_rv in the inflated
        // layout.
        ButterKnife.bind(this);
        mScroller = new LinearSmoothScroller(this);
        Button button = findViewById(R.id.bbbb);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
                // Even counts parse into CourseCate and odd counts into HeartBeatInfo: the first
                // press makes clickCount 1 and logs the HeartBeatInfo message, and the second
                // makes it 2 and logs the CourseCate one.
                if (clickCount % 2 == 0) {
                    LogUtils.logDebug(" -----------1 " + JsonUtils.fromJson("{\"Code\":200,\"Data\":{\"CateList\":[{\"Id\":\"805\",\"Name\":\"房地产系列\"},{\"Id\":\"802\",\"Name\":\"公司法系列\"},{\"Id\":\"807\",\"Name\":\"合同审判实务\"},{\"Id\":\"801\",\"Name\":\"建设工程系列\"},{\"Id\":\"804\",\"Name\":\"民法典各分编\"},{\"Id\":\"809\",\"Name\":\"破产实务\"},{\"Id\":\"806\",\"Name\":\"诉讼技巧\"},{\"Id\":\"810\",\"Name\":\"刑事诉讼技能\"},{\"Id\":\"808\",\"Name\":\"执行实务\"},{\"Id\":\"803\",\"Name\":\"资本运作系列\"}],\"List\":[{\"Id\":\"202005121847060634983fc35b89699\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"房地产项目投资（第一天）\",\"OrderIndex\":99,\"SeriesId\":805},{\"Id\":\"202005121847301494221617037e0e6\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"房地产项目投资（第二天）\",\"OrderIndex\":99,\"SeriesId\":805},{\"Id\":\"202005121847581279492f69d636b2d\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"地产项目工程管理（第三天）\",\"OrderIndex\":99,\"SeriesId\":805},{\"Id\":\"2020051218481976368649c831cffd9\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"地产项目工程管理（第四天）\",\"OrderIndex\":99,\"SeriesId\":805},{\"Id\":\"202005121848516142868ec83db8694\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"房屋销售及资产转让（第五天）\",\"OrderIndex\":99,\"SeriesId\":805},{\"Id\":\"202005121849262197519b2ef1f65cf\",\"TeacherName\":\"李明\",\"Photo\":\"https://files.example/UploadFiles/Temp/20180118/5283045881397441489.png\",\"Title\":\"房屋销售及资产转让（第六天）\",\"OrderIndex\":99,\"SeriesId\":805}]}}", CourseCate.class).getMsg());

                } else {
                    LogUtils.logDebug(" -----------2 " + JsonUtils.fromJson("{\"Code\":200,\"Msg\":\"成功\",\"Data\":true}", HeartBeatInfo.class).getMsg());

                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with mRv.stop in onStop, so the list auto-scrolls only while the activity is
        // visible.
        mRv.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRv.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAuto();
    }

    public void startAuto() {
        // Any running timer is disposed first, so repeated calls leave exactly one task alive.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // interval(1, 2, SECONDS) emits 0 after one second and then 1, 2, 3 every two seconds;
        // ticks are observed on the main thread because they drive the layout manager.
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick value becomes the target position, so the list scrolls to item
                        // 0 at 1 s, item 1 at 3 s and item 2 at 5 s, with no upper bound.
                        mScroller.setTargetPosition(aLong.intValue());
                        mRv.getLayoutManager().startSmoothScroll(mScroller);
                    }
                });
    }

    private void stopAuto() {
        // Does nothing if there is no task or it is already disposed; otherwise the reference is
        // cleared so startAuto finds no task.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

}
