/*
 * A RecyclerView adapter for system notices. The list is given once in the constructor, and each
 * row shows its SysMsgInfo's title, content and time as plain text. Rows have no click handling.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.info.SysMsgInfo;

import java.util.List;

/**
 * 系统通知 rows: title, content and time.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Held by reference. A null list shows no rows, and changes the caller makes to the list show
     * up after the caller notifies the adapter.
     */
    private List<SysMsgInfo> lists;

    public MsgAdapter(Context context, List<SysMsgInfo> lists) {
        mContext = context;
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // All three text fields are set on every bind, so a recycled holder never keeps text from
        // its earlier row.
        SysMsgInfo info = lists.get(position);
        holder.itemTitle.setText(info.getTitle());
        holder.itemContent.setText(info.getContent());
        holder.itemTime.setText(info.getTime());
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemContent;
        TextView itemTime;

        MViewHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.item_title);
            itemContent = view.findViewById(R.id.item_content);
            itemTime = view.findViewById(R.id.item_time);
        }
    }
}
