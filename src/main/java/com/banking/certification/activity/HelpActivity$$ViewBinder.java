/*
 * Binds the help screen's four views: each is looked up by resource id in the source, cast to its
 * field type and stored in the target activity's field. The returned unbinder sets the same fields
 * back to null and may be used only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so it can later clear these
    // four fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.help_web, "field 'help_web'");
    target.help_web = finder.castView(view, R.id.help_web, "field 'help_web'");
    // help_web_nonet is bound whether or not the device is online, because HelpActivity decides at
    // runtime whether to show it.
    view = finder.findRequiredView(source, R.id.help_web_nonet, "field 'help_web_nonet'");
    target.help_web_nonet = finder.castView(view, R.id.help_web_nonet, "field 'help_web_nonet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target has been cleared, any further call to unbind throws, so unbinding happens
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four fields in the same order bind assigned them. It is overridable separately
     * from the final unbind().
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.help_web = null;
      target.help_web_nonet = null;
    }
  }
}
