/*
 * Assigns the six views of SwitchOverActivity's layout to its package-visible fields when
 * ButterKnife.bind runs in initView, and clears them again through the returned Unbinder. bind
 * looks up each id in source, casts the view to the field's type and stores it. The string passed
 * with each lookup names the field for the error raised when a view is absent.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class SwitchOverActivity$$ViewBinder<T extends com.banking.certification.activity.SwitchOverActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.switchImage = finder.castView((View) finder.findRequiredView(source, R.id.switch_image, "field 'switchImage'"), R.id.switch_image, "field 'switchImage'");
    target.switchTitle = finder.castView((View) finder.findRequiredView(source, R.id.switch_title, "field 'switchTitle'"), R.id.switch_title, "field 'switchTitle'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.nestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.banking.certification.activity.SwitchOverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the check above.
      target = null;
    }

    /**
     * Sets every bound field back to null so that no view is reached after unbinding.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.switchImage = null;
      target.switchTitle = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
    }
  }
}
