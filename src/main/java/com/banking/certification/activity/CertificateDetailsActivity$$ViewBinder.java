/*
 * Connects CertificateDetailsActivity's WebView, status bar spacer and title bar to the layout by
 * id, casting each to its field type. bind returns an Unbinder that later nulls those three
 * fields.
 */
package com.banking.certification.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class CertificateDetailsActivity$$ViewBinder<T extends CertificateDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All three lookups happen before the unbinder is returned. A missing id or a view of another
    // type fails with the quoted field name.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.detailsWeb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.details_web, "field 'detailsWeb'"), R.id.details_web, "field 'detailsWeb'");
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CertificateDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.detailsWeb = null;
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
    }
  }
}
