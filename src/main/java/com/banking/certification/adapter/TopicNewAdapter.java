/*
 * Shows one numbered cell per QuestionNewInfo.DataBean, styled blue on the answered background
 * when the user has answered that question and gray otherwise. Taps pass the cell view and its
 * position to the registered OnTopicClickListener. notifyCurPosition and notifyPrePosition redraw
 * single cells after their state changes.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.httpinfo.QuestionNewInfo;

import java.util.List;

public class TopicNewAdapter extends RecyclerView.Adapter<TopicNewAdapter.TopicViewHolder> {

    private final Resources resources;
    private final LayoutInflater inflater;
    private Context mContext;
    private List<QuestionNewInfo.DataBean> datas;
    private int curPosition;
    private int prePosition;

    /**
     * Replaces the list and redraws every cell. It must run before the adapter is attached,
     * because getItemCount reads datas.size().
     */
    public void setDatas(List<QuestionNewInfo.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public TopicNewAdapter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.question_item_topic,parent,false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, final int position) {
        // Cells are numbered from 1, so position 0 shows "1".
        holder.tv_id.setText("" + (position+1));
        holder.tv_id.setTextColor(Color.parseColor("#b3afaf"));
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // previous question's style.
        if (datas.get(position).isIsUserAnswer()){
            holder.tv_id.setBackgroundResource(R.drawable.question_bg_topic);
            holder.tv_id.setTextColor(Color.parseColor("#6495ED"));
        }else {
            holder.tv_id.setBackgroundResource(R.drawable.question_bg_topic_no);
            holder.tv_id.setTextColor(Color.parseColor("#b3afaf"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the position captured at bind time; the listener must be set before
                // any tap.
                listener.onClick(holder.itemView, position);
            }
        });
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id;
        public TopicViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
        }
    }

    private OnTopicClickListener listener;

    public void setOnTopicClickListener(OnTopicClickListener listener){
        this.listener = listener;
    }

    public interface OnTopicClickListener{
         void onClick(View v, int position);
    }

    /**
     * Stores the position and redraws just that cell, which rebinds it from its DataBean.
     */
    public void notifyCurPosition(int position){
        this.curPosition = position;
        notifyItemChanged(curPosition);
    }

    public void notifyPrePosition(int position){
        this.prePosition = position;
        notifyItemChanged(prePosition);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
