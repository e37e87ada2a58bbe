/*
 * Fills a SystemMessageAdapter.MViewHolder's image, time and content fields by finding required
 * views in a source by id and casting them. It returns an unbinder that later clears those three
 * fields. The bind step and the unbinder share the holder reference, and the unbinder can be used
 * only once because it forgets the holder after clearing it.
 */
package com.banking.certification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;

public class SystemMessageAdapter$MViewHolder$$ViewBinder<T extends SystemMessageAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup raises an error naming the quoted field when the id is absent from the source or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = (ImageView) finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = (TextView) finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = (TextView) finder.castView(view, R.id.item_content, "field 'itemContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds the target already cleared and throws, so each unbinder clears
      // the holder exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemImage = null;
      target.itemTime = null;
      target.itemContent = null;
    }
  }
}
