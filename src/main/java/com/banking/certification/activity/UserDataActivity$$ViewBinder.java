/*
 * Looks up the views of a UserDataActivity by resource id and stores each one in the matching
 * activity field. It returns an unbinder that later sets those same fields back to null. bind
 * needs the inflated layout to be reachable through source. The unbinder keeps the target only
 * until its first unbind call, so a second call throws because the reference has already been
 * cleared.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter accepts any subclass of UserDataActivity, so the same binder can fill the
 * inherited fields of a subclass.
 */
public class UserDataActivity$$ViewBinder<T extends UserDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it reaches the caller only if all fifteen
    // lookups succeed, because an exception below ends bind first.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment follows the same pattern: findRequiredView throws when the id is absent from
    // source, and castView throws when the view is not of the declared type. The quoted field name
    // appears in that error message.
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.userHeaderImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_header_img, "field 'userHeaderImg'"), R.id.user_header_img, "field 'userHeaderImg'");
    target.userHeaderMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_header_more, "field 'userHeaderMore'"), R.id.user_header_more, "field 'userHeaderMore'");
    target.userHeader = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_header, "field 'userHeader'"), R.id.user_header, "field 'userHeader'");
    target.userNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_txt, "field 'userNameTxt'"), R.id.user_name_txt, "field 'userNameTxt'");
    target.userNameImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_img, "field 'userNameImg'"), R.id.user_name_img, "field 'userNameImg'");
    target.userNameLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout'"), R.id.user_name_layout, "field 'userNameLayout'");
    target.userPhoneTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_phone_txt, "field 'userPhoneTxt'"), R.id.user_phone_txt, "field 'userPhoneTxt'");
    target.userPhoneImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_phone_img, "field 'userPhoneImg'"), R.id.user_phone_img, "field 'userPhoneImg'");
    target.userPhoneLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_phone_layout, "field 'userPhoneLayout'"), R.id.user_phone_layout, "field 'userPhoneLayout'");
    target.userPasswordTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_password_txt, "field 'userPasswordTxt'"), R.id.user_password_txt, "field 'userPasswordTxt'");
    target.userPasswordImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_password_img, "field 'userPasswordImg'"), R.id.user_password_img, "field 'userPasswordImg'");
    target.userPasswordLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_password_layout, "field 'userPasswordLayout'"), R.id.user_password_layout, "field 'userPasswordLayout'");
    target.userLogOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_log_out, "field 'userLogOut'"), R.id.user_log_out, "field 'userLogOut'");
    // The caller keeps this unbinder and calls unbind once, when the views must be released.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that also
   * clears any extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind clears it, which lets the same object refuse a second
   * unbind.
   */
  protected static class InnerUnbinder<T extends UserDataActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are still in place, and null means they have already
     * been released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails loudly here rather than clearing an activity that has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so if unbind(target) throws, the
      // target stays set and unbind can be called again.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fifteen fields that bind assigned. A subclass override that adds fields
     * should still call this method so these fields are released too.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.userHeaderImg = null;
      target.userHeaderMore = null;
      target.userHeader = null;
      target.userNameTxt = null;
      target.userNameImg = null;
      target.userNameLayout = null;
      target.userPhoneTxt = null;
      target.userPhoneImg = null;
      target.userPhoneLayout = null;
      target.userPasswordTxt = null;
      target.userPasswordImg = null;
      target.userPasswordLayout = null;
      target.userLogOut = null;
    }
  }
}
