// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): the marquee over the video, a single line of text
// that scrolls across (TextView marquee); hidden until the video view gives it an item.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class PolyvMarqueeView extends TextView {

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setVisibility(GONE);
    }

    public void setItem(PolyvMarqueeItem item) {
        setText(item.getText());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getSize());
        setTextColor(item.getColor());
        setAlpha(item.getTextAlpha() / 100f);
        setSelected(true); // a TextView marquee runs only while selected
        setVisibility(VISIBLE);
    }
}
