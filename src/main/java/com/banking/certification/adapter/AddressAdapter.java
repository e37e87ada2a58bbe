/*
 * Shows delivery addresses in a RecyclerView, with an optional single header at position 0 and
 * footer at the last position. Because the header takes position 0, adapter positions map to list
 * indexes by subtracting one when a header is present. For each row, the whole layout and the edit
 * and delete views all report the same list index to one OnRecyclerItemClickerListener. The
 * listener tells them apart by the View it receives. Under a GridLayoutManager, a span lookup
 * makes the header and footer span the full width.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.httpinfo.AddressInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MViewHolder> {
    /**
     * Starts empty; setLists swaps in the caller's list, and getItemCount treats a null list as
     * zero rows.
     */
    private List<AddressInfo.DataBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Distinct values shared by getItemViewType and onCreateViewHolder to choose header, footer or
     * address row.
     */
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;
    //头部 添加在外层布局里面
    private View VIEW_HEADER;
    //脚部 添加在外层布局里面
    private View VIEW_FOOTER;
    /**
     * Captured on attach so the grid span lookup can be installed later, when a header or footer
     * is added.
     */
    private RecyclerView mRecyclerView;


    public AddressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does not notify; the caller must call a notify method afterwards.
     */
    public void setLists(List<AddressInfo.DataBean> list) {
        this.lists = list;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views, so their row fields are looked up in
        // those views and are never used in binding.
        if (viewType == TYPE_FOOTER)
            return new MViewHolder(VIEW_FOOTER);

        if (viewType == TYPE_HEADER)
            return new MViewHolder(VIEW_HEADER);
        return new MViewHolder(getLayout(R.layout.address_item_layout));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
        } else if (getItemViewType(position) == TYPE_FOOTER) {
        } else {
            // With a header, adapter position 3 shows list index 2.
            int mposition = position;
            if (haveHeaderView()) {
                mposition = position - 1;
            }

            holder.address_item_name.setText(lists.get(mposition).getName());
            holder.phone_num.setText(lists.get(mposition).getPhone());
            holder.address_tv.setText(lists.get(mposition).getAddress());

            // Final copy for the click listeners; it holds the index as of this bind.
            final int finalMposition = mposition;
            holder.f2_js_item_layout_p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called only when BaseApplication.fastClick() returns true.
                    if (BaseApplication.fastClick())
                        onItemClick.onRecyclerItemClick(v, finalMposition);
                }
            });

            holder.edit_Address_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApplication.fastClick())
                        onItemClick.onRecyclerItemClick(v, finalMposition);
                }
            });

            holder.del_Address_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApplication.fastClick())
                        onItemClick.onRecyclerItemClick(v, finalMposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Five addresses plus a header and a footer give 7.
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

        // The header is checked first: with no addresses and both views set, the count is 2,
        // position 0 is the header and position 1 the footer.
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
            // The test passes only while mRecyclerView is null, so the first RecyclerView attached
            // is kept; any exception is printed and ignored.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutRes) {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied.
        return LayoutInflater.from(mContext).inflate(layoutRes, null);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout f2_js_item_layout_p;
        AutoRelativeLayout edit_Address_tv, del_Address_tv;
        TextView address_item_name, address_tv, phone_num;

        MViewHolder(View view) {
            super(view);
            f2_js_item_layout_p = view.findViewById(R.id.f2_js_item_layout_p);
            edit_Address_tv = view.findViewById(R.id.edit_Address_tv);
            del_Address_tv = view.findViewById(R.id.del_Address_tv);

            address_item_name = view.findViewById(R.id.address_item_name);
            address_tv = view.findViewById(R.id.address_tv);
            phone_num = view.findViewById(R.id.phone_num);
        }
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header is always at position 0.
            notifyItemInserted(0);
        }
    }

    /**
     * 添加底部
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so this is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    /**
     * 判断是否是 grid 布局
     */
    private void ifGridLayoutManager() {
        // Does nothing before attachment; onAttachedToRecyclerView calls it again, so views added
        // earlier still get full width.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // With spanCount 3, the header and footer take 3 spans and each address row
                    // takes 1.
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
        // The footer's position follows the current item count, so it moves as the list changes.
        return haveFooterView() && (position == getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
