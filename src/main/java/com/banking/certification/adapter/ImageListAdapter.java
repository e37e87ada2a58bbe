/*
 * A RecyclerView adapter for a list of image URLs, showing one Glide-loaded image per row. Each
 * row reports a tap, with its bound position, to an optional listener set through setOnItemClick.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One image per row, loaded from its URL.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before setLists is called. A null passed to setLists also
     * counts as 0 rows.
     */
    private List<String> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public ImageListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stored as given; the caller notifies afterwards.
     */
    public void setLists(List<String> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // The image load is tied to the context given to the constructor.
        Glide.with(mContext).load(lists.get(position)).into(holder.itemImage);
        final int mposition = position;
        // A new click listener is set on every bind, replacing the one the recycled holder had for
        // its previous row. It reports the position as of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so setOnItemClick may be called after the rows are bound.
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

        MViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.item_image);
        }
    }
}
