/*
 * Shows a three-page intro pager built from three inflated layouts. The third page and its start
 * button both open MainActivity and close this screen with a slide transition. The page views are
 * created once in doBusiness and handed to MyViewPagerAdapter, which adds and removes those same
 * view objects as the pager needs them. setyuan sets the three indicator dots for a given page
 * index.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.banking.certification.MainActivity;
import com.banking.certification.R;
import com.banking.certification.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BotoPageActivity extends BaseActivity {
    @BindView(R.id.bootpage)
    ViewPager bootpage;
    @BindView(R.id.yuan1)
    ImageView yuan1;
    @BindView(R.id.yuan2)
    ImageView yuan2;
    @BindView(R.id.yuan3)
    ImageView yuan3;
    /**
     * Holds the page views in display order. The adapter keeps this list by reference, so its
     * order fixes the page order.
     */
    List<View> list;
    /**
     * Kept as a field so widgetClick can recognise a tap on the page itself by reference.
     */
    private View thirdPage;

    @Override
    public void initParameter(Bundle parm) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        list = new ArrayList<>();
        View firstPage = View.inflate(mContext, R.layout.bootpagerlayout1, null);
        View secondPage = View.inflate(mContext, R.layout.bootpagerlayout2, null);
        thirdPage = View.inflate(mContext, R.layout.bootpagerlayout3, null);
        // This activity listens for clicks on both the start button and the whole third page;
        // widgetClick tells them apart by id and by reference.
        Button button = thirdPage.findViewById(R.id.startTV);
        button.setOnClickListener(this);
        thirdPage.setOnClickListener(this);
        list.add(firstPage);
        list.add(secondPage);
        list.add(thirdPage);

        bootpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setyuan(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The adapter is attached only after the list is filled, because getCount reads its size.
        bootpage.setAdapter(new MyViewPagerAdapter(list));
    }

    /**
     * Resets all three dots to the unselected image, then marks the one at position. A position
     * outside 0 to 2, such as 3, matches no case and leaves every dot unselected.
     */
    private void setyuan(int position) {
        yuan1.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        yuan2.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        yuan3.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        switch (position) {
            case 0:
                yuan1.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
            case 1:
                yuan2.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
            case 2:
                yuan3.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
        }
    }

   /**
    * Each page is one fixed view from the list; this adapter never creates or recycles views.
    */
   public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> viewList;

        MyViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }


        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject relies on.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so it can be added again when the
            // page returns.
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because the key that instantiateItem returned is the view
            // itself.
            return arg0 == arg1;
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.startTV) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Called right after startActivity and finish so that the custom animation replaces
            // the default one for this switch.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

        } else if (v == thirdPage) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_botopage;
    }
}
