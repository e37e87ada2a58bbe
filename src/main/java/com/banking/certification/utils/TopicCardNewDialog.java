/*
 * Shows a dialog with a six-column grid of question cells in the dialog_topic_new_shop layout. It
 * keeps the TopicNewAdapter in a field. The adapter receives the question list and the current and
 * previous positions, and the list scrolls to the previous one. A tap reports the cell's position
 * to OnSelectListener with an empty string and then dismisses the dialog. setOnSelectListener must
 * be called before the first tap, since the listener is called without a null check.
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

public class TopicCardNewDialog extends Dialog{

    private Context context;
    private List<QuestionNewInfo.DataBean> dataBeans;
    private int curPosition = 1;
    private int prePosition = 1;
    /**
     * Created in onCreate, so it is null until the dialog is first created.
     */
    private TopicNewAdapter topicAdapter;
    public TopicCardNewDialog(Context context, int themeResId, List<QuestionNewInfo.DataBean> dataBeans,int curPosition,int prePosition) {
        super(context, themeResId);
        this.context = context;
        this.dataBeans = dataBeans;
        this.curPosition = curPosition;
        this.prePosition = prePosition;

        if (topicAdapter != null) {
            topicAdapter.notifyDataSetChanged();
        }
    }

    private TopicCardNewDialog.OnSelectListener mOnSelectListener;
    public interface OnSelectListener {
        void onSelect(int position, String str);
    }
    public void setOnSelectListener(TopicCardNewDialog.OnSelectListener mOnSelectListener ) {
        this.mOnSelectListener = mOnSelectListener ;
    }

    private TopicCardNewDialog.OnRefreshListener mRefreshListener;
    public interface OnRefreshListener {
        void onRefresh(int position, String str);
    }
    public void setOnRefreshListener(TopicCardNewDialog.OnRefreshListener mRefreshListener) {
        this.mRefreshListener = mRefreshListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById works only after setContentView has installed the layout.
        setContentView(R.layout.dialog_topic_new_shop);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        //创建6列的网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        //创建并设置Adapter
        topicAdapter = new TopicNewAdapter(context);

        recyclerView.setLayoutManager(gridLayoutManager);
        //加载一次数据.
        if (topicAdapter!=null){
            topicAdapter.setDatas(dataBeans);
        }
        recyclerView.setAdapter(topicAdapter);
        // The scroll target is prePosition; curPosition only reaches the adapter through
        // notifyCurPosition.
        recyclerView.smoothScrollToPosition(prePosition);
        topicAdapter.notifyCurPosition(curPosition);
        topicAdapter.notifyPrePosition(prePosition);
        topicAdapter. setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The selection is reported before dismiss closes the dialog.
                mOnSelectListener.onSelect(position, "");
                dismiss();
            }
        });
    }
}
