/*
 * Shows a list of exercise chapters in a RecyclerView, with an optional single header view at the
 * top and an optional single footer view at the bottom. getItemCount, getItemViewType and the
 * isHeaderView/isFooterView checks together map each adapter position to the header, the footer or
 * a chapter. onBindViewHolder shifts positions down by one when a header exists, so they index the
 * chapter list. When the RecyclerView uses a GridLayoutManager, a span lookup makes the header and
 * footer fill a whole row. Callers set the chapters and the click listener, and row clicks report
 * the chapter index, not the adapter position.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.httpinfo.ExercisesInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExercisesFragmentAdapter extends RecyclerView.Adapter<ExercisesFragmentAdapter.MViewHolder> {

    /**
     * May be replaced by null through setLists; getItemCount then counts only the header and
     * footer.
     */
    private List<ExercisesInfo.DataBean.ChaptersBean> lists = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Set once by addHeaderView; while it is non-null, adapter position 0 is the header and every
     * chapter sits one position later.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * The three view type values only need to differ from each other; onCreateViewHolder picks the
     * view to wrap by comparing against them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private OnRecyclerItemClickerListener onItemClick;

    public ExercisesFragmentAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the caller has to
     * request a refresh after setting new data.
     */
    public void setLists(List<ExercisesInfo.DataBean.ChaptersBean> lists) {
        this.lists = lists;

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one view passed to addHeaderView or addFooterView
        // instead of inflating a layout.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_exercises));

    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer rows keep whatever their own view shows; only chapter rows are bound.
        if (isHeaderView(position) || isFooterView(position)) {

        } else {

            if (haveHeaderView()) {
                // Converts the adapter position to a chapter index: with a header, position 1 is
                // chapter 0.
                position--;
            }
            holder.itemTitle.setText(lists.get(position).getTitle());
            // Status 1 and 0 restyle the status label; any other value leaves the styling the
            // recycled holder last had.
            if (lists.get(position).getAnswerStatus() == 1) {//已做过
                holder.itemStatus.setTextColor(Color.parseColor("#1779FF"));
                holder.itemStatus.setBackgroundResource(R.drawable.shape_default_bg);
            } else if (lists.get(position).getAnswerStatus() == 0) {//未做
                holder.itemStatus.setTextColor(Color.parseColor("#ffffff"));
                holder.itemStatus.setBackgroundResource(R.drawable.shape_default_white_bg);
            }

            // The listener receives this chapter index, copied into a final local because the
            // reassigned parameter cannot be captured by the anonymous class.
            final int mposition = position;
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setOnItemClick must have been called before
                    // any chapter row is clicked.
                    onItemClick.onRecyclerItemClick(holder.itemLayout, mposition);
                }
            });
            holder.itemTitle.setText(lists.get(position).getTitle());
            holder.itemPlan.setText(lists.get(position).getAnswerStr());//剩余数量
            holder.itemProgress.setProgress(lists.get(position).getAnswerNumber());//进度
        }
    }

    @Override
    public int getItemCount() {

        // Example: 3 chapters with both a header and a footer give 5 positions: header at 0,
        // chapters at 1 to 3, footer at 4.
        int mCount;
        if (lists == null) {
            mCount = 0;
        } else {
            mCount = lists.size();
        }
        if (VIEW_FOOTER != null) {
            mCount++;
        }
        if (VIEW_HEADER != null) {
            mCount++;
        }
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        try {
            // Keeps only the first RecyclerView seen, then installs the span lookup so the header
            // and footer can take full-width grid rows.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    /**
     * Only one header is allowed, and a second call throws. The view is given match-parent width
     * and wrap-content height, and the grid span lookup is refreshed before the insertion at
     * position 0 is announced.
     */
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


    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer here, so this is the footer's position;
            // with 3 chapters and no header it is 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 当布局是GridLayoutManager的时候需要占据一行
     */
    private void ifGridLayoutManager() {
        // Before the adapter is attached there is no RecyclerView to read;
        // onAttachedToRecyclerView calls this again once it is attached.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take every span of the grid so they fill a row; each
                    // chapter takes one span.
                    return isHeaderView(position) || isFooterView(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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

        // Depends on the current item count, so the footer position follows changes in the size of
        // the chapter list.
        return (haveFooterView() && position == getItemCount() - 1);

    }

    /**
     * Looks up the row views by id. For header and footer views the lookups may find nothing,
     * which does not matter because onBindViewHolder never touches those holders.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemStatus;
        TextView itemTitle, itemPlan;
        ProgressBar itemProgress;
        AutoLinearLayout itemLayout;

        MViewHolder(View v) {
            super(v);
            itemStatus = v.findViewById(R.id.item_status);
            itemLayout = v.findViewById(R.id.item_layout);
            itemTitle = v.findViewById(R.id.item_title);
            itemPlan = v.findViewById(R.id.item_plan);
            itemProgress = v.findViewById(R.id.item_progress);


        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}
