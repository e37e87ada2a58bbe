/*
 * Connects ImageLunchActivity's three view fields to views in its layout and clears them again.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target, then returns an InnerUnbinder that holds that target. The
 * activity's fields are package-visible, which lets this class in the same package assign them.
 * Each lookup is required, so a layout lacking one of these ids fails at bind time.
 */
package com.banking.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageLunchActivity$$ViewBinder<T extends ImageLunchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleView'"), R.id.titleBarView, "field 'titleView'");
    target.lunchIv = finder.castView(finder.findRequiredView(source, R.id.lunch_iv, "field 'lunchIv'"), R.id.lunch_iv, "field 'lunchIv'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own InnerUnbinder, which also clears
   * that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageLunchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call nulls the stored target, so unbinding works only once and any later call
     * throws; unbind(T) does the actual clearing.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleView = null;
      target.lunchIv = null;
    }
  }
}
