/*
 * Lists news-style entries in a RecyclerView, each row showing a title, creation time, view count,
 * source and a colored category label. An optional single header sits above the entries and an
 * optional single footer below them. getItemCount, getItemViewType and the
 * isHeaderView/isFooterView checks put the header at position 0 and the footer at the last
 * position. Every other position, minus one when there is a header, indexes the entry list. Adding
 * a header or footer, or attaching to a RecyclerView with a GridLayoutManager, installs a span
 * lookup that stretches the header and footer across the row, and row clicks pass the clicked view
 * and the entry index to the listener set by setOnItemClick.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.httpinfo.FindInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFragmentAdapter extends RecyclerView.Adapter<FindFragmentAdapter.MViewHolder> {

    /**
     * Starts empty so counting works before setLists is called; a null list set later counts as
     * zero entries.
     */
    private List<FindInfo.DataBean> lists = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * At most one header and one footer exist; once added, each stays the same view instance for
     * the adapter's lifetime.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;

    public FindFragmentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a refresh after changing
     * the data.
     */
    public void setLists(List<FindInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer rows reuse the views handed to addHeaderView and addFooterView; normal
        // rows inflate the item layout.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_find));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {

        } else {

            if (haveHeaderView()) {
                // Shifts from the adapter position to an entry index; with a header, position 1
                // reads entry 0.
                position--;
            }
            holder.itemTitle.setText(lists.get(position).getTitle());
            holder.itemTime.setText(lists.get(position).getCreatedTime());//时间
            // String concatenation turns the value into text, so the CharSequence overload of
            // setText is used whatever type the getter returns.
            holder.itemPageView.setText(lists.get(position).getBrowse() + "");//浏览量
            holder.itemName.setText(lists.get(position).getSource() + "");//来源

            // Types 1 to 6 pick label text and a blue or red style; types 4 and 6 are red. Any
            // other value shows no label.
            if (lists.get(position).getType() == 1) {
                holder.itemUnit.setText("顶部轮播");
                holder.itemUnit.setBackgroundResource(R.drawable.shape_blue_null_bg);
                holder.itemUnit.setTextColor(Color.parseColor("#1779FF"));
            } else if (lists.get(position).getType() == 2) {
                holder.itemUnit.setText("培训剪影");
                holder.itemUnit.setTextColor(Color.parseColor("#1779FF"));
                holder.itemUnit.setBackgroundResource(R.drawable.shape_blue_null_bg);
            } else if (lists.get(position).getType() == 3) {
                holder.itemUnit.setText("协会动态");
                holder.itemUnit.setTextColor(Color.parseColor("#1779FF"));
                holder.itemUnit.setBackgroundResource(R.drawable.shape_blue_null_bg);
            } else if (lists.get(position).getType() == 4) {
                holder.itemUnit.setText("政策法规");
                holder.itemUnit.setTextColor(Color.parseColor("#F1453D"));
                holder.itemUnit.setBackgroundResource(R.drawable.shape_red_null_bg);
            } else if (lists.get(position).getType() == 5) {
                holder.itemUnit.setText("协会通知");
                holder.itemUnit.setTextColor(Color.parseColor("#1779FF"));
                holder.itemUnit.setBackgroundResource(R.drawable.shape_blue_null_bg);
            } else if (lists.get(position).getType() == 6) {
                holder.itemUnit.setText("培训通知");
                holder.itemUnit.setTextColor(Color.parseColor("#F1453D"));
                holder.itemUnit.setBackgroundResource(R.drawable.shape_red_null_bg);
            } else {
                // Clearing both the text and the background matters because holders are recycled;
                // otherwise a row would keep the label of the entry it showed before.
                holder.itemUnit.setText("");
                holder.itemUnit.setBackgroundResource(0);
            }

            // The index is copied into a final local because position was reassigned above and
            // cannot be captured by the anonymous listener.
            final int mposition = position;
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is invoked without a null check, so setOnItemClick must run
                    // before the first row click.
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Example: 4 entries, a header and no footer give 5 positions, with the entries at
        // positions 1 to 4.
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
            // Stores the RecyclerView only when none is held yet, then tries to install the
            // full-row span lookup; any exception is printed and swallowed.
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
     * A second header throws IllegalStateException. Layout params give the header full width and
     * content height, the span lookup is refreshed, and the insertion at position 0 is announced.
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
            // The count already includes the new footer, so this index is the footer's slot; 4
            // entries plus a header put it at position 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 当布局是GridLayoutManager的时候需要占据一行
     */
    private void ifGridLayoutManager() {
        // Without a RecyclerView the lookup cannot be installed yet; onAttachedToRecyclerView runs
        // this again after attaching.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer span the grid's full column count, and each entry
                    // spans one column.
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

        // Tied to the live item count, so the footer stays last as the list grows or shrinks.
        return (haveFooterView() && position == getItemCount() - 1);

    }

    /**
     * Caches the row views by id. Header and footer holders go through the same lookups, but
     * onBindViewHolder never reads their fields.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoRelativeLayout itemLayout;
        TextView itemTitle;
        TextView itemTime;
        TextView itemName;
        TextView itemPageView;
        TextView itemContent;
        TextView itemUnit;


        MViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.item_layout);
            itemContent = v.findViewById(R.id.item_content);
            itemUnit = v.findViewById(R.id.item_unit);
            itemName = v.findViewById(R.id.item_name);
            itemTime = v.findViewById(R.id.item_time);
            itemTitle = v.findViewById(R.id.item_title);
            itemPageView = v.findViewById(R.id.item_page_view);

        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
