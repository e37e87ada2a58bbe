/*
 * Binds SetUserInfoActivity's view fields to its layout and clears them again. bind looks up each
 * id in source, casts the view to the field's type, assigns it, and returns an InnerUnbinder that
 * holds the activity. InnerUnbinder.unbind nulls the same fields and then drops its reference, so
 * it works only once.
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
import com.banking.certification.view.TitleBarView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is bounded by SetUserInfoActivity so the binder can write the activity's package-visible
 * fields directly.
 */
public class SetUserInfoActivity$$ViewBinder<T extends SetUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created up front and returned only after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is a required one, so a layout missing any of these ids fails binding instead
    // of leaving a null field; the text names the field in that error.
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    // SpinKit is declared as a plain View, so the found view is assigned without a cast.
    target.SpinKit = finder.findRequiredView(source, R.id.spin_kit, "field 'SpinKit'");
    target.userHeaderImg = finder.castView(finder.findRequiredView(source, R.id.user_header_img, "field 'userHeaderImg'"), R.id.user_header_img, "field 'userHeaderImg'");
    target.userHeaderMore = finder.castView(finder.findRequiredView(source, R.id.user_header_more, "field 'userHeaderMore'"), R.id.user_header_more, "field 'userHeaderMore'");
    target.userHeader = finder.castView(finder.findRequiredView(source, R.id.user_header, "field 'userHeader'"), R.id.user_header, "field 'userHeader'");
    target.userNameTxt = finder.castView(finder.findRequiredView(source, R.id.user_name_txt, "field 'userNameTxt'"), R.id.user_name_txt, "field 'userNameTxt'");
    target.userNameImg = finder.castView(finder.findRequiredView(source, R.id.user_name_img, "field 'userNameImg'"), R.id.user_name_img, "field 'userNameImg'");
    target.userNameLayout = finder.castView(finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout'"), R.id.user_name_layout, "field 'userNameLayout'");
    target.userPhoneTxt = finder.castView(finder.findRequiredView(source, R.id.user_phone_txt, "field 'userPhoneTxt'"), R.id.user_phone_txt, "field 'userPhoneTxt'");
    target.userPhoneImg = finder.castView(finder.findRequiredView(source, R.id.user_phone_img, "field 'userPhoneImg'"), R.id.user_phone_img, "field 'userPhoneImg'");
    target.userPhoneLayout = finder.castView(finder.findRequiredView(source, R.id.user_phone_layout, "field 'userPhoneLayout'"), R.id.user_phone_layout, "field 'userPhoneLayout'");
    target.userPasswordTxt = finder.castView(finder.findRequiredView(source, R.id.user_password_txt, "field 'userPasswordTxt'"), R.id.user_password_txt, "field 'userPasswordTxt'");
    target.userPasswordImg = finder.castView(finder.findRequiredView(source, R.id.user_password_img, "field 'userPasswordImg'"), R.id.user_password_img, "field 'userPasswordImg'");
    target.userPasswordLayout = finder.castView(finder.findRequiredView(source, R.id.user_password_layout, "field 'userPasswordLayout'"), R.id.user_password_layout, "field 'userPasswordLayout'");
    target.userLogOut = finder.castView(finder.findRequiredView(source, R.id.user_log_out, "field 'userLogOut'"), R.id.user_log_out, "field 'userLogOut'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind clears both the views and this reference.
   */
  protected static class InnerUnbinder<T extends SetUserInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; a new field has to be added in both places.
     */
    protected void unbind(T target) {
      target.titleBarView = null;
      target.mainStatusBarHeightView = null;
      target.SpinKit = null;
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
