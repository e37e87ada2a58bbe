/*
 * Binds the five view fields of MyQuestionBankActivity by looking up each id in the source and
 * casting the view to the field's type. It then returns an unbinder that clears those fields
 * again. bind must run before the activity touches the fields, and the returned unbinder may be
 * used only once.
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

public class MyQuestionBankActivity$$ViewBinder<T extends MyQuestionBankActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder holds a reference to the target until unbind runs.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is not found in the source, and the quoted field
        // description is used in that error.
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        // castView checks that the found view matches the field's declared type before assigning
        // it.
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.layout_default_bg, "field 'layoutDefaultBg'");
        target.layoutDefaultBg = finder.castView(view, R.id.layout_default_bg, "field 'layoutDefaultBg'");
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyQuestionBankActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Sets every bound field back to null, so the activity no longer refers to these
            // views.
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
            target.nestedScrollView = null;
            target.layoutDefaultBg = null;
        }
    }
}
