/*
 * Fills the title, image and layout fields of a SwitchOverAdapter row holder from a view by
 * resource id, and clears them again on unbind. bind looks each view up with the Finder, casts it
 * to the field's type and returns an unbinder holding the target, and that unbinder works only
 * once.
 */
package com.banking.certification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SwitchOverAdapter$MViewHolder$$ViewBinder<T extends SwitchOverAdapter.MViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = (TextView) finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
        target.itemImage = (ImageView) finder.castView(view, R.id.item_image, "field 'itemImage'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        target.itemLayout = (AutoRelativeLayout) finder.castView(view, R.id.item_layout, "field 'itemLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SwitchOverAdapter.MViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds the target already cleared and throws, so each binding is
            // released exactly once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Nulls the holder's fields so the holder no longer references the row's views.
            target.itemTitle = null;
            target.itemImage = null;
            target.itemLayout = null;

        }
    }
}
