/*
 * Connects AboutUsActivity's eleven view fields to the inflated layout and clears them again. bind
 * looks each view up by id, casts it to the field's type and stores it on the target, then returns
 * an InnerUnbinder that holds the target. That unbinder's unbind nulls the same eleven fields and
 * may be called only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned after every lookup succeeds; a missing view
    // throws from findRequiredView, and the fields set before it stay assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only a label for the error message when this id is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.about_image, "field 'aboutImage'");
    target.aboutImage = finder.castView(view, R.id.about_image, "field 'aboutImage'");
    view = finder.findRequiredView(source, R.id.about_title, "field 'aboutTitle'");
    target.aboutTitle = finder.castView(view, R.id.about_title, "field 'aboutTitle'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
    view = finder.findRequiredView(source, R.id.about_url_txt, "field 'aboutUrlTxt'");
    target.aboutUrlTxt = finder.castView(view, R.id.about_url_txt, "field 'aboutUrlTxt'");
    view = finder.findRequiredView(source, R.id.about_url_img, "field 'aboutUrlImg'");
    target.aboutUrlImg = finder.castView(view, R.id.about_url_img, "field 'aboutUrlImg'");
    view = finder.findRequiredView(source, R.id.about_url_layout, "field 'aboutUrlLayout'");
    target.aboutUrlLayout = finder.castView(view, R.id.about_url_layout, "field 'aboutUrlLayout'");
    view = finder.findRequiredView(source, R.id.about_phone_txt, "field 'aboutPhoneTxt'");
    target.aboutPhoneTxt = finder.castView(view, R.id.about_phone_txt, "field 'aboutPhoneTxt'");
    view = finder.findRequiredView(source, R.id.about_phone_img, "field 'aboutPhoneImg'");
    target.aboutPhoneImg = finder.castView(view, R.id.about_phone_img, "field 'aboutPhoneImg'");
    view = finder.findRequiredView(source, R.id.about_phone_layout, "field 'aboutPhoneLayout'");
    target.aboutPhoneLayout = finder.castView(view, R.id.about_phone_layout, "field 'aboutPhoneLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than clearing
      // the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind so the activity no longer holds its views through them after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.aboutImage = null;
      target.aboutTitle = null;
      target.aboutVersion = null;
      target.aboutUrlTxt = null;
      target.aboutUrlImg = null;
      target.aboutUrlLayout = null;
      target.aboutPhoneTxt = null;
      target.aboutPhoneImg = null;
      target.aboutPhoneLayout = null;
    }
  }
}
