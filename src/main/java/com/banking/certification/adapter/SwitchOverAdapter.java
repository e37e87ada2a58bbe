/*
 * Shows a selectable list in a RecyclerView, with at most one header view and one footer view
 * around the data rows. A row is drawn highlighted when its list index equals the flagged position
 * or its id equals the chosen certificate id. Both values are set through setPosition, which
 * rebinds every row. Counts and view types reserve slots for the extra views, and binding removes
 * the header offset. A span lookup widens the extra views on a GridLayoutManager, and clicks reach
 * the setOnItemClick listener with the list index.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.httpinfo.SwitchOverInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SwitchOverAdapter extends RecyclerView.Adapter<SwitchOverAdapter.MViewHolder> {
    private Context mContext;
    private List<SwitchOverInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * -1 matches no list index, so no row is highlighted by position until setPosition stores one.
     */
    private int flagPosition = -1;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Compared against each row's id during binding; only setPosition sets it.
     */
    private String certificateId;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private RecyclerView mRecyclerView;

    public SwitchOverAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<SwitchOverInfo.DataBean> lists) {
        this.lists = lists;
    }

    public void setPosition(int position, String certificateId) {
        this.flagPosition = position;
        this.certificateId = certificateId;
        // A full data-set change redraws every row, so the old highlight is cleared and the new
        // one drawn.
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }  else if(viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.item_switchover));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        int mposition = position;
        if (haveHeaderView()) {
            mposition = mposition - 1;
        }

        if (mposition == flagPosition) {
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemTitle.setTextColor(Color.parseColor("#1779FF"));
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            // Resets all three properties, so a recycled row that was highlighted loses the
            // highlight when rebound to another item.
            holder.itemTitle.setTextColor(Color.parseColor("#333333"));
            holder.itemLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            holder.itemImage.setVisibility(View.INVISIBLE);
        }

        // This check can only add the highlight, never remove it, so two rows can be highlighted
        // at once. With flagPosition 2 and certificateId equal to the id of list item 0, rows 0
        // and 2 both show it.
        if (!certificateId.isEmpty() && certificateId.equals(lists.get(mposition).getId())) {
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemTitle.setTextColor(Color.parseColor("#1779FF"));
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.itemTitle.setText(lists.get(mposition).getName());

        // The listener receives the list index, the same index space that setPosition compares as
        // its position.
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
        // Example: 6 items with both extra views give 8, with positions 0 and 7 as header and
        // footer.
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
            // Later attachments keep the first RecyclerView. The span lookup is installed here for
            // extra views added before attachment.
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
        ifGridLayoutManager();
        // The header is set before the insert notice, so RecyclerView sees a count that includes
        // it.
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
        // Counted with the footer already set: 6 items and a header give count 8 and an insert at
        // 7.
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
                    // Extra views fill all spans, and data rows take one each.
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
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        ImageView itemImage;
        AutoRelativeLayout itemLayout;

        MViewHolder(View view) {
            super(view);
            // ButterKnife fills itemTitle, itemImage and itemLayout from ids item_title,
            // item_image and item_layout in the given view.
            ButterKnife.bind(this, view);
        }
    }
}
