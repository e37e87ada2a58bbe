/*
 * Connects QuestionActivity to its layout for ButterKnife. bind looks up each view field of the
 * activity by resource id in source, casts it to the field's type and assigns it. It then returns
 * an unbinder that nulls the same twelve fields. The unbinder holds the activity until its unbind
 * runs once, and a second call is rejected.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.question.view.QuestionViewPager;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so that the returned object clears exactly the target given to this call.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, and castView fails when the view is not of the field's type, so a layout missing
        // any of these views stops binding at that field.
        target.readerViewPager = (QuestionViewPager) finder.castView((View) finder.findRequiredView(source, R.id.readerViewPager, "field 'readerViewPager'"), R.id.readerViewPager, "field 'readerViewPager'");
        target.questionCollectImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.question_collect_img, "field 'questionCollectImg'"), R.id.question_collect_img, "field 'questionCollectImg'");
        target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
        target.questionCardImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.question_card_img, "field 'questionCardImg'"), R.id.question_card_img, "field 'questionCardImg'");
        target.questionNumberTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_number_txt, "field 'questionNumberTxt'"), R.id.question_number_txt, "field 'questionNumberTxt'");
        target.questionAllNumberTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_all_number_txt, "field 'questionAllNumberTxt'"), R.id.question_all_number_txt, "field 'questionAllNumberTxt'");
        target.questionCardLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.question_card_layout, "field 'questionCardLayout'"), R.id.question_card_layout, "field 'questionCardLayout'");
        target.questionCollectLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.question_collect_layout, "field 'questionCollectLayout'"), R.id.question_collect_layout, "field 'questionCollectLayout'");
        target.cardLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
        // cardView is typed as plain View, so the lookup result is assigned without a castView
        // check.
        target.cardView = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an InnerUnbinder subclass that also clears its
     * own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbinding, typed like the binder so the same fields can be
     * cleared.
     */
    protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing stops this unbinder from holding the activity.
            target = null;
        }

        /**
         * Clears every field that bind assigned; an override that skips super leaves these views
         * referenced.
         */
        protected void unbind(T target) {
            target.readerViewPager = null;
            target.questionCollectImg = null;
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.questionCardImg = null;
            target.questionNumberTxt = null;
            target.questionAllNumberTxt = null;
            target.questionCardLayout = null;
            target.questionCollectLayout = null;
            target.cardLayout = null;
            target.cardView = null;
            target.recyclerView = null;
        }
    }
}
