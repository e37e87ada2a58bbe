/*
 * Connects MainActivity's view fields to the inflated layout and later clears them. bind looks up
 * four views by id, stores them on the target and returns an InnerUnbinder holding that target.
 * Calling unbind on it nulls the same four fields, and it can be called only once.
 */
package com.banking.certification;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.view.TopimgDowntextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.Main_Bottom_View, "field 'MainBottomView'");
    target.MainBottomView = finder.castView(view, R.id.Main_Bottom_View, "field 'MainBottomView'");
    view = finder.findRequiredView(source, R.id.main_framelayout, "field 'mainFramelayout'");
    target.mainFramelayout = finder.castView(view, R.id.main_framelayout, "field 'mainFramelayout'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    // The spinner is stored as a plain View, so unlike the other three views it needs no castView
    // step.
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'mainSpinKit'");
    target.mainSpinKit = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.MainBottomView = null;
      target.mainFramelayout = null;
      target.mainSmartRefresh = null;
      target.mainSpinKit = null;
    }
  }
}
