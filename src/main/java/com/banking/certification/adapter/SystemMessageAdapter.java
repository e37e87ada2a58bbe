/*
 * Shows system messages in a RecyclerView, one row per MessageInfo.DataBean with a rounded image,
 * the push time and the text. One optional header view and one optional footer view can wrap the
 * rows. Adapter positions are shifted around those extra views: position 0 is the header when
 * present and the last position is the footer, so a list index is the adapter position minus one
 * when a header exists. When the RecyclerView uses a GridLayoutManager, a span lookup makes the
 * header and footer each fill a whole row.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.httpinfo.MessageInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MViewHolder> {

    private Context mContext;
    private List<MessageInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * View type codes; for the header and footer types the stored views are returned instead of a
     * freshly inflated row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;

    public SystemMessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers refresh it
     * themselves; a null list counts as zero rows.
     */
    public void setLists(List<MessageInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_system_message));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        // Worked example: with a header, a footer and three messages the count is 5. Positions 0
        // and 4 return above, and positions 1 to 3 map to list indices 0 to 2.
        if (haveHeaderView()) {
            position--;
        }
        // The image is center-cropped first and then its corners are rounded with a 12 pixel
        // radius. The placeholder shows while the image loads, and the error image shows if the
        // load fails.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(options).into(holder.itemImage);
        holder.itemTime.setText(lists.get(position).getPushTime());
        holder.itemContent.setText(lists.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the first RecyclerView this adapter is attached to, then applies the grid span
            // lookup in case a header or footer was added before attachment.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private View getLayout(int layoutResId) {
        // Inflating without a parent means the row root's layout params from XML are not applied.
        return LayoutInflater.from(mContext).inflate(layoutResId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // Runs after VIEW_FOOTER is set, so getItemCount already includes the footer; with
            // three messages and no header, the footer is inserted at index 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {

        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer each take 3 spans and every
                    // message takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so it is true only for the last position and only while a
        // footer is set.
        return haveFooterView() && position == (getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        TextView itemTime;
        TextView itemContent;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
