/*
 * Fills HomeFragment's view fields from its layout and later clears them. bind looks up seven
 * views by resource id, casts each to its field's type and stores it on the target. It then
 * returns an InnerUnbinder that holds the same target. HomeFragment calls bind in initView and
 * unbind in onDestroyView, so these fields are set only between those two calls.
 */
package com.banking.certification.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.MyViewPager;
import com.banking.certification.view.StatusBarHeightView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the returned unbinder knows which fragment to clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when no view has the id, and castView fails when the view is of
    // another class; the quoted field name is put into that error.
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'");
    target.marqueeView = (MarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.mine_message_txt, "field 'marqueeView'"), R.id.mine_message_txt, "field 'marqueeView'");
    target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.homePager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.home_pager, "field 'homePager'"), R.id.home_pager, "field 'homePager'");
    target.f1_scroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.f1_scroll, "field 'f1_scroll'"), R.id.f1_scroll, "field 'f1_scroll'");
    target.no_record_layout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout'"), R.id.no_record_layout, "field 'no_record_layout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fragment twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind set, so the fragment drops its references to the old
     * view tree.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleText = null;
      target.marqueeView = null;
      target.banner = null;
      target.homePager = null;
      target.f1_scroll = null;
      target.no_record_layout = null;
    }
  }
}
