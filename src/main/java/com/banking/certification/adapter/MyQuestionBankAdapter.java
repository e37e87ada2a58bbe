/*
 * Lists the user's question banks in a RecyclerView, with at most one header view before and one
 * footer view after the data rows. Each row shows the certificate name, an answer summary, a
 * progress bar of answered against total questions, and a status tag. Counting, view types and the
 * header offset give header and footer their own slots, and on a GridLayoutManager a span lookup
 * stretches them across the row. Clicks reach the setOnItemClick listener with the list index.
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
import com.banking.certification.httpinfo.MyQuestionBankInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionBankAdapter extends RecyclerView.Adapter<MyQuestionBankAdapter.MViewHolder> {
    private Context mContext;
    /**
     * setLists replaces this reference without notifying, so rows change on screen only after a
     * notify call; a null list counts as zero rows.
     */
    private List<MyQuestionBankInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private RecyclerView mRecyclerView;

    public MyQuestionBankAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<MyQuestionBankInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer get separate types, so RecyclerView keeps the one stored view for its
        // slot and never binds a data row into it.
        if(viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }  else if(viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.item_my_question_bank));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // With a header, every data row sits one position lower: position 1 reads list item 0 and
        // position 2 reads item 1.
        int mposition = position;
        if (haveHeaderView()) {
            mposition = mposition - 1;
        }

        holder.itemTitle.setText(lists.get(mposition).getCertName());
        holder.itemPlan.setText(lists.get(mposition).getAnswerStr());

        // The max is set before the progress; ProgressBar clamps progress to the current max, so
        // the old max of a recycled row would cut the value down.
        holder.itemProgress.setMax(lists.get(mposition).getSumNumber());
        holder.itemProgress.setProgress(lists.get(mposition).getAnswerNumber());

        // Both branches set text and background, so a recycled row that showed a finished bank
        // does not keep its tag when rebound to an unfinished one.
        if (lists.get(mposition).isIsSuccess()) {
            holder.itemStatus.setText("已完成");
            holder.itemStatus.setBackgroundResource(R.drawable.shape_blue_success_bg);
        } else {
            holder.itemStatus.setText("继续学习");
            holder.itemStatus.setBackgroundResource(R.drawable.shape_default_bg);
        }

        // The index passed to the listener is the list index, with the header offset removed.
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
        // Example: 4 items with a header and no footer give 5; a null list and no extra views give
        // 0.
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
            // Keeps only the first non-null RecyclerView, then installs the span lookup so extra
            // views added before attachment also span the full grid row.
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
        // Does nothing before attachment; onAttachedToRecyclerView installs the lookup at that
        // point.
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
        // Counted after VIEW_FOOTER is set, so this is the footer's index: 4 items and no header
        // give count 5 and an insert at 4.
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
                    // With span count 2, header and footer take both columns while data rows take
                    // one each.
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
        // Recomputed from getItemCount on each call, so the footer stays last when the list size
        // changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemStatus;
        AutoLinearLayout itemLayout;
        TextView itemTitle;
        TextView itemPlan;
        ProgressBar itemProgress;

        MViewHolder(View view) {
            super(view);
            itemStatus = view.findViewById(R.id.item_status);
            itemLayout = view.findViewById(R.id.item_layout);
            itemTitle = view.findViewById(R.id.item_title);
            itemPlan = view.findViewById(R.id.item_plan);
            itemProgress = view.findViewById(R.id.item_progress);
        }
    }
}
