/*
 * Connects the certificate screen's view fields to its layout: the status-bar spacer, the title
 * bar, the banner and the two containers the screen switches between. bind finds each id as a
 * required view, casts it, stores it on the target and returns an unbinder that holds that target.
 * The unbinder's unbind nulls the same five fields and then forgets the target, so a second call
 * throws.
 */
package com.banking.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyCertificateActivity$$ViewBinder<T extends MyCertificateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all five views are found;
    // a missing id stops bind before that point.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.certificate_banner, "field 'certificateBanner'");
    target.certificateBanner = finder.castView(view, R.id.certificate_banner, "field 'certificateBanner'");
    view = finder.findRequiredView(source, R.id.layout_default_bg, "field 'layoutDefaultBg'");
    target.layoutDefaultBg = finder.castView(view, R.id.layout_default_bg, "field 'layoutDefaultBg'");
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own unbinder, for example one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCertificateActivity> implements Unbinder {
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

    /**
     * Overriding this changes only what is cleared; the once-only check stays in the final
     * unbind().
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.certificateBanner = null;
      target.layoutDefaultBg = null;
      target.bannerLayout = null;
    }
  }
}
