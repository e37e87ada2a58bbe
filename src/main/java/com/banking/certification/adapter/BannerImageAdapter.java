/*
 * Feeds a banner with one image page per DataBean. Each page is a full-size, center-cropped
 * ImageView created in code, and Glide loads getImageUrl into it. updateData replaces the banner's
 * own list in place and redraws every page.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.info.DataBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<DataBean, BannerImageAdapter.ImageHolder> {
    private Context mcontext;
    public BannerImageAdapter(List<DataBean> mDatas, Context context) {
        super(mDatas);
        this.mcontext= context;
    }

    @Override
    public void setDatas(List<DataBean> datas) {
        super.setDatas(datas);
    }

    public void updateData(List<DataBean> mDatas) {
        // Clears and refills the list the banner already holds; if mDatas is that same list, clear
        // empties it first and nothing is added back.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        // Glide.with ties the image load to mcontext's lifecycle.
        Glide.with(mcontext)
                .load(data.getImageUrl())
                .into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }

}
