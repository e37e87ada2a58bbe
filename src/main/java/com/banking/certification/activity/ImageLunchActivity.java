/*
 * Shows one courseware image, given by URL, in a zoomable SubsamplingScaleImageView under a title
 * bar. The URL arrives in the launch Bundle through initParameter. initView binds the views and
 * makes the status bar translucent, and doBusiness then sets the title and back button and loads
 * the image, so the views must be bound before doBusiness runs. Glide fetches the image as a
 * Drawable, which is converted to a Bitmap and handed to the zoom view. The title bar's back image
 * finishes the activity.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.utils.ImageUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * @method 展示课件图片
 */

public class ImageLunchActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleView;

    SubsamplingScaleImageView lunchIv;
    /**
     * Starts empty. initParameter replaces it with the "url" extra, which is null if the Bundle
     * has no such key.
     */
    String url="";

    @Override
    public void initParameter(Bundle parameter) {
        url=parameter.getString("url");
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
        titleView.setTitleBarText("浏览课件");
        titleView.setLeftImageOnClickListerner(this);
        loadImage(url);
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId()==R.id.left_img_view){
            activityFinish(true);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_imagelunch;
    }

    private void loadImage(String imageUrl){
        // A custom target is needed because the zoom view is not an ImageView, so Glide cannot set
        // the drawable on it directly. The loaded drawable is delivered to onResourceReady
        // instead.
        Glide.with(this)
                .load(imageUrl)
                .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(lunchIv) {
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bitmap bitmap=ImageUtils.drawable2Bitmap(resource);
                        // If the conversion yields null, the view keeps whatever it showed before.
                        if(bitmap!=null){
                            lunchIv.setImage(ImageSource.bitmap(bitmap));
                        }
                    }
                });
    }
}
