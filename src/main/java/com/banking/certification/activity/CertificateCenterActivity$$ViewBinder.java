/*
 * Connects CertificateCenterActivity's status bar spacer and title bar to the layout by id,
 * casting each to its field type. bind returns an Unbinder that nulls both fields again.
 */
package com.banking.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class CertificateCenterActivity$$ViewBinder<T extends CertificateCenterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and returned once both fields are set. A missing
    // id or a wrong view type fails with the quoted field name.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CertificateCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the activity collectable after unbinding.
      target = null;
    }

    /**
     * Clears the same two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
    }
  }
}
