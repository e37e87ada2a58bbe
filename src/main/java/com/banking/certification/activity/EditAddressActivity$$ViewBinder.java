/*
 * Binds the edit-address screen's views to its fields and clears them again. bind looks up each
 * view by id in the given source, casts it to the field's type and stores it on the target
 * activity. The returned InnerUnbinder keeps that activity so that unbind can later null the same
 * ten fields. Binding must come before any field is used, and unbinding may run only once.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned at the end. It holds the same target whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required. The quoted field name goes into the error raised when the id is
    // missing from the source or the view is not of the field's type, so every id below must exist
    // in the layout.
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.editCancelTv = finder.castView(finder.findRequiredView(source, R.id.edit_cancel_tv, "field 'editCancelTv'"), R.id.edit_cancel_tv, "field 'editCancelTv'");
    target.titleBarText = finder.castView(finder.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText'"), R.id.title_bar_text, "field 'titleBarText'");
    target.editSaveTv = finder.castView(finder.findRequiredView(source, R.id.edit_save_tv, "field 'editSaveTv'"), R.id.edit_save_tv, "field 'editSaveTv'");
    target.editAddName = finder.castView(finder.findRequiredView(source, R.id.edit_add_name, "field 'editAddName'"), R.id.edit_add_name, "field 'editAddName'");
    target.editAddPhone = finder.castView(finder.findRequiredView(source, R.id.edit_add_phone, "field 'editAddPhone'"), R.id.edit_add_phone, "field 'editAddPhone'");
    target.editJtaddress = finder.castView(finder.findRequiredView(source, R.id.edit_jtaddress, "field 'editJtaddress'"), R.id.edit_jtaddress, "field 'editJtaddress'");
    target.sel_address_layout = finder.castView(finder.findRequiredView(source, R.id.sel_address_layout, "field 'sel_address_layout'"), R.id.sel_address_layout, "field 'sel_address_layout'");
    target.addressTv = finder.castView(finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
    target.spinKit = finder.castView(finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'"), R.id.spin_kit, "field 'spinKit'");
    return unbinder;
  }

  /**
   * This is a separate protected step so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binder that has already been used, so a second unbind fails instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.editCancelTv = null;
      target.titleBarText = null;
      target.editSaveTv = null;
      target.editAddName = null;
      target.editAddPhone = null;
      target.editJtaddress = null;
      target.sel_address_layout = null;
      target.addressTv = null;
      target.spinKit = null;
    }
  }
}
