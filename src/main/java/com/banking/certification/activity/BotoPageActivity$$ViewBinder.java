/*
 * Connects BotoPageActivity's pager and its three indicator dots to the layout by id, casting each
 * to its field type. bind returns an Unbinder that later nulls the same four fields.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;

public class BotoPageActivity$$ViewBinder<T extends BotoPageActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the id is missing or the view has another
   * type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.bootpage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.bootpage, "field 'bootpage'"), R.id.bootpage, "field 'bootpage'");
    target.yuan1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan1, "field 'yuan1'"), R.id.yuan1, "field 'yuan1'");
    target.yuan2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan2, "field 'yuan2'"), R.id.yuan2, "field 'yuan2'");
    target.yuan3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan3, "field 'yuan3'"), R.id.yuan3, "field 'yuan3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BotoPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call already cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.bootpage = null;
      target.yuan1 = null;
      target.yuan2 = null;
      target.yuan3 = null;
    }
  }
}
