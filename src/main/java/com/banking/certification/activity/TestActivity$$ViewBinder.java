/*
 * Binds TestActivity's mRv to R.id.am_rv through a required lookup and a cast to
 * AutoScrollRecyclerView. It returns an unbinder that later nulls mRv; the unbinder works once and
 * throws on a second unbind.
 */
package com.banking.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.AutoScrollRecyclerView;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TestActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the failure raised when am_rv is absent or is not
    // an AutoScrollRecyclerView.
    view = finder.findRequiredView(source, R.id.am_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.am_rv, "field 'mRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRv = null;
    }
  }
}
