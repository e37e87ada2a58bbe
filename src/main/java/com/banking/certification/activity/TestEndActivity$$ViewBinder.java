/*
 * Connects the exam result screen's ten views to its fields and later disconnects them. bind looks
 * up each required view by ID in source, casts it to its field's type and assigns it. It then
 * returns an InnerUnbinder that keeps the target until unbind nulls all ten fields, which can
 * happen once.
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
import com.banking.certification.view.TitleView;

public class TestEndActivity$$ViewBinder<T extends TestEndActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from the createUnbinder hook before any lookup, so a subclass can
        // supply one that clears its own extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A view missing from source or of the wrong type makes findRequiredView or castView
        // throw, with the quoted field name in the message, so the layout must contain every ID
        // listed.
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.test_name, "field 'testName'");
        target.testName = finder.castView(view, R.id.test_name, "field 'testName'");
        view = finder.findRequiredView(source, R.id.test_grade, "field 'testGrade'");
        target.testGrade = finder.castView(view, R.id.test_grade, "field 'testGrade'");
        view = finder.findRequiredView(source, R.id.test_time_txt, "field 'testTimeTxt'");
        target.testTimeTxt = finder.castView(view, R.id.test_time_txt, "field 'testTimeTxt'");
        view = finder.findRequiredView(source, R.id.test_best_txt, "field 'testBestTxt'");
        target.testBestTxt = finder.castView(view, R.id.test_best_txt, "field 'testBestTxt'");
        view = finder.findRequiredView(source, R.id.test_again_txt, "field 'testAgainTxt'");
        target.testAgainTxt = finder.castView(view, R.id.test_again_txt, "field 'testAgainTxt'");
        view = finder.findRequiredView(source, R.id.test_over_txt, "field 'testOverTxt'");
        target.testOverTxt = finder.castView(view, R.id.test_over_txt, "field 'testOverTxt'");
        view = finder.findRequiredView(source, R.id.test_end_header, "field 'testEndHeader'");
        target.testEndHeader = finder.castView(view, R.id.test_end_header, "field 'testEndHeader'");
        // The ID text_wenben maps to the field textwenben, so both names must change together.
        view = finder.findRequiredView(source, R.id.text_wenben, "field 'textwenben'");
        target.textwenben = finder.castView(view, R.id.text_wenben, "field 'textwenben'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TestEndActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first call target is null, so any later call throws rather than touching a
            // released screen.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields set in bind; keep the two lists in step when adding a binding.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.testName = null;
            target.testGrade = null;
            target.testTimeTxt = null;
            target.testBestTxt = null;
            target.testAgainTxt = null;
            target.testOverTxt = null;
            target.testEndHeader = null;
            target.textwenben = null;
        }
    }
}
