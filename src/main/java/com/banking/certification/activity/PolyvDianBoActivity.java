/*
 * Plays a recorded video with a custom controller, a scrolling watermark and a non-zoomable
 * picture loaded from a source string. initParameter reads the video id and picture source, and
 * initView binds views and looks up the controller's children. doBusiness then configures the
 * player, marquee, listeners and image load, so it needs the views set by initView. Clicks and
 * gesture taps toggle the controller, speed menu, play state and orientation. A Handler ticking
 * every stime ms copies the playback position into the seek bar while isStart is set and no drag
 * is in progress. onStop and onStart pause and resume playback when the app's process leaves or
 * returns to the foreground.
 */
package com.banking.certification.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.utils.ImageUtils;
import com.banking.certification.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;

public class PolyvDianBoActivity extends BaseActivity implements
        IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener {
    /**
     * Width and height of the largest 4:3 box inside the display, set by changeScale.
     */
    private  int m_scaleW;
    private int m_scaleH;
    private String vid = null;
    private String image = null;
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Mirrors the controller's visibility; both a tap on viewLayout and the player's gesture
     * callback flip it.
     */
    private boolean controllerIsShow = false;
    /**
     * True after changeToFullLandscape and false after changeToFullPortscape; it decides what the
     * fullscreen button and Back do.
     */
    private boolean isFullScreen = false;
    private static final int SAVE_PROGRESS = 30;
    /**
     * Gates the progress ticker: a tick reschedules itself only while this is true, so clearing it
     * ends the loop at the next tick.
     */
    private boolean isStart = false;
    /**
     * True while the user holds the seek bar thumb. A tick arriving then neither writes the bar
     * nor reschedules, so onStopTrackingTouch has to post a new tick.
     */
    private boolean isTuoDong = false;
    /**
     * Position in ms mapped from the bar's progress, shown in the current-time label.
     */
    private int newPosition;
    /**
     * Delay in ms between progress ticks.
     */
    private int stime = 500;
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    //播放器视图控件
    @BindView(R.id.polyv_video_view)
    PolyvVideoView polyvVideoView;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView polyvMarqueeView;

    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    @BindView(R.id.controller_player)
    RelativeLayout controller_player;
    @BindView(R.id.kctx_info_js_img)
    SubsamplingScaleImageView kctx_info_js_img;

    @BindView(R.id.titleBarView)
    TitleView titleBarView;


    /**
     * Assigned by the generated binder from land_video_back; the remaining controller views below
     * are found in initView instead.
     */
    ImageView landVideoBack;
    SeekBar landPlayerSeek;
    TextView land_player_time_tv_stop;
    ImageView landPalyerBut;
    TextView landPlayerTimeTv;
    TextView landPlayerBs;
    ImageView landPalyerSciv;
    LinearLayout landPlayerContainerLayout;

    TextView landOneBsText;
    TextView landOneAgainBsText;
    TextView landTwoBsText;
    TextView landThreeBsText;
    LinearLayout landBeisuLayout;

    RelativeLayout land_nei_layout;
    RelativeLayout landLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_polyv_dian_bo;
    }

    @Override
    public void initParameter(Bundle mBundle) {
        // vid selects the video in doBusiness, and image is the source handed to Glide for the
        // picture.
        vid = mBundle.getString("vid");
        image = mBundle.getString("image");
    }

    @Override
    public void initView(View view) {
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Binding must come first, because the lookups below go through controller_player, which
        // ButterKnife assigns.
        ButterKnife.bind(this);
        // These views live inside the controller layout, so they are searched for from it rather
        // than from the whole activity.
        landPlayerSeek = controller_player.findViewById(R.id.land_player_seek);
        landPalyerBut = controller_player.findViewById(R.id.land_palyer_but);
        land_player_time_tv_stop = controller_player.findViewById(R.id.land_player_time_tv_stop);
        landPlayerTimeTv = controller_player.findViewById(R.id.land_player_time_tv);
        landPlayerBs = controller_player.findViewById(R.id.land_player_bs);

        landPalyerSciv = controller_player.findViewById(R.id.land_palyer_sciv);
        landPlayerContainerLayout = controller_player.findViewById(R.id.land_player_container_layout);
        landOneBsText = controller_player.findViewById(R.id.land_one_bs_text);
        landOneAgainBsText = controller_player.findViewById(R.id.land_one_again_bs_text);
        landTwoBsText = controller_player.findViewById(R.id.land_two_bs_text);
        landThreeBsText = controller_player.findViewById(R.id.land_three_bs_text);
        landBeisuLayout = controller_player.findViewById(R.id.land_beisu_layout);

        land_nei_layout = controller_player.findViewById(R.id.land_nei_layout);
        landLayout = controller_player.findViewById(R.id.land_layout);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("录播");
        titleBarView.setLeftImageOnClickListerner(this);
        kctx_info_js_img.setZoomEnabled(false);



        // Every listener here is the activity itself; widgetClick tells the sources apart by
        // comparing the clicked view against each field.
        viewLayout.setOnClickListener(this);
        landPalyerSciv.setOnClickListener(this);
        landVideoBack.setOnClickListener(this);
        landPlayerBs.setOnClickListener(this);
        landOneBsText.setOnClickListener(this);
        landOneAgainBsText.setOnClickListener(this);
        landTwoBsText.setOnClickListener(this);
        landThreeBsText.setOnClickListener(this);
        landPalyerBut.setOnClickListener(this);

        //进度条拖动的方式
        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this);
        //添加或修改播放器外视图的内边距
        polyvVideoView.setPadding(0, 0, 0, 0);
        //设置是否在网络不好的情况下进行自动续播
        polyvVideoView.setAutoContinue(true);
        //设置网络连接超时的时间，单位为秒
        polyvVideoView.setLoadTimeoutSecond(25);
        //添加监听器
        polyvVideoView.setOnPreparedListener(this);
        polyvVideoView.setOnCompletionListener(this);
        // 禁用截屏
        polyvVideoView.disableScreenCAP(this, true);

        polyvVideoView.setOpenMarquee(true);
        // Stored values default to empty strings. The name and watermark text are joined as
        // name:text for both the marquee and the viewer name.
        String phone = (String) sharedPreferencesUtils.getParam("phone","");
        String marquee_text = (String) sharedPreferencesUtils.getParam("RunningText","");
        String nickName = (String) sharedPreferencesUtils.getParam("UserName","");
        marqueeItem = new PolyvMarqueeItem().setStyle(1) // 设置跑马灯的显示样式
                .setDuration(10000) // 设置跑马灯的滚动一个来回所需要的时间
                .setText(nickName+":"+marquee_text) // 设置显示跑马灯的文本
                .setSize(16) // 设置跑马灯的字体大小
                .setColor(0xCCDFDFDF) // 设置跑马灯的字体颜色
                .setInterval(1000) // 设置跑马灯出现的时间间隔
                .setTextAlpha(70) // 设置跑马灯字体的透明度
                .setLifeTime(1000) // 设置跑马灯单个字的渐变消失的时间
                .setTweenTime(1000) // 设置跑马灯单个字的渐变显示的时间
                .setHasStroke(true) //设置是否打开文字描边
                .setBlurStroke(true) //设置文字是否为模糊描边
                .setStrokeWidth(1)//描边宽度
                .setStrokeColor(0xCCDFDFDF) //描边颜色
                .setReappearTime(3000)//消失后再出现所需的时间
                .setStrokeAlpha(70);//描边透明度

        polyvVideoView.setMarqueeView(polyvMarqueeView,marqueeItem);

        // With an empty vid the player is given no video.
        if(!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }

        polyvVideoView.setViewerId(phone);
        polyvVideoView.setViewerName(nickName + ":" + marquee_text);

        landPlayerSeek.setOnSeekBarChangeListener(this);


        // The image is loaded as a Drawable and converted to a Bitmap because the scale view takes
        // an ImageSource. A failed load, or a null conversion, leaves the view empty.
        Glide.with(mContext).load(image).into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                   Bitmap bg=ImageUtils.drawable2Bitmap(resource);
                       if(bg!=null){
                            kctx_info_js_img.setImage(ImageSource.bitmap(bg));
                       }
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {

        // The title bar's left image destroys the player, then closes the screen.
        if(v.getId()== R.id.left_img_view){
            polyvVideoView.destroy();
            finish();

        }else if(v == landVideoBack){
            // The landscape back button runs the same exit steps as Back in fullscreen; the
            // fullscreen button's selected state marks landscape.
            landVideoBack.setVisibility(View.GONE);
            changeToFullPortscape();
            landPalyerSciv.setSelected(false);
        }else if(v == landPalyerSciv){
            if(isFullScreen){
                landVideoBack.setVisibility(View.GONE);
                changeToFullPortscape();
                landPalyerSciv.setSelected(false);
            }else{
                landVideoBack.setVisibility(View.VISIBLE);
                changeToFullLandscape();
                landPalyerSciv.setSelected(true);
            }

        }else if(v == viewLayout){
            // Same toggle as the gesture callback, keeping controllerIsShow in step with the
            // controller's visibility.
            if(controllerIsShow == false){
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            }else{
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        }else if(v == landPlayerBs){
            // Opens the speed menu. Each choice below closes it, sets the playback rate and labels
            // the button, for example 1.25f with "1.25x".
            landBeisuLayout.setVisibility(View.VISIBLE);
        }else if(v == landOneBsText){
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.0f);
            landPlayerBs.setText("1x");
        }else if(v== landOneAgainBsText){
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.25f);
            landPlayerBs.setText("1.25x");
        }else if(v == landTwoBsText){
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.5f);
            landPlayerBs.setText("1.5x");
        }else if(v== landThreeBsText){
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(2.0f);
            landPlayerBs.setText("2x");
        }else if(v == landPalyerBut){
            // Starting must repost the tick, because the loop ended once isStart was false.
            // Pausing only clears isStart, and the pending tick then stops. The button is selected
            // while paused.
            if(isStart == false){
                isStart = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
            }else{
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Rounds the duration down to whole seconds, for example 125,678 ms to 125,000. The position
     * is clamped to that value when playback completed normally or the reported position runs past
     * it. Returns 0 when there is no player.
     */
    private int getPosition() {
        if (polyvVideoView != null) {
            int position = polyvVideoView.getCurrentPosition();
            int duration = (polyvVideoView.getDuration() / 1000) * 1000;
            if (!polyvVideoView.isExceptionCompleted()
                    && (polyvVideoView.isCompletedState() || position > duration)) {
                position = duration;
            }
            return position;
        }
        return 0;
    }

    @Override
    public void onPrepared() {
        // Sets the seek bar maximum to the duration in ms, so progress and player position share
        // units, and starts the ticker.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }

    @Override
    public void onCompletion() {
        // Clearing isStart stops the ticker, and the selected button shows the paused state, so
        // the next press starts playback again.
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
    }

    /**
     * Each message copies the current position into the seek bar and posts the next tick stime ms
     * later, so a single posted message keeps the loop going.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, so no tick writes the bar after onCompletion has reset it.
            if(isStart&&!isTuoDong){
                if (polyvVideoView != null) {
                    int position = polyvVideoView.getCurrentPosition();
                    landPlayerSeek.setProgress(position);
                }
                handler.sendEmptyMessageDelayed(0, stime);
            }
        }
    };


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress back to ms, using a long multiply so duration times progress cannot
        // overflow an int. Because the maximum is the duration, progress 30,000 of 120,000 on a
        // 120,000 ms video gives 30,000. This also runs on every ticker update, not only on drags.
        newPosition = (int) ((((long) polyvVideoView.getDuration()) * progress) / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Holds off ticker writes while the thumb is held.
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        // Progress is already in ms because the bar's maximum is the duration. Reposting restarts
        // the ticker that a tick during the drag may have ended.
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }


    //进入后台
    private boolean isPlay = false;
    /**
     * Starts true so that the first onStart does not try to resume.
     */
    private boolean isCurrentRunningForeground=true;

    @Override
    protected void onStart() {
        super.onStart();
        // Entered only after an onStop found the process in the background. Opening another screen
        // of this app leaves the flag true, and resuming is skipped.
        if (!isCurrentRunningForeground) {
            if(isPlay){
                isStart = true;
                handler.sendEmptyMessageDelayed(0, stime);
                polyvVideoView.onActivityResume();

            }
            Log.d("PolyvDianBo", ">>>>>>>>>>>>>>>>>>>切到前台 activity process");
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Checks the whole process rather than this activity, so moving to another screen of the
        // same app leaves playback untouched.
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            isStart = false;
            Log.d("PolyvDianBo", ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
            isPlay= polyvVideoView.onActivityStop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks keeps the handler from touching the seek bar after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        polyvVideoView.destroy();
    }

    /**
     * Scans the running processes for one that has this app's process name and foreground
     * importance; returns false if none matches.
     */
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        String processName = getApplicationInfo().processName;
        for(ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos){
            if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                if(appProcess.processName.equals(processName)){
                    Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        return false;
    }

    @Override
    public boolean onVideoPlayError(int errorType) {
        return false;
    }






    /**
     * Turns to landscape and hides the status bar; initFullScreenWH then hides the title and makes
     * the video area fill its parent.
     */
    public void changeToFullLandscape() {
        PolyvScreenUtils.setLandscape(this);
        PolyvScreenUtils.hideStatusBar(this);
        initFullScreenWH();
    }

    public void changeToFullPortscape() {
        PolyvScreenUtils.setPortrait(this);
        initSHUScreenWH();
    }

    /**
     * Edits the existing layout params of viewLayout in place, along with the flag and the title
     * visibility.
     */
    private void initFullScreenWH() {
        isFullScreen = true;
        showtitle(View.GONE);
        ViewGroup.LayoutParams layoutParams = viewLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * In portrait the video area is full width and 200 dp tall, converted to pixels by dip2px.
     */
    private void initSHUScreenWH() {
        isFullScreen = false;
        showtitle(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = viewLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = dip2px(this,200);
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves fullscreen first and closes the screen only from portrait.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(isFullScreen){
                landVideoBack.setVisibility(View.GONE);
                changeToFullPortscape();
                landPalyerSciv.setSelected(false);
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showtitle(int visibility){
        titleBarView.setVisibility(visibility);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The 4:3 size is recomputed after every configuration change, such as a rotation.
        changeScale();
    }

    // 按 4:3 比例计算适配屏幕的尺寸
    public void changeScale()
    {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display currentDisplay = wm.getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        // Integer division first rounds down: for a 1080x1920 display, realW is 640 * 4 = 2560.
        // That is not below 1080, so the width is 1080 and the height is 270 * 3 = 810.
        int realW = dh / 3 * 4;
        if (realW < dw)
        {
            m_scaleH = dh;
            m_scaleW = realW;
        }
        else
        {
            m_scaleW = dw;
            m_scaleH = dw / 4 * 3;
        }
    }

    @Override
    public void callback(boolean left, boolean right) {
        // Gesture taps toggle the controller only when the player reports a playback state or an
        // exception completion, so taps made before that do nothing.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if(controllerIsShow == false){
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            }else{
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        }
    }


}
