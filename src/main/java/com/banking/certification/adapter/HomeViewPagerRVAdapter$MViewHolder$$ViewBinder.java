/*
 * Binds the six view fields of HomeViewPagerRVAdapter.MViewHolder to views found by id under a
 * source view, using ButterKnife's Finder. It returns an Unbinder that later clears those fields.
 * The quoted labels name the field in the error raised when a required view is missing.
 */
package com.banking.certification.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;

public class HomeViewPagerRVAdapter$MViewHolder$$ViewBinder<T extends HomeViewPagerRVAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.f1JsIconIv = finder.castView(finder.<View>findRequiredView(source,R.id.f1_js_icon_iv,"field 'f1JsIconIv'"),R.id.f1_js_icon_iv,"field 'f1JsIconIv'");
    target.f1JsNameTv = finder.castView(finder.<View>findRequiredView(source,R.id.f1_js_name_tv,"field 'f1JsNameTv'"),R.id.f1_js_name_tv,"field 'f1JsNameTv'");
    target.f1JsInfoTv = finder.castView(finder.<View>findRequiredView(source,R.id.f1_js_info_tv,"field 'f1JsInfoTv'"),R.id.f1_js_info_tv,"field 'f1JsInfoTv'");
    target.f1ZhiboTimeTv = finder.castView(finder.<View>findRequiredView(source,R.id.f1_zhibo_time_tv,"field 'f1ZhiboTimeTv'"),R.id.f1_zhibo_time_tv,"field 'f1ZhiboTimeTv'");
    target.nextZbTv = finder.castView(finder.<View>findRequiredView(source,R.id.next_zb_tv,"field 'nextZbTv'"),R.id.next_zb_tv,"field 'nextZbTv'");
    target.vperItemLayout = finder.castView(finder.<View>findRequiredView(source,R.id.vper_item_layout,"field 'vperItemLayout'"),R.id.vper_item_layout,"field 'vperItemLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeViewPagerRVAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is nulled afterwards, so a second call throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the view references so the holder no longer keeps those views reachable.
     */
    protected void unbind(T target) {
      target.f1JsIconIv = null;
      target.f1JsNameTv = null;
      target.f1JsInfoTv = null;
      target.f1ZhiboTimeTv = null;
      target.nextZbTv = null;
      target.vperItemLayout = null;
    }
  }
}
