/*
 * Binds SetingActivity's six view fields to the layout and clears them again. bind finds, casts
 * and assigns each field, then returns an InnerUnbinder. That unbinder's unbind nulls the same
 * fields and can be called only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is bounded by SetingActivity so the binder can write its package-visible view fields.
 */
public class SetingActivity$$ViewBinder<T extends SetingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned once every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.showAddressLayout = finder.castView(finder.findRequiredView(source, R.id.show_address_layout, "field 'showAddressLayout'"), R.id.show_address_layout, "field 'showAddressLayout'");
    target.addVerTv = finder.castView(finder.findRequiredView(source, R.id.add_ver_tv, "field 'addVerTv'"), R.id.add_ver_tv, "field 'addVerTv'");
    target.loginoutTv = finder.castView(finder.findRequiredView(source, R.id.loginout_tv, "field 'loginoutTv'"), R.id.loginout_tv, "field 'loginoutTv'");
    // spin_kit is cast to AutoRelativeLayout, the type of spinKit here.
    target.spinKit = finder.castView(finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'"), R.id.spin_kit, "field 'spinKit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SetingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields bind set; a new binding needs a matching line here.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.showAddressLayout = null;
      target.addVerTv = null;
      target.loginoutTv = null;
      target.spinKit = null;
    }
  }
}
