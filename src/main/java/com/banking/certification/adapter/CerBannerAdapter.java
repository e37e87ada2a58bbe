/*
 * Feeds a banner with certificate pages built from item_cer_banner. Each page shows the image from
 * getImageRes, puts the getImageUrl value in the time field, and displays a congratulation
 * sentence that embeds the entry's name and title. setHintText builds that sentence as a
 * SpannableStringBuilder and marks the name with a ClickableSpan drawn bold black without
 * underline. updateData refills the banner's own list in place and redraws every page.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.info.DataBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CerBannerAdapter extends BannerAdapter<DataBean, CerBannerAdapter.ImageHolder> {
    private Context mcontext;

    public CerBannerAdapter(List<DataBean> mDatas, Context context) {
        super(mDatas);
        this.mcontext = context;
    }

    /**
     * Same in-place replacement as BannerImageAdapter: passing the held list itself leaves it
     * empty.
     */
    public void updateData(List<DataBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    private View getLayout(int layoutRes) {
        return LayoutInflater.from(mcontext).inflate(layoutRes, null);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be an AutoRelativeLayout, otherwise
        // ClassCastException.
        AutoRelativeLayout layout = (AutoRelativeLayout) getLayout(R.layout.item_cer_banner);

        // Both dimensions match the parent, as with the image-only banner pages.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(layout);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        // The image comes from getImageRes, while getImageUrl is shown as text below.
        Glide.with(mcontext)
                .load(data.getImageRes())
                .into(holder.imageView);

        holder.itemTime.setText(data.getImageUrl());

        // position indexes mDatas directly, the same list the banner binds from.
        setHintText(holder, position);

    }

    private void setHintText(ImageHolder holder, int position) {
        String username = mDatas.get(position).getName();
        // The fixed lead-in of eight spaces, four characters and one space is 13 characters long,
        // so a name not found in it starts at index 13.
        String s = "        热烈祝贺 " + username + " 在本次培训《" + mDatas.get(position).getTitle() + "》中，表现优秀，成绩突出，完整学习了全部课程并考核通过，特发此证。";
        //设置内容
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // indexOf finds the first occurrence; a two-character name spans 13 to 15, and an empty
        // name gives an empty span at 0.
        int start = s.indexOf(username);
        // Base text is dark gray; the span below overrides the name's color and weight.
        holder.itemTitle.setTextColor(0xFF333333);
        //设置点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF000000);//设置文字颜色
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);  //去下划线
            }

            @Override
            public void onClick(View widget) {

            }
        }, start, start + username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置样式
        holder.itemTitle.setText(builder);
        //设置点击事件生效
        holder.itemTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView itemTitle;
        public TextView itemTime;

        /**
         * The three views are looked up once per inflated page.
         */
        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ycyf_img1_iv);
            this.itemTime = view.findViewById(R.id.item_time);
            this.itemTitle = view.findViewById(R.id.item_title);
        }
    }

}
