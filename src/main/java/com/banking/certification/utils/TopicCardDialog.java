/*
 * Shows a dialog with a six-column grid of question cells through TopicNewAdapter. It passes the
 * current and previous positions to the adapter and scrolls to the previous one. A tap on a cell
 * reports its position to OnSelectListener with an empty string and closes the dialog.
 * setOnSelectListener must be called before the user can tap, because the listener is used without
 * a null check.
 */
package com.banking.certification.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banking.certification.R;
import com.banking.certification.adapter.TopicNewAdapter;
import com.banking.certification.httpinfo.QuestionNewInfo;

import java.util.List;

public class TopicCardDialog extends Dialog{

    private Context context;
    private List<QuestionNewInfo.DataBean> dataBeans;
    /**
     * The defaults of 1 are always replaced by the constructor's arguments.
     */
    private int curPosition = 1;
    private int prePosition = 1;
    public TopicCardDialog(Context context, int themeResId, List<QuestionNewInfo.DataBean> dataBeans,int curPosition,int prePosition) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
        this.curPosition = curPosition;
        this.prePosition = prePosition;
    }

    private TopicCardDialog.OnSelectListener mOnSelectListener;
    public interface OnSelectListener {
        void onSelect(int position, String str);
    }
    public void setOnSelectListener(TopicCardDialog.OnSelectListener mOnSelectListener ) {
        this.mOnSelectListener = mOnSelectListener ;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so findViewById must follow it.
        setContentView(R.layout.dialog_topic_shop);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        //创建6列的网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        //创建并设置Adapter
        TopicNewAdapter mAdapter = new TopicNewAdapter(context);

        recyclerView.setLayoutManager(gridLayoutManager);
        //加载一次数据.
        mAdapter.setDatas(dataBeans);
        recyclerView.setAdapter(mAdapter);
        // Scrolls to prePosition; curPosition is only passed to the adapter for marking.
        recyclerView.smoothScrollToPosition(prePosition);
        mAdapter.notifyCurPosition(curPosition);
        mAdapter.notifyPrePosition(prePosition);
        mAdapter. setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The listener runs before dismiss, while the dialog is still showing.
                mOnSelectListener.onSelect(position, "");
                dismiss();
            }
        });
    }
}
