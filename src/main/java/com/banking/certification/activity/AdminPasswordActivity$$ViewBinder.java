/*
 * Connects AdminPasswordActivity's view fields to its inflated layout. bind looks up each id in
 * the source, casts the view to the field's declared type and stores it directly in the field. The
 * returned Unbinder later clears those same eight fields, so field names and types here must match
 * the activity's declarations.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class AdminPasswordActivity$$ViewBinder<T extends AdminPasswordActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first and returned only after every field is set. A missing id or a
   * view of the wrong type makes the finder fail, and the quoted description names the field
   * involved.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.passwordPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_phone, "field 'passwordPhone'"), R.id.password_phone, "field 'passwordPhone'");
    target.passwordCodeEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_code_ed, "field 'passwordCodeEd'"), R.id.password_code_ed, "field 'passwordCodeEd'");
    target.passwordGetCodeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.password_get_code_txt, "field 'passwordGetCodeTxt'"), R.id.password_get_code_txt, "field 'passwordGetCodeTxt'");
    target.passwordPasswordEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_password_ed, "field 'passwordPasswordEd'"), R.id.password_password_ed, "field 'passwordPasswordEd'");
    target.passwordConfirmTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.password_confirm_txt, "field 'passwordConfirmTxt'"), R.id.password_confirm_txt, "field 'passwordConfirmTxt'");
    target.passwordpassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_password, "field 'passwordpassword'"), R.id.password_password, "field 'passwordpassword'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only until unbind is called once.
   */
  protected static class InnerUnbinder<T extends AdminPasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be garbage-collected and marks the bindings as
      // cleared.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so no view is referenced after unbinding; an override
     * here must keep clearing these fields.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.passwordPhone = null;
      target.passwordCodeEd = null;
      target.passwordGetCodeTxt = null;
      target.passwordPasswordEd = null;
      target.passwordConfirmTxt = null;
      target.passwordpassword = null;
    }
  }
}
