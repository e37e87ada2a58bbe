/*
 * Connects DataCenterActivity's view fields to its layout. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It then returns an
 * unbinder that later sets the same fields back to null. The description string passed with each
 * id names the field, for the error raised when a view is missing or has the wrong type.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.utils.XRadarView;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

import lecho.lib.hellocharts.view.LineChartView;

public class DataCenterActivity$$ViewBinder<T extends DataCenterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created through the protected createUnbinder hook, so a subclass can return its own
        // InnerUnbinder with extra clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView,"field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView,"field 'mainStatusBarHeightView'");

        target.titleBarView = finder.castView(finder.findRequiredView(source,R.id.titleBarView,"field 'titleBarView'"), R.id.titleBarView,"field 'titleBarView'");


        target.dataCenterWeek = finder.castView(finder.findRequiredView(source, R.id.data_center_week,"field 'dataCenterWeek'"), R.id.data_center_week,"field 'dataCenterWeek'");

        target.dataCenterToday = finder.castView(finder.findRequiredView(source,R.id.data_center_today,"field 'dataCenterToday'"), R.id.data_center_today,"field 'dataCenterToday'");

        target.dataCenterDay = finder.castView(finder.findRequiredView(source,R.id.data_center_day,"field 'dataCenterDay'"), R.id.data_center_day,"field 'dataCenterDay'");

        // The chart comes from id data_line_chat and the radar from radarView1; renaming either id
        // in the layout means changing it here too.
        target.mLineChartView = finder.castView(finder.findRequiredView(source,R.id.data_line_chat,"field 'mLineChartView'"), R.id.data_line_chat,"field 'mLineChartView'");

        target.dataCenterShare = finder.castView(finder.findRequiredView(source, R.id.data_center_share,"field 'dataCenterShare'"), R.id.data_center_share,"field 'dataCenterShare'");
        target.radarView = finder.castView(finder.findRequiredView(source, R.id.radarView1, "field 'radarView'"), R.id.radarView1, "field 'radarView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DataCenterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the cleared flag: the first unbind sets it to null, so a second
            // call throws instead of touching views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list every field that bind assigns, so that no view from the layout stays
         * referenced after unbinding.
         */
        protected void unbind(T target) {

            target.mainStatusBarHeightView =null;
            target.titleBarView =null;
            target.dataCenterWeek =null;
            target.dataCenterToday =null;
            target.dataCenterDay =null;
            target.mLineChartView =null;
            target.dataCenterShare =null;
            target.radarView =null;
        }
    }
}
