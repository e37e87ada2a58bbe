/*
 * A RecyclerView adapter for the video list. Each row shows a cover image loaded with Glide and,
 * when present, a title. Taps report the row position to an optional listener, and getLists
 * exposes the same list the rows are drawn from.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.httpinfo.VideoCenterInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频中心: the video's cover image and, when it has one, its title.
 */
public class VideoCenterAdapter extends RecyclerView.Adapter<VideoCenterAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so there are 0 rows until setLists is called.
     */
    private List<VideoCenterInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public VideoCenterAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stored as given; null shows no rows. The caller notifies afterwards.
     */
    public void setLists(List<VideoCenterInfo.DataBean> lists) {
        this.lists = lists;
    }

    /**
     * Returns the stored list itself, which may be null after setLists(null). A tapped position n
     * is index n in this list.
     */
    public List<VideoCenterInfo.DataBean> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_center, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        VideoCenterInfo.DataBean bean = lists.get(position);
        Glide.with(mContext).load(bean.getImgUrl()).into(holder.itemImage);
        // Both branches set visibility because holders are recycled. For example, if a titled item
        // and then an untitled one are bound to the same holder, the second bind hides the title
        // view instead of leaving the first item's title showing.
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.itemTitle.setVisibility(View.GONE);
        } else {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.itemTitle.setText(bean.getTitle());
        }
        final int mposition = position;
        // A new listener is set on each bind and reports the position as of that bind. The null
        // check runs at tap time, so the listener may be set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle;

        MViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.item_image);
            itemTitle = view.findViewById(R.id.item_title);
        }
    }
}
