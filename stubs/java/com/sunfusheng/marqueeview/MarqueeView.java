// Stand-in for MarqueeView (com.sunfusheng.marqueeview): a ViewFlipper that shows the given lines one at a time,
// sliding up to the next every 3 s, and reports clicks on the shown line.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int FLIP_INTERVAL_MS = 3000;

    private OnItemClickListener onItemClickListener;
    private boolean flipping;
    /**
     * Flips on its own timer rather than ViewFlipper's, which runs only while the window reports itself visible
     * (never under a host without a real window, such as Robolectric).
     */
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, FLIP_INTERVAL_MS);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Shows the next line every 3 s (when there is more than one) until stopFlipping. */
    @Override
    public void startFlipping() {
        removeCallbacks(flip);
        flipping = true;
        if (getChildCount() > 1) postDelayed(flip, FLIP_INTERVAL_MS);
    }

    @Override
    public void stopFlipping() {
        removeCallbacks(flip);
        flipping = false;
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the shown lines with one TextView per entry, starting from the first, and starts flipping. */
    public void startWithList(List<String> lines) {
        removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            final int position = i;
            final TextView line = new TextView(getContext());
            line.setText(lines.get(i));
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setTextColor(0xFF333333);
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, line);
                }
            });
            addView(line);
        }
        startFlipping();
    }
}
