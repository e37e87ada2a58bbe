/*
 * Fills the address-list screen's five view fields by id and returns an unbinder that clears them.
 * Each field is looked up with findRequiredView and cast with castView, using the field's name as
 * the error label, so a layout that lacks one of the ids fails during bind. The unbinder holds the
 * target until its one permitted unbind call.
 */
package com.banking.certification.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetAddressActivity$$ViewBinder<T extends SetAddressActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
        target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
        view = finder.findRequiredView(source, R.id.add_address_layout, "field 'addAddressLayout'");
        target.addAddressLayout = finder.castView(view, R.id.add_address_layout, "field 'addAddressLayout'");
        // spinKit is cast to the field's AutoRelativeLayout type, like the add-address layout; the
        // activity later passes it along with each request.
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
        target.spinKit = finder.castView(view, R.id.spin_kit, "field 'spinKit'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SetAddressActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeat unbind throws because target was nulled on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same five fields that bind assigned; both lists have to be kept in step.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.addressList = null;
            target.addAddressLayout = null;
            target.spinKit = null;
        }
    }
}
