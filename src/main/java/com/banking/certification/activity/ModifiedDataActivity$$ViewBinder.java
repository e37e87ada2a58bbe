/*
 * Connects the activity's view fields to views in its layout and later clears them. bind looks up
 * each id in the source as a required view, casts it to the field's type and stores it on the
 * target. It then returns an unbinder that holds the target. Calling unbind on that object nulls
 * the same four fields and drops the target, so it can be called only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class ModifiedDataActivity$$ViewBinder<T extends ModifiedDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id exists
    // in the source.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.modified_name, "field 'modifiedName'");
    target.modifiedName = finder.castView(view, R.id.modified_name, "field 'modifiedName'");
    view = finder.findRequiredView(source, R.id.save_but, "field 'saveBut'");
    target.saveBut = finder.castView(view, R.id.save_but, "field 'saveBut'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifiedDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.modifiedName = null;
      target.saveBut = null;
    }
  }
}
