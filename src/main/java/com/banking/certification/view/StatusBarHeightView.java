/*
 * A LinearLayout sized by the status bar height. In type 0 it measures itself exactly that tall;
 * in type 1 it measures normally and uses the height as its top padding. The height and the type
 * are read once, in init, during construction.
 */
package com.banking.certification.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.banking.certification.R;

public class StatusBarHeightView extends LinearLayout {
  private int statusBarHeight;
  private int type;

  public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  public StatusBarHeightView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // getIdentifier yields 0 when the platform has no such dimension, which leaves statusBarHeight
    // at 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // 4.4及以上
      if (resourceId > 0) {
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      }
    } else {
      // 4.4以下
      statusBarHeight = 0;
    }
    // type为0是设置高度值，为1是设置padding top值
    if (attrs != null) {
      TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
      // A missing attribute or null attrs leaves type at 0.
      type = ta.getInt(R.styleable.StatusBarHeightView_statusBarUseType, 0);
      ta.recycle();
    }
    if (type == 1) {
      // The padding is set once at construction, and the left, right and bottom padding keep their
      // values.
      setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children and the requested height are ignored, and the width follows the measure spec.
    if (type == 0) {
      // 设置本布局高度
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
