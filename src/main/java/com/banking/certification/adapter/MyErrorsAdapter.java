/*
 * Lists wrong-answer records in a RecyclerView, each row showing question, certificate name and
 * time, with at most one header view before and one footer view after the data rows. getItemCount
 * adds a slot for each extra view, getItemViewType tells them apart by position, and
 * onBindViewHolder removes the header offset to reach a list index. On a GridLayoutManager a span
 * lookup makes the extra views fill whole rows. Row clicks go to the setOnItemClick listener as
 * list indexes.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyErrorsAdapter extends RecyclerView.Adapter<MyErrorsAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts empty so counting works before setLists. setLists stores the given list as is and
     * sends no change notification, so new rows show only once the adapter is notified.
     */
    private List<QuestionNewInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * First RecyclerView this adapter is attached to; ifGridLayoutManager reads its layout manager
     * and does nothing while this is null.
     */
    private RecyclerView mRecyclerView;

    public MyErrorsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<QuestionNewInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }  else if(viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.item_my_error));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Maps adapter position to list index. With 3 items, a header and a footer, positions 0
        // and 4 have already returned above and positions 1 to 3 become indexes 0 to 2.
        int mposition = position;
        if (haveHeaderView()) {
            mposition = mposition - 1;
        }

        holder.itemContent.setText(lists.get(mposition).getQuestion());
        holder.itemName.setText(lists.get(mposition).getCertName());
        holder.itemTime.setText(lists.get(mposition).getTime());

        // The listener gets this list index, not the adapter position, so the first data row
        // reports 0 even when it sits below a header.
        final int clickPosition = mposition;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, clickPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        int total = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            total++;
        }
        if (VIEW_HEADER != null) {
            total++;
        }
        return total;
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
            // Only the first non-null RecyclerView is kept. Installing the span lookup here covers
            // header or footer views added before attaching, when ifGridLayoutManager returned
            // early.
            if (null == mRecyclerView) {
                if (null != recyclerView) {
                    mRecyclerView = recyclerView;
                }
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        }
        //避免出现宽度自适应
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        VIEW_HEADER = view;
        // VIEW_HEADER is set before the insert notice, so the count RecyclerView then reads
        // already includes the header at position 0.
        ifGridLayoutManager();
        notifyItemInserted(0);
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        }
        //避免出现宽度自适应
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        VIEW_FOOTER = view;
        ifGridLayoutManager();
        // The new footer is already counted, so this is its index: 3 items and a header give count
        // 5 and an insert at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Extra views take every span and data rows one; with span count 3 the header
                    // fills its row and data rows sit three per row.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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
        // The footer is always the last position, so it moves as the list grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView itemContent;
        TextView itemName;
        AutoLinearLayout itemLayout;
        TextView itemTitle;
        ProgressBar itemProgress;
        TextView itemTime;

        MViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            itemTitle = view.findViewById(R.id.item_title);
            itemContent = view.findViewById(R.id.item_content);
            itemName = view.findViewById(R.id.item_name);
            itemTime = view.findViewById(R.id.item_time);
        }
    }
}
