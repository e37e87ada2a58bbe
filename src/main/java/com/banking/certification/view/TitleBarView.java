/*
 * A title bar built by inflating a layout into this RelativeLayout and keeping its title text and
 * its left and right images, which the setters then change. Every constructor runs init, so the
 * child views are looked up before any setter can be called.
 */
package com.banking.certification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banking.certification.R;

public class TitleBarView extends RelativeLayout {
  private TextView titleBarText;
  private ImageView leftImageIv;
  private ImageView rightImageIv;
  private Context context;

  public TitleBarView(Context context) {
    super(context);
    init(context);
  }

  public TitleBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With a non-null parent, the inflated layout is attached to this view and this view is
    // returned, so the lookups search its new children.
    View root = inflater.inflate(R.layout.titlebar_layout, this);
    titleBarText = root.findViewById(R.id.title_bar_text);
    leftImageIv = root.findViewById(R.id.left_img_view);
    rightImageIv = root.findViewById(R.id.right_img_view);
  }

  public void setTitleBarText(String textStr) {
    if (titleBarText != null) {
      titleBarText.setText(textStr);
    }
  }

  public void hideTitleBarText() {
    if (titleBarText != null) {
      titleBarText.setVisibility(GONE);
    }
  }

  public void setLeftImageOnClickListerner(OnClickListener listerner) {
    // A null listener is ignored, and any earlier listener stays in place.
    if (leftImageIv != null) {
      if (listerner != null)
        leftImageIv.setOnClickListener(listerner);
    }
  }

  public void setRightImageOnClickListerner(OnClickListener listerner, int resId) {
    // The image and its visibility change only when the listener is non-null. resId must name a
    // drawable, and Context.getDrawable needs API level 21.
    if (rightImageIv != null) {
      if (listerner != null) {
        rightImageIv.setOnClickListener(listerner);
        rightImageIv.setImageDrawable(context.getDrawable(resId));
        setRightImageVisibility(View.VISIBLE);
      }
    }
  }

  public void setLeftImageVisibility(int visibility) {
    // There is no null check here, so the layout must contain this id or the call throws.
    leftImageIv.setVisibility(visibility);
  }

  public void setRightImageVisibility(int visibility) {
    rightImageIv.setVisibility(visibility);
  }
}
