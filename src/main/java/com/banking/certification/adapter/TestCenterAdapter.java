/*
 * Lists exams in a RecyclerView. Each TestCenterInfo.DataBean row shows the name, the exam time,
 * the duration in minutes, a started or not-started status, and a participant count with the
 * number highlighted. One optional header view and one optional footer view sit at the first and
 * last adapter positions. Rows shift by one when a header exists, and a GridLayoutManager span
 * lookup gives those two views a full row. Row taps go to the registered
 * OnRecyclerItemClickerListener with the row layout and the list index, and the layout's tag is
 * set to 1 or 0 depending on the status branch.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.httpinfo.TestCenterInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试中心
 */
public class TestCenterAdapter extends RecyclerView.Adapter<TestCenterAdapter.MViewHolder> {

    private Context mContext;
    private List<TestCenterInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;

    public TestCenterAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list without notifying the RecyclerView; getItemCount counts a null list as
     * zero rows.
     */
    public void setLists(List<TestCenterInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_test_center));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        if (haveHeaderView()) {
            position--;
        }

        // A captured copy of the list index, taken after the header shift, for the click listeners
        // that run later.
        final int mposition = position;
        holder.itemTitle.setText(lists.get(position).getName());
        holder.itemTime.setText("考试时间：" + lists.get(position).getExamTime());
        holder.itemDuration.setText("考试时长：" + lists.get(position).getExamDuration() + "分钟");
        holder.itemTitleTwo.setText(lists.get(position).getName());

        // Any status other than 1 is shown as not started; only 1 is shown as started.
        if (lists.get(position).getExamStatus() != 1) {
            holder.itemStatus.setText("未开始");
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the not-started branch the listener is called on every tap. The tag is
                    // set to 1 only when BaseApplication.fastClick() returns true; otherwise the
                    // layout keeps whatever tag it already had.
                    if (BaseApplication.fastClick()) {
                        holder.itemLayout.setTag(1);
                    }
                    onItemClick.onRecyclerItemClick(holder.itemLayout, mposition);
                }
            });
        } else {
            holder.itemStatus.setText("已开始");
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the started branch, both the tag 0 and the listener call happen only when
                    // BaseApplication.fastClick() returns true.
                    if (BaseApplication.fastClick()) {
                        holder.itemLayout.setTag(0);
                        onItemClick.onRecyclerItemClick(holder.itemLayout, mposition);
                    }
                }
            });
        }

        String number = String.valueOf(lists.get(position).getExamPeople());
        String content = "已参与 " + number + " 人";
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // The prefix holds no digits, so indexOf finds the number itself. For 25, the
        // three-character prefix and a space put start at 4, and the span covers indices 4 to 6.
        int start = content.indexOf(number);
        // This gray colors the surrounding text, and the span below recolors only the number.
        holder.itemParticipation.setTextColor(Color.parseColor("#ADB4BE"));

        // The span reacts to no tap; its updateDrawState paints the number orange and removes the
        // underline that the base class draws.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 抹掉文字链接下划线
                ds.setColor(Color.parseColor("#FC7540"));
                ds.setUnderlineText(false);

            }
        }, start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.itemParticipation.setText(spannable);
        //必须有 设置Text的movementMethod(移动方法)
        holder.itemParticipation.setMovementMethod(LinkMovementMethod.getInstance());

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
            // Remembers the first RecyclerView attached and reapplies the grid span lookup. Any
            // exception here is printed and swallowed so that attachment carries on.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private View getLayout(int layoutResId) {
        return LayoutInflater.from(mContext).inflate(layoutResId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // Runs after VIEW_HEADER is set, so the header is inserted at position 0 and the
            // existing rows move down by one.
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
            // getItemCount already counts the new footer here, so this is the last index: with
            // four exams and a header the count is 6, and the footer goes in at 5.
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
                    // The header and footer span the whole grid width, and every exam row takes
                    // one span.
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
        return haveFooterView() && position == (getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * A non-static inner class, so its constructor can compare the view against this adapter's
     * VIEW_HEADER and VIEW_FOOTER.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {


        TextView itemTitle;
        TextView itemTime;
        TextView itemStatus;
        TextView itemParticipation;
        TextView itemDuration;
        TextView itemTitleTwo;
        AutoRelativeLayout itemLayout;

        MViewHolder(View view) {
            super(view);
            // Header and footer views lack the row's views and are not bound.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) ButterKnife.bind(this, view);
        }
    }

}
