/*
 * Connects LoginActivity's eleven view fields to views in the login layout by resource id, and
 * clears them again. bind creates the InnerUnbinder first, then looks up each required view
 * through the Finder, casts it to the field's declared type and assigns it. A missing id or a view
 * of the wrong class therefore fails at bind time. InnerUnbinder keeps the target until unbind,
 * which nulls every bound field and then drops the target, so a second unbind throws. The
 * activity's fields are package-visible so that this class in the same package can write them.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.utils.MyRadioButton;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.loginPhoneEt = finder.castView(finder.findRequiredView(source, R.id.login_phone_et, "field 'loginPhoneEt'"), R.id.login_phone_et, "field 'loginPhoneEt'");
    target.loginPasswordEt = finder.castView(finder.findRequiredView(source, R.id.login_password_et, "field 'loginPasswordEt'"), R.id.login_password_et, "field 'loginPasswordEt'");
    target.loginInTxt = finder.castView(finder.findRequiredView(source, R.id.login_in_txt, "field 'loginInTxt'"), R.id.login_in_txt, "field 'loginInTxt'");
    target.loginPrivacyText = finder.castView(finder.findRequiredView(source, R.id.login_privacy_text, "field 'loginPrivacyText'"), R.id.login_privacy_text, "field 'loginPrivacyText'");
    // Field names do not always match their ids here; for example, login_hint_txt feeds
    // loginHintText. Go by the id when editing the layout.
    target.loginHintText = finder.castView(finder.findRequiredView(source, R.id.login_hint_txt, "field 'loginHintText'"), R.id.login_hint_txt, "field 'loginHintText'");
    target.loginForgetPassword = finder.castView(finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword'"), R.id.login_forget_password, "field 'loginForgetPassword'");
    target.registerGetCodeTxt = finder.castView(finder.findRequiredView(source, R.id.register_get_code_txt, "field 'registerGetCodeTxt'"), R.id.register_get_code_txt, "field 'registerGetCodeTxt'");
    target.registerCodeEd = finder.castView(finder.findRequiredView(source, R.id.register_code_ed, "field 'registerCodeEd'"), R.id.register_code_ed, "field 'registerCodeEd'");
    // The view with this id is cast to MyRadioButton, so in the layout it must be that class or a
    // subclass of it.
    target.radio_check = finder.castView(finder.findRequiredView(source, R.id.radio_check, "field 'radio_check'"), R.id.radio_check, "field 'radio_check'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding one-shot: after the first call the target is null, and any
     * further call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned. A field added to bind but not cleared here
     * would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.loginPhoneEt = null;
      target.loginPasswordEt = null;
      target.loginInTxt = null;
      target.loginPrivacyText = null;
      target.loginHintText = null;
      target.loginForgetPassword = null;
      target.registerGetCodeTxt = null;
      target.registerCodeEd = null;
      target.radio_check = null;
    }
  }
}
