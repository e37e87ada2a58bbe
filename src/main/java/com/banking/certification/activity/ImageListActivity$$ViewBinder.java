/*
 * Binds the image-list screen's five views by resource id into the target activity's fields,
 * casting each to its field type except spinKit, which is kept as a plain View. The returned
 * unbinder sets all five fields back to null and may be used only once.
 */
package com.banking.certification.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageListActivity$$ViewBinder<T extends ImageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'imageList'");
    target.imageList = finder.castView(view, R.id.image_list, "field 'imageList'");
    // The refresh layout wraps the list. The activity registers itself as its refresh listener and
    // disables load-more.
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
    // spinKit is stored without castView because its field is declared as a plain View.
    target.spinKit = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ImageListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so calling unbind a second time
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields bind assigned, so the activity no longer holds references to its
     * views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.imageList = null;
      target.mainSmartRefresh = null;
      target.spinKit = null;
    }
  }
}
