/*
 * An Indicator for the banner library that provides nothing: it returns no indicator view and no
 * config, and every page and scroll callback is empty.
 */
package com.banking.certification.view;

import android.view.View;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.Indicator;

public class BannerIndicator implements Indicator {
  @Override public View getIndicatorView() {
    return null;
  }

  @Override public IndicatorConfig getIndicatorConfig() {
    return null;
  }

  @Override public void onPageChanged(int count, int currentPager) {

  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
