/*
 * Connects the detail screen's views to its fields and later disconnects them. bind looks up each
 * required view by ID in source, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder holding that target, and calling unbind on that object nulls the same
 * seven fields; this can be done only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.TitleView;

public class TestDetailsActivity$$ViewBinder<T extends TestDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup through an overridable hook, so a subclass can
        // return its own InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception when the ID is absent from source, and castView
        // does the same for a view of the wrong type; the quoted field description is used in that
        // message.
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.find_details_title_txt, "field 'findDetailsTitleTxt'");
        target.findDetailsTitleTxt = finder.castView(view, R.id.find_details_title_txt, "field 'findDetailsTitleTxt'");
        view = finder.findRequiredView(source, R.id.find_details_type_txt, "field 'findDetailsTypeTxt'");
        target.findDetailsTypeTxt = finder.castView(view, R.id.find_details_type_txt, "field 'findDetailsTypeTxt'");
        view = finder.findRequiredView(source, R.id.find_details_source_txt, "field 'findDetailsSourceTxt'");
        target.findDetailsSourceTxt = finder.castView(view, R.id.find_details_source_txt, "field 'findDetailsSourceTxt'");
        view = finder.findRequiredView(source, R.id.find_details_time_txt, "field 'findDetailsTimeTxt'");
        target.findDetailsTimeTxt = finder.castView(view, R.id.find_details_time_txt, "field 'findDetailsTimeTxt'");
        view = finder.findRequiredView(source, R.id.find_details_browse_txt, "field 'findDetailsBrowseTxt'");
        target.findDetailsBrowseTxt = finder.castView(view, R.id.find_details_browse_txt, "field 'findDetailsBrowseTxt'");
        view = finder.findRequiredView(source, R.id.find_web, "field 'findWeb'");
        target.findWeb = finder.castView(view, R.id.find_web, "field 'findWeb'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TestDetailsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each field set in bind is cleared here, so a field added to one method must be added to
         * the other.
         */
        protected void unbind(T target) {
            target.titleBarView = null;
            target.findDetailsTitleTxt = null;
            target.findDetailsTypeTxt = null;
            target.findDetailsSourceTxt = null;
            target.findDetailsTimeTxt = null;
            target.findDetailsBrowseTxt = null;
            target.findWeb = null;
        }
    }
}
