/*
 * Binds DoExerciseActivity's status bar spacer and title view by resource id, casting each to its
 * field type and storing it on the target. It returns an unbinder that clears both fields. A
 * missing or mistyped view fails the bind with the field name in its message.
 */
package com.banking.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

public class DoExerciseActivity$$ViewBinder<T extends DoExerciseActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);


        target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView,"field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView,"field 'mainStatusBarHeightView'");

        target.titleBarView = finder.castView(finder.findRequiredView(source,R.id.titleBarView,"field 'titleBarView'"), R.id.titleBarView,"field 'titleBarView'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DoExerciseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so calling unbind a second time throws rather than
            // clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the two fields that bind assigned, so the activity holds no layout views
         * after unbinding.
         */
        protected void unbind(T target) {

            target.mainStatusBarHeightView =null;
            target.titleBarView =null;
        }
    }
}
