package com.banking.certification.adapter;

import com.banking.certification.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Looping adapter: it reports a huge item count and wraps positions onto the real data, so the
 * list scrolls endlessly.
 */
public class NoticeRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoticeRecyclerViewAdapter(List<String> data) {
        super(R.layout.testitem,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.pinglun_content, item);
    }

    @Override
    public String getItem(int position) {
        // Wraps the position onto the data; with 3 items, position 7 shows item 1. An empty list
        // has no data rows (see getItemCount), so this is not reached for it.
        return getData().get(position%getData().size());
    }   @Override
    public int getItemViewType(int position) {
        int rowCount=getHeaderLayoutCount()+getData().size();
        // Wraps by header count plus data size, guarded to at least 1 so the modulo never divides
        // by zero.
        return super.getItemViewType(position%(rowCount<=0 ? 1 :rowCount));
    }

    @Override
    public int getItemCount() {
        // Effectively unbounded count that drives the endless scrolling; an empty list shows only
        // its header, if any.
        return getData().isEmpty() ? getHeaderLayoutCount() : Integer.MAX_VALUE;
    }
}
