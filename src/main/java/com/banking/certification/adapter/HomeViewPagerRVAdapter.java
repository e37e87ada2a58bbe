/*
 * Displays certificate entries as cards in a RecyclerView, each with a Glide-loaded rounded image,
 * a name, the exam duration, the creation time and a fixed call-to-action text, between an
 * optional single header and footer. The header, when present, is position 0 and the footer is the
 * last position. Other positions, shifted down by one when there is a header, index the entry
 * list. ButterKnife wires the row views into the holder, which skips binding for the header and
 * footer views. A GridLayoutManager gets a span lookup so the header and footer fill the row, and
 * clicks report the entry index to the listener from setOnItemClick.
 */
package com.banking.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.httpinfo.CertsInfo;
import com.banking.certification.interfaces.OnRecyclerItemClickerListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerRVAdapter extends RecyclerView.Adapter<HomeViewPagerRVAdapter.MViewHolder> {

    /**
     * getItemCount tolerates null here and then counts only the header and footer.
     */
    private List<CertsInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public HomeViewPagerRVAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the reference only; the caller has to notify the adapter of the change.
     */
    public void setLists(List<CertsInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views themselves, so the holder constructor
        // can recognise them by identity.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_home_viewpager));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {

        } else {

            if (haveHeaderView()) {
                // With a header, adapter position 1 maps to entry 0.
                position--;
            }

            // Each image is center-cropped and then given corners rounded by 12 pixels; the crop
            // runs first so the corners follow the cropped bounds.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
            options.placeholder(R.mipmap.loding_img);//占位符
            options.error(R.mipmap.lodingerror);//错误
            // Glide shows the placeholder while loading and the error image if the load fails.
            Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(options).into(holder.f1JsIconIv);
            holder.f1JsNameTv.setText(lists.get(position).getName());
            holder.f1JsInfoTv.setText("考试时长：" + lists.get(position).getDurationStr());
            holder.f1ZhiboTimeTv.setText(lists.get(position).getCreateTimeStr());

            holder.nextZbTv.setText("立即查看");//立即查看

            // Copied to a final local because the reassigned parameter cannot be captured by the
            // anonymous listener.
            final int mposition = position;
            holder.vperItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No null check guards the listener, so setOnItemClick must be called before a
                    // card can be clicked.
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // Example: 2 entries with a footer and no header give 3 positions, with the footer at 2.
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
            // Holds on to the first RecyclerView only, then applies the grid span lookup if one is
            // needed, printing and ignoring any exception.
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
     * At most one header is allowed, and a repeat call throws. The view is laid out at full width,
     * the span lookup is refreshed, and position 0 is announced as inserted.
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
            // The new footer is already counted at this point, so this is its index.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 当布局是GridLayoutManager的时候需要占据一行
     */
    private void ifGridLayoutManager() {
        // There is nothing to configure until the adapter is attached; onAttachedToRecyclerView
        // runs this again then.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take all spans, and each card takes one.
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

        // Uses the current count, so the footer remains the last position whatever the list size.
        return (haveFooterView() && position == getItemCount() - 1);

    }

    /**
     * An inner class because the constructor compares the wrapped view with the adapter's header
     * and footer fields. The fields are package-visible so the binder in this package can fill
     * them.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView f1JsIconIv;
        TextView f1JsNameTv;
        TextView f1JsInfoTv;
        TextView f1ZhiboTimeTv;
        TextView nextZbTv;
        AutoRelativeLayout vperItemLayout;

        /**
         * Binding fills the annotated fields of an item row; header and footer views lack them and
         * are not bound.
         */
        MViewHolder(View v) {
            super(v);

            if (v != VIEW_HEADER && v != VIEW_FOOTER) ButterKnife.bind(this, v);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
