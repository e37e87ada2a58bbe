/*
 * Binds SysMsgActivity's four view fields by looking up each id in the given source, casting it to
 * the field's type and storing it on the target. It then hands back an unbinder that later nulls
 * the same four fields. bind must come before unbind, and each unbinder can be used only once.
 */
package com.banking.certification.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMsgActivity$$ViewBinder<T extends SysMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SysMsgActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes each id mandatory; the quoted field description identifies the field
    // when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.order_rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.order_rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SysMsgActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here rather than clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.orderRv = null;
      target.mainSmartRefresh = null;
    }
  }
}
