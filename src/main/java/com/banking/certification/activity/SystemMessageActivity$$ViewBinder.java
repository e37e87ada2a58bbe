/*
 * Fills SystemMessageActivity's status bar, title, RecyclerView and NestedScrollView fields. For
 * each one it finds the id in the source, casts the view to the field's type and assigns it. It
 * returns an unbinder that nulls the same fields. titleBarView is cast to TitleView here, so the
 * view behind R.id.titleBarView must be of that type for the cast to succeed.
 */
package com.banking.certification.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMessageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    // Lookups run in field order, so the first missing or mistyped id stops the bind before any
    // later field is set.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder works only once: the target reference is dropped after clearing, so a
      // repeated unbind throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
    }
  }
}
