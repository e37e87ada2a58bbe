package com.banking.certification.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 适配器
 */
public class MyPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is stored directly, and positions index straight into it; an empty
     * list gives a count of 0.
     */
    private ArrayList<View> viewLists;

    public MyPagerAdapter(ArrayList<View> views) {
        viewLists = views;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view itself is returned as the page key, which is why isViewFromObject compares
        // by identity.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
