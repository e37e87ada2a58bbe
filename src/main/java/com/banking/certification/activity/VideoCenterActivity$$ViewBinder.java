/*
 * Binds the views of VideoCenterActivity and clears them again. bind looks up five required views
 * in the source by resource id, casts each to its field type and stores it in the target activity.
 * It then returns an InnerUnbinder that remembers that activity. When that unbinder is called, it
 * sets the same five fields back to null. createUnbinder is a protected hook, so a subclass of
 * this binder can supply its own unbinder type.
 */
package com.banking.certification.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoCenterActivity$$ViewBinder<T extends VideoCenterActivity> implements ViewBinder<T> {

    /**
     * Holds the bound activity only until unbind; clearing target afterwards is what makes a
     * second unbind call detectable.
     */
    protected static class InnerUnbinder<T extends VideoCenterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws IllegalStateException instead of clearing the fields again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the five fields that bind assigned; it is protected so a subclass can
         * clear more.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
            target.nestedScrollView = null;
            target.layoutDefaultBg = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup; findRequiredView throws when an id is absent,
        // so bind can stop partway with only the earlier fields set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field description is passed to both lookup and cast so that error messages
        // name the field.
        target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.nestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.layoutDefaultBg = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_default_bg, "field 'layoutDefaultBg'"), R.id.layout_default_bg, "field 'layoutDefaultBg'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
