/*
 * Fills the registration screen's view fields by resource id and returns an unbinder that clears
 * the same fields again. bind looks up each view with findRequiredView and then casts it to the
 * field's declared type with castView. The quoted field name passed with each id is the label the
 * finder uses when it reports a missing or mistyped view. The InnerUnbinder holds the target until
 * its one permitted unbind call, so the field list in bind and the list in unbind must change
 * together.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned if all ten lookups
        // succeed.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each step reuses the single view local: find the required view, then cast it into the
        // matching field. The same pattern repeats for all ten fields.
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.register_phone_ed, "field 'registerPhoneEd'");
        target.registerPhoneEd = finder.castView(view, R.id.register_phone_ed, "field 'registerPhoneEd'");
        view = finder.findRequiredView(source, R.id.register_code_ed, "field 'registerCodeEd'");
        target.registerCodeEd = finder.castView(view, R.id.register_code_ed, "field 'registerCodeEd'");
        view = finder.findRequiredView(source, R.id.register_get_code_txt, "field 'registerGetCodeTxt'");
        target.registerGetCodeTxt = finder.castView(view, R.id.register_get_code_txt, "field 'registerGetCodeTxt'");
        view = finder.findRequiredView(source, R.id.login_password_et, "field 'loginPasswordEt'");
        target.loginPasswordEt = finder.castView(view, R.id.login_password_et, "field 'loginPasswordEt'");
        view = finder.findRequiredView(source, R.id.login_password_again_et, "field 'loginPasswordAgainEt'");
        target.loginPasswordAgainEt = finder.castView(view, R.id.login_password_again_et, "field 'loginPasswordAgainEt'");
        view = finder.findRequiredView(source, R.id.register_login_txt, "field 'registerLoginTxt'");
        target.registerLoginTxt = finder.castView(view, R.id.register_login_txt, "field 'registerLoginTxt'");
        view = finder.findRequiredView(source, R.id.register_txt, "field 'registerTxt'");
        target.registerTxt = finder.castView(view, R.id.register_txt, "field 'registerTxt'");
        // The underscore spelling of register_nameed is used both for the field and for the label
        // passed to the finder, so a renamed field means editing both strings.
        view = finder.findRequiredView(source, R.id.register_name_ed, "field 'register_nameed'");
        target.register_nameed = finder.castView(view, R.id.register_name_ed, "field 'register_nameed'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the ten fields that bind assigned, dropping the activity's references to
         * its views.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.registerPhoneEd = null;
            target.registerCodeEd = null;
            target.registerGetCodeTxt = null;
            target.loginPasswordEt = null;
            target.loginPasswordAgainEt = null;
            target.registerLoginTxt = null;
            target.registerTxt = null;
            target.register_nameed = null;
        }
    }
}
