package com.banking.certification.question.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.banking.certification.question.viewpager.MScroller;

import java.lang.reflect.Field;

/**
 * Question pager; page changes scroll with MScroller's fixed duration.
 */
public class QuestionViewPager extends ViewPager {

    public QuestionViewPager(Context context) {
        super(context);
        setScroller(context);
    }

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }

    /**
     * ViewPager has no setter for its scroller, so the private field is replaced.
     */
    private void setScroller(Context context) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new MScroller(context));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // keeps ViewPager's own scroller
        }
    }
}
